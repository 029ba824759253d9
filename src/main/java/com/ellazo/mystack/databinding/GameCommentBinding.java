/*
 * Binding type for the game_comment layout: it exposes no view fields and a single bindable
 * GameComment item. The static factories inflate R.layout.game_comment or wrap an existing view
 * through ViewDataBinding. The concrete subclass implements setItem, and getItem returns the
 * stored field.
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

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.GameComment;

@SuppressWarnings("unchecked")
public abstract class GameCommentBinding extends ViewDataBinding {
  /**
   * Null until setItem runs; getItem returns it exactly as stored.
   */
  @Bindable
  protected GameComment mItem;

  /**
   * Only forwards to ViewDataBinding; _localFieldCount is the number of observable slots the
   * subclass asks for.
   */
  protected GameCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable GameComment item);

  @Nullable
  public GameComment getItem() {
    return mItem;
  }

  @NonNull
  public static GameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the parent and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static GameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GameCommentBinding>inflateInternal(inflater, R.layout.game_comment, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static GameCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static GameCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent the root view comes back detached, and the caller must add it to a hierarchy.
    return ViewDataBinding.<GameCommentBinding>inflateInternal(inflater, R.layout.game_comment, null, false, bindingComponent);
  }

  @NonNull
  public static GameCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static GameCommentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Casts the framework's bind result for game_comment, so the view must be the root of that
    // layout.
    return (GameCommentBinding)bind(bindingComponent, view, R.layout.game_comment);
  }
}
