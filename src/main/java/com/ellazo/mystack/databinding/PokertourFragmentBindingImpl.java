package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

/**
 * Binds the RecyclerModel item to the tour list and hands it to the included empty state, which
 * shows itself while item.emptyVisible is true.
 */
public class PokertourFragmentBindingImpl extends PokertourFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 4 slots. The root (slot 0) includes empty_poker_tour, whose binding is stored
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"empty_poker_tour"},
            new int[] {2},
            new int[] {R.layout.empty_poker_tour});
        sViewsWithIds = new SparseIntArray();
        // refreshLayout is found by id in slot 3. The recycler is found by its binding tag in
        // slot 1.
        sViewsWithIds.put(R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * The tour list recycler in slot 1. The base class does not expose it.
     */
    @NonNull
    private final androidx.recyclerview.widget.RecyclerView mboundView1;
    /**
     * Binding of the empty_poker_tour include, taken from slot 2.
     */
    @Nullable
    private final com.ellazo.mystack.databinding.EmptyPokerTourBinding mboundView01;

    public PokertourFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 matches the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PokertourFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only the item is observed, in slot 0.
        super(bindingComponent, root, 1
            , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Assigned before invalidateAll runs at the end of this constructor, which invalidates
        // this include.
        this.mboundView01 = (com.ellazo.mystack.databinding.EmptyPokerTourBinding) bindings[2];
        // This registers the included binding as a child of this one.
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the full-rebind flag. The included binding is invalidated as well,
                // so its own views are redrawn on the next pass.
                mDirtyFlags = 0x10L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the included binding counts as pending for this one too.
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.recycler.RecyclerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item) {
        // Slot 0 observes the model, so its data, clickListener and bannerOn notifications reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its item changed, then schedules a pass.
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so its observations follow the same
        // lifecycle.
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps item property ids to bits 0x1 to 0x8. Ids not listed return false and cause no rebind.
     */
    private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.data) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.clickListener) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.bannerOn) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // Read once, so the include and the recycler get the same item in this pass.
        com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;
        // These are the defaults for a null item: no data, no listener, banner off.
        java.util.List<java.lang.Object> itemData = null;
        java.lang.Object itemClickListener = null;
        boolean itemBannerOn = false;

        // The mask 0x1f is item 0x1, data 0x2, clickListener 0x4, bannerOn 0x8 and full 0x10.
        if ((dirtyFlags & 0x1fL) != 0) {



                if (item != null) {
                    // read item.data
                    itemData = item.getData();
                    // read item.clickListener
                    itemClickListener = item.getClickListener();
                    // read item.bannerOn
                    itemBannerOn = item.getBannerOn();
                }
        }
        // The mask 0x11 means the included layout receives the item only when the item is
        // replaced or everything is rebound; it observes emptyVisible itself.
        if ((dirtyFlags & 0x11L) != 0) {

            // With a null item the include receives null.
            this.mboundView01.setItem(item);
        }
        if ((dirtyFlags & 0x1fL) != 0) {

            // All three values are applied together, so a change to any one of them re-applies all
            // three.
            com.ellazo.mystack.binding.CustomBindingKt.setSourceWithClick(this.mboundView1, itemData, itemClickListener, itemBannerOn);
        }
        // This runs after setItem, so the included binding binds with the item it was just given.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.data
        flag 2 (0x4L): item.clickListener
        flag 3 (0x8L): item.bannerOn
        flag 4 (0x10L): null
    flag mapping end*/
}
