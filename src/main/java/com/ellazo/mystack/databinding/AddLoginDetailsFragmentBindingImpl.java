/*
 * Connects the login-details layout to an AddLoginDetailsFragmentPresentationModel. It keeps the
 * next button's enabled state and text alpha, the indicator image, and the eye icon's image,
 * visibility and click handler in step with the model. Setting the item, or a property
 * notification from it, sets bits in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, reads only the properties whose bits are set, and
 * pushes them to the views through the CustomBindingKt helpers. Bit 0x1 means the item itself
 * changed, 0x2 to 0x20 each mark one property, and 0x40 marks a full rebind.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class AddLoginDetailsFragmentBindingImpl extends AddLoginDetailsFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.btn_container, 5);
        sViewsWithIds.put(R.id.input_container, 6);
        sViewsWithIds.put(R.id.username, 7);
        sViewsWithIds.put(R.id.password, 8);
        sViewsWithIds.put(R.id.icon_container, 9);
    }
    @NonNull
    private final android.widget.TextView btnNextText;
    @NonNull
    private final android.widget.ImageView eyeIcon;
    /**
     * Created the first time executeBindings needs it and reused afterwards, so a new item only
     * repoints this same listener object.
     */
    private OnClickListenerImpl eyeClickListener;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the value to 0x40. Every later read or write happens under the lock on
     * this.
     */
    private long mDirtyFlags = -1L;

    public AddLoginDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has ten slots: mapBindings places each view found in the hierarchy under root
        // at its index, and the private constructor casts the typed views back out.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private AddLoginDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Slot 0 is the item, which matches
        // updateRegistration(0, ...) in setItem and case 0 in onFieldChange. The indices cast here
        // must line up with the slots in sViewsWithIds.
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.EditText) bindings[8]
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.EditText) bindings[7]
        );
        // Clears each bound view's tag once the view has been resolved into a field.
        this.btnNext.setTag(null);
        this.indicator.setTag(null);
        this.btnNextText = (android.widget.TextView) bindings[2];
        this.btnNextText.setTag(null);
        this.eyeIcon = (android.widget.ImageView) bindings[3];
        this.eyeIcon.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass pushes every model value to the views, or its
        // default when no item is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x40 alone already selects every property block in
            // executeBindings.
            mDirtyFlags = 0x40L;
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
        // Only the item variable is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel Item) {
        // Moves observation to this item, so its later property notifications arrive in
        // onFieldChange under local field 0.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Every mask in executeBindings includes 0x1, so a new item refreshes all five
            // properties and the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the item to its dirty flag bit
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel Item, int fieldId) {
        // Returning true makes the base class schedule a rebind. Any id not listed returns false
        // and leaves the views as they are.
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
        } else if (fieldId == BR.eyeDrawable) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.passwordEyeVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.indicatorDrawable) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the pending bits under the lock. A notification arriving while the
            // views are being updated then sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When item is null, these defaults are still applied: false, 0, 0f and a null click
        // listener.
        boolean itemNextActive = false;
        int itemIndicatorDrawable = 0;
        com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel item = mItem;
        OnClickListenerImpl itemOnEyeClickAndroidViewViewOnClickListener = null;
        boolean itemPasswordEyeVisible = false;
        float itemNextBtnAlpha = 0;
        int itemEyeDrawable = 0;

        // 0x7f is the union of all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 = 0x40 | 0x2 | 0x1, so nextActive is read again on a full rebind, on item
            // replacement, or when nextActive changes.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (item != null) {
                        // read item.nextActive
                        itemNextActive = item.getNextActive();
                    }
            }
            // The click listener depends only on which item is set, so it is rebuilt only on item
            // replacement or a full rebind (0x41).
            if ((dirtyFlags & 0x41L) != 0) {




                    // Points the shared listener at the current item. With a null item this block
                    // is skipped, and the eye icon receives a null listener below.
                    if (item != null) {
                        // read item::onEyeClick
                        itemOnEyeClickAndroidViewViewOnClickListener = (((eyeClickListener == null) ? (eyeClickListener = new OnClickListenerImpl()) : eyeClickListener).setValue(item));
                    }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                    if (item != null) {
                        // read item.indicatorDrawable
                        itemIndicatorDrawable = item.getIndicatorDrawable();
                    }
            }
            // Worked case: if only eyeDrawable changed, dirtyFlags is 0x8. It matches 0x49 but
            // gives 0 against 0x43, 0x41, 0x61, 0x51 and 0x45, so only the eye image is read and
            // set again.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (item != null) {
                        // read item.eyeDrawable
                        itemEyeDrawable = item.getEyeDrawable();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {
                    if (item != null) {
                        // read item.passwordEyeVisible
                        itemPasswordEyeVisible = item.getPasswordEyeVisible();
                    }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                    if (item != null) {
                        // read item.nextBtnAlpha
                        itemNextBtnAlpha = item.getNextBtnAlpha();
                    }
            }



        }

        // Each write repeats the mask of its read above, so a view is updated exactly when its
        // value was considered in this pass.
        if ((dirtyFlags & 0x43L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setEnabled(this.btnNext, itemNextActive);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.indicator, itemIndicatorDrawable);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setAlpha(this.btnNextText, itemNextBtnAlpha);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.eyeIcon.setOnClickListener(itemOnEyeClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.eyeIcon, itemEyeDrawable);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // The eye icon receives three separate updates (listener, image and visibility), each
            // gated by its own bit.
            com.ellazo.mystack.binding.CustomBindingKt.setVisibleAnimation(this.eyeIcon, itemPasswordEyeVisible);
        }
    }
    /**
     * Forwards eye-icon clicks to the presentation model it holds. setValue returns null for a
     * null model, so no listener gets attached; otherwise it returns this instance, which lets one
     * object serve across item changes.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel value;
        public OnClickListenerImpl setValue(com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // value is whatever setValue last stored; the binding attaches this listener only
            // after storing a non-null item.
            this.value.onEyeClick(view);
        }
    }
}
