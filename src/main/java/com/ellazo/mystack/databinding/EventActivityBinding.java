/*
 * Holds typed references to the views of the event_activity layout and two bindable variables, an
 * item and a click listener. The views are the app bar, toolbar, two image views, title, tabs,
 * pager, shadow and a floating button. Callers get an instance through one of the static inflate
 * or bind factories, which all end in ViewDataBinding with R.layout.event_activity. The concrete
 * subclass passes the located views to the protected constructor and implements the two setters;
 * each getter returns whatever the matching setter last stored.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.recycler.RecyclerModel;

@SuppressWarnings("unchecked")
public abstract class EventActivityBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView groups;

  @NonNull
  public final ImageView info;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final View shadow;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FloatingActionButton update;

  /**
   * Backing field for the item variable: the subclass writes it in setItem and getItem reads it
   * back, so it stays null until a value is set.
   */
  @Bindable
  protected RecyclerModel mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Receives views the subclass has already located; _localFieldCount sizes the parent's table of
   * observable registrations. Each view argument goes unchanged into a final field, so these
   * references are fixed for the life of the binding.
   */
  protected EventActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView groups, ImageView info, CoordinatorLayout mainContent,
      ViewPager pager, View shadow, TabLayout tabs, TextView title, Toolbar toolbar,
      FloatingActionButton update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.groups = groups;
    this.info = info;
    this.mainContent = mainContent;
    this.pager = pager;
    this.shadow = shadow;
    this.tabs = tabs;
    this.title = title;
    this.toolbar = toolbar;
    this.update = update;
  }

  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; this is the
    // non-deprecated way to inflate with a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<EventActivityBinding>inflateInternal(inflater, R.layout.event_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static EventActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns the inflated root detached, so the caller must
    // add it to a view hierarchy itself.
    return ViewDataBinding.<EventActivityBinding>inflateInternal(inflater, R.layout.event_activity, null, false, bindingComponent);
  }

  @NonNull
  public static EventActivityBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static EventActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from event_activity, since the layout id is what
    // selects this binding type.
    return (EventActivityBinding)bind(bindingComponent, view, R.layout.event_activity);
  }
}
