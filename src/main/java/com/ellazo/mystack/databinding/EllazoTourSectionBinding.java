/*
 * Holds no view references or variables and only wraps the root of the ellazo_tour_section layout.
 * Inflate and bind overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * deprecated ones, which call ViewDataBinding with R.layout.ellazo_tour_section.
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
 * Base binding for ellazo_tour_section, a static section header row. It has no view fields and
 * no variables.
 */
public abstract class EllazoTourSectionBinding extends ViewDataBinding {
  /**
   * There are no fields to set, so this constructor only hands the observed-slot count a subclass
   * passes on to ViewDataBinding.
   */
  protected EllazoTourSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EllazoTourSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated header is added to root. With false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EllazoTourSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EllazoTourSectionBinding>inflateInternal(inflater, R.layout.ellazo_tour_section, root, attachToRoot, component);
  }

  @NonNull
  public static EllazoTourSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EllazoTourSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the caller must add the returned root to a list or a view tree itself.
    return ViewDataBinding.<EllazoTourSectionBinding>inflateInternal(inflater, R.layout.ellazo_tour_section, null, false, component);
  }

  /**
   * The view must be the root of a ellazo_tour_section layout.
   */
  public static EllazoTourSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EllazoTourSectionBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the layout id, so the result is
    // cast here.
    return (EllazoTourSectionBinding)bind(component, view, R.layout.ellazo_tour_section);
  }
}
