/*
 * Binds a RecyclerModel to chip_count_fragment. Its data, click listener and bannerOn flag go to
 * the recycler through setSourceWithClick. Mask bits: 0x1 means the item was replaced or changed
 * as a whole, 0x4 marks clickListener, 0x8 data, 0x10 bannerOn, and 0x20 a full invalidation. Any
 * of these bits makes executeBindings re-read all three values and call setSourceWithClick once.
 * setListener only stores its value.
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
import com.ellazo.mystack.model.recycler.RecyclerModel;

public class ChipCountFragmentBindingImpl extends ChipCountFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  public ChipCountFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // There are two bound slots: 0 is the root refresh layout and 1 is the recycler.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ChipCountFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The refresh layout is bindings[0], the root itself. The single observer slot, 0, holds the
    // item.
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[0]
        );
    this.recycler.setTag(null);
    this.refreshLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is replaced with 0x20, which lies inside the 0x3d mask, so the recycler is
        // refreshed.
        mDirtyFlags = 0x20L;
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
      setItem((com.ellazo.mystack.model.recycler.RecyclerModel) variable);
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
  public void setItem(@Nullable RecyclerModel Item) {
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
    // This only stores the field. It sets no dirty bit and requests no rebind.
    this.mListener = listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
    }
    return false;
  }
  /**
   * These bit positions are not the same as in CasinoFragmentBindingImpl: here clickListener is
   * 0x4, data 0x8 and bannerOn 0x10. Any other field id returns false.
   */
  private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == BR.clickListener) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == BR.data) {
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;
    java.util.List<Object> itemData = null;
    Object itemClickListener = null;
    boolean itemBannerOn = false;

    // 0x3d is 0x20|0x10|0x8|0x4|0x1. Worked case: a bannerOn notice sets 0x10, and 0x10 & 0x3d is
    // nonzero, so data and listener are re-read as well.
    if ((dirtyFlags & 0x3dL) != 0) {



        if (item != null) {
          // read item.data
          itemData = item.getData();
          // read item.clickListener
          itemClickListener = item.getClickListener();
        }


        if (item != null) {
          // read item.bannerOn
          itemBannerOn = item.getBannerOn();
        }
    }
    if ((dirtyFlags & 0x3dL) != 0) {

        // With a null item this call receives null data, a null listener and false.
        com.ellazo.mystack.binding.CustomBindingKt.setSourceWithClick(this.recycler, itemData, itemClickListener, itemBannerOn);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flags 2-4 (0x4L, 0x8L, 0x10L): item properties
      flag 5 (0x20L): null
    flag mapping end*/
}
