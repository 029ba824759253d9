/*
 * Gives typed access to the views of the activity_groups layout and the static ways to get a
 * binding for it. Each inflate or bind overload without a component passes
 * DataBindingUtil.getDefaultComponent() on to its deprecated twin. That twin hands
 * R.layout.activity_groups to ViewDataBinding.inflateInternal, or to ViewDataBinding.bind, whose
 * result is cast. A concrete subclass finds the views and passes them into the protected
 * constructor, where each final field is set once.
 */
package com.ellazo.mystack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.balysv.materialmenu.MaterialMenuView;
import com.balysv.materialripple.MaterialRippleLayout;
import com.google.android.material.tabs.TabLayout;

import com.ellazo.mystack.R;

/**
 * Base binding for activity_groups: the toolbar with its search bar, the tabs and the pager of
 * the three group lists. The layout has no variables.
 */
public abstract class ActivityGroupsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addGroup;

  @NonNull
  public final ImageView btnSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final MaterialMenuView menuBack;

  @NonNull
  public final MaterialMenuView menuClearEdit;

  @NonNull
  public final MaterialRippleLayout rippleBack;

  @NonNull
  public final MaterialRippleLayout rippleClearEdit;

  @NonNull
  public final RelativeLayout searchContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The views arrive in alphabetical order of field name, not in layout order, so a subclass must
   * pass its cast views in exactly this sequence. _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ActivityGroupsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addGroup, ImageView btnSearch, EditText editSearch, MaterialMenuView menuBack,
      MaterialMenuView menuClearEdit, MaterialRippleLayout rippleBack,
      MaterialRippleLayout rippleClearEdit, RelativeLayout searchContent, TabLayout tabs,
      Toolbar toolbar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGroup = addGroup;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.menuBack = menuBack;
    this.menuClearEdit = menuClearEdit;
    this.rippleBack = rippleBack;
    this.rippleClearEdit = rippleClearEdit;
    this.searchContent = searchContent;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root. With false, root only supplies
    // the layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityGroupsBinding>inflateInternal(inflater, R.layout.activity_groups, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGroupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must put binding.getRoot() into a view tree
    // itself, as an activity does with setContentView.
    return ViewDataBinding.<ActivityGroupsBinding>inflateInternal(inflater, R.layout.activity_groups, null, false, component);
  }

  /**
   * The view must be the root of a activity_groups layout.
   */
  public static ActivityGroupsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGroupsBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general binding type for the given layout id, hence the
    // cast.
    return (ActivityGroupsBinding)bind(component, view, R.layout.activity_groups);
  }
}
