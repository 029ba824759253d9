/*
 * Declares the binding for the update_activity layout. It exposes each view reference as a public
 * final field, holds the two bindable variables item and event, and offers factory methods that
 * inflate or attach the layout. A subclass passes the view references through the constructor and
 * supplies the abstract setters. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads, which do the work.
 */
package com.ellazo.mystack.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ellazo.mystack.R;
import com.ellazo.mystack.model.Event;
import com.ellazo.mystack.presentationModel.UpdatePresentationModel;

public abstract class UpdateActivityBinding extends ViewDataBinding {

    /**
     * Each view reference is assigned once in the constructor and is final, so handlers can read
     * it at any time after the binding is built.
     */
    public final com.google.android.material.appbar.AppBarLayout appBar;

    public final android.widget.Button btnC;

    public final android.widget.Button btnD;

    public final android.widget.Button btnH;

    public final android.widget.Button btnS;

    public final android.widget.LinearLayout cards;

    public final android.widget.TextView chipCountValue;

    public final android.widget.EditText chips;

    public final android.widget.EditText comment;

    public final android.widget.TextView currentChipCount;

    public final android.widget.TextView lastChipUpdate;

    public final com.twitter.sdk.android.core.identity.TwitterLoginButton loginButton;

    public final android.widget.RelativeLayout mainView;

    public final android.widget.ImageView pokerIcon;

    public final android.widget.RelativeLayout ellazoShareLayout;

    public final android.widget.ScrollView scrollView;

    public final android.widget.EditText seat;

    public final de.hdodenhof.circleimageview.CircleImageView selectImage;

    public final android.widget.TextView shareText;

    public final androidx.appcompat.widget.SwitchCompat switchEllazo;

    public final android.widget.EditText table;

    public final com.google.android.material.textfield.TextInputLayout textInputChips;

    public final com.google.android.material.textfield.TextInputLayout textInputComment;

    public final com.google.android.material.textfield.TextInputLayout textInputSeat;

    public final com.google.android.material.textfield.TextInputLayout textInputTable;

    public final android.widget.TextView title;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final android.view.View toolbarShadow;

    public final android.widget.ImageView update;

    @Bindable
    protected Event mEvent;

    /**
     * The presentation model that drives the screen; the subclass stores it here in setItem and
     * reads it back on each binding pass.
     */
    @Bindable
    protected UpdatePresentationModel mItem;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the base
     * class sizes its listener table from it. The view arguments are stored as given, in the order
     * the subclass extracts them from its bindings array.
     */
    protected UpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.Button btnC
        , android.widget.Button btnD
        , android.widget.Button btnH
        , android.widget.Button btnS
        , android.widget.LinearLayout cards
        , android.widget.TextView chipCountValue
        , android.widget.EditText chips
        , android.widget.EditText comment
        , android.widget.TextView currentChipCount
        , android.widget.TextView lastChipUpdate
        , com.twitter.sdk.android.core.identity.TwitterLoginButton loginButton
        , android.widget.RelativeLayout mainView
        , android.widget.ImageView pokerIcon
        , android.widget.RelativeLayout ellazoShareLayout
        , android.widget.ScrollView scrollView
        , android.widget.EditText seat
        , de.hdodenhof.circleimageview.CircleImageView selectImage
        , android.widget.TextView shareText
        , androidx.appcompat.widget.SwitchCompat switchEllazo
        , android.widget.EditText table
        , com.google.android.material.textfield.TextInputLayout textInputChips
        , com.google.android.material.textfield.TextInputLayout textInputComment
        , com.google.android.material.textfield.TextInputLayout textInputSeat
        , com.google.android.material.textfield.TextInputLayout textInputTable
        , android.widget.TextView title
        , androidx.appcompat.widget.Toolbar toolbar
        , android.view.View toolbarShadow
        , android.widget.ImageView update
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.btnC = btnC;
        this.btnD = btnD;
        this.btnH = btnH;
        this.btnS = btnS;
        this.cards = cards;
        this.chipCountValue = chipCountValue;
        this.chips = chips;
        this.comment = comment;
        this.currentChipCount = currentChipCount;
        this.lastChipUpdate = lastChipUpdate;
        this.loginButton = loginButton;
        this.mainView = mainView;
        this.pokerIcon = pokerIcon;
        this.ellazoShareLayout = ellazoShareLayout;
        this.scrollView = scrollView;
        this.seat = seat;
        this.selectImage = selectImage;
        this.shareText = shareText;
        this.switchEllazo = switchEllazo;
        this.table = table;
        this.textInputChips = textInputChips;
        this.textInputComment = textInputComment;
        this.textInputSeat = textInputSeat;
        this.textInputTable = textInputTable;
        this.title = title;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.update = update;
    }
    /**
     * getItem returns only what the implementation stored in mItem.
     */
    public abstract void setItem(UpdatePresentationModel Item);
    public UpdatePresentationModel getItem() {
        return mItem;
    }

    /**
     * getEvent likewise returns only what setEvent stored in mEvent.
     */
    public abstract void setEvent(com.ellazo.mystack.model.Event Event);
    public com.ellazo.mystack.model.Event getEvent() {
        return mEvent;
    }

    /**
     * Inflates update_activity into the given parent using the default binding component.
     * attachToRoot has the usual LayoutInflater meaning of adding the new root view to that
     * parent.
     */
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout by resource id and returns the binding built for it,
        // typed by the type argument.
        return androidx.databinding.ViewDataBinding.<UpdateActivityBinding>inflateInternal(inflater, R.layout.update_activity, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller adds the root view returned by
     * getRoot to a hierarchy itself.
     */
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateActivityBinding inflate(android.view.LayoutInflater inflater, Object component) {
        return androidx.databinding.ViewDataBinding.<UpdateActivityBinding>inflateInternal(inflater, R.layout.update_activity, null, false, component);
    }
    /**
     * Wraps a view that already holds the inflated update_activity layout, using the default
     * component.
     */
    public static UpdateActivityBinding bind(android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static UpdateActivityBinding bind(android.view.View view, Object component) {
        // Passes the layout id so the base class can build the binding that belongs to this
        // layout; the result is cast to this type.
        return (UpdateActivityBinding)bind(component, view, R.layout.update_activity);
    }
}
