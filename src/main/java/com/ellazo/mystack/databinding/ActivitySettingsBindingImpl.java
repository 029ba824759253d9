/*
 * Shows a UserInfo's name, email and avatar on the settings screen. setUser observes the user in
 * slot 0, sets bit 0x1, notifies listeners and requests a rebind; whole-object change
 * notifications from the user set the same bit. executeBindings takes and clears mDirtyFlags under
 * the lock. It then reads the three values, or leaves them null when there is no user, and writes
 * them to the name and email views and the profile picture. invalidateAll sets 0x2 so the first
 * pass runs before any user is set.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only views without bound values are listed; mainContent, profilePicture, name and email
        // fill slots 0 to 3 through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.version, 8);
        sViewsWithIds.put(R.id.shadow, 9);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, indexes 0 to 9, with shadow taking the highest index, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the slot numbers, for example email from slot 3, name from slot 2 and
        // profilePicture from slot 1.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ScrollView) bindings[7]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags used for mapping on the four tagged views.
        this.email.setTag(null);
        this.mainContent.setTag(null);
        this.name.setTag(null);
        this.profilePicture.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the initial-pass bit, and it falls inside the 0x3 mask used in
                // executeBindings.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.user is accepted; any other id returns false.
        if (BR.user == variableId) {
            setUser((com.ellazo.mystack.model.UserInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.ellazo.mystack.model.UserInfo User) {
        // Moves the slot 0 observer to the new user before the field is stored and the rebind is
        // requested.
        updateRegistration(0, User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((com.ellazo.mystack.model.UserInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(com.ellazo.mystack.model.UserInfo User, int fieldId) {
        switch (fieldId) {
            // Only a whole-object notification sets bit 0x1; a notification naming a single field
            // returns false and triggers no pass.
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
            // Taking and resetting the flags under one lock keeps a change made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        java.lang.String userEmail = null;
        com.ellazo.mystack.model.UserInfo user = mUser;
        java.lang.String userAvatar = null;

        // Either bit causes a full read; for example flags 0x2 from invalidateAll give 0x2 & 0x3 =
        // 0x2.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves all three values null, and they are still passed on to the
                // views below.
                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.email
                    userEmail = user.getEmail();
                    // read user.avatar
                    userAvatar = user.getAvatar();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.email, userEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            // The avatar value goes to the custom loadProfileImage adapter, which fills the
            // circular image view.
            com.ellazo.mystack.binding.CustomBindingKt.loadProfileImage(this.profilePicture, userAvatar);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
