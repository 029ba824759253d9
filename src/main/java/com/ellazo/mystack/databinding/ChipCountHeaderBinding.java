/*
 * Declares the view handles and two bindable variables for the chip_count_header layout: a
 * ChipCountHeader item and an OnItemClickListener. It also provides static factories that either
 * inflate that layout or attach to a view that is already inflated. Each factory without a
 * component argument fills in DataBindingUtil.getDefaultComponent() and delegates to the
 * deprecated overload. That overload passes the layout id to ViewDataBinding, which builds the
 * concrete binding. The variable setters are abstract, so the subclass decides what storing an
 * item or listener does.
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
import com.ellazo.mystack.model.events_model.ChipCountHeader;

public abstract class ChipCountHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView chips;

  @NonNull
  public final TextView progress;

  @Bindable
  protected ChipCountHeader mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * _localFieldCount is the number of observable variables the subclass watches. Both TextViews
   * must already be located when this runs, because the fields are final and cannot be reassigned
   * later.
   */
  protected ChipCountHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chips, TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chips = chips;
    this.progress = progress;
  }

  public abstract void setItem(@Nullable ChipCountHeader item);

  @Nullable
  public ChipCountHeader getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ChipCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters. When attachToRoot is true, root also becomes the parent
    // of the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipCountHeaderBinding>inflateInternal(inflater, R.layout.chip_count_header, root, attachToRoot, component);
  }

  @NonNull
  public static ChipCountHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ChipCountHeaderBinding>inflateInternal(inflater, R.layout.chip_count_header, null, false, component);
  }

  @NonNull
  public static ChipCountHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a chip_count_header layout.
    return (ChipCountHeaderBinding)bind(component, view, R.layout.chip_count_header);
  }
}
