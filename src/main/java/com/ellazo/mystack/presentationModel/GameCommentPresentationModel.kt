/*
 * Holds two observable flags for a data-bound comment screen, shadowVisible and emptyVisible,
 * which both start false. Every assignment stores the value and notifies its BR id so bound views
 * refresh.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ellazo.mystack.BR

class GameCommentPresentationModel : BaseObservable() {

    @get:Bindable
    var shadowVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.shadowVisible)
        }

    @get:Bindable
    var emptyVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyVisible)
        }

}
