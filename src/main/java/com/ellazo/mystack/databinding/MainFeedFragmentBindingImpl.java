package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;
import com.ellazo.mystack.model.recycler.FeedRecyclerModel;

/**
 * Slot 0 observes the FeedRecyclerModel item. Slot 1 observes the included empty-feed binding,
 * whose visibility MainFeedFragment sets itself.
 */
public class MainFeedFragmentBindingImpl extends MainFeedFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four slots: 0 root RelativeLayout, 1 recycler, 2 included empty_feed binding, 3
    // refreshLayout.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include sits under the root (index 0), and its binding lands in slot 2.
    sIncludes.setIncludes(0, 
        new String[] {"empty_feed"},
        new int[] {2},
        new int[] {R.layout.empty_feed});
    sViewsWithIds = new SparseIntArray();
    // refreshLayout has no expression, so it is found by id and stored in slot 3.
    sViewsWithIds.put(R.id.refreshLayout, 3);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public MainFeedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 matches the IncludedLayouts size: slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MainFeedFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 2 allows observed slots 0 and 1. The casts follow the slots: 2 is the
    // include, 1 is the tagged recycler and 3 is refreshLayout.
    super(bindingComponent, root, 2
        , (com.ellazo.mystack.databinding.EmptyFeedBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The recycler was found by its tag, which is cleared now that it is held in a field.
    this.recycler.setTag(null);
    setRootTag(root);
    // Runs after the super constructor, so emptyFeed is already set when invalidateAll invalidates
    // it.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigned, not ORed. 0x20 alone is in the 0x3d mask, so the recycler is rebound.
        mDirtyFlags = 0x20L;
    }
    // The child is invalidated too, so a full refresh also reaches the empty-feed binding.
    emptyFeed.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Unbound work in the include counts as pending here.
    if (emptyFeed.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.ellazo.mystack.model.recycler.FeedRecyclerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FeedRecyclerModel Item) {
    // Slot 0 observation moves to the new item. A null item only unregisters.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that its item changed, then schedules a pass.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the include the same lifecycle owner as this binding.
    emptyFeed.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the item and slot 1 is the included binding. Other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ellazo.mystack.model.recycler.FeedRecyclerModel) object, fieldId);
      case 1 :
        return onChangeEmptyFeed((com.ellazo.mystack.databinding.EmptyFeedBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.ellazo.mystack.model.recycler.FeedRecyclerModel Item, int fieldId) {
    // Field id 0 means the whole item changed. data, clickListener and
    // bannerOn each set their own bit. These bit positions are local to this class.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.data) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.clickListener) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == BR.bannerOn) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEmptyFeed(com.ellazo.mystack.databinding.EmptyFeedBinding EmptyFeed, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        // 0x2 is in no executeBindings mask. It only keeps hasPendingBindings true until the next
        // pass.
        mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    // Read once, so the recycler binds from one item for the whole pass.
    com.ellazo.mystack.model.recycler.FeedRecyclerModel item = mItem;
    // These are the defaults for a null item: no data, no listener, banner off.
    java.util.List<Object> itemData = null;
    Object itemClickListener = null;
    boolean itemBannerOn = false;

    // 0x3d = item 0x1 | property bits 0x4, 0x8, 0x10 | invalidate-all 0x20; any of them refreshes
    // the recycler.
    if ((dirtyFlags & 0x3dL) != 0) {



        if (item != null) {
          // read item.data
          itemData = item.getData();
          // read item.clickListener
          itemClickListener = item.getClickListener();
          // read item.bannerOn
          itemBannerOn = item.getBannerOn();
        }
    }
    // Same mask as the read block, so the three values applied were read in this pass.
    if ((dirtyFlags & 0x3dL) != 0) {

        // With a null item this receives null data, which the adapter ignores.
        com.ellazo.mystack.binding.CustomBindingKt.setSourceWithClick(this.recycler, itemData, itemClickListener, itemBannerOn);
    }
    // The include has no variables; this only clears its pending flags.
    executeBindingsOn(emptyFeed);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): emptyFeed
      flags 2-4 (0x4L, 0x8L, 0x10L): item properties
      flag 5 (0x20L): null
    flag mapping end*/
}
