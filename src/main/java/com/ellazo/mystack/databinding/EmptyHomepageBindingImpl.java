package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.model.recycler.RecyclerModel;

/**
 * Empty state of custom_game_fragment. Slot 0 observes the host's RecyclerModel, and the root is
 * shown while its emptyVisible is true.
 */
public class EmptyHomepageBindingImpl extends EmptyHomepageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public EmptyHomepageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // One slot: the root, whose visibility is bound.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private EmptyHomepageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed slot, index 0, for the item.
    super(bindingComponent, root, 1);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the invalidate-all bit, included in the 0x7 mask.
        mDirtyFlags = 0x4L;
    }
    // requestRebind schedules a pass rather than running one now.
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
    // BR.item is the only accepted id; any other id returns false and leaves the item unchanged.
    if (BR.item == variableId) {
      setItem((com.ellazo.mystack.model.recycler.RecyclerModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable RecyclerModel Item) {
    // The host binding passes its own item here, so this slot observes the same RecyclerModel.
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 marks a new item, so the next pass rereads emptyVisible from it.
      mDirtyFlags |= 0x1L;
    }
    // Lets a binding that observes this one's item property see the change.
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
    // Field id 0 means the whole item changed; emptyVisible is the only property read here.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.emptyVisible) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    // Changes to other properties return false and cause no rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear happen under the lock, so bits set during a pass are kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;
    boolean itemEmptyVisible = false;

    // 0x7 = item 0x1 | emptyVisible 0x2 | invalidate-all 0x4.
    if ((dirtyFlags & 0x7L) != 0) {



        if (item != null) {
          // read item.emptyVisible
          itemEmptyVisible = item.getEmptyVisible();
        }
    }
    // Any of the three bits rewrites the visibility, even when emptyVisible itself did not change.
    if ((dirtyFlags & 0x7L) != 0) {

        // With a null item the root is hidden.
        com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView0, itemEmptyVisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.emptyVisible
      flag 2 (0x4L): null
    flag mapping end*/
}
