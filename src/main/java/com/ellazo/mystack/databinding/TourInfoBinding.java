/*
 * Declares the typed binding for the tour_info layout: the date, location and place text views of
 * a Tournament card, plus the bindable item they show. setItem is abstract, so the concrete
 * subclass decides how an item reaches the texts. getItem returns the field as it stands. The
 * static factories follow the same pattern as the other bindings: those without a component use
 * DataBindingUtil's default and pass R.layout.tour_info to ViewDataBinding.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.events_model.Tournament;

/**
 * Base binding for tour_info: the place, location and date texts of one Tournament card, plus
 * the bindable item.
 */
public abstract class TourInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textPlace;

  @Bindable
  protected Tournament mItem;

  protected TourInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDate, TextView textLocation, TextView textPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDate = textDate;
    this.textLocation = textLocation;
    this.textPlace = textPlace;
  }

  public abstract void setItem(@Nullable Tournament item);

  @Nullable
  public Tournament getItem() {
    // Null until something assigns the field.
    return mItem;
  }

  @NonNull
  public static TourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to the given parent; otherwise the parent only
    // supplies layout params.
    return ViewDataBinding.<TourInfoBinding>inflateInternal(inflater, R.layout.tour_info, root, attachToRoot, component);
  }

  @NonNull
  public static TourInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TourInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must place the root, e.g. return it from a
    // recycler view holder.
    return ViewDataBinding.<TourInfoBinding>inflateInternal(inflater, R.layout.tour_info, null, false, component);
  }

  /**
   * The view must be the root of a tour_info layout.
   */
  public static TourInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TourInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from tour_info, since the lookup is made with
    // that layout id.
    return (TourInfoBinding)bind(component, view, R.layout.tour_info);
  }
}
