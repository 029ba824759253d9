/*
 * Drawer row base: a layout id, a position and a bindable selected flag, all serializable.
 */
package com.ellazo.mystack.model.drawer

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import java.io.Serializable

open class BaseDrawerItem(var layout: Int) : BaseObservable(), Serializable{
    var position: Int=0
    @Bindable
    var selected: Boolean = false
}
