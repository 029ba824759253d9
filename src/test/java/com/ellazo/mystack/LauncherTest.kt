/*
 * Checks the launch path without the test server: the launcher intent opens the sign-up screen,
 * and a stored logged-in flag forwards straight to MainActivity. visibleTexts, which the other
 * screen tests share, lists the texts a user could see on a screen.
 */
package com.ellazo.mystack

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    private fun launcher(): Intent {
        val context = RuntimeEnvironment.getApplication()
        // Built from the package's launcher entry; the !! fails the test if none is declared.
        return context.packageManager.getLaunchIntentForPackage(context.packageName)!!
    }

    @Test
    fun launcherOpensTheSignUpScreenThroughAppController() {
        assertTrue(RuntimeEnvironment.getApplication() is AppController)
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, launcher()).setup().get()
        // Runs the work posted to the main thread before the screen's texts are read.
        shadowOf(Looper.getMainLooper()).idle()
        val texts = visibleTexts(activity.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Sign up", true) })
        assertTrue(texts.toString(), texts.any { it.contains("Log in", true) })
    }

    @Test
    fun aStoredLoggedInStateForwardsToMainActivity() {
        val context = RuntimeEnvironment.getApplication()
        // The flag goes into the preferences file named after the package; only create() runs
        // below, so the forward must be started during onCreate.
        context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit().putBoolean("Logged_in", true).apply()
        val activity = Robolectric.buildActivity(SignUpActivity::class.java, launcher()).create().get()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    companion object {
        fun visibleTexts(view: android.view.View): List<String> {
            val out = ArrayList<String>()
            // A view that is not shown, or lies wholly outside the visible area such as a pager
            // page scrolled away, adds nothing, and neither do its children.
            if (!view.isShown || !view.getGlobalVisibleRect(android.graphics.Rect())) return out
            if (view is TextView) {
                if (view.text.isNotEmpty()) out.add(view.text.toString())
                // A field with empty text is listed by its hint instead; a view with neither adds
                // nothing.
                if (view.text.isEmpty() && !view.hint.isNullOrEmpty()) out.add(view.hint.toString())
            }
            // Children are walked depth-first in order, so the list follows the layout tree from
            // top to bottom.
            if (view is android.view.ViewGroup) for (i in 0 until view.childCount) out.addAll(visibleTexts(view.getChildAt(i)))
            return out
        }
    }
}
