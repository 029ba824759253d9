/*
 * Base for recycler rows, each carrying its layout id, a bindable selection flag and a position,
 * and serializable for intents.
 */
package com.ellazo.mystack.model.recycler

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import java.io.Serializable

open class BaseRecyclerItem(var layout: Int) : BaseObservable(), Serializable {
    @Bindable
    var isSelected: Boolean = false
    var position: Int = 0
}
