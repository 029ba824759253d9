package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;

/**
 * Binds one GameComment to its row: the comment text and its date. GameComment has no bindable
 * properties, so only a new item (bit 0x1) or a full rebind (0x2) rewrites the texts.
 */
public class GameCommentBindingImpl extends GameCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No view is looked up by id, so all of them are found through their binding tags.
        sViewsWithIds = null;
    }

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;

    /**
     * -1L sets every bit, so the binding is pending from construction until invalidateAll narrows
     * it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public GameCommentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the LinearLayout root at 0 and two TextViews at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private GameCommentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // One observed slot, 0, for the item.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each mapped view has its binding tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root, so bind() on that view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 is enough, because executeBindings rewrites all views for either bit.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only item is accepted. Other ids return false.
        if (BR.item == variableId) {
            // A value that is neither null nor a GameComment throws ClassCastException here.
            setItem((com.ellazo.mystack.model.GameComment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.model.GameComment Item) {
        // Moves the observation in slot 0 to the new item, so the old one stops triggering
        // rebinds.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 marks a new item; executeBindings treats it the same as a full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding's item property see the new value.
        notifyPropertyChanged(BR.item);
        // Schedules the pass rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.GameComment) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.GameComment Item, int fieldId) {
        // Only a whole-object change, fieldId 0, marks the binding dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property-level notifications return false, so they never rewrite the texts.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step, so a concurrent setItem is kept for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellazo.mystack.model.GameComment item = mItem;
        java.lang.String itemComment = null;
        java.lang.String itemCreated_on = null;

        // 0x3 covers both bits, so a new item and a full rebind take the same path.
        if ((dirtyFlags & 0x3L) != 0) {


                // A null item leaves both strings null, and the TextViews are then cleared.
                if (item != null) {
                    // read item.getComment()
                    itemComment = item.getComment();
                    // read item.getCreated_on()
                    itemCreated_on = item.getCreated_on();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot 1 shows the comment and 2 its date, which the getter formats for display.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemComment);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemCreated_on);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
