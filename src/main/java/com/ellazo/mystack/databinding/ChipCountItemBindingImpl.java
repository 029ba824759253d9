/*
 * Keeps a chip count row in step with its ChipCountItem. setItem registers the item as observable
 * field 0, marks it dirty and requests a rebind; a whole-object change event from the item marks
 * the same bit. executeBindings snapshots the flags and, when the item or a full refresh is
 * pending, reads six values from the item. It writes them into the indicator background, three
 * texts, the phone icon and the progress text. CustomBindingKt sets the background and image
 * resources, and the texts go through TextViewBindingAdapter.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;

public class ChipCountItemBindingImpl extends ChipCountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id map, mapBindings finds every view through the binding tags in the layout, so
        // all seven slots come from tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ChipCountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root at 0, chipIndicator at 1, progress at 2, chips at 3, phoneIcon at 4,
        // nr at 5 and name at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChipCountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (View) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used to locate these views, since the fields now hold them.
        this.chipIndicator.setTag(null);
        this.chips.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.nr.setTag(null);
        this.phoneIcon.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.events_model.ChipCountItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ellazo.mystack.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.events_model.ChipCountItem Item) {
        // Points observer slot 0 at the new item and drops the previous one, so only changes to
        // the current item reach onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 selects the item-dependent block in executeBindings. notifyPropertyChanged
            // then tells this binding's own observers that item changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ellazo.mystack.listener.OnItemClickListener Listener) {
        // Only stored. No dirty bit is set, and executeBindings reads nothing from the listener.
        this.mListener = Listener;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, matching updateRegistration(0, …) in setItem.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.events_model.ChipCountItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.events_model.ChipCountItem Item, int fieldId) {
        // Only a whole-object change (BR._all) is handled here. A change event for any single
        // property id returns false and schedules no rebind.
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
        // Take the flags and zero them in one locked step, so bits set while the views below are
        // being written survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemChipsChangeString = null;
        java.lang.String itemChipsCount = null;
        int itemChipsChangeBg = 0;
        // Read the field once, so the whole pass uses a single item even if setItem runs in the
        // meantime.
        com.ellazo.mystack.model.events_model.ChipCountItem item = mItem;
        java.lang.String itemNr = null;
        java.lang.Integer itemPhoneIcon = null;
        java.lang.String itemPlayer = null;

        // 0x5 covers item (0x1) or full refresh (0x4); the listener bit 0x2 alone causes no work.
        // For example, after the constructor the flags are 0x4, and 0x4 & 0x5 = 4, so the first
        // pass writes default values even when no item is set.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item the locals keep their defaults: null texts, background 0 and a
                // null icon.
                if (item != null) {
                    // read item.chipsChangeString
                    itemChipsChangeString = item.getChipsChangeString();
                    // read item.phoneIcon
                    itemPhoneIcon = item.getPhoneIcon();
                    // read item.chipsString
                    itemChipsCount = item.getChipsString();
                    // read item.nr
                    itemNr = item.getNr();
                    // read item.player
                    itemPlayer = item.getPlayer();
                    // read item.chipsChangeBg
                    itemChipsChangeBg = item.getChipsChangeBg();
                }
        }
        // Same mask as above, so the views are written only when the values were just read or
        // reset to their defaults.
        if ((dirtyFlags & 0x5L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setBackgroundResource(this.chipIndicator, itemChipsChangeBg);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chips, itemChipsCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemPlayer);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nr, itemNr);
            // phoneIcon is a drawable resource, 0 (no icon) when the item is null.
            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.phoneIcon, androidx.databinding.ViewDataBinding.safeUnbox(itemPhoneIcon));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.progress, itemChipsChangeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
