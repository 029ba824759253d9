/*
 * Types the empty_homepage binding around one bindable RecyclerModel. A host sets the item through
 * setItem and reads it back with getItem. Every inflate and bind overload resolves the layout
 * through R.layout.empty_homepage, and those without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.recycler.RecyclerModel;

/**
 * Base binding for empty_homepage, the empty state included in custom_game_fragment. Its root
 * is shown while the item's emptyVisible is true.
 */
public abstract class EmptyHomepageBinding extends ViewDataBinding {
  /**
   * Holds the last item given to setItem and is null before that; EmptyHomepageBindingImpl reads
   * emptyVisible from it, treating null as hidden.
   */
  @Bindable
  protected RecyclerModel mItem;

  /**
   * EmptyHomepageBindingImpl passes 1, giving slot 0 to the observed item.
   */
  protected EmptyHomepageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * EmptyHomepageBindingImpl moves the slot-0 observation to the new item, stores it in mItem,
   * marks bit 0x1 dirty and requests a rebind.
   */
  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  @NonNull
  public static EmptyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the root is added to root or only uses its layout params.
    return ViewDataBinding.<EmptyHomepageBinding>inflateInternal(inflater, R.layout.empty_homepage, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyHomepageBinding>inflateInternal(inflater, R.layout.empty_homepage, null, false, component);
  }

  /**
   * The view must be the root of a empty_homepage layout.
   */
  public static EmptyHomepageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyHomepageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being an empty_homepage root, because the binding class is chosen by
    // that layout id.
    return (EmptyHomepageBinding)bind(component, view, R.layout.empty_homepage);
  }
}
