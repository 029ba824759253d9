/*
 * No-argument callback called to ask for a refresh.
 */
package com.ellazo.mystack.listener

interface OnRefreshListener {
    fun onRefresh()
}
