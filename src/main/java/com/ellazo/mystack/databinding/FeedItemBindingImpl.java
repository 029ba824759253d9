/*
 * Turns a FeedItem and a more-click listener into the state of one feed card. Setters and
 * observable-property callbacks record what changed as bits in mDirtyFlags under this object's
 * lock and ask for a rebind. executeBindings later takes the bits, reads only the item properties
 * those bits call for and pushes them into the views through TextView and project binding
 * adapters. The item is observed in registration slot 0, so its property notifications arrive
 * through onFieldChange, and a reusable View.OnClickListener forwards the more button's clicks to
 * the listener.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnFeedMoreClickListener;
import com.ellazo.mystack.model.events_model.FeedItem;

public class FeedItemBindingImpl extends FeedItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only these three views are entered by id; the other slots of the 15-entry array are filled
    // from the layout's binding tags, and the constructor's casts depend on every slot number.
    sViewsWithIds.put(R.id.user_info, 12);
    sViewsWithIds.put(R.id.chip_layout, 13);
    sViewsWithIds.put(R.id.line, 14);
  }

  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  /**
   * Photo view; one adapter call sets its image, listener and height together from the item.
   */
  @NonNull
  private final android.widget.ImageView mboundView10;
  /**
   * Progress bar whose visibility follows item.imageProgressbarVisible, tracked by bit 0x8.
   */
  @NonNull
  private final android.widget.ProgressBar mboundView11;
  /**
   * Its background and visibility both follow the item's chip-change values.
   */
  @NonNull
  private final android.view.View mboundView7;
  // listeners
  private FeedItemBindingImpl.OnClickListenerImpl mListenerOnMoreClickAndroidViewViewOnClickListener;

  /**
   * Bits: 0x1 item, 0x2 listener, 0x4 player_favorite, 0x8 imageProgressbarVisible, 0x10 full
   * rebind. invalidateAll replaces the -1 start before the constructor returns.
   */
  private long mDirtyFlags = -1L;
  public FeedItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the array length, covering slots 0 to 14; line, at slot 14, is the highest.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private FeedItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
        , (android.view.View) bindings[14]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[12]
        );
    this.chipChange.setTag(null);
    this.chipCount.setTag(null);
    this.comment.setTag(null);
    this.follow.setTag(null);
    this.imageProfile.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.ProgressBar) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.more.setTag(null);
    this.name.setTag(null);
    this.time.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x10, which every mask in executeBindings includes, so the next pass rebinds
        // every view.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((FeedItem) variable);
    }
    else if (BR.listener == variableId) {
      setListener((OnFeedMoreClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable FeedItem Item) {
    // Moves observation from the previous item to this one in slot 0 so its property notifications
    // reach onFieldChange; with null, the old item is simply no longer observed.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding that item changed, then schedules a rebind.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  public void setListener(@Nullable OnFeedMoreClickListener Listener) {
    this.mListener = Listener;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((FeedItem) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(FeedItem Item, int fieldId) {
    // A whole-object change forces the full item pass (0x1), while player_favorite and
    // imageProgressbarVisible set narrower bits so only the follow label or the progress bar is
    // updated. Any other property id returns false and causes no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.player_favorite) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.imageProgressbarVisible) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Because the bits are taken and zeroed under the lock, a change arriving during this pass
      // sets fresh bits and leads to another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String itemChipsChangeString = null;
    java.lang.String itemPhoto = null;
    int itemHeight = 0;
    android.text.Spanned itemComment = null;
    com.ellazo.mystack.listener.ImageLoadListenerSize itemListener = null;
    java.lang.String itemTimeTable = null;
    java.lang.String itemChipCount = null;
    java.lang.String itemPlayer = null;
    java.lang.String itemPlayerAvatar = null;
    int itemPosition = 0;
    boolean itemImageProgressbarVisible = false;
    int itemChipsChangeBg = 0;
    boolean itemChipsChangeVisible = false;
    boolean itemMoreVisible = false;
    java.lang.String itemComm = null;
    boolean itemPlayerFavorite = false;
    boolean itemCommentVisibleJavaLangStringComm = false;
    FeedItemBindingImpl.OnClickListenerImpl listenerOnMoreClickAndroidViewViewOnClickListener = null;
    com.ellazo.mystack.listener.OnFeedMoreClickListener listener = mListener;
    // The locals start at defaults (null, 0, false), and these defaults are what the views receive
    // when item or listener is null.
    com.ellazo.mystack.model.events_model.FeedItem item = mItem;

    // 0x1d covers item, player_favorite, imageProgressbarVisible and invalidate; the item is read
    // only when one of these is set.
    if ((dirtyFlags & 0x1dL) != 0) {



        // 0x11 means the item was replaced or a full rebind was asked for. Example: after setItem
        // alone the bits are 0x1, so this block, the 0x15 block and the 0x19 block all run, while
        // the 0x12 listener block is skipped.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null item, comm stays null; the null check then yields false and the
                // negation turns it into true, so the comment view is made visible with null text.
                if (item != null) {
                    // read item.chipsChangeString
                    itemChipsChangeString = item.getChipsChangeString();
                    // read item.moreVisible
                    itemMoreVisible = item.getMoreVisible();
                    // read item.photo
                    itemPhoto = item.getPhoto();
                    // read item.timeTable
                    itemTimeTable = item.getTimeTable();
                    // read item.height
                    itemHeight = item.getHeight();
                    // read item.comment
                    itemComment = item.getComment();
                    // read item.player
                    itemPlayer = item.getPlayer();
                    // read item.listener
                    itemListener = item.getListener();
                    // read item.chipsChangeVisible
                    itemChipsChangeVisible = item.getChipsChangeVisible();
                    // read item.chipCount
                    itemChipCount = item.getChipCount();
                    // read item.comm
                    itemComm = item.getComm();
                    // read item.position
                    itemPosition = item.getPosition();
                    // read item.player_avatar
                    itemPlayerAvatar = item.getPlayer_avatar();
                    // read item.chipsChangeBg
                    itemChipsChangeBg = item.getChipsChangeBg();
                }


                // read (item.comm) != null ? (item.comm).isEmpty() : false
                itemCommentVisibleJavaLangStringComm = ((itemComm) != null) ? itemComm.isEmpty() : false;


                // the comment is shown unless item.comm is empty
                itemCommentVisibleJavaLangStringComm = !itemCommentVisibleJavaLangStringComm;
        }
        // 0x15 also rebinds on player_favorite alone, so a favorite toggle skips the other reads.
        if ((dirtyFlags & 0x15L) != 0) {

                if (item != null) {
                    // read item.player_favorite
                    itemPlayerFavorite = item.getPlayer_favorite();
                }
        }
        // 0x19 rebinds the progress bar on imageProgressbarVisible alone.
        if ((dirtyFlags & 0x19L) != 0) {

                if (item != null) {
                    // read item.imageProgressbarVisible
                    itemImageProgressbarVisible = item.getImageProgressbarVisible();
                }
        }
    }
    if ((dirtyFlags & 0x12L) != 0) {

            // One OnClickListenerImpl is created on first use and reused on later passes,
            // retargeted at the current listener. When listener is null this branch is skipped and
            // the local stays null, which clears the more button's click handler below.
            if (listener != null) {
                // read listener::onMoreClick
                listenerOnMoreClickAndroidViewViewOnClickListener = (((mListenerOnMoreClickAndroidViewViewOnClickListener == null) ? (mListenerOnMoreClickAndroidViewViewOnClickListener = new FeedItemBindingImpl.OnClickListenerImpl()) : mListenerOnMoreClickAndroidViewViewOnClickListener).setValue(listener));
            }
    }
    // Example of a favorite-only change: onChangeItem sets 0x4, which passes the 0x1d and 0x15
    // masks but not 0x11, so only the follow label changes and these views keep their values.
    if ((dirtyFlags & 0x11L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipChange, itemChipsChangeString);
        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.chipChange, itemChipsChangeVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipCount, itemChipCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.comment, itemComment);
        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.comment, itemCommentVisibleJavaLangStringComm);
        com.ellazo.mystack.binding.CustomBindingKt.loadProfileImage(this.imageProfile, itemPlayerAvatar);
        // Photo, image listener and height go to one adapter together, which is why they are all
        // read in the same 0x11 pass.
        com.ellazo.mystack.binding.CustomBindingKt.loadImageVisibilityWithListener(this.mboundView10, itemPhoto, itemListener, itemHeight);
        com.ellazo.mystack.binding.CustomBindingKt.setBackgroundResource(this.mboundView7, itemChipsChangeBg);
        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView7, itemChipsChangeVisible);
        // Stores the item position in the more button's tag; this same view is the one passed to
        // onMoreClick.
        com.ellazo.mystack.binding.CustomBindingKt.setTag(this.more, itemPosition);
        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.more, itemMoreVisible);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemPlayer);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, itemTimeTable);
    }
    if ((dirtyFlags & 0x15L) != 0) {

        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.follow, itemPlayerFavorite);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView11, itemImageProgressbarVisible);
    }
    // 0x12 means the listener was replaced or a full rebind was asked for.
    if ((dirtyFlags & 0x12L) != 0) {

        this.more.setOnClickListener(listenerOnMoreClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private OnFeedMoreClickListener value;
    /**
     * Returning null for a null value lets the caller pass the result straight to
     * setOnClickListener, clearing the handler.
     */
    public OnClickListenerImpl setValue(OnFeedMoreClickListener value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // This instance is only attached after setValue received a non-null listener, so value is
        // set whenever a click arrives.
        this.value.onMoreClick(arg0);
    }
  }

}
