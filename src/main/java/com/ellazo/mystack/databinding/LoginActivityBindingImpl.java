package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

/**
 * Binds a LoginActivityPresentationModel to the login layout. Dirty bit 0x1 means the item was
 * replaced, bits 0x2 to 0x20 mean single properties changed, and 0x40 means a full rebind.
 */
public class LoginActivityBindingImpl extends LoginActivityBinding {

    /**
     * Null because login_activity includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding tags to their slots in the bindings array. Slots
     * 0 to 3 hold the root and the tagged views, so the array needs 7 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.btnContainer, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The eye icon. It receives both item.eyeDrawable and item.passwordEyeVisible.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shown or hidden from item.forgotVisible.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * Starts with every bit set, so hasPendingBindings is true even before the constructor's
     * invalidateAll narrows the flags to 0x40.
     */
    private long mDirtyFlags = -1L;

    public LoginActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 must cover the highest slot used below, which is 6 for btnContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    /**
     * Slot order in bindings: 0 root, 1 eye icon, 2 forgot text and 3 loginButton come from tags,
     * and 4 to 6 come from sViewsWithIds. Changing a slot number means changing these casts too.
     */
    private LoginActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[4]
        );
        // These views carried tags only so mapBindings could find them. Once they are held in
        // fields, the tags are cleared.
        this.loginButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // setRootTag links this binding to the root view. invalidateAll comes last, so the first
        // pass sees every view field assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them in. 0x40 alone is part of every mask
            // in executeBindings, so every view is rebound.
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
            setItem((com.ellazo.mystack.presentationModel.LoginActivityPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.presentationModel.LoginActivityPresentationModel Item) {
        // Slot 0 is the only observable slot, matching the local field count of 1. Registering a
        // new item stops observing the previous one, and a null item only unregisters.
        updateRegistration(0, Item);
        // mItem is stored before the dirty bit is set, so the pass requested below reads the new
        // item.
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is part of every mask, so replacing the item refreshes every view.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its item property changed.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result marks the binding as needing a rebind. False ignores the change.
        switch (localFieldId) {
            case 0:
                return onChangeItem((com.ellazo.mystack.presentationModel.LoginActivityPresentationModel) object, fieldId);
        }
        return false;
    }

    // Maps the changed property id of the item to its dirty flag bit
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.LoginActivityPresentationModel Item, int fieldId) {
        // Property id 0 sets the same bit as replacing the item. Ids not listed return false and
        // cause no rebind. passwordVisible is not listed: its setter raises eyeDrawable,
        // which is what the eye icon shows.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == BR.eyeDrawable) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == BR.passwordEyeVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == BR.forgotVisible) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == BR.loginActive) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == BR.loginBtnAlpha) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each value is read and each view set only when a mask with its bit is dirty, so a single
     * property change leads to one view call.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during binding
            // then sets fresh bits and requests another pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the values bound when the item is null: drawable id 0, eye and forgot link
        // hidden, button disabled, alpha 0.
        int itemEyeDrawable = 0;
        boolean itemPasswordEyeVisible = false;
        boolean itemForgotVisible = false;
        boolean itemLoginActive = false;
        float itemLoginBtnAlpha = 0;
        // mItem is read once, so every view in this pass binds from the same item.
        com.ellazo.mystack.presentationModel.LoginActivityPresentationModel item = mItem;

        // 0x7f covers all seven bits, so any pending change enters the read block.
        if ((dirtyFlags & 0x7fL) != 0) {

            // 0x43 = 0x40 | 0x2 | 0x1, so eyeDrawable is read again on a full rebind, on item
            // replacement, or when eyeDrawable changes.
            if ((dirtyFlags & 0x43L) != 0) {
                    if (item != null) {
                        // read item.eyeDrawable
                        itemEyeDrawable = item.getEyeDrawable();
                    }
            }
            // 0x45 = 0x40 | 0x4 | 0x1, for passwordEyeVisible.
            if ((dirtyFlags & 0x45L) != 0) {
                    if (item != null) {
                        // read item.passwordEyeVisible
                        itemPasswordEyeVisible = item.getPasswordEyeVisible();
                    }
            }
            // 0x49 adds bit 0x8, for forgotVisible.
            if ((dirtyFlags & 0x49L) != 0) {
                    if (item != null) {
                        // read item.forgotVisible
                        itemForgotVisible = item.getForgotVisible();
                    }
            }
            // 0x51 adds bit 0x10, for loginActive.
            if ((dirtyFlags & 0x51L) != 0) {
                    if (item != null) {
                        // read item.loginActive
                        itemLoginActive = item.getLoginActive();
                    }
            }
            // 0x61 adds bit 0x20, for loginBtnAlpha.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (item != null) {
                        // read item.loginBtnAlpha
                        itemLoginBtnAlpha = item.getLoginBtnAlpha();
                    }
            }
        }

        // Each apply step uses the same mask as its read step. A view is set only from a value
        // read in this pass, or from its default when the item is null.
        if ((dirtyFlags & 0x51L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setEnabled(this.loginButton, itemLoginActive);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setAlpha(this.loginButton, itemLoginBtnAlpha);
        }
        // The icon image and its visibility have separate bits, so a drawable change leaves the
        // visibility alone.
        if ((dirtyFlags & 0x43L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.mboundView1, itemEyeDrawable);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setVisibleAnimation(this.mboundView1, itemPasswordEyeVisible);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setVisibleAnimation(this.mboundView2, itemForgotVisible);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.eyeDrawable
        flag 2 (0x4L): item.passwordEyeVisible
        flag 3 (0x8L): item.forgotVisible
        flag 4 (0x10L): item.loginActive
        flag 5 (0x20L): item.loginBtnAlpha
        flag 6 (0x40L): null
    flag mapping end*/
}
