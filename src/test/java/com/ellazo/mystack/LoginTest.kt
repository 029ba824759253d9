/*
 * Drives sign-in: nick and password, when the login button is enabled, the forgotten-password
 * dialog with a failed and a retried send, and Facebook and Twitter sign-in that asks for an
 * e-mail the account lacks. Screens are reached from the launcher through loginScreen. waitForMain
 * judges success by MainActivity being started and the Logged_in flag being stored, and the
 * profile e-mail is then fetched from the server through the app's client.
 */
package com.ellazo.mystack

import android.app.Activity
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.ellazo.mystack.activity.LoginActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class LoginTest : ServerScreens() {

    private fun launcher(): SignUpActivity =
            open(SignUpActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))

    /**
     * Depth-first, returning the first shown TextView whose text matches exactly, or null;
     * clickText then fails on the !! if no such text is on screen.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { withText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun clickText(activity: Activity, text: String) = click(withText(activity.window.decorView, text)!!)

    private fun loginScreen(): LoginActivity {
        val launcher = launcher()
        clickText(launcher, "I already have an account: LOG IN")
        return next(launcher, LoginActivity::class.java)
    }

    private fun field(activity: Activity, id: Int) = activity.findViewById<EditText>(id)

    private fun waitForMain(activity: Activity) {
        // Peeking leaves the started intent in place, so nextStartedActivity can still take it for
        // the class check.
        waitFor("MainActivity") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(prefs.getBoolean("Logged_in", false))
    }

    /** Answers the e-mail dialog of DialogHelper.showDialogInput with OK. */
    private fun answer(email: String) {
        // The latest dialog must be the e-mail prompt, with its field under the edittext id.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.edittext)!!.setText(email)
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
    }

    private fun profileEmail() = AppController.instance.rest_api!!.getProfileInfo().execute().body()!!.email

    /**
     * Leaves the server reachable after every test, including one that failed while it was
     * switched off.
     */
    @After
    fun reachable() = server.reachable(true)

    @Test
    fun logInWithNickAndPasswordOpensMain() {
        val activity = loginScreen()
        field(activity, R.id.username).setText("demo")
        field(activity, R.id.password).setText("demo123")
        // idle lets the screen react to the typed text before the button is clicked.
        idle()
        click(activity.findViewById(R.id.loginButton))
        waitForMain(activity)
        assertEquals("demo@mystack.example", profileEmail())
    }

    @Test
    fun loginStaysDisabledWhileAFieldIsEmptyAndAWrongPasswordShowsTheServersError() {
        val activity = loginScreen()
        val login = activity.findViewById<View>(R.id.loginButton)
        field(activity, R.id.username).setText("demo")
        idle()
        // demo with no password: disabled; no nick with "wrong": disabled; demo with "wrong":
        // enabled, so both fields must be non-empty.
        assertFalse(login.isEnabled)
        field(activity, R.id.username).setText("")
        field(activity, R.id.password).setText("wrong")
        idle()
        assertFalse(login.isEnabled)
        field(activity, R.id.username).setText("demo")
        idle()
        assertTrue(login.isEnabled)

        click(login)
        // ProgressDialog is itself an AlertDialog, so the loading dialog is skipped and only the
        // error dialog ends the wait.
        waitFor("error dialog") { ShadowAlertDialog.getLatestAlertDialog().let { it != null && it !is ProgressDialog } }
        val error = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals("Login failed", error.title)
        assertEquals("Wrong nick or password.", error.message)
        // A failed login leaves the Logged_in flag unset.
        assertFalse(prefs.getBoolean("Logged_in", false))
    }

    @Test
    fun forgotPasswordRefusesAnEmptyEmailAndTryAgainAsksForItAgain() {
        val activity = loginScreen()
        clickText(activity, "Forgot password?")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // OK with an empty field shows a toast and leaves the dialog open.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("Enter Email", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        // While the server is unreachable the reminder fails and the screen offers Try Again;
        // tapping it opens the e-mail dialog again for a second answer.
        server.reachable(false)
        answer("demo@mystack.example")
        waitForText(activity, "Try Again")
        server.reachable(true)
        clickText(activity, "Try Again")
        answer("demo@mystack.example")
        waitFor("reminder") { ShadowToast.getTextOfLatestToast() == "Check your email" }
        // The server must have recorded the reminder for the address typed the second time.
        assertEquals("demo@mystack.example", server.lastPasswordReminder())
    }

    @Test
    fun facebookOnTheLauncherAsksForTheMissingEmailThenLogsIn() {
        val activity = launcher()
        clickText(activity, "Facebook")
        // The social sign-in returns no e-mail, so the app prompts for one; the typed address must
        // then be the profile's e-mail.
        waitFor("e-mail prompt") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        answer("fb.player@mystack.example")
        waitForMain(activity)
        assertEquals("fb.player@mystack.example", profileEmail())
    }

    @Test
    fun twitterOnTheLoginScreenAsksForTheMissingEmailThenLogsIn() {
        val activity = loginScreen()
        clickText(activity, "Twitter")
        waitFor("e-mail prompt") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        answer("tw.player@mystack.example")
        waitForMain(activity)
        assertEquals("tw.player@mystack.example", profileEmail())
    }
}
