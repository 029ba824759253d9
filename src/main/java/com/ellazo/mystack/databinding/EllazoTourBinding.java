/*
 * Declares the typed binding for the ellazo_tour layout, exposing its rounded image view and
 * holding the bound PokerTour and click listener. The static inflate methods build the layout
 * together with its binding, and bind wraps a view inflated elsewhere. Subclasses implement the
 * two setters, which fill the protected fields that the getters return.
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

import com.joooonho.SelectableRoundedImageView;
import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.PokerTour;

/**
 * Base binding for ellazo_tour. It exposes its SelectableRoundedImageView as image and holds a
 * PokerTour item and an OnItemClickListener.
 */
public abstract class EllazoTourBinding extends ViewDataBinding {
  @NonNull
  public final SelectableRoundedImageView image;

  @Bindable
  protected PokerTour mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The image view comes in already resolved from the layout; _localFieldCount sets how many
   * observable objects the subclass can watch.
   */
  protected EllazoTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableRoundedImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable PokerTour item);

  @Nullable
  public PokerTour getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Passes on the default component; when attachToRoot is false, root is used only for layout
   * parameters and does not receive the view.
   */
  @NonNull
  public static EllazoTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EllazoTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EllazoTourBinding>inflateInternal(inflater, R.layout.ellazo_tour, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null root and attachToRoot false, using the default component.
   */
  @NonNull
  public static EllazoTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so no parent layout parameters are applied to the root view.
   */
  @NonNull
  @Deprecated
  public static EllazoTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EllazoTourBinding>inflateInternal(inflater, R.layout.ellazo_tour, null, false, component);
  }

  public static EllazoTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EllazoTourBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a ellazo_tour layout.
    return (EllazoTourBinding)bind(component, view, R.layout.ellazo_tour);
  }
}
