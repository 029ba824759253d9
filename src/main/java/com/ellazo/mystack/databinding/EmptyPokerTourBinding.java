/*
 * Types the empty_poker_tour binding, exposing the title TextView and one bindable RecyclerModel.
 * The subclass constructor hands title to this constructor. setItem stores and observes the item,
 * which drives the root's visibility. Every inflate and bind overload targets
 * R.layout.empty_poker_tour, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.ellazo.mystack.model.recycler.RecyclerModel;

/**
 * Base binding for empty_poker_tour, the empty state included in casino_fragment and
 * pokertour_fragment. Its root is shown while the item's emptyVisible is true; the title text
 * can be replaced by the host.
 */
public abstract class EmptyPokerTourBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; EmptyPokerTourBindingImpl supplies the view it mapped
   * into slot 1 by id.
   */
  @NonNull
  public final TextView title;

  /**
   * Null until setItem runs; EmptyPokerTourBindingImpl then shows the root only while
   * item.getEmptyVisible() is true.
   */
  @Bindable
  protected RecyclerModel mItem;

  /**
   * EmptyPokerTourBindingImpl passes 1 observed slot and the TextView cast from bindings[1].
   */
  protected EmptyPokerTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
  }

  /**
   * EmptyPokerTourBindingImpl registers the item in slot 0, stores it, sets dirty bit 0x1 and
   * requests a rebind.
   */
  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  @NonNull
  public static EmptyPokerTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPokerTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout params to the inflated root.
    return ViewDataBinding.<EmptyPokerTourBinding>inflateInternal(inflater, R.layout.empty_poker_tour, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyPokerTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyPokerTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyPokerTourBinding>inflateInternal(inflater, R.layout.empty_poker_tour, null, false, component);
  }

  /**
   * The view must be the root of a empty_poker_tour layout.
   */
  public static EmptyPokerTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyPokerTourBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only for an empty_poker_tour root; the layout id decides which binding class comes
    // back.
    return (EmptyPokerTourBinding)bind(component, view, R.layout.empty_poker_tour);
  }
}
