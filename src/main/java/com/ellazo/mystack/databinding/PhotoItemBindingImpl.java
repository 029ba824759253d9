/*
 * Implements the photo_item binding: it watches the PhotoItem for changes and records pending work
 * in mDirtyFlags. Bit 0x1 is the item, 0x2 the listener and 0x4 a full refresh. setItem and
 * setListener set their bits and request a rebind, and onFieldChange sets the item bit again when
 * the observed item reports a whole-object change. executeBindings clears the bits, copies the
 * item's caption, thumbnail and position into the views, and installs a reused OnClickListenerImpl
 * that forwards root clicks to the listener.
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
import com.ellazo.mystack.model.events_model.PhotoItem;

public class PhotoItemBindingImpl extends PhotoItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id mapped here, so all four views are found only by their slot in the
        // bindings array.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Created on first use and kept, so changing the listener reuses this one object rather than
     * allocating a new one.
     */
    private OnClickListenerImpl mOnClickListener;

    public PhotoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root row, thumbnail image, overlay and title text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PhotoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is watched, slot 0, which setItem fills with the item.
        super(bindingComponent, root, 1
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.overlay.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with only bit 0x4, which matches both masks in executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // The cast throws ClassCastException if the value is not a PhotoItem; the listener
            // branch casts likewise.
            setItem((com.ellazo.mystack.model.events_model.PhotoItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ellazo.mystack.listener.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable PhotoItem Item) {
        // Registers the new item in watched slot 0 so its change notices reach onFieldChange; the
        // previous item is replaced in that slot.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable OnItemClickListener Listener) {
        // The listener is not observed, so only a call to setListener updates the click handler.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot returns false and sets no bits.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.events_model.PhotoItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(PhotoItem Item, int fieldId) {
        // Only a whole-object notice counts; a notice for one property id returns false and leaves
        // the views unchanged.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the item is null: no caption, no
        // thumbnail and position 0.
        java.lang.String itemCaption = null;
        boolean captionShown = false;
        int itemPosition = 0;
        com.ellazo.mystack.model.events_model.PhotoItem item = mItem;
        java.lang.String itemSrcThumb = null;
        com.ellazo.mystack.listener.OnItemClickListener listener = mListener;
        android.view.View.OnClickListener listenerOnClick = null;

        // 0x5 covers item and invalidate-all; a listener change alone (0x2) skips reading the
        // item.
        if ((dirtyFlags & 0x5L) != 0) {


                // With a null item the caption stays null, so captionShown becomes true and the
                // overlay and title stay visible with empty text.
                if (item != null) {
                    // read item.caption
                    itemCaption = item.getCaption();
                    // read item.srcThumb
                    itemSrcThumb = item.getSrcThumb();
                    // read item.position
                    itemPosition = item.getPosition();
                }


                // shown unless the caption is an empty string
                captionShown = itemCaption == null || !itemCaption.isEmpty();
        }
        if ((dirtyFlags & 0x6L) != 0) {



                if (listener != null) {
                    // setValue returns this when the listener is non-null, so listenerOnClick ends
                    // up as the shared instance now pointing at the new listener.
                    listenerOnClick = (((mOnClickListener == null) ? (mOnClickListener = new OnClickListenerImpl()) : mOnClickListener).setValue(listener));
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The row's position is handed to the root view through CustomBindingKt.setTag
            // whenever the item changes.
            com.ellazo.mystack.binding.CustomBindingKt.setTag(this.mboundView0, itemPosition);
            com.ellazo.mystack.binding.CustomBindingKt.loadImage(this.mboundView1, itemSrcThumb);
            // Overlay and title share one visibility value, so both hide together when the caption
            // is an empty string.
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.overlay, captionShown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textTitle, itemCaption);
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.textTitle, captionShown);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null listenerOnClick removes any previous click handler from the root.
            this.mboundView0.setOnClickListener(listenerOnClick);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OnItemClickListener value;
        /**
         * Returning null for a null listener lets the caller clear the click handler without a
         * separate check.
         */
        public OnClickListenerImpl setValue(OnItemClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view to the stored listener; this instance is installed only
            // after setValue got a non-null listener.
            this.value.onItemClick(arg0);
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): listener
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
