/*
 * Binds one Tournament to a card layout. It shows the title, date, place and address, hides the
 * place, address or date row when that text is empty, and makes the address row a click target
 * that calls back into the Tournament. setItem or setVariable stores the object, registers for its
 * change events and sets a dirty bit. Later, executeBindings takes and clears the dirty bits under
 * the lock and writes every value to the views in one pass. mDirtyFlags is the state shared by the
 * setters, the change callback and the binding pass.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.binding.CustomBindingKt;

public class TourInfoBindingImpl extends TourInfoBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings in the first constructor
     * finds all eight views, indices 0 to 7, by their binding tags alone.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.cardview.widget.CardView mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.RelativeLayout mboundView2;
    private final android.widget.RelativeLayout mboundView4;
    private final android.widget.RelativeLayout mboundView6;
    // listeners
    private OnClickListenerImpl mItemLocationClickAndroidViewViewOnClickListener;

    public TourInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private TourInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which setItem uses for the Tournament;
        // bindings 7, 5 and 3 go to the base class as its named text views.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Each view's binding tag is cleared once the view has been located, so the tag does not
        // stay on the view after mapping.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.textDate.setTag(null);
        this.textLocation.setTag(null);
        this.textPlace.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit and schedules the first binding pass, so the views get values
        // even before any setItem call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is assigned, not ORed, so a pending 0x1 is
                // dropped; nothing is lost because mask 0x3 in executeBindings covers both bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the "item" variable is accepted. Any other id is rejected, so the caller
        // learns that this layout does not declare it.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.events_model.Tournament) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.ellazo.mystack.model.events_model.Tournament Item) {
        // Puts the new Tournament in observable slot 0 and drops the listener on any previous one,
        // so later notifications from it reach onFieldChange with id 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks the item as changed. The lock guards mDirtyFlags against
            // executeBindings, which reads and clears it under the same lock.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.events_model.Tournament) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.events_model.Tournament Item, int fieldId) {
        // Only a whole-object notification marks the item dirty. A change to a single property
        // returns false and leaves the views alone until the next setItem or invalidateAll.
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
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // the pass sets fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellazo.mystack.model.events_model.Tournament item = mItem;
        java.lang.String itemDate = null;
        java.lang.String itemPlace = null;
        java.lang.String itemTitle = null;
        java.lang.String itemAddress = null;
        boolean itemDateEmptyString = false;
        boolean itemPlaceEmptyString = false;
        boolean itemAddressEmptyString = false;
        boolean itemLocationClickable = false;
        OnClickListenerImpl itemLocationClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every string stays null, itemLocationClickable stays false and
                // the listener stays null, so no click handler is installed.
                if (item != null) {
                    // read item.date
                    itemDate = item.getDate();
                    // read item.place
                    itemPlace = item.getPlace();
                    // read item.locationClick
                    itemLocationClickAndroidViewViewOnClickListener = (((mItemLocationClickAndroidViewViewOnClickListener == null) ? (mItemLocationClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemLocationClickAndroidViewViewOnClickListener).setValue(item));
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.address
                    itemAddress = item.getAddress();
                    // read item.locationClickable
                    itemLocationClickable = item.locationClickable();
                }


                // A null string leaves its empty flag false, so its row stays visible; only a
                // non-null empty string hides it. For example, date "" gives itemDateEmptyString
                // true and setVisible(mboundView6, false), while a null date passes true.
                if (itemDate != null) {
                    // read item.date.empty()
                    itemDateEmptyString = itemDate.isEmpty();
                }
                if (itemPlace != null) {
                    // read item.place.empty()
                    itemPlaceEmptyString = itemPlace.isEmpty();
                }
                if (itemAddress != null) {
                    // read item.address.empty()
                    itemAddressEmptyString = itemAddress.isEmpty();
                }
        }
        // Mask 0x3 matches either the item bit or the full-refresh bit. All views are written
        // together because each depends only on the item.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemTitle);
            // Each row's visibility is the inverse of its text being empty: mboundView2 follows
            // place, mboundView4 follows address and mboundView6 follows date.
            CustomBindingKt.setVisible(this.mboundView2, !itemPlaceEmptyString);
            CustomBindingKt.setClickable(this.mboundView4, itemLocationClickable);
            // When item is null this passes null, which removes any earlier click listener from
            // the address row.
            this.mboundView4.setOnClickListener(itemLocationClickAndroidViewViewOnClickListener);
            CustomBindingKt.setVisible(this.mboundView4, !itemAddressEmptyString);
            CustomBindingKt.setVisible(this.mboundView6, !itemDateEmptyString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textDate, itemDate);
            this.textLocation.setText(itemAddress);
            this.textPlace.setText(itemPlace);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The Tournament that clicks are forwarded to; each binding pass that has an item replaces
         * it.
         */
        private com.ellazo.mystack.model.events_model.Tournament value;
        public OnClickListenerImpl setValue(com.ellazo.mystack.model.events_model.Tournament value) {
            this.value = value;
            // Returns null for a null Tournament so that no listener is installed. Otherwise the
            // same cached instance is reused across passes with only its target changed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click, with the clicked view, to the bound Tournament's locationClick.
            this.value.locationClick(view); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;  
}
