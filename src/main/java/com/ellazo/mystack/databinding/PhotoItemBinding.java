/*
 * Declares the binding for the photo_item layout, with an overlay view, a title text view and two
 * bindable values: a PhotoItem and an OnItemClickListener. The item and listener setters are
 * abstract and the getters return the stored fields. The static inflate and bind methods hand
 * R.layout.photo_item and a binding component to ViewDataBinding, which builds the concrete
 * binding.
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
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.events_model.PhotoItem;

@SuppressWarnings (value={"unchecked", "deprecation"})
public abstract class PhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final View overlay;

  @NonNull
  public final TextView textTitle;

  // Current item, set through setItem; the subclass reads its caption, thumbnail and position when
  // binding.
  @Bindable
  protected PhotoItem mItem;

  // Click target for the row, forwarded to by the root's click handler; null leaves the root
  // without a click listener.
  @Bindable
  protected OnItemClickListener mListener;

  // The views arrive already looked up by the subclass; the local field count tells the base class
  // how many observable objects are watched.
  protected PhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View overlay, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
    this.textTitle = textTitle;
  }

  public abstract void setItem(@Nullable PhotoItem item);

  @Nullable
  public PhotoItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  // Uses the default binding component; attachToRoot decides whether the row is added to root or
  // only takes its layout parameters.
  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.photo_item.
    return ViewDataBinding.<PhotoItemBinding>inflateInternal(inflater, R.layout.photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotoItemBinding>inflateInternal(inflater, R.layout.photo_item, null, false, component);
  }

  // Wraps an existing photo_item view instead of inflating; the cast assumes the view came from
  // this layout.
  public static PhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotoItemBinding)bind(component, view, R.layout.photo_item);
  }
}
