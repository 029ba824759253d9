/*
 * Maps the empty_game layout to its binding class. The four inflate overloads funnel into
 * inflateInternal with R.layout.empty_game, and the two bind overloads into ViewDataBinding.bind.
 * Those without a component argument substitute DataBindingUtil.getDefaultComponent() and then
 * delegate, so the default and explicit paths meet.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;

/**
 * Base binding for empty_game, a static empty-state row. It has no view fields and no
 * variables.
 */
public abstract class EmptyGameBinding extends ViewDataBinding {
  /**
   * EmptyGameBindingImpl passes 0 here, as the row has no observable data.
   */
  protected EmptyGameBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root at once; false only borrows root's layout
    // params.
    return ViewDataBinding.<EmptyGameBinding>inflateInternal(inflater, R.layout.empty_game, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false yields a detached view with no parent layout params.
    return ViewDataBinding.<EmptyGameBinding>inflateInternal(inflater, R.layout.empty_game, null, false, component);
  }

  /**
   * The view must be the root of a empty_game layout.
   */
  public static EmptyGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from R.layout.empty_game, so a view from any other
    // layout breaks this cast.
    return (EmptyGameBinding)bind(component, view, R.layout.empty_game);
  }
}
