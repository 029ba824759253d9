/*
 * Binds a BannerChipCount model to a layout whose root FrameLayout holds a WebView named banner,
 * and reloads that banner with the item's zone through loadBanner. A dirty bitmask, guarded by
 * synchronized(this), records why a rebind is needed. setItem and whole-item change notices OR in
 * 0x1, and invalidateAll replaces the mask with 0x2. executeBindings takes a copy of the mask,
 * clears it, and reloads the banner when either bit is set.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;

public class BannerChipCountBindingImpl extends BannerChipCountBinding {

    /**
     * With no include table and no extra id table, mapBindings collects only the views tagged for
     * binding in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BannerChipCountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots: index 0 is the root FrameLayout and index 1 is the WebView
        // handed to the base class as banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BannerChipCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observer slot, slot 0, which setItem uses for the
        // item.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[1]
            );
        // Clearing the binding tags after mapping leaves the views with a null tag.
        this.banner.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind is scheduled here, so the banner loads once even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2. That bit
                // lies inside the 0x3 mask in executeBindings, so the next pass still reloads the
                // banner.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero mask means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.item returns false, which tells the caller that this layout has no
        // such variable.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.banner.BannerChipCount) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.model.banner.BannerChipCount Item) {
        // Slot 0's observer moves from the previous item to this one, or is dropped for null, so
        // later change notices reach onFieldChange.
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
                return onChangeItem((com.ellazo.mystack.model.banner.BannerChipCount) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.banner.BannerChipCount Item, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notice marks the item dirty. Any other field id returns false
            // and causes no rebind.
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
        // The mask is copied and zeroed under the lock, so a change made during the pass sets
        // fresh bits and leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemZone = null;
        com.ellazo.mystack.model.banner.BannerChipCount item = mItem;

        // 0x3 covers both the item bit 0x1 and the invalidate bit 0x2. Worked case: right after
        // construction the mask is 0x2, and 0x2 & 0x3 is nonzero. With no item, itemZone stays
        // null and loadBanner(banner, null) runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.zone
                    itemZone = item.getZone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.loadBanner(this.banner, itemZone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
