/*
 * Observable list model for data-bound recycler screens. Every mutator changes the list and fires
 * BR.data so the binding rebinds the rows, while the loading, empty, scroll-direction and banner
 * flags notify their own ids. After setData the model holds the caller's own list instance.
 * getData returns the live list, so edits made through it send no notification.
 */
package com.ellazo.mystack.model.recycler

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.ellazo.mystack.BR
import java.io.Serializable

open class RecyclerModel(@Bindable private var data: MutableList<Any> = ArrayList()) : BaseObservable(),
    Serializable {
    @Bindable
    var isLoading = true
        set(value) {
            // isEmpty is computed from isLoading, so this setter also fires BR.empty; without it
            // the empty view would not refresh when loading ends.
            field = value
            notifyPropertyChanged(BR.empty)
            notifyPropertyChanged(BR.isLoading)
        }
    @Bindable
    var emptyVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.emptyVisible)
        }
    @Bindable
    var isFromBottom: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.isFromBottom)
        }

    @Bindable
    var bannerOn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.bannerOn)
        }

    /**
     * A zero-size list counts as empty only after loading has finished, so an empty list that is
     * still loading does not show the empty state.
     */
    @get:Bindable
    val isEmpty: Boolean
        get() = data.size == 0 && !isLoading

    @Bindable
    var clickListener: Any? = null

    fun getData(): MutableList<Any> {
        return data
    }

    open fun setData(data: MutableList<Any>) {
        this.data = data
        notifyPropertyChanged(BR.data)
    }

    open fun addData(position: Int, data: Any) {
        this.data.add(position, data)
        notifyPropertyChanged(BR.data)
    }

    fun addData(data: Any) {
        this.data.add(data)
        notifyPropertyChanged(BR.data)
    }

    /**
     * With clearAll set the list is emptied first, so addData(x, true) leaves exactly one item.
     */
    open fun addData(data: Any, clearAll: Boolean) {
        if (clearAll) {
            this.data.clear()
        }
        this.data.add(data)
        notifyPropertyChanged(BR.data)
    }

    open fun addAll(data: Collection<Any>) {
        this.data.addAll(data)
        notifyPropertyChanged(BR.data)
    }

    fun addAll(data: Collection<Any>, clearAll: Boolean) {
        if (clearAll) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyPropertyChanged(BR.data)
    }


    fun clearData() {
        this.data.clear()
        notifyPropertyChanged(BR.data)
    }
    /**
     * Assigning bannerOn fires its notification. An equal value is ignored unless forceUpdate is
     * set, which reassigns it just to resend the notification.
     */
    fun turnOnBanner(on: Boolean, forceUpdate: Boolean) {
        if (on != bannerOn) {
            bannerOn = on
        } else {
            if (forceUpdate) {
                bannerOn = on
            }
        }
    }
}
