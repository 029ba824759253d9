/*
 * Declares the typed binding for the signup_activity layout: the pager view as a final field, plus
 * static factories that either inflate the layout or bind an existing root view. Each factory
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. That twin passes R.layout.signup_activity to ViewDataBinding, and the concrete
 * subclass fills the field through the constructor.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ellazo.mystack.R;

/**
 * Base binding for signup_activity, whose root is the sign-up pager. The layout has no
 * variables.
 */
public abstract class SignupActivityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager pager;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected SignupActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignupActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add it, e.g. with setContentView(binding.getRoot()).
    return ViewDataBinding.<SignupActivityBinding>inflateInternal(inflater, R.layout.signup_activity, null, false, component);
  }

  /**
   * The view must be the root of a signup_activity layout.
   */
  public static SignupActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignupActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from signup_activity.
    return (SignupActivityBinding)bind(component, view, R.layout.signup_activity);
  }
}
