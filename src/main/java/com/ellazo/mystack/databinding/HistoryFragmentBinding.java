/*
 * Types the history_fragment binding, which holds the MySwipeRefreshLayout and one bindable
 * RecyclerModel. A caller inflates or binds the layout, then gives the model to setItem, and
 * getItem returns it afterwards. Each inflate overload resolves through inflateInternal with
 * R.layout.history_fragment, and each bind overload through ViewDataBinding.bind with the same id.
 * Overloads without a component argument fill it from DataBindingUtil.getDefaultComponent().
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
 * Base binding for history_fragment: the swipe-refresh layout (the root) around the list of
 * played games, plus the bindable item whose data feeds that list.
 */
public abstract class HistoryFragmentBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor, so it refers to the same refresh layout for the
   * life of the binding.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @Bindable
  protected RecyclerModel mItem;

  /**
   * The subclass supplies the number of observed slots and the refresh layout it mapped from the
   * inflated views.
   */
  protected HistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MySwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
  }

  /**
   * Left to the subclass, which decides how storing the item updates the views.
   */
  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    // Returns the stored field as is, so the result is null before setItem is first called.
    return mItem;
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated root to root; false only takes root's layout params.
    return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HistoryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<HistoryFragmentBinding>inflateInternal(inflater, R.layout.history_fragment, null, false, component);
  }

  /**
   * The view must be the root of a history_fragment layout.
   */
  public static HistoryFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HistoryFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding class is chosen by R.layout.history_fragment, so the cast holds only for a
    // history_fragment root.
    return (HistoryFragmentBinding)bind(component, view, R.layout.history_fragment);
  }
}
