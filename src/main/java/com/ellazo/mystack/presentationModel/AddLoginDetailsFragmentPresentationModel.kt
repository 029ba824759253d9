/*
 * Backs the login-details step: the next button, the password eye toggle and the step indicator.
 * Assigning nextActive sets alpha and indicator, posts RxBus events and notifies bindings, and
 * invalidate reassigns it to replay that work. The eye icon is derived from passwordVisible, and
 * clicks on it are forwarded to eyeClickListener.
 */
package com.ellazo.mystack.presentationModel

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.rxjava.PagerSubscribe
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.rxjava.SignUpFragmentCount

class AddLoginDetailsFragmentPresentationModel : BaseObservable() {

    @Bindable
    var nextActive: Boolean = false
        set(active) {
            field = active

            // Active gives count 4, PagerSubscribe(2, 1) and indicator_second; inactive gives
            // count 3, PagerSubscribe(1, 1) and indicator_first.
            if (active) {
                nextBtnAlpha = 1f
                RxBus.getInstance().post(SignUpFragmentCount(4))
                RxBus.getInstance().post(PagerSubscribe(2, 1))
                indicatorDrawable = R.drawable.indicator_second
            } else {
                nextBtnAlpha = 0.5f
                RxBus.getInstance().post(SignUpFragmentCount(3))
                RxBus.getInstance().post(PagerSubscribe(1, 1))
                indicatorDrawable = R.drawable.indicator_first
            }

            notifyPropertyChanged(BR.nextActive)
            notifyPropertyChanged(BR.nextBtnAlpha)
            // indicatorDrawable was already notified by its own setter above, so it fires a second
            // time here.
            notifyPropertyChanged(BR.indicatorDrawable)
        }

    @Bindable
    var passwordEyeVisible: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.passwordEyeVisible)
        }

    @Bindable
    var passwordVisible: Boolean = false
        set(value) {
            field = value
            // Only eyeDrawable is notified, since bindings read the icon derived from this flag.
            notifyPropertyChanged(BR.eyeDrawable)
        }

    @Bindable
    var eyeDrawable: Int = R.drawable.eye_visible
        get() = if (passwordVisible) R.drawable.eye_not_visible else R.drawable.eye_visible


    @Bindable
    var indicatorDrawable: Int = R.drawable.indicator_first
        set(value) {
            field = value
            notifyPropertyChanged(BR.indicatorDrawable)
        }

    @Bindable
    var nextBtnAlpha: Float = 0.5f

    var eyeClickListener: View.OnClickListener? = null

    /**
     * Does nothing when no listener has been set.
     */
    fun onEyeClick(view: View) {
        if (eyeClickListener != null)
            eyeClickListener!!.onClick(view)
    }

    fun setIndicatorDraw(position: Int) {
        // Positions other than 0 and 1 leave the indicator unchanged; the next nextActive
        // assignment overwrites whatever is set here.
        when (position) {

            0 -> {
                indicatorDrawable = R.drawable.indicator_empty
            }

            1 -> {
                indicatorDrawable = R.drawable.indicator_first
            }

        }
    }

    fun invalidate() {
        // Self-assignment runs the setter again, reposting the RxBus events and resetting alpha
        // and indicator to match the current value.
        nextActive = nextActive
    }
}
