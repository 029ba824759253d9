/*
 * Declares the typed binding for the played_game_r_item row, exposing its container, status image,
 * the plain views line1 and line2 and four text views, and holding the bound PlayedGame. The
 * static inflate methods create the row and its binding together, and bind attaches one to a row
 * view that is already inflated. The subclass implements setItem, which stores into mItem for
 * getItem to return.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.history.PlayedGame;

public abstract class PlayedGameRItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView textChips;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textUpdated;

  @Bindable
  protected PlayedGame mItem;

  /**
   * Views are handed in already resolved, in the order the subclass pulls them from its bindings
   * array.
   */
  protected PlayedGameRItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout content, ImageView imgStatus, View line1, View line2, TextView textChips,
      TextView textLocation, TextView textTitle, TextView textUpdated) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.imgStatus = imgStatus;
    this.line1 = line1;
    this.line2 = line2;
    this.textChips = textChips;
    this.textLocation = textLocation;
    this.textTitle = textTitle;
    this.textUpdated = textUpdated;
  }

  public abstract void setItem(@Nullable PlayedGame item);

  @Nullable
  public PlayedGame getItem() {
    return mItem;
  }

  /**
   * Uses the default binding component; with attachToRoot false the row is not added to root,
   * which then only supplies layout parameters.
   */
  @NonNull
  public static PlayedGameRItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayedGameRItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PlayedGameRItemBinding>inflateInternal(inflater, R.layout.played_game_r_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so parent layout parameters are not applied.
   */
  @NonNull
  public static PlayedGameRItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlayedGameRItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PlayedGameRItemBinding>inflateInternal(inflater, R.layout.played_game_r_item, null, false, component);
  }

  public static PlayedGameRItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a played_game_r_item layout, or the binding found is of another type
   * and the cast fails.
   */
  @Deprecated
  public static PlayedGameRItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlayedGameRItemBinding)bind(component, view, R.layout.played_game_r_item);
  }
}
