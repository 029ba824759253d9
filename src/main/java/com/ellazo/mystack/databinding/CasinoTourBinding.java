/*
 * Declares the typed view field and the bindable variables of the casino_tour layout: a
 * SelectableRoundedImageView named image, a CasinoTour item and an OnItemClickListener. The
 * setters are left abstract and the getters return the stored fields. Every static inflate and
 * bind overload ends in ViewDataBinding with R.layout.casino_tour, and the overloads without a
 * component use DataBindingUtil's default one.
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

import com.joooonho.SelectableRoundedImageView;
import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.CasinoTour;

public abstract class CasinoTourBinding extends ViewDataBinding {
  /**
   * image is the only view exposed here. The two text views are kept private in the subclass.
   */
  @NonNull
  public final SelectableRoundedImageView image;

  /**
   * The subclass setter writes mItem, and getItem returns it unchanged.
   */
  @Bindable
  protected CasinoTour mItem;

  @Bindable
  protected OnItemClickListener mListener;

  protected CasinoTourBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SelectableRoundedImageView image) {
    // _localFieldCount sets how many observable slots the subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setItem(@Nullable CasinoTour item);

  @Nullable
  public CasinoTour getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static CasinoTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasinoTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<CasinoTourBinding>inflateInternal(inflater, R.layout.casino_tour, root, attachToRoot, component);
  }

  @NonNull
  public static CasinoTourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CasinoTourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the returned root itself.
    return ViewDataBinding.<CasinoTourBinding>inflateInternal(inflater, R.layout.casino_tour, null, false, component);
  }

  public static CasinoTourBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CasinoTourBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view that was inflated from casino_tour.
    return (CasinoTourBinding)bind(component, view, R.layout.casino_tour);
  }
}
