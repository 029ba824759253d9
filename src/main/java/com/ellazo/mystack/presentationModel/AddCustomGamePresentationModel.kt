package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ellazo.mystack.R
import com.ellazo.mystack.model.UserInfo

/**
 * Bindable state for the custom game form. Each setter notifies its binding id so the bound views
 * refresh.
 */
class AddCustomGamePresentationModel : BaseObservable() {

    @Bindable
    var user: UserInfo? = null
        set(user) {
            field = user
            notifyPropertyChanged(49)
        }

    @Bindable
    var activeGame: Boolean = true
        set(activeGame) {
            field = activeGame
            notifyPropertyChanged(30)
        }

    @Bindable
    var startDate: String = ""
        set(startDate) {
            field = startDate
            notifyPropertyChanged(23)
        }

    @Bindable
    var endDate: String = ""
        set(endDate) {
            field = endDate
            notifyPropertyChanged(5)
        }

    @Bindable
    var startTime: String = ""
        set(startTime) {
            field = startTime
            notifyPropertyChanged(34)
        }

    @Bindable
    var endTime: String = ""
        set(endTime) {
            field = endTime
            notifyPropertyChanged(47)
        }

    /**
     * createIcon has no backing state of its own. It is always derived from createClickable, so it
     * is refreshed through createClickable's setter.
     */
    @Bindable
    var createIcon: Int = R.drawable.ic_done_grey_24dp
        get() = if (createClickable)  R.drawable.ic_done_white_24dp else R.drawable.ic_done_grey_24dp


    @Bindable
    var createClickable: Boolean = false
        set(createClickable) {
            field = createClickable
            // Two ids are notified because views bound to both the flag and the derived icon must
            // update together.
            notifyPropertyChanged(1)
            notifyPropertyChanged(31)
        }

    @Bindable
    var stateVisible: Boolean = false
        set(stateVisible) {
            field = stateVisible
            notifyPropertyChanged(3)
        }


}
