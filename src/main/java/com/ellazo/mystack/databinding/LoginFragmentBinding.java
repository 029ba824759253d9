/*
 * Gives typed access to a login_fragment layout that exposes no views and no variables, so a
 * caller only inflates or binds it and then uses getRoot. Each factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.login_fragment. The overloads without a
 * component supply DataBindingUtil's default one.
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
 * Base binding for login_fragment, the first sign-up page. Its buttons call SignUpActivity
 * through android:onClick, so the binding has no view fields and no variables.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  protected LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // LoginFragmentBindingImpl passes zero here, since the layout has nothing to observe.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so no parent layout
    // params are applied to it.
    return ViewDataBinding.<LoginFragmentBinding>inflateInternal(inflater, R.layout.login_fragment, null, false, component);
  }

  /**
   * The view must be the root of a login_fragment layout.
   */
  public static LoginFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind is given R.layout.login_fragment, so it returns the binding for this
    // layout, and the cast narrows it to this type.
    return (LoginFragmentBinding)bind(component, view, R.layout.login_fragment);
  }
}
