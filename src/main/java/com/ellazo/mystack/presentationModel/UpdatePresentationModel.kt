/*
 * Holds bindable state for an update screen: keyboard and busted visibility, the event being
 * updated, a done icon tied to whether the update can be clicked, and a comment length counter.
 * Some setters reformat the value before storing it.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.model.events_model.FeedItem

class UpdatePresentationModel : BaseObservable() {

    @get:Bindable
    var keyboardVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.keyboardVisible)
        }

    @get:Bindable
    var eventTitle: String? = ""
        set(value) {
            // A null title is ignored and the previous text stays. Any other value is wrapped, so
            // "X" is stored as "Current Chip Count at X".
            if (value != null) {
                field = "Current Chip Count at $value"
                notifyPropertyChanged(BR.eventTitle)
            }
        }

    @get:Bindable
    var eventInfo: FeedItem? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.eventInfo)
        }

    @get:Bindable
    var bustedVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.bustedVisible)
        }

    @get:Bindable
    var updateClickable = false
        set(value) {
            field = value
            // updateIcon is notified too, because its getter is derived from this flag.
            notifyPropertyChanged(BR.updateIcon)
            notifyPropertyChanged(BR.updateClickable)
        }

    @get:Bindable
    var updateIcon = R.drawable.ic_done_grey_24dp
        get(){
            // The icon is read from updateClickable each time: true gives the white done icon,
            // false the grey one.
            return if (updateClickable) R.drawable.ic_done_white_24dp else R.drawable.ic_done_grey_24dp
        }


    @get:Bindable
    var commentLenght: String = "0/120"
        set(value) {
            // Callers pass only the count, so setting "37" stores "37/120".
            field = "$value/120"
            notifyPropertyChanged(BR.commentLenght)
        }

}
