/*
 * Binds a CasinoTour to casino_tour. The image loads the item's background through loadImage, one
 * text view shows the tour title, and the other shows the title of the nested casino. Two observer
 * slots are used: slot 0 is set in setItem, and slot 1 is moved to the item's current casino
 * inside executeBindings. Bit 0x1 marks an item change, 0x2 a casino change and 0x8 a full
 * invalidation. Masks 0x9 and 0xb decide which views a pass updates.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.listener.OnItemClickListener;
import com.ellazo.mystack.model.CasinoTour;

public class CasinoTourBindingImpl extends CasinoTourBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  @NonNull
  private final android.widget.TextView mboundView3;

  public CasinoTourBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array holds 0 for the root, 1 for the image, 2 for the casino-title text and 3 for the
    // tour-title text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private CasinoTourBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // There are two observer slots: 0 is the item and 1 is its nested casino.
    super(bindingComponent, root, 2
        , (com.joooonho.SelectableRoundedImageView) bindings[1]
        );
    this.image.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The mask is replaced with 0x8, which lies in both 0x9 and 0xb, so a full pass updates
        // all three views.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((com.ellazo.mystack.model.CasinoTour) variable);
    }
    else if (BR.listener == variableId) {
      setListener((com.ellazo.mystack.listener.OnItemClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable CasinoTour Item) {
    updateRegistration(0, Item);
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setListener(@Nullable OnItemClickListener listener) {
    // This only stores the field. It sets no dirty bit and requests no rebind.
    this.mListener = listener;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeItem((com.ellazo.mystack.model.CasinoTour) object, fieldId);
      case 1 :
        // Notices reach slot 1 only after executeBindings has registered the casino there.
        return onChangeItemCasino((com.ellazo.mystack.model.Casino) object, fieldId);
    }
    return false;
  }
  private boolean onChangeItem(com.ellazo.mystack.model.CasinoTour Item, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItemCasino(com.ellazo.mystack.model.Casino ItemCasino, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemCasinoTitle = null;
    java.lang.String itemTitle = null;
    java.lang.String itemBackground = null;
    com.ellazo.mystack.model.CasinoTour item = mItem;
    com.ellazo.mystack.model.Casino itemCasino = null;

    // 0xb is 0x8|0x2|0x1. The casino title depends on the item, on the casino, and on
    // invalidation.
    if ((dirtyFlags & 0xbL) != 0) {


        // 0x9 leaves out 0x2. Worked case: the casino sends a whole-object notice, which sets 0x2.
        // 0x2 & 0xb is nonzero but 0x2 & 0x9 is zero, so only the casino-title text is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {


            if (item != null) {
                // read item.background
                itemBackground = item.getBackground();
                // read item.title
                itemTitle = item.getTitle();
            }
        }

        if (item != null) {
            // read item.casino
            itemCasino = item.getCasino();
        }
        // Registration happens on every pass of this block. The slot then follows the casino of a
        // replaced item, or is dropped when the casino is null.
        updateRegistration(1, itemCasino);


        // A null item or casino leaves the title null, and setText receives that null.
        if (itemCasino != null) {
            // read item.casino.title
            itemCasinoTitle = itemCasino.getTitle();
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {

        com.ellazo.mystack.binding.CustomBindingKt.loadImage(this.image, itemBackground);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemTitle);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCasinoTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): item.casino
      flag 2 (0x4L): null
      flag 3 (0x8L): null
    flag mapping end*/
}
