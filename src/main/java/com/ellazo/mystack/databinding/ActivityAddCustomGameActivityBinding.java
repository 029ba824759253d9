/*
 * Declares the view fields, the bindable model and the factory methods for the add-custom-game
 * screen layout; a concrete subclass fills the fields and binds an AddCustomGamePresentationModel
 * to them. Callers get an instance from an inflate overload, which inflates
 * R.layout.activity_add_custom_game_activity, or from bind, which attaches to a view already
 * inflated from it. The overloads without a component use the default one from DataBindingUtil.
 * The constructor stores each view once, so the fields stay fixed afterwards, and setItem is left
 * to the subclass so it can track the model's changes.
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
import com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel;

public abstract class ActivityAddCustomGameActivityBinding extends ViewDataBinding {
  @NonNull
  public final EditText additionalExp;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText buyIn;

  @NonNull
  public final EditText cashedOut;

  @NonNull
  public final EditText endDate;

  @NonNull
  public final EditText endTime;

  @NonNull
  public final EditText location;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final EditText notes;

  @NonNull
  public final EditText rebuy;

  @NonNull
  public final ScrollView root;

  @NonNull
  public final View shadow;

  @NonNull
  public final AppCompatSpinner spinnerCurrency;

  @NonNull
  public final AppCompatSpinner spinnerGameName;

  @NonNull
  public final AppCompatSpinner spinnerGames;

  @NonNull
  public final AppCompatSpinner spinnerGamesType;

  @NonNull
  public final EditText startDate;

  @NonNull
  public final EditText startTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView update;

  /**
   * Holds the model last passed to setItem; getItem returns it, and the subclass reads it when it
   * rebinds.
   */
  @Bindable
  protected AddCustomGamePresentationModel mItem;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the remaining
   * arguments are the views in alphabetical field order.
   */
  protected ActivityAddCustomGameActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText additionalExp, AppBarLayout appBar, EditText buyIn,
      EditText cashedOut, EditText endDate, EditText endTime, EditText location,
      CoordinatorLayout mainContent, EditText notes, EditText rebuy, ScrollView root, View shadow,
      AppCompatSpinner spinnerCurrency, AppCompatSpinner spinnerGameName,
      AppCompatSpinner spinnerGames, AppCompatSpinner spinnerGamesType, EditText startDate,
      EditText startTime, TextView title, Toolbar toolbar, ImageView update) {
    super(_bindingComponent, _root, _localFieldCount);
    this.additionalExp = additionalExp;
    this.appBar = appBar;
    this.buyIn = buyIn;
    this.cashedOut = cashedOut;
    this.endDate = endDate;
    this.endTime = endTime;
    this.location = location;
    this.mainContent = mainContent;
    this.notes = notes;
    this.rebuy = rebuy;
    this.root = root;
    this.shadow = shadow;
    this.spinnerCurrency = spinnerCurrency;
    this.spinnerGameName = spinnerGameName;
    this.spinnerGames = spinnerGames;
    this.spinnerGamesType = spinnerGamesType;
    this.startDate = startDate;
    this.startTime = startTime;
    this.title = title;
    this.toolbar = toolbar;
    this.update = update;
  }

  /**
   * Implemented by the subclass, which also registers for the model's change notifications and
   * schedules a rebind.
   */
  public abstract void setItem(@Nullable AddCustomGamePresentationModel item);

  /**
   * Returns null until setItem has been called with a model.
   */
  @Nullable
  public AddCustomGamePresentationModel getItem() {
    return mItem;
  }

  /**
   * Uses the default component; attachToRoot decides whether the new views are added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAddCustomGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed on unchanged; inflateInternal returns the binding attached to the
   * inflated layout.
   */
  @NonNull
  @Deprecated
  public static ActivityAddCustomGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomGameActivityBinding>inflateInternal(inflater, R.layout.activity_add_custom_game_activity, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the returned root is not attached to any view group.
   */
  @NonNull
  public static ActivityAddCustomGameActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddCustomGameActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddCustomGameActivityBinding>inflateInternal(inflater, R.layout.activity_add_custom_game_activity, null, false, component);
  }

  /**
   * Attaches a binding to a view that was already inflated from this layout.
   */
  public static ActivityAddCustomGameActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddCustomGameActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from activity_add_custom_game_activity, because bind
    // picks the binding class by that layout id.
    return (ActivityAddCustomGameActivityBinding)bind(component, view, R.layout.activity_add_custom_game_activity);
  }
}
