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

/**
 * Base binding for chip_count_fragment: the recycler and the swipe-refresh layout, plus the
 * bindable item and listener.
 */
public abstract class ChipCountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @Bindable
  protected RecyclerModel mItem;

  @Bindable
  protected OnItemClickListener mListener;

  protected ChipCountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, MySwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Implementations register the item for change observation and request a rebind.
   */
  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  /**
   * Implementations decide whether setting the listener triggers a rebind.
   */
  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static ChipCountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through to the binding. The overloads without it use the default
   * component.
   */
  @NonNull
  @Deprecated
  public static ChipCountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ChipCountFragmentBinding>inflateInternal(inflater, R.layout.chip_count_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChipCountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChipCountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and not attached.
    return ViewDataBinding.<ChipCountFragmentBinding>inflateInternal(inflater, R.layout.chip_count_fragment, null, false, component);
  }

  /**
   * The view must be the root of a chip_count_fragment layout.
   */
  public static ChipCountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChipCountFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ChipCountFragmentBinding)bind(component, view, R.layout.chip_count_fragment);
  }
}
