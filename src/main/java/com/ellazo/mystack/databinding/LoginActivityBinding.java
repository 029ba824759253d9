/*
 * Declares the typed handle to a login_activity layout: four final view fields filled once by the
 * constructor, and a bindable item slot whose setter is left to LoginActivityBindingImpl. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with R.layout.login_activity. The
 * shorter overloads add the default component from DataBindingUtil. Callers read the views
 * directly and call setItem, after which the subclass schedules a rebind.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.presentationModel.LoginActivityPresentationModel;

/**
 * Base binding for login_activity: the two inputs, the login button and the bar that holds it,
 * plus the bindable LoginActivityPresentationModel item.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText username;

  /**
   * Null until setItem runs. The subclass stores the new model here after registering it in
   * observer slot 0. While it is null, its bindings fall back to a disabled button, a hidden eye
   * icon and a hidden forgot link.
   */
  @Bindable
  protected LoginActivityPresentationModel mItem;

  protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnContainer, TextView loginButton, EditText password, EditText username) {
    // The views are assigned only after super returns. LoginActivityBindingImpl passes one local
    // field, the item, as _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.loginButton = loginButton;
    this.password = password;
    this.username = username;
  }

  public abstract void setItem(@Nullable LoginActivityPresentationModel item);

  @Nullable
  public LoginActivityPresentationModel getItem() {
    return mItem;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated root comes back detached for
    // the caller to add.
    return ViewDataBinding.<LoginActivityBinding>inflateInternal(inflater, R.layout.login_activity, null, false, component);
  }

  /**
   * The view must be the root of a login_activity layout.
   */
  public static LoginActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LoginActivityBinding)bind(component, view, R.layout.login_activity);
  }
}
