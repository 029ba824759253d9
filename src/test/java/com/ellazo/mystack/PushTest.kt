/*
 * Checks the push path end to end against the stub server. Logging in is expected to start the
 * registration service, which the test runs by hand so that the token and the device's time zone
 * reach the server and the token is kept in the app's preferences. It then sends a receive intent
 * to the listener service that the package manager resolves for it. It expects exactly one
 * notification with the push's title and message, and fires that notification's content intent to
 * check that the main screen starts.
 */
package com.ellazo.mystack

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.gcm.GcmInstanceIDListenerService
import com.ellazo.mystack.gcm.MyGcmListenerService
import com.ellazo.mystack.gcm.RegistrationIntentService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.TimeZone

class PushTest : ServerScreens() {

    @Test
    fun aSessionRegistersTheTokenAndAPushShowsANotificationThatOpensTheMainScreen() {
        logIn()
        // nextStartedService pops the first service intent the application started; the next line
        // requires it to name the registration service.
        val registration = shadowOf(context as Application).nextStartedService
        assertEquals(RegistrationIntentService::class.java.name, registration.component?.className)
        // The system runs the started service: onHandleIntent on its worker thread.
        Robolectric.buildIntentService(RegistrationIntentService::class.java, registration).create().startCommand(0, 1)
        // The server is reached off the main thread, so the test polls with waitFor instead of
        // asserting at once.
        waitFor("the token at the server") { server.deviceToken("demo") != null }
        assertNotNull(prefs.getString("push_token", null))
        assertEquals(prefs.getString("push_token", null), server.deviceToken("demo"))
        assertEquals(TimeZone.getDefault().id, server.deviceTimezone("demo"))

        // The push service reaches the app's services by action and package.
        val refresh = Intent("com.google.android.gms.iid.InstanceID").setPackage(context.packageName)
        // The package is set on the intent, so only this app's manifest can match; the !! fails
        // the test if no service is declared for the action.
        assertEquals(GcmInstanceIDListenerService::class.java.name, context.packageManager.resolveService(refresh, 0)!!.serviceInfo.name)
        val push = Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.packageName)
            .putExtra("from", "000000000000").putExtra("title", "Final table").putExtra("message", "Day 3 starts at noon")
        assertEquals(MyGcmListenerService::class.java.name, context.packageManager.resolveService(push, 0)!!.serviceInfo.name)
        Robolectric.buildService(MyGcmListenerService::class.java, push).create().startCommand(0, 1)
        val notifications = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() throws when no notification or more than one was posted, so a duplicate
        // notification from one push fails the test.
        val notification = shadowOf(notifications).allNotifications.single()
        assertEquals("Final table", shadowOf(notification).contentTitle)
        assertEquals("Day 3 starts at noon", shadowOf(notification).contentText)

        // Sending the pending intent makes the application record the activity start that the next
        // line pops.
        notification.contentIntent.send()
        assertEquals(MainActivity::class.java.name, shadowOf(context as Application).nextStartedActivity.component?.className)
    }
}
