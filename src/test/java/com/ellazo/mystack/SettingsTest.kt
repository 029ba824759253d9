/*
 * Drives the settings screen and the profile editor against the stub server. Each test logs in,
 * reads the server's current profile, opens MainActivity, picks the settings item in its
 * navigation drawer and waits until settings shows the profile's email. Views are then clicked by
 * their visible text, climbing to the nearest ancestor that has a click listener. What the server
 * returns afterwards is compared with what the screens show. Spinner selection uses Robolectric's
 * real mode around each test, and one test turns it off for itself.
 */
package com.ellazo.mystack

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SettingsActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.activity.UserProfileActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.model.UserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

class SettingsTest : ServerScreens() {

    // Spinners select as on a device, with their item view (Robolectric passes none by default).
    @Before
    fun realSpinners() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
    }

    @After
    fun shadowSpinners() {
        // System properties are global to the JVM, so the property is cleared after every test and
        // does not reach other test classes.
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** The user's profile as the server keeps it (another test of this class may edit it). */
    private lateinit var me: UserInfo

    private fun openSettings(): Pair<MainActivity, SettingsActivity> {
        logIn()
        // Fetched after logIn so that the request carries the new session cookie.
        me = AppController.instance.rest_api!!.getProfileInfo().execute().body()!!
        val main = open(MainActivity::class.java)
        main.binding.navigationView.menu.performIdentifierAction(R.id.settings, 0)
        val settings = next(main, SettingsActivity::class.java)
        // Settings showing the email means it has loaded the profile; the !! fails the test if the
        // profile has no email.
        waitForText(settings, me.email!!)
        return Pair(main, settings)
    }

    /**
     * A text often sits in a plain TextView inside a clickable row, so the loop climbs parents
     * until one has a listener. If no text matches or no ancestor has a listener, view ends null
     * and the !! throws.
     */
    private fun clickText(activity: Activity, text: String) {
        var view: View? = find(activity.window.decorView, text)
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        click(view!!)
    }

    /**
     * Depth-first, whole-text match, children in index order; if two views show the same text, the
     * one met first wins.
     */
    private fun find(view: View, text: String): TextView? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun settingsShowTheProfileOpenPagesAndLogOut() {
        val (_, settings) = openSettings()
        // The message argument lists every visible text, so a failure shows what the screen did
        // show.
        assertTrue(texts(settings).toString(), texts(settings).containsAll(listOf(me.name, "Version 4.0.2 | Build 21")))

        clickText(settings, "Terms and conditions")
        // nextStartedActivity pops the intent, so after each click the following check sees only
        // that click's start.
        val terms = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, terms.action)
        assertEquals("http://www.cardsite.example/terms-conditions.htm", terms.dataString)
        clickText(settings, "Privacy policy")
        assertEquals("http://www.cardsite.example/privacy-policy.htm", shadowOf(settings).nextStartedActivity.dataString)

        clickText(settings, me.name!!)
        assertEquals(UserProfileActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)

        clickText(settings, "Log out")
        assertEquals(SignUpActivity::class.java.name, shadowOf(settings).nextStartedActivity.component?.className)
        assertTrue(settings.isFinishing)
        assertFalse(prefs.getBoolean("Logged_in", false))
        assertNull(AppController.instance.userInfo)
        // After logging out, a profile request through the same client gets 401, which means the
        // session no longer works at the server.
        assertEquals(401, AppController.instance.rest_api!!.getProfileInfo().execute().code())
    }

    @Test
    fun theEditedProfileIsSavedAndShownInTheDrawerAndSettings() {
        val (main, settings) = openSettings()
        clickText(settings, me.name!!)
        val profile = next(settings, UserProfileActivity::class.java)
        val name = profile.findViewById<EditText>(R.id.fullname)
        val email = profile.findViewById<EditText>(R.id.email)
        assertEquals(me.name, name.text.toString())
        assertEquals(me.email, email.text.toString())
        // The demo user's stored country is expected to be shown as United Kingdom.
        assertEquals("United Kingdom", profile.findViewById<Spinner>(R.id.spinnerCountries).selectedItem)

        // A new avatar from the picker.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.CAMERA)
        click(profile.findViewById(R.id.imageProfile))
        // The request code kept with this intent is what lets receiveResult deliver the picked
        // image to the profile screen's onActivityResult.
        val picker = shadowOf(profile).nextStartedActivityForResult
        val picture = File(context.cacheDir, "picked.png")
        // A real PNG is written so the app can decode and upload it; its bytes are compared later
        // with what the server serves.
        FileOutputStream(picture).use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(profile).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        name.setText("Demo Champion")
        email.setText("champion@mystack.example")
        val save = profile.findViewById<View>(R.id.update)
        assertTrue(save.isClickable)
        click(save)
        // The profile screen finishes only after the server accepts the save, so the test waits
        // for isFinishing.
        waitFor("the profile saved") { profile.isFinishing }
        assertEquals(context.getString(R.string.check_email), ShadowToast.getTextOfLatestToast())

        val saved = AppController.instance.rest_api!!.getProfileInfo().execute().body()!!
        assertEquals("Demo Champion", saved.name)
        assertEquals("champion@mystack.example", saved.email)
        assertNotNull(saved.avatar)
        // The avatar URL is downloaded and compared byte for byte with the picked file, so the
        // upload must keep the PNG unchanged.
        assertTrue(java.net.URL(saved.avatar).readBytes().contentEquals(picture.readBytes()))
        assertTrue(texts(settings).toString(), texts(settings).containsAll(listOf("Demo Champion", "champion@mystack.example")))
        val avatar = settings.findViewById<ImageView>(R.id.profilePicture)
        // The avatar loads asynchronously; until it arrives, the view holds the empty_user
        // placeholder.
        waitFor("the new avatar") { shadowOf(avatar.drawable).createdFromResId != R.drawable.empty_user }
        val header = main.binding.navigationView.getHeaderView(0)
        assertEquals("Demo Champion", header.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("champion@mystack.example", header.findViewById<TextView>(R.id.email).text.toString())
    }

    @Test
    fun aSelectionWithoutItsViewAndAFailedRefetchLeaveTheFormUsable() {
        // Clears the property set by realSpinners for this test only, so selections come without
        // an item view; shadowSpinners clears it again afterwards.
        System.clearProperty("robolectric.useRealSpinnerSelection")
        val (_, settings) = openSettings()
        clickText(settings, me.name!!)
        val profile = next(settings, UserProfileActivity::class.java)
        assertEquals(me.name, profile.findViewById<EditText>(R.id.fullname).text.toString())

        // The update is saved, then the server cannot be reached for the profile fetch.
        profile.findViewById<EditText>(R.id.fullname).setText("Demo Refetch")
        // No idle follows the click, so the test watches the server directly: it polls through the
        // API client, for up to ten seconds, until the new name is stored.
        profile.findViewById<View>(R.id.update).performClick()
        val end = System.currentTimeMillis() + 10000
        while (AppController.instance.rest_api!!.getProfileInfo().execute().body()!!.name != "Demo Refetch") {
            check(System.currentTimeMillis() < end) { "the update was not saved" }
            Thread.sleep(20)
        }
        // With the server unreachable, the profile fetch that follows the save fails. The finally
        // restores reachability even if the wait times out.
        server.reachable(false)
        try {
            waitFor("the dialog closed") { !profile.progressDialog.isShowing }
        } finally {
            server.reachable(true)
        }
        // A failed refetch must close the progress dialog without closing the screen.
        assertFalse(profile.isFinishing)
    }

    @Test
    fun saveIsDisabledWithoutNameOrEmailOrAUsState() {
        val (_, settings) = openSettings()
        clickText(settings, me.name!!)
        val profile = next(settings, UserProfileActivity::class.java)
        val name = profile.findViewById<EditText>(R.id.fullname)
        val email = profile.findViewById<EditText>(R.id.email)
        val countries = profile.findViewById<Spinner>(R.id.spinnerCountries)
        val states = profile.findViewById<Spinner>(R.id.spinnerStates)
        val save = profile.findViewById<View>(R.id.update)
        assertTrue(save.isClickable)

        name.setText("")
        // idle runs anything the edit posted to the main looper before the clickable state is
        // checked.
        idle()
        assertFalse(save.isClickable)
        name.setText(me.name)
        email.setText("")
        idle()
        assertFalse(save.isClickable)
        email.setText(me.email)
        idle()
        assertTrue(save.isClickable)

        // Finds the position by the displayed item; first() throws NoSuchElementException if the
        // list has no such entry.
        countries.setSelection((0 until countries.count).first { countries.getItemAtPosition(it) == "United States" })
        idle()
        assertTrue(states.isShown)
        assertFalse(save.isClickable)
        name.setText("Demo")
        idle()
        assertFalse(save.isClickable)
        states.setSelection(1)
        idle()
        // Position 1 is the first real state, so the form is complete and Save turns clickable
        // again.
        assertTrue(save.isClickable)
        name.setText(me.name)
        idle()
        assertTrue(save.isClickable)
    }
}
