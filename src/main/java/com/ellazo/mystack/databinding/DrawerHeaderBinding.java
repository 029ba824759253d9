/*
 * Declares the views of the drawer_header layout: email and name TextViews, a CircleImageView for
 * the profile image and a ShadowLayout named profilePicture. It also declares a single bindable
 * UserInfo variable. The static inflate and bind factories resolve drawer_header and a binding
 * component, then delegate to ViewDataBinding. setUser is abstract, so the subclass decides how a
 * user's details reach these views. getUser returns the last stored value, or null.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dd.ShadowLayout;
import com.ellazo.mystack.R;
import com.ellazo.mystack.model.UserInfo;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class DrawerHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView email;

  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final TextView name;

  @NonNull
  public final ShadowLayout profilePicture;

  /**
   * This is the only variable in this binding; unlike the list item bindings, there is no listener
   * variable.
   */
  @Bindable
  protected UserInfo mUser;

  /**
   * Views are taken in alphabetical order of field name: email, imageProfile, name,
   * profilePicture.
   */
  protected DrawerHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView email, CircleImageView imageProfile, TextView name, ShadowLayout profilePicture) {
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.imageProfile = imageProfile;
    this.name = name;
    this.profilePicture = profilePicture;
  }

  public abstract void setUser(@Nullable UserInfo user);

  @Nullable
  public UserInfo getUser() {
    return mUser;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. This three-argument overload lets the caller choose the parent
    // and whether to attach to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, root, attachToRoot, component);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and no attachment.
    return ViewDataBinding.<DrawerHeaderBinding>inflateInternal(inflater, R.layout.drawer_header, null, false, component);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DrawerHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of a drawer_header layout.
    return (DrawerHeaderBinding)bind(component, view, R.layout.drawer_header);
  }
}
