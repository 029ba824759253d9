/*
 * Implements the played_game_r_item binding: it locates eight views, watches the bound PlayedGame
 * and copies its title, date, location, earned amount, text color, arrow image and click handler
 * onto the row. setItem and change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, then applies the values. The status
 * image and the chips text share one visibility value from the item.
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

public class PlayedGameRItemBindingImpl extends PlayedGameRItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only line1 and line2 are found by id, into slots 6 and 7; slots 0 to 5 come from binding
        // tags, and the constructor clears tags on those six only.
        sViewsWithIds.put(R.id.line1, 6);
        sViewsWithIds.put(R.id.line2, 7);
    }

    // holder for activity method listeners
    private OnClickListenerImpl mItemOnGameClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a new or changed item and 0x2 a full invalidation; -1 keeps every bit set
     * until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PlayedGameRItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one for each view in the row.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PlayedGameRItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // Slot order differs from parameter order: 0 content, 1 textUpdated, 2 textLocation, 3
        // imgStatus, 4 textChips, 5 textTitle, 6 line1, 7 line2.
        super(bindingComponent, root, 1, (RelativeLayout) bindings[0], (ImageView) bindings[3], (View) bindings[6], (View) bindings[7], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[1]);
        this.content.setTag(null);
        this.imgStatus.setTag(null);
        this.textChips.setTag(null);
        this.textLocation.setTag(null);
        this.textTitle.setTag(null);
        this.textUpdated.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x2, which the 0x3 mask catches, so the first pass binds every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only item is accepted. Any
        // other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.history.PlayedGame) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.history.PlayedGame Item) {
        // Uses observable slot 0, the single local field declared to the base class, so later
        // changes on this item reach onFieldChange case 0.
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
                return onChangeItem((com.ellazo.mystack.model.history.PlayedGame) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.history.PlayedGame Item, int fieldId) {
        // Only a BR._all change marks the row dirty; a single property change returns false and
        // triggers no rebind.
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
            // Taking and clearing the flags in one locked step means a setItem during binding
            // leaves its bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStart_date = null;
        com.ellazo.mystack.model.history.PlayedGame item = mItem;
        java.lang.String itemLocation = null;
        OnClickListenerImpl androidViewViewOnClickListener = null;
        java.lang.String itemEarned = null;

        boolean itemIsArrowVisible = false;
        int itemGetTextColor = 0;
        java.lang.String itemGetGame = null;
        int itemGetArrow = 0;

        // For example, invalidateAll leaves 0x2 and 0x2 & 0x3 is 2, so all getters are read again;
        // with no bits set the views keep their values.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null item every text is set to null, the arrow resource and text color
                // stay 0, visibility stays false and the click handler is removed.
                if (item != null) {
                    // read item.isArrowVisible()
                    itemIsArrowVisible = item.isArrowVisible();
                    // read item.getTextColor()
                    itemGetTextColor = item.getTextColor();
                    // read item.getGame()
                    itemGetGame = item.getGame();
                    // read item.getStart_date()
                    itemStart_date = item.getStart_date();
                    // read item.getArrow()
                    itemGetArrow = item.getArrow();
                    // read item.getLocation()
                    itemLocation = item.getLocation();
                    // read item.getEarned()
                    itemEarned = item.getEarned();
                    if (mItemOnGameClickAndroidViewViewOnClickListener == null) {
                        mItemOnGameClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Reuses one listener retargeted to the current item; inside this branch item
                    // is non-null, so setValue always returns the listener.
                    androidViewViewOnClickListener = mItemOnGameClickAndroidViewViewOnClickListener.setValue(item);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.content.setOnClickListener(androidViewViewOnClickListener);
            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.imgStatus, itemGetArrow);
            // The same isArrowVisible value is passed to setVisible for textChips below, so the
            // image and the earned amount share one visibility.
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.imgStatus, itemIsArrowVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textChips, itemEarned);
            com.ellazo.mystack.binding.CustomBindingKt.setTextColorRes(this.textChips, itemGetTextColor);
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.textChips, itemIsArrowVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textLocation, itemLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemGetGame);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textUpdated, itemStart_date);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.ellazo.mystack.model.history.PlayedGame value;
        public OnClickListenerImpl setValue(com.ellazo.mystack.model.history.PlayedGame value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is not null here, because setValue hands out this listener only for a non-null
            // item.
            this.value.onGameClick(arg0);
        }
    }

}
