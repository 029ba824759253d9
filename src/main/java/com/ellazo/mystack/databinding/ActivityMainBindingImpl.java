/*
 * Supplies the views of activity_main to the abstract binding and stores the drawer, item and
 * listener variables. The constructor finds ten views, some by id and the root by its tag, then
 * passes them to the base class in parameter order. The three setters here only assign their
 * fields: none registers an observer, sets a dirty bit or requests a rebind. executeBindings
 * clears the pending flags without writing to any view, so code that wants these values uses the
 * getters.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every named view except the root DrawerLayout is found by id; the root sits in slot 0
        // and is located by its tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appBar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.addGame, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.tabs, 6);
        sViewsWithIds.put(R.id.pager, 7);
        sViewsWithIds.put(R.id.shadow, 8);
        sViewsWithIds.put(R.id.navigation_view, 9);
    }

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, matching the highest index 9 used by navigation_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; each cast takes the slot assigned in
        // sViewsWithIds, for example addGame from slot 4 and toolbar from slot 3.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (com.google.android.material.navigation.NavigationView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            , (android.view.View) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Clears the tag that was used to locate the root during mapping.
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the initial-pass bit from the flag mapping; it only makes
                // hasPendingBindings true until the next pass clears it.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each known variable id goes to its setter; an unknown id returns false.
        if (BR.drawer == variableId) {
            setDrawer((com.ellazo.mystack.presentationModel.DrawerPresentationModel) variable);
        }
        else if (BR.item == variableId) {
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

    public void setDrawer(@Nullable com.ellazo.mystack.presentationModel.DrawerPresentationModel Drawer) {
        // Stores the value only, so a new drawer neither marks bindings dirty nor triggers a pass.
        this.mDrawer = Drawer;
    }
    public void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item) {
        this.mItem = Item;
    }
    public void setListener(@Nullable com.ellazo.mystack.listener.OnItemClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item slot, is handled; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets bit 0x1 and returns true; any other field id is ignored.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock; no view is updated from them afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 3 (0x8L): null
    flag mapping end*/
}
