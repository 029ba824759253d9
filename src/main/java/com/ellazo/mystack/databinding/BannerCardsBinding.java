/*
 * Declares the banner view and the BannerCard item for the banner_cards layout. It also offers
 * static methods that inflate that layout, or attach to an existing view, through the data binding
 * library. A concrete subclass fills banner through the protected constructor and supplies
 * setItem, while getItem returns whatever setItem stored.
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
import com.ellazo.mystack.model.banner.BannerCard;

public abstract class BannerCardsBinding extends ViewDataBinding {
  @NonNull
  public final WebView banner;

  /**
   * Null until a subclass's setItem stores a card.
   */
  @Bindable
  protected BannerCard mItem;

  protected BannerCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
  }

  /**
   * Implementations must store the card and request a rebind so the banner reloads.
   */
  public abstract void setItem(@Nullable BannerCard item);

  @Nullable
  public BannerCard getItem() {
    return mItem;
  }

  @NonNull
  public static BannerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends here or in its twin below with the banner_cards resource. The
    // overloads without a root pass null and false.
    return ViewDataBinding.<BannerCardsBinding>inflateInternal(inflater, R.layout.banner_cards, root, attachToRoot, component);
  }

  @NonNull
  public static BannerCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BannerCardsBinding>inflateInternal(inflater, R.layout.banner_cards, null, false, component);
  }

  @NonNull
  public static BannerCardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BannerCardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view, and the result is cast to
    // this type.
    return (BannerCardsBinding)bind(component, view, R.layout.banner_cards);
  }
}
