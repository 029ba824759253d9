/*
 * Binds the add-email layout to an AddEmailFragmentPresentationModel. setItem and onChangeItem set
 * bits in mDirtyFlags under synchronized(this), and executeBindings takes them and updates only
 * the views they affect. Those views are the next button's enabled state, the indicator image and
 * the alpha of a label. A new item or invalidateAll refreshes all three; a single property change
 * refreshes one.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class AddEmailFragmentBindingImpl extends AddEmailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are for views found by id. Slots 0 to 3 hold the root, btnNext, the label
        // and the indicator, found by the tags the constructor clears.
        sViewsWithIds.put(R.id.btn_container, 4);
        sViewsWithIds.put(R.id.email, 5);
        sViewsWithIds.put(R.id.icon_container, 6);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public AddEmailFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots, indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AddEmailFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, index 0, for the item.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            );
        this.btnNext.setTag(null);
        this.indicator.setTag(null);
        // The TextView in slot 2 has no field in the base class, so it is kept here for its alpha
        // binding.
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidate bit and is part of all three view masks, so the next
                // pass writes every view.
                mDirtyFlags = 0x10L;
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
            setItem((com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel Item) {
        // Moves the change watch to the new item, or drops it for null, before the item is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // 0x1 is in all three view masks, so a new item rewrites every bound view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel Item, int fieldId) {
        // Property ids map to bits: nextActive 0x2, nextBtnAlpha 0x4, indicatorDrawable 0x8. Any
        // other id returns false and no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.nextActive) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.nextBtnAlpha) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.indicatorDrawable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; bits set after this point are kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemNextActive = false;
        float itemNextBtnAlpha = 0;
        int itemIndicatorDrawable = 0;
        com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel item = mItem;

        // 0x1f covers all five bits. Inside, nextActive is read only for 0x13 = 0x10 | 0x2 | 0x1,
        // and is false when item is null.
        if ((dirtyFlags & 0x1fL) != 0) {


                // read item.getNextActive()
                itemNextActive = ((dirtyFlags & 0x13L) != 0) && (item != null) ? item.getNextActive() : false;
        }
        // 0x19 = 0x10 | 0x8 | 0x1; with a null item the drawable stays 0.
        if ((dirtyFlags & 0x19L) != 0) {
                if (item != null) {
                    // read item.getIndicatorDrawable()
                    itemIndicatorDrawable = item.getIndicatorDrawable();
                }
        }
        // 0x15 = 0x10 | 0x4 | 0x1; with a null item the alpha stays 0.
        if ((dirtyFlags & 0x15L) != 0) {
                if (item != null) {
                    // read item.getNextBtnAlpha()
                    itemNextBtnAlpha = item.getNextBtnAlpha();
                }
        }
        // Each view uses the same mask as its read. Example: a nextBtnAlpha change sets only 0x4,
        // so only the label's alpha is written.
        if ((dirtyFlags & 0x13L) != 0) {
            com.ellazo.mystack.binding.CustomBindingKt.setEnabled(this.btnNext, itemNextActive);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.indicator, itemIndicatorDrawable);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            com.ellazo.mystack.binding.CustomBindingKt.setAlpha(this.mboundView2, itemNextBtnAlpha);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
