/*
 * Declares the view fields, the two bindable variables and the factory methods for the game
 * comments screen layout. The variables are a RecyclerModel held in mItem and a
 * GameCommentPresentationModel held in mModel. Each has a getter here and an abstract setter that
 * the concrete subclass implements to bind it. inflate inflates R.layout.activity_game_comments,
 * and bind attaches to a view already inflated from it. The overloads without a component use the
 * default one from DataBindingUtil.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ellazo.mystack.R;
import com.ellazo.mystack.customviews.MySwipeRefreshLayout;
import com.ellazo.mystack.model.recycler.RecyclerModel;
import com.ellazo.mystack.presentationModel.GameCommentPresentationModel;

public abstract class ActivityGameCommentsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final EditText editComment;

  @NonNull
  public final LinearLayout emptyComments;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MySwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final RelativeLayout sendLayout;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Both variables start null and change only through their setters; the getters return them as
   * stored.
   */
  @Bindable
  protected RecyclerModel mItem;

  @Bindable
  protected GameCommentPresentationModel mModel;

  /**
   * The subclass supplies the observable slot count and the views in alphabetical field order.
   */
  protected ActivityGameCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, EditText editComment, LinearLayout emptyComments,
      CoordinatorLayout mainContent, RecyclerView recycler, MySwipeRefreshLayout refreshLayout,
      ImageView sendBtn, RelativeLayout sendLayout, View shadow, TextView subTitle, TextView title,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.editComment = editComment;
    this.emptyComments = emptyComments;
    this.mainContent = mainContent;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.sendBtn = sendBtn;
    this.sendLayout = sendLayout;
    this.shadow = shadow;
    this.subTitle = subTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  /**
   * Left to the subclass, which handles change registration and rebinding for the new value.
   */
  public abstract void setItem(@Nullable RecyclerModel item);

  @Nullable
  public RecyclerModel getItem() {
    return mItem;
  }

  /**
   * Like setItem, implemented by the subclass; getModel returns null until it has been called.
   */
  public abstract void setModel(@Nullable GameCommentPresentationModel model);

  @Nullable
  public GameCommentPresentationModel getModel() {
    return mModel;
  }

  @NonNull
  public static ActivityGameCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated views are added to root or root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGameCommentsBinding>inflateInternal(inflater, R.layout.activity_game_comments, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGameCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGameCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityGameCommentsBinding>inflateInternal(inflater, R.layout.activity_game_comments, null, false, component);
  }

  public static ActivityGameCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGameCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_game_comments, because bind picks the
    // binding class by that layout id.
    return (ActivityGameCommentsBinding)bind(component, view, R.layout.activity_game_comments);
  }
}
