/*
 * Wraps a Retrofit callback so that subclasses receive results through onMyResponse and
 * onMyFailure, but only when a context was supplied. The no-argument constructor leaves context
 * null, so both hooks are skipped for it. When a call fails and was not cancelled, it also picks a
 * message and shows it in a long Snackbar on the given view. The message is "No connection" when
 * the device is offline, otherwise the throwable's message. A "Try Again" action is added when a
 * click listener was passed.
 */
package com.ellazo.mystack.network_callback

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import com.google.android.material.snackbar.Snackbar
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class NetworkCallback<T> : Callback<T> {

    private var view: View? = null
    private var context: Context? = null
    private var snackClick: View.OnClickListener? = null

    constructor(context: Context?, view: View) {
        this.view = view
        this.context = context
    }

    constructor(context: Context?, view: View, snackClick: View.OnClickListener) {
        this.view = view
        this.context = context
        this.snackClick = snackClick
    }

    constructor()

    override fun onResponse(call: Call<T>, response: Response<T>) {
        if (context != null) {
            onMyResponse(call, response)
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (context != null) {
            // Cancelled calls end here silently, so cancelling a request on teardown raises
            // neither the hook nor a Snackbar.
            if(!call.isCanceled) {
                onMyFailure(call, t)

                // The message is chosen after onMyFailure runs, so the subclass hook sees the
                // failure before the Snackbar is shown.
                var text: CharSequence = ""
                if (!isConnected()) {
                    text = "No connection"
                } else {
                    val msg = t.message
                    if (msg != null) {
                        text = msg
                    } else {
                        text = "Something wrong"
                    }
                }
                view?.let {
                    val snackbar = Snackbar.make(it, text, Snackbar.LENGTH_LONG)
                    if (snackClick != null) {
                        // The action's label offers a retry; what actually happens is left
                        // entirely to the supplied snackClick listener.
                        snackbar.setAction("Try Again", object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                snackClick?.onClick(v)
                            }
                        })
                    }

                    snackbar.show()
                }
            }
        }
    }

    /**
     * The context is non-null here because onFailure checks it first. This returns true while a
     * network is connected or still connecting, so a failure during connecting shows the
     * throwable's message rather than "No connection".
     */
    private fun isConnected(): Boolean {
        val connectivityManager =
            context!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo: NetworkInfo? = connectivityManager.getActiveNetworkInfo()
        return (networkInfo != null && networkInfo.isConnectedOrConnecting)
    }

    abstract fun onMyResponse(call: Call<T>, response: Response<T>)
    abstract fun onMyFailure(call: Call<T>, t: Throwable)
}
