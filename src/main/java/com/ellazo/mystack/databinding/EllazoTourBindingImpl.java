/*
 * Keeps a tour row in step with its PokerTour through dirty bits. setItem and change notices from
 * the tour set bit 0x1, and invalidateAll sets 0x4. executeBindings takes a snapshot of the bits,
 * clears them, and rewrites the image and the title when either bit is set. All reads and writes
 * of the bits happen under the object's lock.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.PokerTour;

/**
 * Slot 0 observes the tour. Its background URL goes to the image and its title to the text; the
 * listener is only stored, as in casino_tour.
 */
public class EllazoTourBindingImpl extends EllazoTourBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No views are looked up by id; the three slots are filled from the binding tags in the layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;

  public EllazoTourBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: 0 root, 1 image, 2 tour title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EllazoTourBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because the item is the only observed object, registered in slot
    // 0 by setItem.
    super(bindingComponent, root, 1
        , (com.joooonho.SelectableRoundedImageView) bindings[1]
        );
    // The binding tags are cleared once mapping is done, which leaves each view's tag free.
    this.image.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit. It is in the executeBindings mask, so every view is
        // refreshed.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The field starts with all bits set, but the constructor's invalidateAll replaces that
        // with 0x4. A new binding therefore reports pending work until its first executeBindings.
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
      setItem((com.ellazo.mystack.model.PokerTour) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.ellazo.mystack.listener.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PokerTour Item) {
    // This moves the change listener from the previous tour to the new one. With null, the old
    // listener is only unregistered.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnItemClickListener listener) {
    this.mListener = listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ellazo.mystack.model.PokerTour) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.ellazo.mystack.model.PokerTour Item, int fieldId) {
    // Only BR._all marks the item dirty. A notice for a single property returns false and leaves
    // the views as they are.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The bits are taken and zeroed inside the lock, so a change that arrives during the writes
      // below sets fresh bits for the next pass.
      mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    java.lang.String itemBackground = null;
    com.ellazo.mystack.model.PokerTour item = mItem;

    // 0x5 = item 0x1 | invalidate-all 0x4.
    if ((dirtyFlags & 0x5L) != 0) {



        // A null tour leaves both values null, so loadImage receives null and setText receives a
        // null title.
        if (item != null) {
            // read item.background
            itemBackground = item.getBackground();
            // read item.title
            itemTitle = item.getTitle();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

        // For example, after setItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so both the
        // image and the title are rewritten. Setting only the listener leaves the flags at 0.
        com.ellazo.mystack.binding.CustomBindingKt.loadImage(this.image, itemBackground);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): listener
      flag 2 (0x4L): null
    flag mapping end*/
}
