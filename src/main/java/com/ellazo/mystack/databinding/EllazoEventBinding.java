/*
 * Declares the typed binding for the ellazo_event layout, with references to the arrow image and
 * the root card, plus the bound Event and click listener. The static inflate methods build the
 * layout and its binding in one step, and bind attaches a binding to a view that is already
 * inflated. Subclasses implement setItem and setListener, which fill the protected fields that the
 * two getters read back.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.Event;

/**
 * Base binding for ellazo_event. It exposes the arrow and the root card and holds an Event and
 * an OnItemClickListener.
 */
public abstract class EllazoEventBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final RelativeLayout topCardView;

  @Bindable
  protected Event mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The views arrive already resolved from the layout, and _localFieldCount tells the base class
   * how many observable objects a subclass may watch.
   */
  protected EllazoEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, RelativeLayout topCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.topCardView = topCardView;
  }

  public abstract void setItem(@Nullable Event item);

  @Nullable
  public Event getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Passes on the app-wide default component; when attachToRoot is false, root only supplies
   * layout parameters and the new view is not added to it.
   */
  @NonNull
  public static EllazoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EllazoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EllazoEventBinding>inflateInternal(inflater, R.layout.ellazo_event, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static EllazoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EllazoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EllazoEventBinding>inflateInternal(inflater, R.layout.ellazo_event, null, false, component);
  }

  public static EllazoEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EllazoEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a ellazo_event layout.
    return (EllazoEventBinding)bind(component, view, R.layout.ellazo_event);
  }
}
