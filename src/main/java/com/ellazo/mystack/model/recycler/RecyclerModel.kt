package com.ellazo.mystack.model.recycler

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

// The numbers passed to notifyPropertyChanged are generated data binding property ids.
open class RecyclerModel(@Bindable private var data: MutableList<Any> = ArrayList()) : BaseObservable(),
    Serializable {
    @Bindable
    var isLoading = true
        set(value) {
            // Both dependent bindings are refreshed, since isEmpty also reads isLoading.
            field = value
            notifyPropertyChanged(8)
            notifyPropertyChanged(18)
        }
    @Bindable
    var emptyVisible = false
        set(value) {
            field = value
            notifyPropertyChanged(46)
        }
    @Bindable
    var isFromBottom: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(48)
        }

    @Bindable
    var bannerOn: Boolean = false
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }

    /**
     * Empty only once loading has finished, so the empty state does not flash during a load.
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
        // Replaces the list reference rather than copying, so later changes by the caller show
        // through.
        this.data = data
        notifyPropertyChanged(4)
    }

    open fun addData(position: Int, data: Any) {
        this.data.add(position, data)
        notifyPropertyChanged(4)
    }

    fun addData(data: Any) {
        this.data.add(data)
        notifyPropertyChanged(4)
    }

    open fun addData(data: Any, clearAll: Boolean) {
        if (clearAll) {
            this.data.clear()
        }
        this.data.add(data)
        notifyPropertyChanged(4)
    }

    open fun addAll(data: Collection<Any>) {
        this.data.addAll(data)
        notifyPropertyChanged(4)
    }

    fun addAll(data: Collection<Any>, clearAll: Boolean) {
        if (clearAll) {
            this.data.clear()
        }
        this.data.addAll(data)
        notifyPropertyChanged(4)
    }


    fun clearData() {
        this.data.clear()
        notifyPropertyChanged(4)
    }
    /**
     * Setting the same value again only when forced re-notifies observers without changing the
     * state.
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
