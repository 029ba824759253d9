/*
 * Callback pair for when an image load starts and when it finishes.
 */
package com.ellazo.mystack.listener

interface ImageLoadListener {
    fun onLoad()
    fun onStartLoad()
}
