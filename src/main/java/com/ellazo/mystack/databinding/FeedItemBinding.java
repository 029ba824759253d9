/*
 * Exposes typed view references for the feed_item layout, plus bindable item and more-click
 * listener variables. The views form a card row: profile image, name, time, comment text, follow
 * label, chip count and chip-change labels, a dividing line and a more button. The static
 * factories inflate R.layout.feed_item or wrap an existing view, returning the concrete subclass
 * through ViewDataBinding. That subclass fills the final fields through the protected constructor
 * and implements setters that store each variable and request a rebind.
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
import com.ellazo.mystack.listener.OnFeedMoreClickListener;
import com.ellazo.mystack.model.events_model.FeedItem;

import de.hdodenhof.circleimageview.CircleImageView;

@SuppressWarnings("unchecked")
public abstract class FeedItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView chipChange;

  @NonNull
  public final TextView chipCount;

  @NonNull
  public final RelativeLayout chipLayout;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView follow;

  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout userInfo;

  /**
   * Read by the subclass on each rebind; while it is null every item-driven view receives a
   * default value (null text, false visibility, zero height).
   */
  @Bindable
  protected FeedItem mItem;

  /**
   * Target of the more button's clicks; when null, the next rebind with the listener bit set
   * clears the button's click handler.
   */
  @Bindable
  protected OnFeedMoreClickListener mListener;

  /**
   * Receives views already located by the subclass, in the order the subclass casts them from its
   * array. _localFieldCount sizes the parent's observable registration table.
   */
  protected FeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView chipChange, TextView chipCount, RelativeLayout chipLayout, TextView comment,
      TextView follow, CircleImageView imageProfile, View line, ImageView more, TextView name,
      TextView time, RelativeLayout userInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chipChange = chipChange;
    this.chipCount = chipCount;
    this.chipLayout = chipLayout;
    this.comment = comment;
    this.follow = follow;
    this.imageProfile = imageProfile;
    this.line = line;
    this.more = more;
    this.name = name;
    this.time = time;
    this.userInfo = userInfo;
  }

  public abstract void setItem(@Nullable FeedItem item);

  @Nullable
  public FeedItem getItem() {
    return mItem;
  }

  public abstract void setListener(@Nullable OnFeedMoreClickListener listener);

  @Nullable
  public OnFeedMoreClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; suited to list adapters that inflate a row under its
    // parent without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, R.layout.feed_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FeedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the root card is returned detached and the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FeedItemBinding>inflateInternal(inflater, R.layout.feed_item, null, false, bindingComponent);
  }

  @NonNull
  public static FeedItemBinding bind(@NonNull View view) {
    // Wraps a row view that is already inflated, such as one recycled by a list, instead of
    // inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @NonNull
  @Deprecated
  public static FeedItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for a view inflated from feed_item, since that layout id selects this
    // binding type.
    return (FeedItemBinding)bind(bindingComponent, view, R.layout.feed_item);
  }
}
