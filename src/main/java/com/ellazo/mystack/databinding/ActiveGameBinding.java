/*
 * Base type for the active-game layout binding: it holds the four views that carry ids, plus the
 * item and click-listener variables. Static factories either inflate the active_game layout or
 * bind an already inflated view. The setters are abstract, so a subclass decides how a new value
 * reaches the views. The getters only return the last value that subclass stored in the protected
 * fields.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnGameClickListener;
import com.ellazo.mystack.model.ActiveGame;

public abstract class ActiveGameBinding extends ViewDataBinding {


  // items
  @Bindable
  protected ActiveGame mItem;

  @Bindable
  protected OnGameClickListener mListener;

  public final ImageView more;

  public final ImageView playPause;

  public final TextView runningTime;

  public final TextView started;

  /**
   * The subclass has already located these views. _localFieldCount tells the base class how many
   * observable fields it may register change listeners on.
   */
  protected ActiveGameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView more
      , ImageView playPause
      , TextView runningTime
      , TextView started
  ) {
    super(_bindingComponent, _root, _localFieldCount);
                  this.more = more;
            this.playPause = playPause;
            this.runningTime = runningTime;
            this.started = started;
      }

  /**
   * Implementations store the value in mItem, so getItem returns whatever was last passed here,
   * including null.
   */
  public abstract void setItem(@Nullable ActiveGame item);

  @Nullable
  public ActiveGame getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnGameClickListener listener);

  @Nullable
  public OnGameClickListener getListener() {
    return mListener;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only supplies layout
   * parameters and the caller attaches the view.
   */
  public static ActiveGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActiveGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActiveGameBinding)ViewDataBinding.<ActiveGameBinding>inflateInternal(inflater, R.layout.active_game, root, attachToRoot, component);
  }
  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root to a
   * view hierarchy itself.
   */
  public static ActiveGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActiveGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActiveGameBinding)ViewDataBinding.<ActiveGameBinding>inflateInternal(inflater, R.layout.active_game, null, false, component);
  }
  /**
   * Wraps a view already inflated from the active_game layout, using the default binding
   * component.
   */
  public static ActiveGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ActiveGameBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActiveGameBinding)bind(component, view, R.layout.active_game);
  }
}
