/*
 * Holds the views of the add-email layout as final fields and the bound
 * AddEmailFragmentPresentationModel in mItem. The static inflate methods create add_email_fragment
 * and bind wraps a view that is already inflated. The overloads without a component pass the
 * default component on to the ones that take one.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.presentationModel.AddEmailFragmentPresentationModel;

public abstract class AddEmailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final FrameLayout rootLayout;

  @Bindable
  protected AddEmailFragmentPresentationModel mItem;

  /**
   * The views are assigned once here, after the base class is told how many observable objects the
   * subclass tracks.
   */
  protected AddEmailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnContainer, LinearLayout btnNext, EditText email,
      LinearLayout iconContainer, ImageView indicator, FrameLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.btnNext = btnNext;
    this.email = email;
    this.iconContainer = iconContainer;
    this.indicator = indicator;
    this.rootLayout = rootLayout;
  }

  /**
   * The subclass watches the item and schedules a rebind.
   */
  public abstract void setItem(@Nullable AddEmailFragmentPresentationModel Item);

  @Nullable
  public AddEmailFragmentPresentationModel getItem() {
    return mItem;
  }

  @NonNull
  public static AddEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated layout to root only when attachToRoot is true.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_email_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddEmailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddEmailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned view is not in any hierarchy yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_email_fragment, null, false, component);
  }

  @NonNull
  public static AddEmailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddEmailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view came from add_email_fragment.
    return (AddEmailFragmentBinding)bind(component, view, R.layout.add_email_fragment);
  }
}
