/*
 * Drives the email step's next button for data binding and announces its state on RxBus. Assigning
 * nextActive picks the button alpha, posts a SignUpFragmentCount and a PagerSubscribe event, then
 * notifies the three dependent properties.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ellazo.mystack.BR
import com.ellazo.mystack.R
import com.ellazo.mystack.rxjava.PagerSubscribe
import com.ellazo.mystack.rxjava.RxBus
import com.ellazo.mystack.rxjava.SignUpFragmentCount

class AddEmailFragmentPresentationModel : BaseObservable() {

    @Bindable
    var nextActive: Boolean = false
        set(active) {
            field = active
            // Active posts count 3 and PagerSubscribe(1, 0), inactive posts count 2 and
            // PagerSubscribe(0, 0); events go out on every assignment, even when the value does
            // not change.
            if (active) {
                nextBtnAlpha = 1f
                RxBus.getInstance().post(SignUpFragmentCount(3))
                RxBus.getInstance().post(PagerSubscribe(1, 0))
            } else {
                nextBtnAlpha = 0.5f
                RxBus.getInstance().post(SignUpFragmentCount(2))
                RxBus.getInstance().post(PagerSubscribe(0, 0))
            }
            notifyPropertyChanged(BR.nextActive)
            notifyPropertyChanged(BR.nextBtnAlpha)
            notifyPropertyChanged(BR.indicatorDrawable)
        }

    @Bindable
    var indicatorDrawable: Int = R.drawable.indicator_empty
        get() = if (nextActive) R.drawable.indicator_first else R.drawable.indicator_empty

    @Bindable
    var nextBtnAlpha: Float = 0.5f

}
