/*
 * Declares the views of the custom_game_fragment layout, a RecyclerView and a
 * MySwipeRefreshLayout. It also declares the bindable RecyclerModel and OnItemClickListener
 * variables. Callers obtain the concrete binding through the static inflate or bind factories.
 * Each factory resolves the layout id and a binding component before handing off to
 * ViewDataBinding. Both setters are abstract, so the subclass decides what happens when the item
 * or listener is set.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ellazo.mystack.R;
import com.ellazo.mystack.customviews.MySwipeRefreshLayout;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.recycler.RecyclerModel;

public abstract class CustomGameFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * Read back through getItem. It stays null until the subclass setter stores a value.
   */
  @Bindable
  protected RecyclerModel mItem;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * recycler and refreshLayout are final, so they stay fixed for the life of the binding and must
   * already be located when this constructor runs.
   */
  protected CustomGameFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, MySwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CustomGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience overload that fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomGameFragmentBinding>inflateInternal(inflater, R.layout.custom_game_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static CustomGameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root has no parent yet.
    return ViewDataBinding.<CustomGameFragmentBinding>inflateInternal(inflater, R.layout.custom_game_fragment, null, false, component);
  }

  @NonNull
  public static CustomGameFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomGameFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a custom_game_fragment layout.
    return (CustomGameFragmentBinding)bind(component, view, R.layout.custom_game_fragment);
  }
}
