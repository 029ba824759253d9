package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

/**
 * Binds a BannerPNFeed "banner" to the WebView at the top of the posts container; observable slot
 * 0 follows the banner, so a change on it schedules a rebind.
 */
public class LiveReportingFragmentBindingImpl extends LiveReportingFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root refreshLayout and slot 1 the tagged banner WebView, so the views
        // found by id start at 2.
        sViewsWithIds = new SparseIntArray();
        // These slots must agree with the casts in the constructor: scroll at 2, container at 3.
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.container, 3);
    }
    // views
    @NonNull
    private final android.webkit.WebView mboundView1;

    public LiveReportingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four binding slots: 0 refreshLayout (the root), 1 the banner WebView, 2 scroll and 3
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiveReportingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, for banner. The view arguments follow the base constructor's order,
        // not slot order: 3, then 0, then 2.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[0]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView1 = (android.webkit.WebView) bindings[1];
        // Clears the binding tags once mapped. setRootTag then marks the root as bound by this
        // object.
        this.mboundView1.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Without this the WebView gets no loadBanner call until a banner is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit. It sits inside the 0x3 mask in executeBindings,
                // so a full rebind runs even when no banner is set.
                mDirtyFlags = 0x2L;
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
        // Other ids return false and change nothing. A non-null object of another type under
        // BR.banner fails the cast.
        if (BR.banner == variableId) {
            setBanner((com.ellazo.mystack.model.banner.BannerPNFeed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBanner(@Nullable com.ellazo.mystack.model.banner.BannerPNFeed Banner) {
        // Moves observation slot 0 to the new banner and drops the old one; a null banner just
        // leaves the slot unregistered.
        updateRegistration(0, Banner);
        this.mBanner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's banner property, then schedules the rebind rather
        // than running it now.
        notifyPropertyChanged(BR.banner);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true lets ViewDataBinding schedule a rebind. Changes from any other
                // slot are ignored.
                return onChangeBanner((com.ellazo.mystack.model.banner.BannerPNFeed) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBanner(com.ellazo.mystack.model.banner.BannerPNFeed Banner, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the whole banner changed, so it marks the same bit as replacing
            // the banner.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        // A change to a single property of the banner returns false and does not rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and reset under the lock, so a change arriving mid-binding sets fresh
        // bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bannerZone = null;
        // Read once, so the null check and getZone see the same banner even if setBanner runs
        // meanwhile.
        com.ellazo.mystack.model.banner.BannerPNFeed banner = mBanner;

        // 0x3 = banner (0x1) | invalidate-all (0x2).
        if ((dirtyFlags & 0x3L) != 0) {



                if (banner != null) {
                    // read banner.zone
                    bannerZone = banner.getZone();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no banner, loadBanner still runs and receives a null zone, which leaves the
            // WebView as it is.
            com.ellazo.mystack.binding.CustomBindingKt.loadBanner(this.mboundView1, bannerZone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): banner
        flag 1 (0x2L): null
    flag mapping end*/
}
