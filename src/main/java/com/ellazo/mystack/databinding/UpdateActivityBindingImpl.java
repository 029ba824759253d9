/*
 * Implements the update screen's binding. It watches an UpdatePresentationModel, the FeedItem that
 * model exposes as eventInfo, and an Event. It copies their values to the update image, the chip
 * count and last-update texts, two busted indicators, the comment counter and the cards layout.
 * Each observed property has its own bit in mDirtyFlags, set by setItem or by the onChange
 * handlers when notifications arrive. executeBindings then calls only the getters and writes only
 * the views whose bits are set. Bit 0x1 means the whole item changed, 0x2 eventInfo, 0x4 the
 * event, 0x8 through 0x200 single properties, and 0x400 a full refresh; every view mask includes
 * 0x1 and 0x400.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import com.ellazo.mystack.BR;
import com.ellazo.mystack.R;
import com.ellazo.mystack.binding.CustomBindingKt;

public class UpdateActivityBindingImpl extends UpdateActivityBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views 0 to 8 carry binding tags and are found through them. The views listed here have an id
     * but no expression, and mapBindings puts each one at the given index, 9 to 31, which is why
     * the bindings array has 32 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appBar, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.title, 11);
        sViewsWithIds.put(R.id.btnS, 12);
        sViewsWithIds.put(R.id.btnH, 13);
        sViewsWithIds.put(R.id.btnD, 14);
        sViewsWithIds.put(R.id.btnC, 15);
        sViewsWithIds.put(R.id.scrollView, 16);
        sViewsWithIds.put(R.id.textInputTable, 17);
        sViewsWithIds.put(R.id.table, 18);
        sViewsWithIds.put(R.id.textInputSeat, 19);
        sViewsWithIds.put(R.id.seat, 20);
        sViewsWithIds.put(R.id.textInputChips, 21);
        sViewsWithIds.put(R.id.chips, 22);
        sViewsWithIds.put(R.id.select_image, 23);
        sViewsWithIds.put(R.id.textInputComment, 24);
        sViewsWithIds.put(R.id.comment, 25);
        sViewsWithIds.put(R.id.share_text, 26);
        sViewsWithIds.put(R.id.ellazoShareLayout, 27);
        sViewsWithIds.put(R.id.poker_icon, 28);
        sViewsWithIds.put(R.id.switch_ellazo, 29);
        sViewsWithIds.put(R.id.toolbar_shadow, 30);
        sViewsWithIds.put(R.id.login_button, 31);
    }
    // views
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.TextView mboundView8;

    public UpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private UpdateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three observable slots are 0 for the item, 1 for its eventInfo FeedItem and 2 for
        // the Event, matching the cases in onFieldChange. Each cast must match the view found at
        // that index, or construction fails with a ClassCastException.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.twitter.sdk.android.core.identity.TwitterLoginButton) bindings[31]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.ScrollView) bindings[16]
            , (android.widget.EditText) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[29]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            , (android.view.View) bindings[30]
            , (android.widget.ImageView) bindings[1]
            );
        this.cards.setTag(null);
        this.chipCountValue.setTag(null);
        this.currentChipCount.setTag(null);
        this.lastChipUpdate.setTag(null);
        this.mainView.setTag(null);
        // The views at indices 6 to 8 have no public field in the base class; they are kept here
        // privately and only executeBindings writes them.
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        // Starts with only 0x400 set, so the first pass reads every property and writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x400 is in every view mask, any pending
                // single-property bits that it clears lose nothing.
                mDirtyFlags = 0x400L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // item and event are the only variables accepted.
        if (BR.item == variableId) {
            setItem((com.ellazo.mystack.presentationModel.UpdatePresentationModel) variable);
        }
        else if (BR.event == variableId) {
            setEvent((com.ellazo.mystack.model.Event) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(com.ellazo.mystack.presentationModel.UpdatePresentationModel Item) {
        // Slot 0 now tracks this model and the previous model's listener is dropped, so
        // notifications from this model reach onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 is in every view mask, so a new item rewrites all eight bound views on the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setEvent(com.ellazo.mystack.model.Event Event) {
        this.mEvent = Event;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number given to updateRegistration selects the handler; a true result tells the
        // base class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.ellazo.mystack.presentationModel.UpdatePresentationModel) object, fieldId);
            case 1 :
                return onChangeItemEventInfo((com.ellazo.mystack.model.events_model.FeedItem) object, fieldId);
            case 2 :
                return onChangeEvent((com.ellazo.mystack.model.Event) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.ellazo.mystack.presentationModel.UpdatePresentationModel Item, int fieldId) {
        // A whole-object change sets 0x1, which refreshes every view. A named property sets only
        // its own bit, so only the views that depend on it are rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // updateClickable
        else if (fieldId == BR.updateClickable) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // updateIcon
        else if (fieldId == BR.updateIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // keyboardVisible
        else if (fieldId == BR.keyboardVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // eventTitle
        else if (fieldId == BR.eventTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // eventInfo
        else if (fieldId == BR.eventInfo) {
            // eventInfo shares bit 0x2 with a whole-object change of the FeedItem itself, so in
            // either case the FeedItem is read again and registered again.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // bustedVisible
        else if (fieldId == BR.bustedVisible) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // commentLenght
        else if (fieldId == BR.commentLenght) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids return false, so no rebind is scheduled for them.
        return false;
    }
    private boolean onChangeItemEventInfo(com.ellazo.mystack.model.events_model.FeedItem ItemEventInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // A whole-object FeedItem change sets 0x2, which rewrites both the chip count
                    // and last-update texts; a lastUpdated change sets 0x200, which rewrites only
                    // lastChipUpdate.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // lastUpdated
        else if (fieldId == BR.lastUpdated) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEvent(com.ellazo.mystack.model.Event Event, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock lets notifications that arrive during
            // the pass set new bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null item produces: strings null, booleans false and an icon
        // id of 0. They are still written to the views whenever their bits are set.
        java.lang.String javaLangStringCommentLenghtCharLimit = null;
        java.lang.String eventTitle = null;
        boolean itemKeyboardVisible = false;
        boolean itemBustedVisible = false;
        boolean itemNotBustedVisible = false;
        java.lang.String itemEventInfoChipCount = null;
        int itemUpdateIcon = 0;
        com.ellazo.mystack.presentationModel.UpdatePresentationModel item = mItem;
        boolean itemUpdateClickable = false;
        com.ellazo.mystack.model.events_model.FeedItem itemEventInfo = null;
        java.lang.String itemEventInfoLastUpdated = null;

        // 0x7fb is every bit except 0x4, so any item, FeedItem or full-refresh bit enters this
        // block. Each getter below runs only when its own view mask matches.
        if ((dirtyFlags & 0x7fbL) != 0) {

            if ((dirtyFlags & 0x409L) != 0 && item != null) {
                // read item.updateClickable
                itemUpdateClickable = item.getUpdateClickable();
            }
            if ((dirtyFlags & 0x411L) != 0 && item != null) {
                // read item.updateIcon
                itemUpdateIcon = item.getUpdateIcon();
            }
            if ((dirtyFlags & 0x481L) != 0) {
                if (item != null) {
                    // read item.bustedVisible
                    itemBustedVisible = item.getBustedVisible();
                }
                // The negation is taken even for a null item. In that case itemBustedVisible is
                // false and itemNotBustedVisible is true, so mboundView6 gets true and mboundView7
                // gets false.
                itemNotBustedVisible = !itemBustedVisible;
            }
            // Mask 0x603 covers eventInfo, lastUpdated, the item and full refresh. The current
            // eventInfo is read and put in slot 1 each time, so a new FeedItem replaces the old
            // one's listener and a null one leaves slot 1 empty.
            if ((dirtyFlags & 0x603L) != 0) {
                if (item != null) {
                    // read item.eventInfo
                    itemEventInfo = item.getEventInfo();
                }
                updateRegistration(1, itemEventInfo);
                // Chip count has no bit of its own; it is read again only on 0x2, 0x1 or 0x400.
                // For example, a lastUpdated change gives dirtyFlags 0x200, which passes 0x603 but
                // not 0x403, so chipCountValue keeps its text.
                if ((dirtyFlags & 0x403L) != 0 && itemEventInfo != null) {
                    // read item.eventInfo.chipCount
                    itemEventInfoChipCount = itemEventInfo.getChipCount();
                }
                // Inside the 0x603 block, lastUpdated is read whenever a FeedItem exists.
                if (itemEventInfo != null) {
                    // read item.eventInfo.lastUpdated
                    itemEventInfoLastUpdated = itemEventInfo.getLastUpdated();
                }
            }
            if ((dirtyFlags & 0x441L) != 0 && item != null) {
                // read item.eventTitle
                eventTitle = item.getEventTitle();
            }
            if ((dirtyFlags & 0x421L) != 0 && item != null) {
                // read item.keyboardVisible
                itemKeyboardVisible = item.getKeyboardVisible();
            }
            // getCommentLenght already returns a String, which mboundView8 shows as it is.
            if ((dirtyFlags & 0x501L) != 0 && item != null) {
                // read item.commentLenght
                javaLangStringCommentLenghtCharLimit = item.getCommentLenght();
            }
        }

        // Each write uses the same mask as its read above, so a view is written only when the
        // value it shows may have changed. For example, a keyboardVisible notification sets 0x20,
        // which matches only 0x421, so only cards is updated.
        if ((dirtyFlags & 0x421L) != 0) {

            CustomBindingKt.setVisible(this.cards, itemKeyboardVisible);
        }
        if ((dirtyFlags & 0x403L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chipCountValue, itemEventInfoChipCount);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentChipCount, eventTitle);
        }
        if ((dirtyFlags & 0x603L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastChipUpdate, itemEventInfoLastUpdated);
        }
        if ((dirtyFlags & 0x481L) != 0) {

            // The two views receive opposite flags, so exactly one of them is passed true.
            CustomBindingKt.setVisibleAnimation(this.mboundView6, itemNotBustedVisible);
            CustomBindingKt.setVisibleAnimation(this.mboundView7, itemBustedVisible);
        }
        if ((dirtyFlags & 0x501L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, javaLangStringCommentLenghtCharLimit);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            // When item is null, update becomes non-clickable here and setImageResource below
            // receives 0.
            this.update.setClickable(itemUpdateClickable);
        }
        if ((dirtyFlags & 0x411L) != 0) {

            CustomBindingKt.setImageResource(this.update, itemUpdateIcon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;  
}
