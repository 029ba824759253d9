/*
 * Declares the typed binding for the player_info layout; it exposes no views and only holds the
 * bound Stats item. The static inflate methods create the layout with its binding, and bind
 * attaches one to an existing root view. The subclass implements setItem, which fills mItem for
 * getItem.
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
import com.ellazo.mystack.model.events_model.Stats;

public abstract class PlayerInfoBinding extends ViewDataBinding {
  @Bindable
  protected Stats mItem;

  /**
   * No views are passed up; the subclass keeps its views private, and _localFieldCount is how many
   * observables it watches.
   */
  protected PlayerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Stats item);

  @Nullable
  public Stats getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; root gives layout parameters and receives the view only
   * when attachToRoot is true.
   */
  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayerInfoBinding>inflateInternal(inflater, R.layout.player_info, root, attachToRoot, component);
  }

  @NonNull
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayerInfoBinding>inflateInternal(inflater, R.layout.player_info, null, false, component);
  }

  public static PlayerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for the root view of a player_info layout.
   */
  @Deprecated
  public static PlayerInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayerInfoBinding)bind(component, view, R.layout.player_info);
  }
}
