/*
 * Binds the user profile layout to a UserProfilePresentationModel and the UserInfo it exposes.
 * setItem and the field change handlers only set bits in mDirtyFlags under synchronized(this).
 * executeBindings later takes those bits, calls only the getters whose bits are set and writes
 * only the views those getters feed. Two objects are observed: local field 0 is the item,
 * registered in setItem, and local field 1 is its user. The user is registered again on each pass
 * that reads it, so a replaced user stops being watched.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class ActivityUserProfileBindingImpl extends ActivityUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 to 12 are for views found by id. Slots 0 to 5 hold the root and the views with
        // bound values, found by the tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.root, 9);
        sViewsWithIds.put(R.id.spinnerCountries, 10);
        sViewsWithIds.put(R.id.spinnerStates, 11);
        sViewsWithIds.put(R.id.shadow, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    public ActivityUserProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indexes 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the item and 1 for its user.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ScrollView) bindings[9]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            );
        this.email.setTag(null);
        this.fullname.setTag(null);
        this.imageProfile.setTag(null);
        this.mainContent.setTag(null);
        // The FrameLayout in slot 5 has no field in the base class, so it is kept here; its
        // visibility follows stateVisible.
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-invalidate bit and is part of every read mask below, so the
                // next pass reads every getter and writes every view.
                mDirtyFlags = 0x20L;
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
        // Only item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.presentationModel.UserProfilePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.presentationModel.UserProfilePresentationModel Item) {
        // Moves the change watch to the new item, or drops it for null, before the item is stored.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 is in every mask, so a new item refreshes all views.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item registered in setItem; 1 is the user registered in
                // executeBindings.
                return onChangeItem((com.ellazo.mystack.presentationModel.UserProfilePresentationModel) object, fieldId);
            case 1 :
                return onChangeItemUser((com.ellazo.mystack.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.UserProfilePresentationModel Item, int fieldId) {
        // Each property id sets its own bit: createClickable 0x4, createIcon 0x8, user 0x2,
        // stateVisible 0x10. Any other id returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.createClickable) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.createIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.user) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.stateVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemUser(com.ellazo.mystack.model.UserInfo ItemUser, int fieldId) {
        // Only a whole-object change is handled. It sets 0x2, the same bit as user, so email,
        // name and avatar are rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        // These defaults stay when item or user is null: null text, icon 0, not visible, not
        // clickable.
        java.lang.String userEmail = null;
        java.lang.String userFullname = null;
        java.lang.String userProfilePic = null;
        com.ellazo.mystack.presentationModel.UserProfilePresentationModel item = mItem;
        int createIcon = 0;
        boolean stateVisible = false;
        boolean createClickable = false;
        com.ellazo.mystack.model.UserInfo user = null;

        // 0x3f covers all six bits, so this block runs whenever any bit is set.
        if ((dirtyFlags & 0x3fL) != 0) {
                // 0x25 = 0x20 | 0x4 | 0x1: a full invalidate, createClickable or a new item.
                if (((dirtyFlags & 0x25L) != 0) && (item != null)) {
                    // read item.getCreateClickable()
                    createClickable = item.getCreateClickable();
                }
                // 0x29 = 0x20 | 0x8 | 0x1: full invalidate, createIcon or a new item.
                if (((dirtyFlags & 0x29L) != 0) && (item != null)) {
                    // read item.getCreateIcon()
                    createIcon = item.getCreateIcon();
                }
                // 0x31 = 0x20 | 0x10 | 0x1: full invalidate, stateVisible or a new item.
                if (((dirtyFlags & 0x31L) != 0) && (item != null)) {
                    // read item.getStateVisible()
                    stateVisible = item.getStateVisible();
                }
                // 0x23 = 0x20 | 0x2 | 0x1. Example: a createIcon change alone sets 0x8, so this
                // block is skipped and the user is neither read nor registered again.
                if ((dirtyFlags & 0x23L) != 0) {
                    if (item != null) {
                        // read item.getUser()
                        user = item.getUser();
                    }
                    // Runs even when user is null, which drops the watch on any earlier user.
                    updateRegistration(1, user);
                    if (user != null) {
                        userFullname = user.getName();
                        userProfilePic = user.getAvatar();
                        userEmail = user.getEmail();
                    }
                }
        }
        // Same mask as the user read, so these views are written only from values read in this
        // pass; with a null user all three get null.
        if ((dirtyFlags & 0x23L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullname, userFullname);
            com.ellazo.mystack.binding.CustomBindingKt.loadImage(this.imageProfile, userProfilePic);
        }
        // Example: a stateVisible change sets only 0x10, so this view is updated and email, name
        // and both update-icon settings are left as they are.
        if ((dirtyFlags & 0x31L) != 0) {
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView5, stateVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.update.setClickable(createClickable);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.update, createIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
