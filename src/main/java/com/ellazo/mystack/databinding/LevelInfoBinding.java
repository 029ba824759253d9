/*
 * Gives typed access to the level_info layout. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.level_info and casts the result. The Round
 * shown is kept in mItem and set by the subclass.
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
import com.ellazo.mystack.model.events_model.Round;

/**
 * Base binding for level_info, the current-level card of the event info list. No view gets a
 * public field, and only the bound Round item is exposed.
 */
public abstract class LevelInfoBinding extends ViewDataBinding {
  @Bindable
  protected Round mItem;

  protected LevelInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Round item);

  @Nullable
  public Round getItem() {
    return mItem;
  }

  @NonNull
  public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated card is also added to root.
    return ViewDataBinding.<LevelInfoBinding>inflateInternal(inflater, R.layout.level_info, root, attachToRoot, component);
  }

  @NonNull
  public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LevelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root's layout params from a parent are not
    // applied.
    return ViewDataBinding.<LevelInfoBinding>inflateInternal(inflater, R.layout.level_info, null, false, component);
  }

  /**
   * The view must be the root of a level_info layout.
   */
  public static LevelInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LevelInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from level_info.
    return (LevelInfoBinding)bind(component, view, R.layout.level_info);
  }
}
