/*
 * Covers how the main screen reacts to a bad session and to a lost connection. One test stores a
 * cookie the server rejects and expects the launcher again, with the login flag and the stored
 * cookies cleared. The other makes the server unreachable, waits for the "Try Again" text, then
 * simulates losing and regaining connectivity so the screen loads its data. The main screen is
 * always reached through the launch intent, which opens SignUpActivity and must start MainActivity
 * next.
 */
package com.ellazo.mystack

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo

class SessionTest : ServerScreens() {

    /**
     * With a stored session, the launcher is expected to forward straight to MainActivity; next()
     * fails the test if it started anything else.
     */
    private fun mainFromLauncher(): MainActivity {
        val launcher = open(SignUpActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))
        return next(launcher, MainActivity::class.java)
    }

    private fun network(connected: Boolean) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val state = if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
        val detailed = if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED
        // The shadow's active network is what getActiveNetworkInfo reports from now on. The
        // broadcast that follows is what notifies registered receivers, and idle runs them on the
        // main looper.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(detailed, ConnectivityManager.TYPE_WIFI, 0, true, state))
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        idle()
    }

    @After
    fun reachable() = server.reachable(true)

    @Test
    fun aRejectedSessionIsClearedAndTheLauncherOpens() {
        prefs.edit().putBoolean("Logged_in", true).apply()
        AppController.instance.saveCookies(listOf("ms_session=expired; Path=/"), prefs)
        AppController.instance.setCookies(prefs)
        val main = mainFromLauncher()
        // The launcher is started only after the server's answer arrives, so the test polls with
        // peek, which leaves the intent in place for the pop on the next line.
        waitFor("the launcher") { shadowOf(main).peekNextStartedActivity() != null }
        assertEquals(SignUpActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertFalse(prefs.getBoolean("Logged_in", false))
        assertNull(prefs.getStringSet("cookies", null))
        assertTrue(main.isFinishing)
    }

    @Test
    fun aTransportFailureOffersTryAgainAndNetworkRetryReloadsTheScreen() {
        logIn()
        server.reachable(false)
        val main = mainFromLauncher()
        waitForText(main, "Try Again")
        // Disconnecting first gives the receiver a real change to connected. The server is
        // reachable again before the connect broadcast, so the reload it triggers can succeed.
        network(false)
        server.reachable(true)
        network(true)
        waitForText(main, "Harbor Poker Series")
    }
}
