/*
 * Exercises the three-page sign-up in SignUpActivity's ViewPager against the stub server. The fill
 * helper types into each page's binding and clicks its Next in order, idling after edits so each
 * button's enabled state is current. Pages are found among the activity's fragments by type. Tests
 * cover a successful sign-up with an avatar, the return to the email or login page when the server
 * reports a taken email or nick, the enabling rules of each Next, and that recreated page views
 * add no global layout listeners.
 */
package com.ellazo.mystack

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.fragment.AddEmailFragment
import com.ellazo.mystack.fragment.AddLoginDetailsFragment
import com.ellazo.mystack.fragment.AddPersonalDetailsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.FileOutputStream

class SignUpTest : ServerScreens() {

    private fun launcher(): SignUpActivity =
            open(SignUpActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))

    private fun pager(activity: Activity) = activity.findViewById<ViewPager>(R.id.pager)

    /**
     * first() throws NoSuchElementException if no fragment of that type is attached yet, for
     * example before SIGN UP was clicked.
     */
    private inline fun <reified T> page(activity: SignUpActivity): T =
            activity.supportFragmentManager.fragments.filterIsInstance<T>().first()

    /**
     * Only shown views match, so texts on hidden parts of the pager are skipped; the search is
     * depth-first and returns the first match.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.isShown && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { withText(view.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    private fun clickText(activity: Activity, text: String) = click(withText(activity.window.decorView, text)!!)

    /** Fills the three pages as a user does; the personal page is left with its Next button. */
    private fun fill(activity: SignUpActivity, email: String, nick: String, country: Int = 0, state: Int = 0): View {
        clickText(activity, "SIGN UP")
        page<AddEmailFragment>(activity).b.email.setText(email)
        idle()
        click(page<AddEmailFragment>(activity).b.btnNext)
        val login = page<AddLoginDetailsFragment>(activity).b
        login.username.setText(nick)
        login.password.setText("secret1")
        idle()
        click(login.btnNext)
        val personal = page<AddPersonalDetailsFragment>(activity).b
        personal.fullname.setText("New Player")
        personal.spinnerCountries.setSelection(country)
        idle()
        personal.spinnerStates.setSelection(state)
        idle()
        return personal.btnNext
    }

    /**
     * Entries start with a code and a bar, so "us" matches "us|…" but not an entry whose code only
     * begins with "us". indexOfFirst gives -1 when nothing matches.
     */
    private fun countryPosition(code: String) = context.resources.getStringArray(R.array.countries).indexOfFirst { it.startsWith("$code|") }

    private fun statePosition(code: String) = context.resources.getStringArray(R.array.states).indexOfFirst { it.startsWith("$code|") }

    @Test
    fun signUpInThreePagesWithAnAvatarOpensMainWithTheSessionStored() {
        val activity = launcher()
        val next = fill(activity, "new.player@mystack.com", "newplayer", countryPosition("us"), statePosition("ny"))
        // Pager positions 1 to 3 are the email, login and personal pages; the taken-email and
        // taken-nick test also waits for positions 1 and 2.
        assertEquals(3, pager(activity).currentItem)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        click(page<AddPersonalDetailsFragment>(activity).b.imageProfile)
        val chooser = shadowOf(activity).nextStartedActivity
        val png = File(context.cacheDir, "avatar.png")
        FileOutputStream(png).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult matches the result to the request that started the chooser intent, as the
        // picker would answer on a device.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, Intent().setData(Uri.fromFile(png)))
        idle()

        click(next)
        // Registration and login answer from the server's threads, so the test polls until an
        // activity start is recorded.
        waitFor("MainActivity") { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        assertTrue(prefs.getBoolean("Logged_in", false))
        val profile = AppController.instance.rest_api!!.getProfileInfo().execute().body()!!
        assertEquals(listOf("newplayer", "new.player@mystack.com", "New Player", "us", "ny"),
                listOf(profile.nick, profile.email, profile.name, profile.country, profile.state))
        // The message is the avatar URL; it must point to an uploaded image and not to the default
        // one.
        assertTrue(profile.avatar, profile.avatar.contains("/img/avatar/") && !profile.avatar.endsWith("default.png"))
    }

    @Test
    fun aTakenEmailGoesBackToPageOneAndATakenNickToPageTwo() {
        // register takes multipart text parts, so each plain value is wrapped as a text/plain
        // body.
        val text = { value: String -> RequestBody.create(MediaType.parse("text/plain"), value) }
        // Registers the nick and email "taken" through the API first, so the screen's attempts
        // with them collide on the server.
        AppController.instance.rest_api!!.register(text("taken"), text("pw1"), text("taken@mystack.com"), null, null, null, text("1"), text("1"), null).execute()
        val activity = launcher()
        click(fill(activity, "taken@mystack.com", "freshnick"))
        // The server rejects the email, so the pager is expected back on the email page.
        waitFor("page 1") { pager(activity).currentItem == 1 }

        page<AddEmailFragment>(activity).b.email.setText("fresh@mystack.com")
        idle()
        click(page<AddEmailFragment>(activity).b.btnNext)
        page<AddLoginDetailsFragment>(activity).b.username.setText("taken")
        idle()
        click(page<AddLoginDetailsFragment>(activity).b.btnNext)
        // The personal page keeps its values from the first attempt. Now only the nick collides,
        // so the pager should return to the login page.
        click(page<AddPersonalDetailsFragment>(activity).b.btnNext)
        waitFor("page 2") { pager(activity).currentItem == 2 }
        // No dialog may still be showing after the error, and no session may be stored.
        assertFalse(ShadowDialog.getShownDialogs().any { it.isShowing })
        assertFalse(prefs.getBoolean("Logged_in", false))
    }

    @Test
    fun nextStaysDisabledUntilThePageIsFilled() {
        val activity = launcher()
        clickText(activity, "SIGN UP")
        val email = page<AddEmailFragment>(activity).b
        email.email.setText("not-an-email")
        idle()
        // A string without the form of an address keeps Next disabled.
        assertFalse(email.btnNext.isEnabled)
        email.email.setText("ok@mystack.com")
        idle()
        assertTrue(email.btnNext.isEnabled)

        val login = page<AddLoginDetailsFragment>(activity).b
        login.username.setText("someone")
        idle()
        assertFalse(login.btnNext.isEnabled)
        // Next enables once both fields are filled; a two-letter password is accepted at this
        // step.
        login.password.setText("pw")
        idle()
        assertTrue(login.btnNext.isEnabled)

        val personal = page<AddPersonalDetailsFragment>(activity).b
        personal.fullname.setText("Some One")
        personal.spinnerCountries.setSelection(countryPosition("us"))
        idle()
        assertEquals(View.VISIBLE, personal.stateContainer.visibility)
        // The United States shows the state picker, and Next stays disabled until a state is
        // chosen.
        assertFalse(personal.btnNext.isEnabled)
        personal.spinnerStates.setSelection(statePosition("ca"))
        idle()
        assertTrue(personal.btnNext.isEnabled)
        // Another e-mail leaves the indicator of the filled personal page on its third dot.
        email.email.setText("other@mystack.com")
        idle()
        // Editing an earlier page must not reset the personal page's indicator.
        assertEquals(R.drawable.indicator_third, shadowOf(personal.indicator.drawable).createdFromResId)
    }

    @Test
    fun pagesMadeAgainKeepOneKeyboardListenerEach() {
        val activity = launcher()
        fill(activity, "again@mystack.com", "again")
        val observer = activity.window.decorView.viewTreeObserver
        // ViewTreeObserver has no public count of its listeners, so the size of its private list
        // is read by reflection.
        val listeners = { ReflectionHelpers.callInstanceMethod<Int>(ReflectionHelpers.getField<Any>(observer, "mOnGlobalLayoutListeners"), "size") }
        val before = listeners()
        // The pager makes a page's view again by detaching and attaching its fragment.
        for (page in listOf(page<AddLoginDetailsFragment>(activity), page<AddPersonalDetailsFragment>(activity))) {
            // commitNow runs each transaction at once, so each page's view is destroyed and
            // rebuilt before the count. A page that added a listener on every build without
            // removing it would raise the count by one.
            activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
            activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        }
        assertEquals(before, listeners())
    }
}
