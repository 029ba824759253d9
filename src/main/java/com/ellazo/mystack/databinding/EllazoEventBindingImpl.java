/*
 * Implements the ellazo_event binding: it finds the layout's views, watches the bound Event and
 * copies its title, background and click handler onto them. Setters and change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under
 * the object's lock and pushes the values to the views. The constructor marks everything dirty, so
 * the first pass fills every view.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class EllazoEventBindingImpl extends EllazoEventBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only the arrow is found by its id, into slot 3 of the bindings array; slots 0 to 2 are
        // found through the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
    }

    @NonNull
    private final View mboundView1;
    @NonNull
    private final TextView mboundView2;
    // holder for activity method listeners
    private OnClickListenerImpl mItemOnEventClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new or changed item and 0x4 a full invalidation; starting at -1 keeps every
     * bit set until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public EllazoEventBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root card, 1 the clickable view, 2 the title text and 3 the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EllazoEventBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root, 1, (ImageView) bindings[3], (RelativeLayout) bindings[0]);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.topCardView.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4, which the 0x5 mask in executeBindings catches, so the first
        // pass binds all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only item and listener are accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.Event) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ellazo.mystack.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.Event Item) {
        // Registers the item in observable slot 0, the single local field given to the base class,
        // which onFieldChange routes to onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ellazo.mystack.listener.OnItemClickListener Listener) {
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.Event) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported as BR._all marks the item dirty; a change to any single property
     * returns false, so it alone causes no rebind.
     */
    private boolean onChangeItem(com.ellazo.mystack.model.Event Item, int fieldId) {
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
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a setItem arriving during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemBg = 0;
        com.ellazo.mystack.model.Event item = mItem;
        java.lang.String itemTitle = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;

        // For example, after setItem the flags are 0x1, and 0x1 & 0x5 is nonzero, so the item is
        // read again; with no bits set the views keep their values.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item the defaults stay: background 0, a null title and a null
                // listener, which removes the click handler from the view.
                if (item != null) {
                    // read item.getBg()
                    itemBg = item.getBg();
                    // read item.getTitle()
                    itemTitle = item.getTitle();
                    // One listener object is reused across items; setValue swaps the Event it
                    // forwards clicks to.
                    if (mItemOnEventClickAndroidViewViewOnClickListener == null) {
                        mItemOnEventClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    androidViewViewOnClickListener = mItemOnEventClickAndroidViewViewOnClickListener.setValue(item);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView1.setOnClickListener(androidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTitle);
            com.ellazo.mystack.binding.CustomBindingKt.setBackgroundResource(this.topCardView, itemBg);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ellazo.mystack.model.Event value;
        public OnClickListenerImpl setValue(com.ellazo.mystack.model.Event value) {
            this.value = value;
            // Returning null for a null value means a listener is only installed when there is an
            // Event, so onClick always has a non-null target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onEventClick(arg0);
        }
    }

}
