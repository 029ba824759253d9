/*
 * Base binding for the active_game_section layout: it keeps the addGame text view and an
 * ActiveGamesSection variable. Static factories either inflate that layout or bind an existing
 * view. setItem is abstract, so a subclass decides how the section reaches the views. getItem only
 * returns the protected field that the subclass sets.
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

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.recycler.ActiveGamesSection;

public abstract class ActiveGameSectionBinding extends ViewDataBinding {


  // items
  @Bindable
  protected ActiveGamesSection mItem;

  public final TextView addGame;

  /**
   * Only one view reference is passed in. _localFieldCount tells the base class how many
   * observable fields the subclass will register.
   */
  protected ActiveGameSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TextView addGame
  ) {
    super(_bindingComponent, _root, _localFieldCount);
                  this.addGame = addGame;
      }

  public abstract void setItem(@Nullable ActiveGamesSection item);

  @Nullable
  public ActiveGamesSection getItem() {
    return mItem;
  }

  /**
   * The non-deprecated factories fill in the default binding component and delegate to the
   * deprecated overloads that take one.
   */
  public static ActiveGameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActiveGameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActiveGameSectionBinding)ViewDataBinding.<ActiveGameSectionBinding>inflateInternal(inflater, R.layout.active_game_section, root, attachToRoot, component);
  }
  public static ActiveGameSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActiveGameSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must attach the returned root
    // itself.
    return (ActiveGameSectionBinding)ViewDataBinding.<ActiveGameSectionBinding>inflateInternal(inflater, R.layout.active_game_section, null, false, component);
  }
  public static ActiveGameSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActiveGameSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActiveGameSectionBinding)bind(component, view, R.layout.active_game_section);
  }
}
