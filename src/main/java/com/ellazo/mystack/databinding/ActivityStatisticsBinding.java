/*
 * Declares the binding type for the activity_statistics layout: one final reference for each of
 * its twelve named views, plus bindable item and listener variables whose setters are abstract and
 * left to the concrete subclass. The getters return the stored fields. The static inflate and bind
 * overloads all end in inflateInternal or ViewDataBinding.bind with R.layout.activity_statistics.
 * The shorter overloads fill in DataBindingUtil's default component.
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

public abstract class ActivityStatisticsBinding extends ViewDataBinding {

    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

    /**
     * A MaterialRippleLayout from the material ripple library, kept separate from the info
     * ImageView.
     */
    @NonNull
    public final com.balysv.materialripple.MaterialRippleLayout btnInfoRipple;

    @NonNull
    public final android.widget.ImageView btnX;

    @NonNull
    public final android.widget.RelativeLayout filterLayout;

    @NonNull
    public final android.widget.ImageView info;

    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout mainContent;

    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;

    @NonNull
    public final android.view.View shadow;

    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    @NonNull
    public final android.widget.TextView textFilter;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * Protected so that subclass setters can assign it; getItem returns it unchanged.
     */
    @Bindable
    protected com.ellazo.mystack.model.recycler.RecyclerModel mItem;

    /**
     * Stored here as well, and returned as-is by getListener.
     */
    @Bindable
    protected com.ellazo.mystack.listener.OnItemClickListener mListener;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the view
     * arguments are stored in the order given.
     */
    protected ActivityStatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        com.google.android.material.appbar.AppBarLayout appBar,
        com.balysv.materialripple.MaterialRippleLayout btnInfoRipple,
        android.widget.ImageView btnX, android.widget.RelativeLayout filterLayout,
        android.widget.ImageView info,
        androidx.coordinatorlayout.widget.CoordinatorLayout mainContent,
        androidx.viewpager.widget.ViewPager pager, android.view.View shadow,
        com.google.android.material.tabs.TabLayout tabs, android.widget.TextView textFilter,
        android.widget.TextView title,
        androidx.appcompat.widget.Toolbar toolbar) {
        // The superclass is set up before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnInfoRipple = btnInfoRipple;
        this.btnX = btnX;
        this.filterLayout = filterLayout;
        this.info = info;
        this.mainContent = mainContent;
        this.pager = pager;
        this.shadow = shadow;
        this.tabs = tabs;
        this.textFilter = textFilter;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Implemented by the subclass, which decides whether a new item is observed and rebound.
     */
    public abstract void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item);

    @Nullable
    public com.ellazo.mystack.model.recycler.RecyclerModel getItem() {
        return mItem;
    }

    /**
     * Abstract for the same reason as setItem.
     */
    public abstract void setListener(@Nullable com.ellazo.mystack.listener.OnItemClickListener Listener);

    @Nullable
    public com.ellazo.mystack.listener.OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component and keeps the caller's parent and attach flag.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on activity_statistics producing a binding of this type.
        return (ActivityStatisticsBinding)inflateInternal(inflater, R.layout.activity_statistics, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityStatisticsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false flag leave the new hierarchy detached.
        return (ActivityStatisticsBinding)inflateInternal(inflater, R.layout.activity_statistics, null, false, bindingComponent);
    }
    @Nullable
    public static ActivityStatisticsBinding bind(@NonNull View view) {
        // Wraps an existing activity_statistics view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Nullable
    @Deprecated
    public static ActivityStatisticsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the bind call which layout the view should come from.
        return (ActivityStatisticsBinding)bind(bindingComponent, view, R.layout.activity_statistics);
    }
}
