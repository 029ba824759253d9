/*
 * Keeps the login screen's bindable state: password visibility and its eye icon, the
 * forgot-password link, and the login button's enabled look. Several setters also update or notify
 * a dependent property, so bound views stay in step.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ellazo.mystack.BR
import com.ellazo.mystack.R

class LoginActivityPresentationModel : BaseObservable() {

    @get:Bindable
    var eyeDrawable = R.drawable.eye_visible
        get() {
            // The stored value is not read here. Each read picks the icon from passwordVisible, so
            // true gives eye_not_visible.
            return if (passwordVisible) R.drawable.eye_not_visible else R.drawable.eye_visible
        }

    @get:Bindable
    var passwordEyeVisible = false
        set(value) {
            field = value
            // Showing the eye hides the forgot link, and hiding the eye shows the link. This goes
            // through forgotVisible's own notifying setter.
            forgotVisible = !value
            notifyPropertyChanged(BR.passwordEyeVisible)
        }

    @get:Bindable
    var passwordVisible = false
        set(value) {
            field = value
            // eyeDrawable is notified, so the bound icon follows the new state.
            notifyPropertyChanged(BR.eyeDrawable)
        }

    @get:Bindable
    var forgotVisible = true
        set(value) {
            field = value
            notifyPropertyChanged(BR.forgotVisible)
        }

    @get:Bindable
    var loginActive = false
        set(value) {
            field = value
            loginBtnAlpha = if (value) 1f else 0.5f
            notifyPropertyChanged(BR.loginActive)
            notifyPropertyChanged(BR.loginBtnAlpha)
        }

    /**
     * It has no setter of its own, and its changes are announced from loginActive's setter.
     */
    @get:Bindable
    var loginBtnAlpha = 0.5f

}
