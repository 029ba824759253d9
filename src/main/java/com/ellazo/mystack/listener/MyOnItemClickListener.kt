/*
 * Item tap callback that passes the tapped view, its position and its Group.
 */
package com.ellazo.mystack.listener

import android.view.View
import com.ellazo.mystack.old_model.Group

interface MyOnItemClickListener {
    fun onItemClick(caller: View, position: Int, group: Group)
}
