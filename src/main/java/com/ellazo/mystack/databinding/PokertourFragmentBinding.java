/*
 * Wraps a pokertour_fragment layout, exposing only refreshLayout and a bindable RecyclerModel
 * item. The recycler and the included empty_poker_tour binding stay private to
 * PokertourFragmentBindingImpl. Setting the item makes the subclass feed its data, click listener
 * and banner flag to the recycler and pass the item on to the include. All factories end in
 * ViewDataBinding.inflateInternal or bind with R.layout.pokertour_fragment.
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
import com.ellazo.mystack.customviews.MySwipeRefreshLayout;
import com.ellazo.mystack.model.recycler.RecyclerModel;

/**
 * Base binding for pokertour_fragment: the swipe-refresh layout and the bindable item. The
 * recycler and the included empty state are bound from the item but not exposed.
 */
public abstract class PokertourFragmentBinding extends ViewDataBinding {
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * Read by getItem and replaced only through setItem in the subclass. The subclass also observes
   * it in slot 0, so changes to data, clickListener or bannerOn schedule a rebind.
   */
  @Bindable
  protected RecyclerModel mItem;

  protected PokertourFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySwipeRefreshLayout refreshLayout) {
    // The subclass passes one local field, the item. The include is not counted, because it is
    // held as a contained binding rather than observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  @NonNull
  public static PokertourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PokertourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PokertourFragmentBinding>inflateInternal(inflater, R.layout.pokertour_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PokertourFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PokertourFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PokertourFragmentBinding>inflateInternal(inflater, R.layout.pokertour_fragment, null, false, component);
  }

  /**
   * The view must be the root of a pokertour_fragment layout.
   */
  public static PokertourFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PokertourFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PokertourFragmentBinding)bind(component, view, R.layout.pokertour_fragment);
  }
}
