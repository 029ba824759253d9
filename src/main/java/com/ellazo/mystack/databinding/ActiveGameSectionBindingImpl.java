/*
 * Connects one ActiveGamesSection item to a layout whose root is a RelativeLayout holding the
 * addGame TextView, by routing that view's click to the item's addGame method. setItem or
 * setVariable store the item, register for its change notifications and set a dirty bit, then
 * request a rebind. The rebind runs executeBindings, which copies and clears the bits under the
 * object lock and, if any are set, rebuilds the click listener. mDirtyFlags is the shared state:
 * bit 0x1 marks a new or changed item, and bit 0x2 marks a full invalidation set by the
 * constructor.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;

public class ActiveGameSectionBindingImpl extends ActiveGameSectionBinding  {

    /**
     * No included layouts and no id-only views, so mapBindings finds the two bound views by their
     * tags alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Reused across rebinds: executeBindings creates it once and afterwards only changes the item
     * it forwards to.
     */
    @Nullable
    private OnClickListenerImpl mItemAddGameAndroidViewViewOnClickListener;

    public ActiveGameSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActiveGameSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-object slot, which setItem uses as slot 0; slot 1 of the
        // bindings array is the addGame text view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.addGame.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass sets the click handler even before any item is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough: every check in executeBindings masks with 0x3,
                // which includes 0x2.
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
        // Only the item variable is accepted; any other id returns false so the caller knows
        // nothing was set.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.recycler.ActiveGamesSection) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.recycler.ActiveGamesSection Item) {
        // Moves the change registration from the previous item to this one before storing it; a
        // null item only drops the old registration.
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
                return onChangeItem((com.ellazo.mystack.model.recycler.ActiveGamesSection) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (BR._all) marks the item dirty; single-property
     * notifications return false because no binding here reads a property.
     */
    private boolean onChangeItem(com.ellazo.mystack.model.recycler.ActiveGamesSection Item, int fieldId) {
        switch (fieldId) {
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
        synchronized(this) {
            // Bits are copied and cleared together under the lock, so a change arriving during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellazo.mystack.model.recycler.ActiveGamesSection Item = mItem;
        OnClickListenerImpl ItemAddGameAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setItem(section) the flags are 0x1, 0x1 & 0x3 is non-zero, and
                // the single listener instance is pointed at section. With a null item the local
                // stays null and the click handler is removed.
                if (Item != null) {
                    // read Item::addGame
                    ItemAddGameAndroidViewViewOnClickListener = (((mItemAddGameAndroidViewViewOnClickListener == null) ? (mItemAddGameAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mItemAddGameAndroidViewViewOnClickListener).setValue(Item));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.addGame.setOnClickListener(ItemAddGameAndroidViewViewOnClickListener);
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ellazo.mystack.model.recycler.ActiveGamesSection value;
        public OnClickListenerImpl setValue(com.ellazo.mystack.model.recycler.ActiveGamesSection value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the click handler instead of
            // installing one with no item behind it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on to the item.
            this.value.addGame(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
