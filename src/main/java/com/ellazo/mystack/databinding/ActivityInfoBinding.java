/*
 * Gives typed access to the seven views of activity_info and holds the RecyclerModel that the
 * layout binds to. Inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to deprecated ones that call ViewDataBinding with
 * R.layout.activity_info. setItem is abstract, so the subclass decides how an item is stored in
 * mItem and pushed to the views. getItem just reads mItem back.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import com.ellazo.mystack.R;
import com.ellazo.mystack.customviews.MySwipeRefreshLayout;
import com.ellazo.mystack.model.recycler.RecyclerModel;

/**
 * Base binding for activity_info: the app bar, the toolbar title, and the refreshable list of
 * event info rows, plus the bindable RecyclerModel item.
 */
public abstract class ActivityInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected RecyclerModel mItem;

  /**
   * The views are passed in field name order. _localFieldCount tells ViewDataBinding how many
   * observable slots the subclass will register.
   */
  protected ActivityInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout mainContent, RecyclerView recycler,
      MySwipeRefreshLayout refreshLayout, View shadow, TextView title, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.shadow = shadow;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Storing the item and scheduling a rebind are left to the subclass, and a null item is allowed
   * by the signature.
   */
  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    // This returns null until a subclass has stored an item in mItem, since the constructor never
    // sets it.
    return mItem;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is unattached, so the caller must place binding.getRoot() into a view tree.
    return ViewDataBinding.<ActivityInfoBinding>inflateInternal(inflater, R.layout.activity_info, null, false, component);
  }

  /**
   * The view must be the root of a activity_info layout.
   */
  public static ActivityInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id, so the result is
    // cast.
    return (ActivityInfoBinding)bind(component, view, R.layout.activity_info);
  }
}
