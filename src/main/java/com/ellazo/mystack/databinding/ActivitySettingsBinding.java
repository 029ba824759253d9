/*
 * Declares the binding type for the activity_settings layout: final references to its ten named
 * views and one bindable UserInfo variable, whose setter the subclass implements. getUser returns
 * the stored field. The static inflate and bind overloads all end in inflateInternal or
 * ViewDataBinding.bind with R.layout.activity_settings. The overloads without a component argument
 * use DataBindingUtil's default component.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final android.widget.TextView email;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

    @NonNull
    public final android.widget.TextView name;

    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView profilePicture;

    /**
     * This is the ScrollView with id root, not the view returned by getRoot; the concrete binding
     * maps mainContent to slot 0.
     */
    @NonNull
    public final android.widget.ScrollView root;

    @NonNull
    public final android.view.View shadow;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final android.widget.TextView version;

    /**
     * Written by the subclass setter and read back through getUser.
     */
    @Bindable
    protected com.ellazo.mystack.model.UserInfo mUser;

    /**
     * Receives views that the subclass has already cast from its slot array, and stores each one
     * once.
     */
    protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar, android.widget.TextView email,
        androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
        android.widget.TextView name,
        de.hdodenhof.circleimageview.CircleImageView profilePicture,
        android.widget.ScrollView root, android.view.View shadow,
        android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar, android.widget.TextView version) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.email = email;
        this.mainContent = mainContent;
        this.name = name;
        this.profilePicture = profilePicture;
        this.root = root;
        this.shadow = shadow;
        this.title = title;
        this.toolbar = toolbar;
        this.version = version;
    }

    /**
     * The subclass decides how setting the user affects observation and rebinding.
     */
    public abstract void setUser(@Nullable com.ellazo.mystack.model.UserInfo User);

    @Nullable
    public com.ellazo.mystack.model.UserInfo getUser() {
        return mUser;
    }

    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Passing root lets the inflated layout use the parent's layout parameters even when
        // attachToRoot is false.
        return (ActivitySettingsBinding)inflateInternal(inflater, R.layout.activity_settings, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching.
        return (ActivitySettingsBinding)inflateInternal(inflater, R.layout.activity_settings, null, false, bindingComponent);
    }
    @Nullable
    public static ActivitySettingsBinding bind(@NonNull View view) {
        // Binds a view already inflated from activity_settings.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from activity_settings, the layout id passed along.
        return (ActivitySettingsBinding)bind(bindingComponent, view, R.layout.activity_settings);
    }
}
