/*
 * Holds the state of a custom-game form for data binding: each setter stores the value and
 * notifies the binding by its BR id, so bound views refresh. createIcon has no setter; its getter
 * derives the icon from createClickable, so the two are always consistent.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.model.UserInfo

class AddCustomGamePresentationModel : BaseObservable() {

    @Bindable
    var user: UserInfo? = null
        set(user) {
            field = user
            notifyPropertyChanged(BR.user)
        }

    @Bindable
    var activeGame: Boolean = true
        set(activeGame) {
            field = activeGame
            notifyPropertyChanged(BR.activeGame)
        }

    @Bindable
    var startDate: String = ""
        set(startDate) {
            field = startDate
            notifyPropertyChanged(BR.startDate)
        }

    @Bindable
    var endDate: String = ""
        set(endDate) {
            field = endDate
            notifyPropertyChanged(BR.endDate)
        }

    @Bindable
    var startTime: String = ""
        set(startTime) {
            field = startTime
            notifyPropertyChanged(BR.startTime)
        }

    @Bindable
    var endTime: String = ""
        set(endTime) {
            field = endTime
            notifyPropertyChanged(BR.endTime)
        }

    @Bindable
    var createIcon: Int = R.drawable.ic_done_grey_24dp
        get() = if (createClickable)  R.drawable.ic_done_white_24dp else R.drawable.ic_done_grey_24dp


    @Bindable
    var createClickable: Boolean = false
        set(createClickable) {
            field = createClickable
            // createIcon is notified too because its getter reads this field; without it the bound
            // icon would not change when the create action becomes clickable.
            notifyPropertyChanged(BR.createIcon)
            notifyPropertyChanged(BR.createClickable)
        }

    @Bindable
    var stateVisible: Boolean = false
        set(stateVisible) {
            field = stateVisible
            notifyPropertyChanged(BR.stateVisible)
        }


}
