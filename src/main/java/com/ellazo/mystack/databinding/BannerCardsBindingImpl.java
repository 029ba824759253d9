/*
 * Loads a BannerCard's zone into the banner WebView through CustomBindingKt.loadBanner whenever
 * the card is replaced or reports a whole-object change. Bit 0x1 of mDirtyFlags marks an item
 * change and 0x2 a full rebind. executeBindings takes and clears both under the lock, then reads
 * the zone and applies it.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.mystack.BR;

public class BannerCardsBindingImpl extends BannerCardsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout container;

    private long mDirtyFlags = -1L;

    public BannerCardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has two slots, both found by mapBindings without an id list: the root
        // container at 0 and the banner at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private BannerCardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.webkit.WebView) bindings[1]
        );
        this.banner.setTag(null);
        this.container = (android.widget.FrameLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        // Starts with the full-rebind bit, so the first pass calls loadBanner even before a card
        // is set, passing a null zone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.banner.BannerCard) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.model.banner.BannerCard Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.ellazo.mystack.model.banner.BannerCard) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem(com.ellazo.mystack.model.banner.BannerCard Item, int fieldId) {
        // Only the whole-object notification marks the card dirty. A notification for a single
        // property returns false and leaves the banner as it was loaded.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays null when no card is set, and loadBanner then receives that null.
        java.lang.String itemZone = null;
        com.ellazo.mystack.model.banner.BannerCard item = mItem;

        // 0x3 covers both bits, so a new card and a full rebind both reread the zone. The same
        // mask gates the load below.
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
}
