/*
 * Declares the binding for the one_photo_fragment layout. It holds typed references to its six
 * views and two bindable strings, img and title. The static inflate and bind methods pass the
 * layout id and a binding component to ViewDataBinding, which returns the concrete binding for
 * that layout. The img and title setters are abstract, so a subclass stores each value and
 * schedules the view update, while the getters here only read the stored fields.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;

@SuppressWarnings (value={"unchecked", "deprecation"})
public abstract class OnePhotoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView textTitle;

  // Last value given to setImg, returned as is by getImg and read by the subclass when it updates
  // the image view; may be null.
  @Bindable
  protected String mImg;

  // Last value given to setTitle, read by getTitle and copied into textTitle when bindings run;
  // may be null.
  @Bindable
  protected String mTitle;

  // Receives views the subclass has already looked up in its own slot order; the local field count
  // is passed to the base class as the number of observable objects this binding can watch.
  protected OnePhotoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView imageView, LinearLayout layout, View line,
      RelativeLayout mainLayout, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.imageView = imageView;
    this.layout = layout;
    this.line = line;
    this.mainLayout = mainLayout;
    this.textTitle = textTitle;
  }

  public abstract void setImg(@Nullable String img);

  @Nullable
  public String getImg() {
    return mImg;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  // Uses the default binding component; when attachToRoot is false the root only supplies layout
  // parameters and the inflated view is not added to it.
  @NonNull
  public static OnePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with R.layout.one_photo_fragment, so the returned binding
    // always belongs to this layout.
    return ViewDataBinding.<OnePhotoFragmentBinding>inflateInternal(inflater, R.layout.one_photo_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OnePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static OnePhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root has no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<OnePhotoFragmentBinding>inflateInternal(inflater, R.layout.one_photo_fragment, null, false, component);
  }

  // Wraps a view that is already inflated instead of creating a new one.
  public static OnePhotoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static OnePhotoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from one_photo_fragment; another layout's view
    // yields a different binding type.
    return (OnePhotoFragmentBinding)bind(component, view, R.layout.one_photo_fragment);
  }
}
