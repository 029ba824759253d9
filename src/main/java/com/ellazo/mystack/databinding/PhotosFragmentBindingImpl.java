/*
 * Implements the photos_fragment binding by watching a RecyclerModel and recording pending work in
 * mDirtyFlags. setItem registers the model in slot 0 and sets bit 0x1. Change notices for the
 * whole model, its clickListener or its data then reach onFieldChange and set their own bits.
 * executeBindings clears the bits and, if any was set, reads the model's data and click listener
 * and passes both to CustomBindingKt.setSourceGrid for the recycler.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.model.recycler.RecyclerModel;

import java.util.List;

public class PhotosFragmentBindingImpl extends PhotosFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so both views are found only by slot index.
        sViewsWithIds = null;
    }

    public PhotosFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the refresh layout, which is the root, and slot 1 the recycler.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private PhotosFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[0]
            );
        this.recycler.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The first pass runs with bit 0x8, which the 0xf mask in executeBindings matches.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR; any single bit is enough because executeBindings tests
                // all four at once.
                mDirtyFlags = 0x8L;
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
            // The cast throws ClassCastException if the value is not a RecyclerModel.
            setItem((com.ellazo.mystack.model.recycler.RecyclerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable RecyclerModel Item) {
        // Replaces whatever model was watched in slot 0, so change notices come only from the
        // current model.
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
                // Only slot 0 exists; other slots return false and set no bits.
                return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(RecyclerModel Item, int fieldId) {
        // Id 0 is a whole-object change. clickListener and data set bits 0x2 and 0x4. Any other
        // property id returns false and causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.data) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        // Both stay null when item is null, so setSourceGrid then receives null data and a null
        // listener.
        Object itemClickListener = null;
        List<Object> itemData = null;
        com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;

        // 0xf covers all four bits; for example, a data notice sets only 0x4, and 0x4 & 0xf is 4,
        // so both values are read again and passed on even though the listener did not change.
        if ((dirtyFlags & 0xfL) != 0) {



                if (item != null) {
                    // read item.clickListener
                    itemClickListener = item.getClickListener();
                    // read item.data
                    itemData = item.getData();
                }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Data and listener always go to setSourceGrid together, so a change to either one
            // refreshes both.
            com.ellazo.mystack.binding.CustomBindingKt.setSourceGrid(this.recycler, itemData, itemClickListener);
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L), flag 2 (0x4L): item property changes
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
