/*
 * Declares the typed view fields and the item property for the personal-details layout. It also
 * provides the static entry points that inflate that layout or attach to a view already inflated
 * from it. Each entry point hands the layout resource to the data binding library, which returns a
 * concrete subclass. That subclass fills the fields through the protected constructor and
 * implements setItem, while getItem reads mItem back.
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
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.presentationModel.AddPersonalDetailsFragmentPresentationModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class AddPersonalDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final FrameLayout countryContainer;

  @NonNull
  public final EditText fullname;

  @NonNull
  public final LinearLayout iconContainer;

  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RelativeLayout inputContainer;

  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final AppCompatSpinner spinnerCountries;

  @NonNull
  public final AppCompatSpinner spinnerStates;

  @NonNull
  public final FrameLayout stateContainer;

  /**
   * Null until a subclass's setItem stores a presentation model.
   */
  @Bindable
  protected AddPersonalDetailsFragmentPresentationModel mItem;

  /**
   * Only stores the views it is given. _localFieldCount tells the base class how many observable
   * objects the subclass will watch.
   */
  protected AddPersonalDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnContainer, LinearLayout btnNext,
      FrameLayout countryContainer, EditText fullname, LinearLayout iconContainer,
      CircleImageView imageProfile, ImageView indicator, RelativeLayout inputContainer,
      FrameLayout rootLayout, AppCompatSpinner spinnerCountries, AppCompatSpinner spinnerStates,
      FrameLayout stateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContainer = btnContainer;
    this.btnNext = btnNext;
    this.countryContainer = countryContainer;
    this.fullname = fullname;
    this.iconContainer = iconContainer;
    this.imageProfile = imageProfile;
    this.indicator = indicator;
    this.inputContainer = inputContainer;
    this.rootLayout = rootLayout;
    this.spinnerCountries = spinnerCountries;
    this.spinnerStates = spinnerStates;
    this.stateContainer = stateContainer;
  }

  /**
   * Implementations must store the item and schedule a rebind so the views pick up its values.
   */
  public abstract void setItem(@Nullable AddPersonalDetailsFragmentPresentationModel item);

  @Nullable
  public AddPersonalDetailsFragmentPresentationModel getItem() {
    return mItem;
  }

  @NonNull
  public static AddPersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the library's default binding component. When attachToRoot is true, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating overload ends in this call or its twin below, always with the
    // add_personal_details_fragment resource.
    return ViewDataBinding.<AddPersonalDetailsFragmentBinding>inflateInternal(inflater, R.layout.add_personal_details_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AddPersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPersonalDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the new
    // view.
    return ViewDataBinding.<AddPersonalDetailsFragmentBinding>inflateInternal(inflater, R.layout.add_personal_details_fragment, null, false, component);
  }

  @NonNull
  public static AddPersonalDetailsFragmentBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AddPersonalDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which binding to build for view, and the result is cast to
    // this type.
    return (AddPersonalDetailsFragmentBinding)bind(component, view, R.layout.add_personal_details_fragment);
  }
}
