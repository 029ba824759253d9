/*
 * Declares the binding for photo_pager_activity, whose only bound view is a ViewPager. It has no
 * bindable variables. The static inflate and bind methods hand R.layout.photo_pager_activity and a
 * binding component to ViewDataBinding, which returns the concrete binding.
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

@SuppressWarnings (value={"unchecked", "deprecation"})
public abstract class PhotoPagerActivityBinding extends ViewDataBinding {
  // The pager is the layout's root view, so this binding's root and pager are the same object.
  @NonNull
  public final ViewPager pager;

  // The single view arrives already looked up by the subclass.
  protected PhotoPagerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
  }

  // Uses the default binding component; attachToRoot decides whether the inflated pager is added
  // to root or only uses its layout parameters.
  @NonNull
  public static PhotoPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.photo_pager_activity.
    return ViewDataBinding.<PhotoPagerActivityBinding>inflateInternal(inflater, R.layout.photo_pager_activity, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoPagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoPagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the pager is neither attached nor given layout parameters from a
    // container.
    return ViewDataBinding.<PhotoPagerActivityBinding>inflateInternal(inflater, R.layout.photo_pager_activity, null, false, component);
  }

  // Wraps an already inflated view; the cast in the overload assumes the view came from this
  // layout.
  public static PhotoPagerActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PhotoPagerActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoPagerActivityBinding)bind(component, view, R.layout.photo_pager_activity);
  }
}
