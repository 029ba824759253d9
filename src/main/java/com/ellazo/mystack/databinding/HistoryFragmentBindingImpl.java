/*
 * Connects a RecyclerModel to the RecyclerView inside the swipe-refresh root. Setters and
 * observable callbacks only mark bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, reads item.getData() and hands the list to setSource. Bits 0x1 (new item),
 * 0x2 (data changed) and 0x4 (full rebind) all lead to that same single call.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;

/**
 * Binds a RecyclerModel "item" to the list of played games: any change to item or to item.data
 * pushes the list through setSource. The rows carry their own click handling, so no listener is
 * passed.
 */
public class HistoryFragmentBindingImpl extends HistoryFragmentBinding  {

    /**
     * There are no included layouts and no id lookups, so mapBindings finds both views only
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;

    public HistoryFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is refreshLayout, which is the root; 1 is the recycler, found by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HistoryFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots, with slot 0 watching the item. bindings[0] is
        // the root, stored as refreshLayout.
        super(bindingComponent, root, 1
            , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[0]
            );
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits give way to the full-rebind bit
                // 0x4, which the 0x7 mask in executeBindings still catches.
                mDirtyFlags = 0x4L;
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
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item) {
        // Slot 0 now listens to the new item and drops the previous one. A null item leaves the
        // slot empty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Example: the item fires BR.data, so bit 0x2 is set. Since 0x2 & 0x7 is nonzero, the
            // next pass reads getData() again and calls setSource.
            case BR.data: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Other property ids return false and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen under the lock, so a change arriving mid-bind sets fresh bits for
        // a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Object> itemData = null;
        com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null item leaves itemData null, and setSource is still called with it.
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setSource(this.mboundView1, itemData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.data
        flag 2 (0x4L): null
    flag mapping end*/
}
