/*
 * Fills the add-custom-game screen from an AddCustomGamePresentationModel: start and end date and
 * time texts, the update icon and whether it can be clicked, and the visibility of four views that
 * hide while the game is active. setItem registers for the model's change notifications.
 * onChangeItem turns each property notification into its own dirty bit, so executeBindings reads
 * and writes only the views tied to the bits that are set. mDirtyFlags is guarded by the object
 * lock and shared by these methods: bit 0x1 stands for the whole model, bits 0x2 to 0x80 for
 * single properties, and 0x100 for a full invalidation.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;

public class ActivityAddCustomGameActivityBindingImpl extends ActivityAddCustomGameActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression get slots 10 to 24 of the bindings array;
        // mapBindings fills the lower slots from the views' tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.root, 13);
        sViewsWithIds.put(R.id.spinnerGames, 14);
        sViewsWithIds.put(R.id.spinnerGamesType, 15);
        sViewsWithIds.put(R.id.spinnerGameName, 16);
        sViewsWithIds.put(R.id.location, 17);
        sViewsWithIds.put(R.id.buy_in, 18);
        sViewsWithIds.put(R.id.rebuy, 19);
        sViewsWithIds.put(R.id.spinnerCurrency, 20);
        sViewsWithIds.put(R.id.additional_exp, 21);
        sViewsWithIds.put(R.id.cashed_out, 22);
        sViewsWithIds.put(R.id.notes, 23);
        sViewsWithIds.put(R.id.shadow, 24);
    }
    // views
    @NonNull
    private final TextView mboundView4;
    /**
     * This view, like mboundView4, mboundView8 and mboundView9, is kept only so executeBindings
     * can switch its visibility.
     */
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final TextInputLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    public ActivityAddCustomGameActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots: 0 is the root CoordinatorLayout, 1 to 9 are the expression-bound views, and 10
        // to 24 are the id-only views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAddCustomGameActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-object slot, for the model; each cast takes the view from the slot that its
        // id or tag was mapped to.
        super(bindingComponent, root, 1
            , (EditText) bindings[21]
            , (AppBarLayout) bindings[10]
            , (EditText) bindings[18]
            , (EditText) bindings[22]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[17]
            , (CoordinatorLayout) bindings[0]
            , (EditText) bindings[23]
            , (EditText) bindings[19]
            , (ScrollView) bindings[13]
            , (View) bindings[24]
            , (AppCompatSpinner) bindings[20]
            , (AppCompatSpinner) bindings[16]
            , (AppCompatSpinner) bindings[14]
            , (AppCompatSpinner) bindings[15]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[12]
            , (Toolbar) bindings[11]
            , (ImageView) bindings[1]
            );
        // Tags of the captured views are cleared; setRootTag then tags the root so the binding can
        // be found from it.
        this.endDate.setTag(null);
        this.endTime.setTag(null);
        this.mainContent.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (TextInputLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.startDate.setTag(null);
        this.startTime.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        // The first full pass runs even if no model is ever set, so the views show the null-model
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the invalidate-all bit; every mask in executeBindings includes it, so
                // this bit alone refreshes all views.
                mDirtyFlags = 0x100L;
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
        // Any variable id other than item is refused with false.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel Item) {
        // Switches the change registration to the new model before storing it, so notifications
        // from a replaced model stop marking this binding dirty.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps each property notification to one bit: createClickable 0x2, createIcon 0x4, startTime
     * 0x8, startDate 0x10, activeGame 0x20, endTime 0x40, endDate 0x80. BR._all sets 0x1, which
     * every mask includes. An unknown property id sets nothing and returns false.
     */
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel Item, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case BR.createClickable: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case BR.createIcon: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case BR.startTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case BR.startDate: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case BR.activeGame: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
            case BR.endTime: {
                synchronized(this) {
                    mDirtyFlags |= 0x40L;
                }
                return true;
            }
            case BR.endDate: {
                synchronized(this) {
                    mDirtyFlags |= 0x80L;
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
            // Snapshotting and clearing under the lock means a notification that arrives while
            // views are being written sets fresh bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ellazo.mystack.presentationModel.AddCustomGamePresentationModel Item = mItem;
        // Defaults used when the model is null: null texts, not clickable, icon id 0, and the
        // active flag false.
        java.lang.String itemEndTime = null;
        java.lang.String itemEndDate = null;
        boolean itemCreateClickable = false;
        java.lang.String itemStartTime = null;
        java.lang.String itemStartDate = null;
        boolean itemActiveGame = false;
        int itemCreateIcon = 0;
        boolean notItemActiveGame = false;

        // 0x1ff covers all nine bits, so the model's getters are called only when something is
        // dirty.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x100; for endTime that is 0x40 |
            // 0x1 | 0x100 = 0x141. Example: a BR.endTime notification sets 0x40, and 0x40 & 0x141
            // is non-zero, so the end time is read. But 0x40 & 0x181 is zero, so the end date is
            // left alone.
            if ((dirtyFlags & 0x141L) != 0) {
                    if (Item != null) {
                        // read Item.getEndTime()
                        itemEndTime = Item.getEndTime();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (Item != null) {
                        // read Item.getStartTime()
                        itemStartTime = Item.getStartTime();
                    }
            }
            // With a null model itemActiveGame stays false, so the four views are made visible.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (Item != null) {
                        // read Item.activeGame
                        itemActiveGame = Item.getActiveGame();
                    }
                    // the extra fields are shown only while the game is not active
                    notItemActiveGame = !itemActiveGame;
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (Item != null) {
                        // read Item.getEndDate()
                        itemEndDate = Item.getEndDate();
                    }
            }
            if ((dirtyFlags & 0x103L) != 0) {
                    if (Item != null) {
                        // read Item.getCreateClickable()
                        itemCreateClickable = Item.getCreateClickable();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (Item != null) {
                        // read Item.getStartDate()
                        itemStartDate = Item.getStartDate();
                    }
            }
            if ((dirtyFlags & 0x105L) != 0) {
                    if (Item != null) {
                        // read Item.getCreateIcon()
                        itemCreateIcon = Item.getCreateIcon();
                    }
            }
        }
        // Views are written only after every value is read, each under the same mask that guarded
        // its read, so no view gets a value that was not refreshed in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endDate, itemEndDate);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.endTime, itemEndTime);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // All four views share one flag, so they always show or hide together.
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView4, notItemActiveGame);
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView5, notItemActiveGame);
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView8, notItemActiveGame);
            com.ellazo.mystack.binding.CustomBindingKt.setVisible(this.mboundView9, notItemActiveGame);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startDate, itemStartDate);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.startTime, itemStartTime);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            // With a null model the update icon is made not clickable.
            this.update.setClickable(itemCreateClickable);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // With a null model the icon id passed here is 0.
            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.update, itemCreateIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): item.createClickable
        flag 2 (0x4L): item.createIcon
        flag 3 (0x8L): item.startTime
        flag 4 (0x10L): item.startDate
        flag 5 (0x20L): item.activeGame
        flag 6 (0x40L): item.endTime
        flag 7 (0x80L): item.endDate
        flag 8 (0x100L): null
    flag mapping end*/
}
