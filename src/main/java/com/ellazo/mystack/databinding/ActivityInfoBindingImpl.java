/*
 * Binds the info screen's list to a RecyclerModel. The constructor puts the inflated views into
 * numbered slots, hands them to the base class and calls invalidateAll, which schedules the first
 * pass. setItem registers the model as observable slot 0, sets a dirty bit and requests a rebind.
 * Change notifications from the model reach onFieldChange and onChangeItem, which set further
 * bits. executeBindings takes and clears mDirtyFlags under the instance lock, reads the model's
 * data and passes it to the recycler through setSource.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class ActivityInfoBindingImpl extends ActivityInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slot indexes in the bindings array; mainContent (slot 0) and recycler
        // (slot 1) are not listed because they are found by their view tags, which the constructor
        // then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.refreshLayout, 5);
        sViewsWithIds.put(R.id.shadow, 6);
    }

    public ActivityInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 7 must exceed the highest slot index used, which is 6 (shadow).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 holds the item once setItem registers
        // it.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        this.mainContent.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first binding pass finds the views
        // in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x4, which falls inside the 0x7 mask in executeBindings,
                // so the next pass always reads and pushes data even when no item is set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item belongs to this layout; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.recycler.RecyclerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item) {
        // Moves the slot 0 observer onto the new model, so that model's later notifications arrive
        // at onFieldChange with localFieldId 0.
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
            // A whole-object notification sets bit 0x1 and a data notification sets 0x2; returning
            // true marks the change as handled and leads to a rebind, while any other field id
            // returns false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.data: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change that arrives during
        // binding sets fresh bits for a later pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<java.lang.Object> itemData = null;
        com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;

        // Any of the three bits triggers the read; for example a data change gives 0x2 & 0x7 =
        // 0x2, which is non-zero.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null item, itemData stays null and setSource still receives null.
                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setSource(this.recycler, itemData);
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
