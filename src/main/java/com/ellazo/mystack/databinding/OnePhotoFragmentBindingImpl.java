/*
 * Implements the one_photo_fragment binding by tracking pending changes in a bit set, mDirtyFlags,
 * and applying them in executeBindings. setTitle, setImg and invalidateAll set bits and request a
 * rebind; executeBindings then reads and clears the bits in one locked step. It loads the image
 * through CustomBindingKt.loadImage and sets the title text only when their bits are set. The
 * constructor captures the views from the array that mapBindings fills, then forces a full first
 * pass.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;
import com.ellazo.mystack.binding.CustomBindingKt;

public class OnePhotoFragmentBindingImpl extends OnePhotoFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids get fixed slots 3 to 6 in the bindings array; slots 0 to 2 hold the
        // root, the title text and the image, which the constructor reads by index.
        sViewsWithIds.put(R.id.main_layout, 3);
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.btnClose, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public OnePhotoFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnePhotoFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The tags used to find these views are cleared once they are captured, and the root is
        // tagged with this binding so a later bind call on it can find it.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(root);
        // The first pass runs with only the invalidate-all bit set, which matches both masks in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: bit 0x4 alone is enough to refresh every view.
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
        // Only title and img are accepted. Any other id returns false and nothing is
        // stored.
        if (BR.title == variableId) {
            // The cast throws ClassCastException if a non-String value is passed for either id.
            setTitle((String) variable);
        }
        else if (BR.img == variableId) {
            setImg((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags, so the change is never lost between the two.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setImg(@Nullable String Img) {
        this.mImg = Img;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.img);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting happen together, so bits set by setters while views are being
            // updated stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String img = mImg;

        // 0x6 covers img and invalidate-all; for example, after only setTitle the flags are 0x1,
        // so 0x1 & 0x6 is 0 and the image is not reloaded, while 0x1 & 0x5 is 1 and the title text
        // is set.
        if ((dirtyFlags & 0x6L) != 0) {
            CustomBindingKt.loadImage(this.imageView, img);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, title);
        }
    }
    /**
     * Begins with every bit set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): img
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
