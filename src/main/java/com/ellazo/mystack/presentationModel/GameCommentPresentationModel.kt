package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

// Numeric arguments to notifyPropertyChanged are generated data binding property ids
class GameCommentPresentationModel : BaseObservable() {

    /**
     * Every setter below sets the field first, then notifies, so bound views read the new value.
     */
    @get:Bindable
    var shadowVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    @get:Bindable
    var emptyVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }

}
