/*
 * Declares the view handles for the chip_count_item layout: a colour indicator view, four
 * TextViews and a phone icon ImageView. It also declares two bindable variables, a ChipCountItem
 * and an OnItemClickListener. The static inflate and bind factories resolve the layout id and the
 * default binding component, then delegate to ViewDataBinding, so callers get the concrete binding
 * without naming it. The variable setters are abstract. getItem and getListener return whatever
 * was last stored, which may be null.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.events_model.ChipCountItem;

public abstract class ChipCountItemBinding extends ViewDataBinding {
  @NonNull
  public final View chipIndicator;

  @NonNull
  public final TextView chips;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nr;

  @NonNull
  public final ImageView phoneIcon;

  @NonNull
  public final TextView progress;

  /**
   * Protected so the concrete binding can write it in setItem and read it while refreshing the
   * views.
   */
  @Bindable
  protected ChipCountItem mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Views arrive in alphabetical order of field name: chipIndicator, chips, name, nr, phoneIcon,
   * progress. The subclass must pass them from its bindings array in exactly this order.
   */
  protected ChipCountItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View chipIndicator, TextView chips, TextView name, TextView nr, ImageView phoneIcon,
      TextView progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipIndicator = chipIndicator;
    this.chips = chips;
    this.name = name;
    this.nr = nr;
    this.phoneIcon = phoneIcon;
    this.progress = progress;
  }

  public abstract void setItem(@Nullable ChipCountItem item);

  @Nullable
  public ChipCountItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ChipCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which stays null unless the app installed one through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChipCountItemBinding>inflateInternal(inflater, R.layout.chip_count_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChipCountItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same layout with no parent: the view comes back detached and without any container's layout
    // parameters.
    return ViewDataBinding.<ChipCountItemBinding>inflateInternal(inflater, R.layout.chip_count_item, null, false, component);
  }

  @NonNull
  public static ChipCountItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a chip_count_item layout.
    return (ChipCountItemBinding)bind(component, view, R.layout.chip_count_item);
  }
}
