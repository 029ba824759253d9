/*
 * Holds the views of main_feed_fragment and a bindable FeedRecyclerModel whose setter lives in
 * MainFeedFragmentBindingImpl. The included empty-feed layout comes in as its own EmptyFeedBinding
 * and is registered as a contained binding. That lets the subclass invalidate it, rebind it and
 * pass the lifecycle owner down to it alongside this binding. Every factory reaches
 * ViewDataBinding.inflateInternal or bind with R.layout.main_feed_fragment.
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
import com.ellazo.mystack.model.recycler.FeedRecyclerModel;

/**
 * Base binding for main_feed_fragment: the recycler, the swipe-refresh layout and the included
 * empty-feed binding, plus the bindable FeedRecyclerModel item.
 */
public abstract class MainFeedFragmentBinding extends ViewDataBinding {
  @NonNull
  public final EmptyFeedBinding emptyFeed;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * Null until setItem runs. While it is null, the subclass hands null data, a null listener and
   * bannerOn false to the recycler.
   */
  @Bindable
  protected FeedRecyclerModel mItem;

  protected MainFeedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyFeedBinding emptyFeed, RecyclerView recycler, MySwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyFeed = emptyFeed;
    // Registers the child as part of this binding. The subclass relies on this pairing when it
    // runs executeBindingsOn(emptyFeed) after its own bindings.
    setContainedBinding(this.emptyFeed);
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setItem(@Nullable FeedRecyclerModel item);

  @Nullable
  public FeedRecyclerModel getItem() {
    return mItem;
  }

  @NonNull
  public static MainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MainFeedFragmentBinding>inflateInternal(inflater, R.layout.main_feed_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and a null parent, so the returned root is not attached to any
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MainFeedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MainFeedFragmentBinding>inflateInternal(inflater, R.layout.main_feed_fragment, null, false, component);
  }

  /**
   * The view must be the root of a main_feed_fragment layout.
   */
  public static MainFeedFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MainFeedFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (MainFeedFragmentBinding)bind(component, view, R.layout.main_feed_fragment);
  }
}
