/*
 * Gives the app's activities shared helpers for connectivity, retrying after a lost connection,
 * pull-to-refresh and permission requests. turnOnNetworkListener arms a connectivity watcher once.
 * The receiver is only registered while the activity is resumed: onResume adds it and onPause
 * removes it. On each broadcast it compares isOnline with wasOnline, then either posts
 * NetworkRetry on RxBus or calls showNetworkError. Screens that call subscribeNetworkRetry get
 * reloadData when that event arrives. Subclasses override reloadData, showNetworkError and
 * onGranted.
 */
package com.ellazo.mystack.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.ellazo.mystack.R
import com.ellazo.mystack.analytics.TrackerHelper
import com.ellazo.mystack.rxjava.NetworkRetry
import com.ellazo.mystack.rxjava.RxBus

import rx.Subscription

/**
 * Base of the app's activities; the activity twin of BaseFragment.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * The app's preferences file (login flag, cookies, table/seat), shared with AppController.
     */
    val prefs: SharedPreferences by lazy { getSharedPreferences(packageName, Context.MODE_PRIVATE) }

    /**
     * Null until subscribeNetworkRetry first runs; it then holds the RxBus subscription that calls
     * reloadData.
     */
    var networkRetrySubscriber: Subscription? = null

    private var networkListenerOn = false
    private var networkReceiver: BroadcastReceiver? = null
    /**
     * Last connectivity seen, so only a change of state, not the state itself, triggers a retry or
     * an error.
     */
    private var wasOnline = true

    fun trackScreen(name: String) {
        TrackerHelper.screenName(this, name)
    }

    /**
     * While this activity is in front, a lost connection calls showNetworkError and a regained
     * one posts NetworkRetry to every screen that subscribed to it.
     */
    fun turnOnNetworkListener() {
        // Repeated calls are ignored. wasOnline is sampled here, so the sticky broadcast on
        // registering reacts only if the state really differs.
        if (networkListenerOn) return
        networkListenerOn = true
        wasOnline = isOnline()
        // When called before the activity is resumed, as from onCreate, onResume does the
        // registering instead.
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            registerNetworkReceiver()
        }
    }

    override fun onResume() {
        super.onResume()
        if (networkListenerOn) {
            registerNetworkReceiver()
        }
    }

    override fun onPause() {
        unregisterNetworkReceiver()
        super.onPause()
    }

    private fun registerNetworkReceiver() {
        // Keeps at most one receiver registered, so one broadcast never fires twice.
        if (networkReceiver != null) return
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The broadcast is sticky: the current state arrives on registering, so a change
                // that happened while paused is still seen.
                val online = isOnline()
                // Example: offline then online posts one NetworkRetry; online then online again
                // does nothing.
                if (online && !wasOnline) {
                    RxBus.instance.post(NetworkRetry())
                } else if (!online && wasOnline) {
                    showNetworkError()
                }
                wasOnline = online
            }
        }
        networkReceiver = receiver
        @Suppress("DEPRECATION")
        registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    private fun unregisterNetworkReceiver() {
        // Nulling the field after unregistering makes the second call, from onDestroy after
        // onPause, a no-op. unregisterReceiver would throw for a receiver that is not registered.
        networkReceiver?.let { unregisterReceiver(it) }
        networkReceiver = null
    }

    fun subscribeNetworkRetry() {
        // Dropping the previous subscription first keeps a single one, even when every failed
        // request calls this again.
        networkRetrySubscriber?.unsubscribe()
        networkRetrySubscriber = RxBus.instance.register(NetworkRetry::class.java) { reloadData() }
    }

    fun unsubscribeNetworkRetry() {
        // The reference is kept, so a later subscribeNetworkRetry unsubscribes it again before
        // replacing it.
        networkRetrySubscriber?.unsubscribe()
    }

    open fun reloadData() {

    }

    open fun showNetworkError() {
        // Returns without a message when the content view is not there.
        val content: View = findViewById(android.R.id.content) ?: return
        Snackbar.make(content, "No connection", Snackbar.LENGTH_LONG).show()
    }

    fun toast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    @Suppress("DEPRECATION")
    fun isOnline(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        // A network that is still connecting counts as online.
        return networkInfo != null && networkInfo.isConnectedOrConnecting
    }

    /**
     * Pull to refresh reloads the screen's data.
     */
    fun setupRefreshLayout(refreshLayout: SwipeRefreshLayout?) {
        refreshLayout?.setColorSchemeResources(
                R.color.main
                , R.color.main
                , R.color.main
        )
        refreshLayout?.setOnRefreshListener { reloadData() }
    }

    fun isPermissionGranted(permissions: Array<String>): Boolean {
        // After filtering, an empty array makes all() true, so the permissions count as granted.
        return applicable(permissions).all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * onGranted is called once the user has granted all of them.
     */
    fun requestPermissions(permissions: Array<String>) {
        val needed = applicable(permissions)
        // Example: on Android 13 with only WRITE_EXTERNAL_STORAGE asked, needed is empty and
        // onGranted runs at once with no dialog.
        if (needed.isEmpty()) {
            onGranted()
        } else {
            ActivityCompat.requestPermissions(this, needed, PERMISSIONS_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result or any single denial leaves onGranted uncalled.
        if (requestCode == PERMISSIONS_REQUEST && grantResults.isNotEmpty()
                && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        }
    }

    open fun onGranted() {

    }

    /**
     * From Android 13 WRITE_EXTERNAL_STORAGE is never granted to this app, so it is not asked for.
     */
    private fun applicable(permissions: Array<String>): Array<String> {
        // Below Android 13 the array is returned unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return permissions
        return permissions.filter { it != Manifest.permission.WRITE_EXTERNAL_STORAGE }.toTypedArray()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeNetworkRetry()
        unregisterNetworkReceiver()
    }

    companion object {
        /**
         * Request code that onRequestPermissionsResult matches to tell its own request from
         * others.
         */
        private const val PERMISSIONS_REQUEST = 200
    }
}
