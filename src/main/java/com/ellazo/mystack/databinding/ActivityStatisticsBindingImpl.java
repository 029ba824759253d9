/*
 * Binds the statistics screen's layout: the constructor finds twelve views in one walk of the view
 * tree and passes them to the base class, while setItem and setListener only store their
 * arguments. Pending work is kept as bits in mDirtyFlags, read and written under
 * synchronized(this): invalidateAll and onChangeItem set bits, hasPendingBindings reports whether
 * any is set, and executeBindings takes and clears them. The flags start as all ones, so the
 * binding counts as pending until its first executeBindings.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class ActivityStatisticsBindingImpl extends ActivityStatisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the slot mapBindings fills for that id. Slot 0 is left for the root view,
        // which the constructor passes as mainContent.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.info, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.filterLayout, 6);
        sViewsWithIds.put(R.id.textFilter, 7);
        sViewsWithIds.put(R.id.btnInfoRipple, 8);
        sViewsWithIds.put(R.id.btnX, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.shadow, 11);
    }

    public ActivityStatisticsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the slot array, indexes 0 to 11, one per view handed to the base
        // class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityStatisticsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observed field; index 0 is the item, the only id onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.balysv.materialripple.MaterialRippleLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.view.View) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag that marked the root for lookup, then setRootTag links this binding to
        // the root view.
        this.mainContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: earlier bits are replaced by the full-invalidate bit 0x4,
                // which differs from the 0x1 that onChangeItem sets.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // item and listener go to setItem and setListener. Any other id returns false so the
        // caller can tell it was not handled.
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
    public void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item) {
        // Stores the item only: no bit is set and no rebind is requested, so this call leaves
        // hasPendingBindings unchanged.
        this.mItem = Item;
    }

    @Override
    public void setListener(@Nullable com.ellazo.mystack.listener.OnItemClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item; any other id falls through and returns false, meaning
                // the change was not handled.
                return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
        // Only a whole-object change (BR._all) marks the item dirty, with bit 0x1; a change to one
        // property returns false.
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
        // Copies and clears the flags in one locked step, so a bit set by another thread after
        // this point stays for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
