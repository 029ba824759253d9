/*
 * Row actions keyed by position: show options at a view, delete, finish or comment.
 */
package com.ellazo.mystack.listener

import android.view.View

interface onMoreOptions {
    fun onMoreOptions(position: Int, v: View)
    fun onDelete(position: Int)
    fun onFinish(position: Int)
    fun onComment(position: Int)
}
