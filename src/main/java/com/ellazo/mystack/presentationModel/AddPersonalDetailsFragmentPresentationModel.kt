/*
 * Backs the personal-details step's next button and step indicator for data binding. Unlike the
 * email and login-details models, assigning nextActive posts no RxBus events; it only sets alpha
 * and indicator and notifies bindings.
 */
package com.ellazo.mystack.presentationModel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.ellazo.mystack.BR
import com.ellazo.mystack.R

class AddPersonalDetailsFragmentPresentationModel : BaseObservable() {
    @Bindable
    var nextActive: Boolean = false
        set(active) {
            field = active

            // Active shows indicator_third at full alpha, inactive shows indicator_second at half
            // alpha.
            if (active) {
                nextBtnAlpha = 1f
                indicatorDrawable = R.drawable.indicator_third
            } else {
                nextBtnAlpha = 0.5f
                indicatorDrawable = R.drawable.indicator_second
            }

            notifyPropertyChanged(BR.nextActive)
            notifyPropertyChanged(BR.nextBtnAlpha)
            notifyPropertyChanged(BR.indicatorDrawable)
        }

    @Bindable
    var stateVisible: Boolean = false
        set(stateVisible) {
            field = stateVisible
            notifyPropertyChanged(BR.stateVisible)
        }

    @Bindable
    var indicatorDrawable: Int = R.drawable.indicator_second
        set(value) {
            field = value
            notifyPropertyChanged(BR.indicatorDrawable)
        }

    @Bindable
    var nextBtnAlpha: Float = 0.5f

    fun setIndicatorDraw(position: Int) {
        // Maps positions 0, 1 and 2 to the empty, first and second indicators; any other position
        // leaves the indicator unchanged.
        when (position) {

            0 -> {
                indicatorDrawable = R.drawable.indicator_empty
            }

            1 -> {
                indicatorDrawable = R.drawable.indicator_first
            }

            2 -> {
                indicatorDrawable = R.drawable.indicator_second
            }

        }
    }

    fun invalidate() {
        // Reassigning runs the setter again, restoring alpha and indicator from the current
        // nextActive and discarding any choice made by setIndicatorDraw.
        nextActive = nextActive
    }

}
