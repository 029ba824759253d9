/*
 * Holds the views of the user profile layout as final fields and the bound
 * UserProfilePresentationModel in mItem, which a subclass sets through setItem. The static inflate
 * methods create the layout and bind wraps a view that is already inflated. The overloads without
 * a component pass DataBindingUtil.getDefaultComponent() to the ones that take one. The subclass
 * looks up the views once and hands them to the constructor.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.ellazo.mystack.R;
import com.ellazo.mystack.presentationModel.UserProfilePresentationModel;

public abstract class ActivityUserProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText email;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatSpinner spinnerCountries;

  @NonNull
  public final AppCompatSpinner spinnerStates;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView update;

  @Bindable
  protected UserProfilePresentationModel mItem;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks. The
   * views arrive in field order and are assigned once here.
   */
  protected ActivityUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText email, EditText fullname, ImageView imageProfile,
      CoordinatorLayout mainContent, ScrollView root, View shadow, AppCompatSpinner spinnerCountries,
      AppCompatSpinner spinnerStates, TextView title, Toolbar toolbar, ImageView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.email = email;
    this.fullname = fullname;
    this.imageProfile = imageProfile;
    this.mainContent = mainContent;
    this.root = root;
    this.shadow = shadow;
    this.spinnerCountries = spinnerCountries;
    this.spinnerStates = spinnerStates;
    this.title = title;
    this.toolbar = toolbar;
    this.update = update;
  }

  /**
   * The subclass stores the item, watches it for changes and schedules the views to be refreshed
   * from it.
   */
  public abstract void setItem(@Nullable UserProfilePresentationModel Item);

  @Nullable
  public UserProfilePresentationModel getItem() {
    return mItem;
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_user_profile into root, attaching only when attachToRoot is true, and
    // returns the binding for that layout.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned view belongs to no hierarchy yet.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_profile, null, false, component);
  }

  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view by layout id; the cast assumes the view came
    // from activity_user_profile.
    return (ActivityUserProfileBinding)bind(component, view, R.layout.activity_user_profile);
  }
}
