/*
 * Declares the banner view and the BannerChipCount item for the banner_chip_count layout, plus
 * static methods that inflate that layout or bind an existing view through the data binding
 * library. A concrete subclass fills banner through the protected constructor and implements
 * setItem; getItem returns the item that setItem stored.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.banner.BannerChipCount;

public abstract class BannerChipCountBinding extends ViewDataBinding {
  @NonNull
  public final WebView banner;

  /**
   * Null until a subclass's setItem stores an item.
   */
  @Bindable
  protected BannerChipCount mItem;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass watches.
   */
  protected BannerChipCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  public abstract void setItem(@Nullable BannerChipCount item);

  @Nullable
  public BannerChipCount getItem() {
    return mItem;
  }

  @NonNull
  public static BannerChipCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the library's default binding component. When attachToRoot is true, the inflated view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerChipCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BannerChipCountBinding>inflateInternal(inflater, R.layout.banner_chip_count, root, attachToRoot, component);
  }

  @NonNull
  public static BannerChipCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerChipCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and no parent layout params are applied
    // to it.
    return ViewDataBinding.<BannerChipCountBinding>inflateInternal(inflater, R.layout.banner_chip_count, null, false, component);
  }

  @NonNull
  public static BannerChipCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerChipCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the library creates for view, and the result is cast to
    // this type.
    return (BannerChipCountBinding)bind(component, view, R.layout.banner_chip_count);
  }
}
