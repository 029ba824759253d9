/*
 * Holds bindable state for a user profile screen: the loaded UserInfo, a state visibility flag,
 * and a create flag whose done icon follows it.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.model.UserInfo

class UserProfilePresentationModel : BaseObservable() {

    @get:Bindable
    var createClickable = false
        set(value) {
            field = value
            // createIcon's getter is derived from createClickable, so it is notified here as well.
            // true shows the white done icon and false the grey one.
            notifyPropertyChanged(BR.createIcon)
            notifyPropertyChanged(BR.createClickable)
        }

    @get:Bindable
    var stateVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.stateVisible)
        }

    @get:Bindable
    var createIcon = R.drawable.ic_done_grey_24dp
        get() {
            return if (createClickable) R.drawable.ic_done_white_24dp else R.drawable.ic_done_grey_24dp
        }

    @get:Bindable
    var user: UserInfo? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.user)
        }

}
