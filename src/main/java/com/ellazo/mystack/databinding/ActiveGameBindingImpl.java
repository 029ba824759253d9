/*
 * Pushes an ActiveGame's texts, icon and position, plus an OnGameClickListener's pause and more
 * callbacks, into the active-game card views. Setters and property-change callbacks only set bits
 * in mDirtyFlags and request a rebind. executeBindings later snapshots and clears those bits,
 * calls only the getters whose bits are set and updates only the matching views. The item is
 * registered as observable field 0, so its property changes flow through onFieldChange into
 * onChangeItem.
 */
package com.ellazo.mystack.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.listener.OnGameClickListener;

public class ActiveGameBindingImpl extends ActiveGameBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final CardView mboundView0;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView6;
    // listeners
    private OnClickListenerImpl mListenerOnPauseClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mListenerOnMoreClickAndroidViewViewOnClickListener;
    /**
     * Bit map of pending work: 0x1 item replaced, 0x2 listener replaced, 0x4 tourInfo, 0x8
     * playIcon, 0x10 runningTime changed, 0x20 rebind everything. It starts with all bits set, and
     * the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ActiveGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots are mapped from the layout: index 0 is the CardView root, 1 started, 2 the
        // tour-info text, 3 more, 4 playPause, 5 runningTime and 6 the game text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActiveGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares a single observable field, the item, which setItem registers at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.more.setTag(null);
        this.playPause.setTag(null);
        this.runningTime.setTag(null);
        this.started.setTag(null);
        setRootTag(root);
        // Forces a complete first bind, so every view is written once even if no variable is ever
        // set. With a null item, the texts become null and the icon id is 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 alone already matches every mask tested in
                // executeBindings.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than item or listener, telling the caller this layout has
        // no such variable.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.model.ActiveGame) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.ellazo.mystack.listener.OnGameClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.ellazo.mystack.model.ActiveGame Item) {
        // Moves the change observer from the previous item to the new one before storing it, so
        // later property changes on the old item no longer reach this binding.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setListener(@Nullable com.ellazo.mystack.listener.OnGameClickListener Listener) {
        // The listener is not observed; only replacing it, which sets bit 0x2, rewires the click
        // handlers.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.model.ActiveGame) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.model.ActiveGame Item, int fieldId) {
        // Each recognized property sets its own bit and returns true so a rebind follows, while
        // unknown ids return false and leave the views alone. For example, a playIcon change sets
        // 0x8, and executeBindings then calls only getPlayIcon and updates only playPause.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.tourInfo) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.playIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.runningTime) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock, so a change that arrives while views are
        // being updated sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCreatedDate = null;
        com.ellazo.mystack.model.ActiveGame item = mItem;
        java.lang.String itemRunningTime = null;
        int itemPlayIcon = 0;
        java.lang.String itemTourInfo = null;
        com.ellazo.mystack.listener.OnGameClickListener listener = mListener;
        java.lang.String itemGame = null;
        int itemPosition = 0;
        OnClickListenerImpl listenerOnPauseClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 listenerOnMoreClickAndroidViewViewOnClickListener = null;

        // 0x3d is every bit except the listener bit 0x2, so a listener-only change skips all item
        // getters.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Each mask combines the item-replaced bit, the rebind-all bit and one property
                // bit. For example, 0x31 is 0x1 plus 0x20 plus the runningTime bit 0x10.
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (item != null) {
                            // read item.runningTime
                            itemRunningTime = item.getRunningTime();
                        }
                }
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (item != null) {
                            // read item.playIcon
                            itemPlayIcon = item.getPlayIcon();
                        }
                }
                // Created date, game and position have no property bit of their own, so they
                // refresh only when the item is replaced or everything is invalidated.
                if (((dirtyFlags & 0x21L) != 0)) {
                        if (item != null) {
                            // read item.createdDate
                            itemCreatedDate = item.getCreatedDate();
                            // read item.game
                            itemGame = item.getGame();
                            // read item.position
                            itemPosition = item.getPosition();
                        }
                }
                if (((dirtyFlags & 0x25L) != 0)) {
                        if (item != null) {
                            // read item.tourInfo
                            itemTourInfo = item.getTourInfo();
                        }
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                // With a null listener both handler locals stay null, so the views below lose
                // their click handlers.
                if (listener != null) {
                    // read listener::onPauseClick
                    if (mListenerOnPauseClickAndroidViewViewOnClickListener == null) {
                        mListenerOnPauseClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // Reuses one adapter instance and only swaps its target, so rebinding does not
                    // allocate new listeners.
                    listenerOnPauseClickAndroidViewViewOnClickListener = mListenerOnPauseClickAndroidViewViewOnClickListener.setValue(listener);
                    // read listener::onMoreClick
                    if (mListenerOnMoreClickAndroidViewViewOnClickListener == null) {
                        mListenerOnMoreClickAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    }
                    listenerOnMoreClickAndroidViewViewOnClickListener = mListenerOnMoreClickAndroidViewViewOnClickListener.setValue(listener);
                }
        }
        // batch finished

        if ((dirtyFlags & 0x29L) != 0) {

            // With a null item the icon id passed here is 0, and every text set below is null.
            com.ellazo.mystack.binding.CustomBindingKt.setImageResource(this.playPause, itemPlayIcon);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runningTime, itemRunningTime);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.more.setOnClickListener(listenerOnMoreClickAndroidViewViewOnClickListener);
            this.playPause.setOnClickListener(listenerOnPauseClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemTourInfo);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, itemGame);
            com.ellazo.mystack.binding.CustomBindingKt.setTag(this.more, itemPosition);
            com.ellazo.mystack.binding.CustomBindingKt.setTag(this.playPause, itemPosition);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.started, itemCreatedDate);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Forwards a plain view click to onPauseClick on whichever OnGameClickListener setValue
         * last stored.
         */
        private OnGameClickListener value;
        public OnClickListenerImpl setValue(OnGameClickListener value) {
            this.value = value;
            // Returning null for a null target lets the caller pass the result straight to
            // setOnClickListener, which clears the handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPauseClick(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * Uses the same pattern as OnClickListenerImpl but forwards clicks to onMoreClick, the
         * handler wired to the more button.
         */
        private OnGameClickListener value;
        public OnClickListenerImpl1 setValue(OnGameClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMoreClick(arg0); 
        }
    }
}
