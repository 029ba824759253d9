package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

/**
 * Binds the comment list from item (RecyclerModel) and the shadow and empty-state visibility from
 * model (GameCommentPresentationModel). Slot 0 observes item and slot 1 observes model.
 */
public class ActivityGameCommentsBindingImpl extends ActivityGameCommentsBinding  {

    /**
     * There are no included layouts, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 hold the root and the three tagged views (recycler, emptyComments, shadow),
        // so these ids start at 4; the twelve slots run 0 to 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subTitle, 7);
        sViewsWithIds.put(R.id.refreshLayout, 8);
        sViewsWithIds.put(R.id.sendLayout, 9);
        sViewsWithIds.put(R.id.editComment, 10);
        sViewsWithIds.put(R.id.sendBtn, 11);
    }

    public ActivityGameCommentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the number of view slots that mapBindings fills, 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityGameCommentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 holds item, 1 holds model.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (android.widget.EditText) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.ellazo.mystack.customviews.MySwipeRefreshLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // The root and the three bound views carried binding tags used for lookup; they are
        // cleared once mapping is done.
        this.emptyComments.setTag(null);
        this.mainContent.setTag(null);
        this.recycler.setTag(null);
        this.shadow.setTag(null);
        // Tags the root with this binding so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first bind sets all three bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the full-invalidate bit, part of every mask below.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set flag, even one for a single field, means a bind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, telling the caller the variable is not in this layout.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.recycler.RecyclerModel) variable);
        }
        else if (BR.model == variableId) {
            setModel((com.ellazo.mystack.presentationModel.GameCommentPresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.ellazo.mystack.model.recycler.RecyclerModel Item) {
        // Slot 0 matches case 0 in onFieldChange, so changes to item reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // requestRebind schedules the bind instead of running it here.
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.ellazo.mystack.presentationModel.GameCommentPresentationModel Model) {
        // Slot 1 matches case 1 in onFieldChange, so changes to model reach onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Other slot ids are ignored and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.recycler.RecyclerModel) object, fieldId);
            case 1 :
                return onChangeModel((com.ellazo.mystack.presentationModel.GameCommentPresentationModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.recycler.RecyclerModel Item, int fieldId) {
        // A whole-object change marks item (0x1). A change to data alone marks 0x4.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.data: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        // Other fields of item do not affect anything this layout shows.
        return false;
    }
    private boolean onChangeModel(com.ellazo.mystack.presentationModel.GameCommentPresentationModel Model, int fieldId) {
        // A whole-object change marks model (0x2); shadowVisible marks 0x8 and emptyVisible 0x10.
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.shadowVisible: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.emptyVisible: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a change that arrives
            // during the bind sets fresh flags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when a variable is null: no list, and false for both visibility
        // bindings.
        java.util.List<java.lang.Object> itemData = null;
        com.ellazo.mystack.model.recycler.RecyclerModel item = mItem;
        com.ellazo.mystack.presentationModel.GameCommentPresentationModel model = mModel;
        boolean modelShadowVisible = false;
        boolean modelEmptyVisible = false;

        // 0x3f covers all six flags.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x25 = item 0x1 | item.data 0x4 | full 0x20.
            if ((dirtyFlags & 0x25L) != 0) {
                    // With no item, itemData stays null and setSource is still called with null.
                    if (item != null) {
                        // read item.data
                        itemData = item.getData();
                    }
            }
            // 0x2a = model 0x2 | model.shadowVisible 0x8 | full 0x20.
            if ((dirtyFlags & 0x2aL) != 0) {
                    if (model != null) {
                        // read model.shadowVisible
                        modelShadowVisible = model.getShadowVisible();
                    }
            }
            // 0x32 = model 0x2 | model.emptyVisible 0x10 | full 0x20.
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.emptyVisible
                        modelEmptyVisible = model.getEmptyVisible();
                    }
            }
        }
        // Each view is updated only when a flag it reads is set, so a change to shadowVisible
        // alone leaves the list untouched.
        if ((dirtyFlags & 0x32L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.emptyComments, modelEmptyVisible);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setSource(this.recycler, itemData);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.shadow, modelShadowVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): model
        flag 2 (0x4L): item.data
        flag 3 (0x8L): model.shadowVisible
        flag 4 (0x10L): model.emptyVisible
        flag 5 (0x20L): null
    flag mapping end*/
}
