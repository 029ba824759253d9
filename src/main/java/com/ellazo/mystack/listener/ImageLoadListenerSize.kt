/*
 * Single load callback that passes a height, which may be null.
 */
package com.ellazo.mystack.listener

interface ImageLoadListenerSize {
    fun onLoad(height: Int?)
}
