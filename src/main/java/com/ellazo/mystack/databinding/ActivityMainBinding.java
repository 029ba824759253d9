/*
 * Declares the binding type for the activity_main layout: one final reference for each named view,
 * and three bindable variables (item, drawer and listener) whose setters are abstract and left to
 * the concrete subclass. The getters simply return the stored fields. Every static inflate and
 * bind overload ends in inflateInternal or ViewDataBinding.bind with R.layout.activity_main. The
 * overloads without a component argument pass DataBindingUtil's default component.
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

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView addGame;

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    @NonNull
    public final androidx.drawerlayout.widget.DrawerLayout drawerLayout;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

    @NonNull
    public final com.google.android.material.navigation.NavigationView navigationView;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final android.view.View shadow;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Protected so that the subclass setters can write them directly, while callers read them
     * through the getters below.
     */
    @Bindable
    protected com.ellazo.mystack.model.recycler.RecyclerModel mItem;

    @Bindable
    protected com.ellazo.mystack.presentationModel.DrawerPresentationModel mDrawer;

    @Bindable
    protected com.ellazo.mystack.listener.OnItemClickListener mListener;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView addGame, com.google.android.material.appbar.AppBarLayout appBar,
        androidx.drawerlayout.widget.DrawerLayout drawerLayout,
        androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
        com.google.android.material.navigation.NavigationView navigationView,
        androidx.viewpager.widget.ViewPager pager, android.view.View shadow,
        com.google.android.material.tabs.TabLayout tabs, android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar) {
        // The superclass is set up first, and only then are the view references stored; no binding
        // logic runs here.
        super(_bindingComponent, _root, _localFieldCount);
        this.addGame = addGame;
        this.appBar = appBar;
        this.drawerLayout = drawerLayout;
        this.mainContent = mainContent;
        this.navigationView = navigationView;
        this.pager = pager;
        this.shadow = shadow;
        this.tabs = tabs;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which decides whether setting the item also observes it or
     * schedules a rebind.
     */
    public abstract void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item);

    @Nullable
    public com.ellazo.mystack.model.recycler.RecyclerModel getItem() {
        return mItem;
    }

    public abstract void setDrawer(@Nullable com.ellazo.mystack.presentationModel.DrawerPresentationModel Drawer);

    @Nullable
    public com.ellazo.mystack.presentationModel.DrawerPresentationModel getDrawer() {
        return mDrawer;
    }

    public abstract void setListener(@Nullable com.ellazo.mystack.listener.OnItemClickListener Listener);

    @Nullable
    public com.ellazo.mystack.listener.OnItemClickListener getListener() {
        return mListener;
    }

    /**
     * With attachToRoot true the inflated hierarchy is added to root; with false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on activity_main producing a binding of this type.
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, taking the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the inflated view is left detached.
        return (ActivityMainBinding)inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    @Nullable
    public static ActivityMainBinding bind(@NonNull View view) {
        // Binds an already inflated activity_main hierarchy instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed along so the bind call knows which layout view is expected to
        // come from.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
