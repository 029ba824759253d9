package com.ellazo.mystack

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import com.ellazo.mystack.appcontroller.AppController
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * Base of the tests that run the app's screens against the stub server: the server is up for
 * each test class, and the app is pointed at it before Robolectric creates AppController.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ServerScreens {

    /**
     * This is read on each use because Robolectric makes a new application for every test. A
     * cached value would outlive its test.
     */
    val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Logged_in, cookies and push_token are read from and written to this file, which is named
     * after the package.
     */
    val prefs: SharedPreferences get() = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

    /** Logs in through the app's own API client and keeps the session as LoginActivity does. */
    fun logIn(nick: String = "demo", password: String = "demo123") {
        // This is a synchronous call on the test thread. The stub server answers it on its own
        // threads.
        val response = AppController.instance.rest_api!!.login(nick, password).execute()
        check(response.isSuccessful) { "login failed: ${response.code()}" }
        prefs.edit().putBoolean("Logged_in", true).apply()
        // Cookies are stored first, because setCookies reads them back from prefs.
        AppController.instance.saveCookies(response.headers().values("Set-Cookie"), prefs)
        AppController.instance.setCookies(prefs)
    }

    fun <T : Activity> open(activity: Class<T>, intent: Intent? = null): T {
        val controller = if (intent == null) Robolectric.buildActivity(activity) else Robolectric.buildActivity(activity, intent)
        // setup() takes the activity through create, start, resume and visible. idle() then runs
        // the work it posted to the main looper.
        val opened = controller.setup().get()
        idle()
        return opened
    }

    /** Opens the activity that the given one started last. */
    fun <T : Activity> next(from: Activity, activity: Class<T>): T {
        val started = shadowOf(from).nextStartedActivity
        // The failure message gives the class that was started, or null when nothing was.
        check(started?.component?.className == activity.name) { "started ${started?.component?.className}" }
        return open(activity, started)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, while the server answers on its threads. */
    fun waitFor(what: String = "condition", condition: () -> Boolean) {
        // The deadline is 10 s. The condition is checked before the deadline, so a condition met
        // on the last poll still passes.
        val end = System.currentTimeMillis() + 10000
        while (true) {
            idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // The sleep gives the server threads time to progress between polls.
            Thread.sleep(20)
        }
    }

    fun texts(activity: Activity): List<String> = LauncherTest.visibleTexts(activity.window.decorView)

    fun waitForText(activity: Activity, text: String) =
        waitFor("\"$text\" in ${texts(activity)}") { texts(activity).any { it.contains(text) } }

    fun click(view: View) {
        view.performClick()
        idle()
    }

    companion object {
        lateinit var server: StubServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StubServer.start()
            // The property is set in @BeforeClass, before Robolectric creates any test's
            // application and AppController reads the server address.
            System.setProperty(AppController.SERVER_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // The property is cleared once the server is stopped, so no later class reads its
            // address.
            System.clearProperty(AppController.SERVER_PROPERTY)
        }
    }
}
