/*
 * Sends game actions for a game id (rebuy, extra expenses, finish, delete and start/pause) to the
 * REST API from AppController and reports each result to the MainActivity passed in. Each method
 * stores its Call in a field and enqueues it with a NetworkCallback. That callback is built from
 * the activity, rootView and a lambda that calls the same method again with the same arguments. On
 * any response the activity's network retry is unsubscribed, and on a failure it is subscribed. A
 * successful response runs the caller's ok lambda, and an unsuccessful one goes to
 * ErrorHelper.showError, except in startPauseGame.
 */
package com.ellazo.mystack.presentationModel

import android.view.View
import android.widget.Toast
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.api.ErrorHelper
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.network_callback.NetworkCallback
import retrofit2.Call
import retrofit2.Response

class CustomGamePresentationModel(val activity: MainActivity, val rootView: View) {

    /**
     * Each field holds the latest Call of its kind and is replaced on every call of the matching
     * method. When rest_api is null the field is null, nothing is enqueued and no callback runs.
     */
    var rebuyRequest: Call<Any>? = null
    var expensesRequest: Call<Any>? = null
    var finishRequest: Call<Any>? = null
    var deleteRequest: Call<Any>? = null
    var startPauseRequest: Call<Any>? = null

    fun toast(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Sends a rebuy with the status "active" and the cashout string. ok runs only after a
     * successful HTTP response.
     */
    fun rebuy(id: Int, cashout: String, ok: () -> Unit) {
        rebuyRequest = AppController.getInstance().rest_api?.rebuy("active", id, cashout)

        // The lambda repeats this request with the captured id, cashout and ok, so each repeat
        // builds a fresh Call and overwrites rebuyRequest.
        rebuyRequest?.enqueue(object : NetworkCallback<Any>(activity,
            rootView,
            { rebuy(id, cashout, ok) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                activity.unsubscribeNetworkRetry()
                if (response.isSuccessful)
                    ok()
                else ErrorHelper.showError(response, activity)
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                activity.subscribeNetworkRetry()
            }
        })
    }

    fun additionalExpenses(id: Int, sum: String, ok: () -> Unit) {
        expensesRequest = AppController.getInstance().rest_api?.additionalExpenses(id, sum)

        expensesRequest?.enqueue(object : NetworkCallback<Any>(activity, rootView,
            { additionalExpenses(id, sum, ok) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                activity.unsubscribeNetworkRetry()
                if (response.isSuccessful)
                    ok()
                else
                    ErrorHelper.showError(response, activity)
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                activity.subscribeNetworkRetry()
            }
        })
    }

    /**
     * Finishing uses the same setPlayPauseFinish endpoint as startPauseGame, with the action
     * "finished" and a cashout value.
     */
    fun finishGame(id: Int, cashout: String, ok: () -> Unit) {
        finishRequest = AppController.getInstance().rest_api?.setPlayPauseFinish("finished", id, cashout)

        finishRequest?.enqueue(object : NetworkCallback<Any>(activity, rootView,
            { finishGame(id, cashout, ok) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                activity.unsubscribeNetworkRetry()
                if (response.isSuccessful)
                    ok()
                else
                    ErrorHelper.showError(response, activity)
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                activity.subscribeNetworkRetry()
            }
        })
    }

    fun deleteGame(id: Int, ok: () -> Unit) {
        deleteRequest = AppController.getInstance().rest_api?.deleteGame(id)

        deleteRequest?.enqueue(object : NetworkCallback<Any>(activity, rootView,
            { deleteGame(id, ok) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                activity.unsubscribeNetworkRetry()
                if (response.isSuccessful)
                    ok()
                else
                    ErrorHelper.showError(response, activity)
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                activity.subscribeNetworkRetry()
            }
        })
    }

    /**
     * There is no success callback here, so only failures reach the caller. error runs on a
     * non-successful response and on a network failure, and the cashout argument is null.
     */
    fun startPauseGame(action: String, id: Int, error: () -> Unit) {
        startPauseRequest = AppController.getInstance().rest_api?.setPlayPauseFinish(action, id, null)

        startPauseRequest?.enqueue(object : NetworkCallback<Any>(activity, rootView,
            { startPauseGame(action, id, error) }) {
            override fun onMyResponse(call: Call<Any>, response: Response<Any>) {
                activity.unsubscribeNetworkRetry()
                if (!response.isSuccessful) {
                    error()
                    ErrorHelper.showError(response, activity)
                }
            }

            override fun onMyFailure(call: Call<Any>, t: Throwable) {
                activity.subscribeNetworkRetry()
                // A failure subscribes the network retry and then also calls error.
                error()
            }
        })
    }

}
