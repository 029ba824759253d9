/*
 * Declares the typed entry points for the info_header layout. Every inflate and bind overload ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.info_header, and the result is cast to
 * this type. A subclass supplies setItem and the rebinding.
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
import com.ellazo.mystack.model.history.PlayedGamesInfo;

/**
 * Base binding for info_header, the first row of a history month. No view gets a public field,
 * and only the bound PlayedGamesInfo item is exposed.
 */
public abstract class InfoHeaderBinding extends ViewDataBinding {
  /**
   * Holds the bound item. The subclass setter writes it and getItem reads it back.
   */
  @Bindable
  protected PlayedGamesInfo mItem;

  protected InfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also marks the item dirty and schedules the rebind.
   */
  public abstract void setItem(@Nullable PlayedGamesInfo item);

  @Nullable
  public PlayedGamesInfo getItem() {
    return mItem;
  }

  @NonNull
  public static InfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<InfoHeaderBinding>inflateInternal(inflater, R.layout.info_header, root, attachToRoot, component);
  }

  @NonNull
  public static InfoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static InfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the view is inflated unattached, and the caller
    // adds it to a parent.
    return ViewDataBinding.<InfoHeaderBinding>inflateInternal(inflater, R.layout.info_header, null, false, component);
  }

  /**
   * The view must be the root of a info_header layout.
   */
  public static InfoHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InfoHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must have been inflated from info_header for the cast to hold.
    return (InfoHeaderBinding)bind(component, view, R.layout.info_header);
  }
}
