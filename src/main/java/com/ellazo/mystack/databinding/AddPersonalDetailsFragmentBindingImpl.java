/*
 * Keeps the personal-details layout in step with an AddPersonalDetailsFragmentPresentationModel:
 * the next button's enabled state and text alpha, the indicator image, and whether the state
 * container is shown. setItem and the item's property notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears the bits, reads the affected properties
 * and applies them through the CustomBindingKt helpers. Bit 0x1 marks a new item; 0x2, 0x4, 0x8
 * and 0x10 mark nextActive, nextBtnAlpha, stateVisible and indicatorDrawable; 0x20 marks a full
 * rebind.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class AddPersonalDetailsFragmentBindingImpl extends AddPersonalDetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_container, 5);
        sViewsWithIds.put(R.id.input_container, 6);
        sViewsWithIds.put(R.id.image_profile, 7);
        sViewsWithIds.put(R.id.fullname, 8);
        sViewsWithIds.put(R.id.spinnerStates, 9);
        sViewsWithIds.put(R.id.country_container, 10);
        sViewsWithIds.put(R.id.spinnerCountries, 11);
        sViewsWithIds.put(R.id.icon_container, 12);
    }
    /**
     * Kept here rather than in the superclass, and used only as the target of the alpha update.
     */
    @NonNull
    private final android.widget.TextView btnNextText;

    /**
     * All bits are set at first, then narrowed to 0x20 by invalidateAll in the constructor. Every
     * later access happens under the lock on this.
     */
    private long mDirtyFlags = -1L;

    public AddPersonalDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has thirteen slots: 0 to 4 hold the root and the views that receive values,
        // and 5 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private AddPersonalDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the superclass constructor declares: btnContainer 5, btnNext
        // 1, countryContainer 10, fullname 8, iconContainer 12, imageProfile 7, indicator 4,
        // inputContainer 6, rootLayout 0, spinnerCountries 11, spinnerStates 9, stateContainer 3.
        // The 1 is the single observed field, the item.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.FrameLayout) bindings[10]
                , (android.widget.EditText) bindings[8]
                , (android.widget.LinearLayout) bindings[12]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
                , (androidx.appcompat.widget.AppCompatSpinner) bindings[9]
                , (android.widget.FrameLayout) bindings[3]
        );
        this.btnNext.setTag(null);
        this.indicator.setTag(null);
        this.btnNextText = (android.widget.TextView) bindings[2];
        this.btnNextText.setTag(null);
        this.rootLayout.setTag(null);
        this.stateContainer.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass applies every value, or the defaults when no
        // item has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 alone matches every mask in executeBindings, so no other bit is needed.
            mDirtyFlags = 0x20L;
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
        // Only the item variable is accepted; other ids return false.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel Item) {
        // Registers the item in observed slot 0, so its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // 0x1 is part of every mask in executeBindings, so a new item refreshes all four
            // properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the item to its dirty flag bit
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel Item, int fieldId) {
        // Returning true asks for a rebind; any other property id returns false and schedules
        // nothing.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.nextActive) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.nextBtnAlpha) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.stateVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.indicatorDrawable) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits under the lock, so bits set by notifications
            // during this pass remain for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When item is null these defaults are passed on unchanged: false, 0 and 0f.
        boolean itemStateVisible = false;
        boolean itemNextActive = false;
        int itemIndicatorDrawable = 0;
        float itemNextBtnAlpha = 0;
        com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel item = mItem;

        // 0x3f is the union of all six bits.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x23L) != 0) {
                    if (item != null) {
                        // read item.nextActive
                        itemNextActive = item.getNextActive();
                    }
            }
            // 0x29 = 0x20 | 0x8 | 0x1, so stateVisible is read again on a full rebind, on item
            // replacement, or when stateVisible changes.
            if ((dirtyFlags & 0x29L) != 0) {
                    if (item != null) {
                        // read item.stateVisible
                        itemStateVisible = item.getStateVisible();
                    }
            }
            // Worked case: if only indicatorDrawable changed, dirtyFlags is 0x10. 0x10 & 0x31 is
            // nonzero, while 0x23, 0x29 and 0x25 each give 0, so only the indicator image is read
            // and set again.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (item != null) {
                        // read item.indicatorDrawable
                        itemIndicatorDrawable = item.getIndicatorDrawable();
                    }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                    if (item != null) {
                        // read item.nextBtnAlpha
                        itemNextBtnAlpha = item.getNextBtnAlpha();
                    }
            }


        }
        // Each write reuses the mask of its read, so a view is updated exactly when its value was
        // considered above.
        if ((dirtyFlags & 0x23L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setEnabled(this.btnNext, itemNextActive);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.indicator, itemIndicatorDrawable);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setAlpha(this.btnNextText, itemNextBtnAlpha);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // Only stateContainer is driven by stateVisible; countryContainer receives no value
            // from this binding.
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.stateContainer, itemStateVisible);
        }
    }
}
