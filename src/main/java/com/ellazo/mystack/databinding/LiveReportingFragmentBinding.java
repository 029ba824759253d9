/*
 * Exposes the live_reporting_fragment layout through three public view fields and a bindable
 * BannerPNFeed. The inflate overloads build the view tree and its binding together through
 * inflateInternal, while bind wraps an existing root. In each case the concrete subclass fills the
 * fields through this constructor and implements setBanner.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.customviews.MySwipeRefreshLayout;
import com.ellazo.mystack.model.banner.BannerPNFeed;

/**
 * Base binding for live_reporting_fragment: the swipe-refresh root, the scroll view and the
 * container whose first child holds the banner WebView, plus the bindable banner.
 */
public abstract class LiveReportingFragmentBinding extends ViewDataBinding {
  /**
   * The posts container, which the subclass takes from binding slot 3.
   */
  @NonNull
  public final LinearLayout container;

  /**
   * The root view, in binding slot 0.
   */
  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  /**
   * Binding slot 2, found by its R.id.scroll id rather than by a tag.
   */
  @NonNull
  public final ScrollView scroll;

  /**
   * Kept for getBanner. The subclass setter writes it before requesting a rebind.
   */
  @Bindable
  protected BannerPNFeed mBanner;

  protected LiveReportingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, MySwipeRefreshLayout refreshLayout, ScrollView scroll) {
    // _localFieldCount is the number of observable slots. The subclass passes 1, for the banner.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.scroll = scroll;
  }

  public abstract void setBanner(@Nullable BannerPNFeed banner);

  @Nullable
  public BannerPNFeed getBanner() {
    return mBanner;
  }

  @NonNull
  public static LiveReportingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveReportingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Builds the view tree and its binding in one call, and attachToRoot decides whether root also
    // receives the view.
    return ViewDataBinding.<LiveReportingFragmentBinding>inflateInternal(inflater, R.layout.live_reporting_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LiveReportingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveReportingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveReportingFragmentBinding>inflateInternal(inflater, R.layout.live_reporting_fragment, null, false, component);
  }

  /**
   * The view must be the root of a live_reporting_fragment layout.
   */
  public static LiveReportingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveReportingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result, so the view must come from live_reporting_fragment.
    return (LiveReportingFragmentBinding)bind(component, view, R.layout.live_reporting_fragment);
  }
}
