/*
 * Declares the binding for photos_fragment, which holds a RecyclerView inside a
 * MySwipeRefreshLayout and one bindable RecyclerModel named item. setItem is abstract and getItem
 * returns the stored field. The static inflate and bind methods hand R.layout.photos_fragment and
 * a binding component to ViewDataBinding, which returns the concrete binding.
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
import com.ellazo.mystack.model.recycler.RecyclerModel;

@SuppressWarnings (value={"unchecked", "deprecation"})
public abstract class PhotosFragmentBinding extends ViewDataBinding {
  // The list view, which receives its data and click listener from the item when bindings run.
  @NonNull
  public final RecyclerView recycler;

  // Root view of the layout, wrapping the recycler.
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  // Current model, set through setItem; its data and clickListener feed the recycler, and null
  // sends nulls.
  @Bindable
  protected RecyclerModel mItem;

  // Views arrive already looked up by the subclass; the local field count is the number of
  // observable objects watched.
  protected PhotosFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  // Uses the default binding component; attachToRoot decides whether the layout is added to root
  // or only takes its layout parameters.
  @NonNull
  public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with R.layout.photos_fragment.
    return ViewDataBinding.<PhotosFragmentBinding>inflateInternal(inflater, R.layout.photos_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static PhotosFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhotosFragmentBinding>inflateInternal(inflater, R.layout.photos_fragment, null, false, component);
  }

  // Wraps an existing photos_fragment view; the cast in the overload assumes the view came from
  // this layout.
  public static PhotosFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static PhotosFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhotosFragmentBinding)bind(component, view, R.layout.photos_fragment);
  }
}
