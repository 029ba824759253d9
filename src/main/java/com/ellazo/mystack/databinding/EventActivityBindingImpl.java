/*
 * Concrete binding for event_activity: it maps the layout's views into an array by id, hands them
 * to the parent constructor and keeps a dirty-bit word guarded by this object's lock.
 * invalidateAll and the field-change callback set bits, and executeBindings takes and clears them
 * without writing to any view. setItem and setListener only store their argument, so the item and
 * listener are held for the getters and drive nothing in the layout.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.recycler.RecyclerModel;

public class EventActivityBindingImpl extends EventActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
    // CoordinatorLayout, which has no entry here, and the casts in the private constructor depend
    // on these slot numbers.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.info, 3);
    sViewsWithIds.put(R.id.groups, 4);
    sViewsWithIds.put(R.id.title, 5);
    sViewsWithIds.put(R.id.tabs, 6);
    sViewsWithIds.put(R.id.pager, 7);
    sViewsWithIds.put(R.id.shadow, 8);
    sViewsWithIds.put(R.id.update, 9);
  }

  private long mDirtyFlags = -1L;
  public EventActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 is the array length: the root at slot 0 plus the nine id-mapped views in slots 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private EventActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 reserves one observable registration slot, index 0, which is the case handled in
    // onFieldChange.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (androidx.viewpager.widget.ViewPager) bindings[7]
        , (android.view.View) bindings[8]
        , (com.google.android.material.tabs.TabLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (androidx.appcompat.widget.Toolbar) bindings[2]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
        );
    this.mainContent.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is a full-rebind bit separate from the 0x1 set in onChangeItem. Assigning instead of
        // OR-ing replaces any earlier bits, and requestRebind schedules executeBindings.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero bit counts, including the 0x4 left by the constructor until the first
        // executeBindings runs.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for an unknown id so the caller can tell the variable is not part of this
    // layout; a value of the wrong type fails the cast with ClassCastException.
    if (BR.item == variableId) {
      setItem((RecyclerModel) variable);
    }
    else if (BR.listener == variableId) {
      setListener((OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setItem(@Nullable RecyclerModel Item) {
    this.mItem = Item;
  }
  public void setListener(@Nullable OnItemClickListener Listener) {
    this.mListener = Listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((RecyclerModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(RecyclerModel Item, int fieldId) {
    // Only a whole-object change (BR._all) marks the item dirty; any other property id returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and zeroing under the lock means bits set by another thread after this point
      // survive for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

}
