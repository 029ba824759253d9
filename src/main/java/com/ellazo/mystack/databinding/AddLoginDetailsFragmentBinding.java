/*
 * Holds the views of the login-details layout, including the username and password fields, as
 * final fields, and the bound AddLoginDetailsFragmentPresentationModel in mItem. The static
 * inflate methods create add_login_details_fragment and bind wraps a view that is already
 * inflated. The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * ones that take one, so both paths end in the same library call.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.presentationModel.AddLoginDetailsFragmentPresentationModel;

public abstract class AddLoginDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final EditText password;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final EditText username;

  @Bindable
  protected AddLoginDetailsFragmentPresentationModel mItem;

  /**
   * _localFieldCount is passed to the base class first; each view is then assigned once to the
   * field of the same name.
   */
  protected AddLoginDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContainer, LinearLayout btnNext,
      LinearLayout iconContainer, ImageView indicator, RelativeLayout inputContainer,
      EditText password, FrameLayout rootLayout, EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.btnNext = btnNext;
    this.iconContainer = iconContainer;
    this.indicator = indicator;
    this.inputContainer = inputContainer;
    this.password = password;
    this.rootLayout = rootLayout;
    this.username = username;
  }

  /**
   * A subclass decides how storing the item refreshes the views.
   */
  public abstract void setItem(@Nullable AddLoginDetailsFragmentPresentationModel Item);

  @Nullable
  public AddLoginDetailsFragmentPresentationModel getItem() {
    return mItem;
  }

  @NonNull
  public static AddLoginDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLoginDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates add_login_details_fragment into root, attaching only when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_login_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddLoginDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddLoginDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the returned view is not in any hierarchy yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.add_login_details_fragment, null, false, component);
  }

  @NonNull
  public static AddLoginDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AddLoginDetailsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id; the cast assumes the view came from
    // add_login_details_fragment.
    return (AddLoginDetailsFragmentBinding)bind(component, view, R.layout.add_login_details_fragment);
  }
}
