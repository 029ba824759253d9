/*
 * Covers the main screen after a stored login: the tours and casino tabs and their events, the
 * invitation and join-request dialogs shown on arrival, the help-and-feedback message, and a
 * refused casino list arriving after its page is gone. Data is set up through the test server's
 * controls or through post, which sends raw form requests as another client would. mainScreen
 * reaches the screen through the launcher; rowOf and all walk the view tree, and pullToRefresh
 * starts a refresh without a gesture.
 */
package com.ellazo.mystack

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.fragment.CasinoFragment
import com.ellazo.mystack.fragment.PokerTourFragment
import com.ellazo.mystack.model.Event
import com.ellazo.mystack.model.PokerTour
import com.ellazo.mystack.model.banner.BannerCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

class MainScreenTest : ServerScreens() {

    /** The launcher with a stored session forwards to the main screen. */
    private fun mainScreen(): MainActivity {
        // Logging in first stores the session, so the launcher forwards straight to MainActivity.
        logIn()
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        return next(open(SignUpActivity::class.java, launcher), MainActivity::class.java)
    }

    private fun rowOf(root: View, text: String, id: Int): ViewGroup {
        // Takes the first shown TextView with this text in tree order, then climbs parents until
        // the view with the given id, returned as a ViewGroup.
        var v: View = all(root).first { it is TextView && it.isShown && it.text.toString() == text }
        while (v.id != id) v = v.parent as View
        return v as ViewGroup
    }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // The listener sits in SwipeRefreshLayout's private field mListener, so this depends on
        // that library name. onRefresh is called as a finished pull would call it, without the
        // layout's own refreshing flag being set.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * android.R.id.message is where an AlertDialog shows its message text.
     */
    private fun message(dialog: Dialog) = dialog.findViewById<TextView>(android.R.id.message).text.toString()

    /** A form POST to the server as another client would send it: the answer and its session cookie. */
    private fun post(path: String, form: String, cookie: String? = null): Pair<String, String?> {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        cookie?.let { c.setRequestProperty("Cookie", it) }
        c.outputStream.use { it.write(form.toByteArray()) }
        return c.inputStream.bufferedReader().readText() to c.getHeaderField("Set-Cookie")?.substringBefore(';')
    }

    @Test
    fun toursTabListsToursWithTheirEventsAndABannerAndOpensAnEvent() {
        val main = mainScreen()
        waitForText(main, "Harbor Poker Series")
        assertTrue(texts(main).containsAll(listOf("Ellazo", "Casino", "Custom", "Main Event", "High Roller", "Northern Lights Poker Tour")))
        val tours = main.supportFragmentManager.fragments.filterIsInstance<PokerTourFragment>().single()
        // Banners are recorded by class name so the whole order can be compared: each tour
        // followed by its events, with the banner after the first tour's events.
        val rows = tours.model.getData().map { if (it is PokerTour) it.title else if (it is Event) it.title else (it as BannerCard).javaClass.simpleName }
        assertEquals(listOf("Harbor Poker Series", "Main Event", "High Roller", "BannerCard", "Northern Lights Poker Tour", "Opening Event", "Deepstack Turbo"), rows)

        // The card's second child opens the event; its intent must carry the Event with id 11 and
        // type "reporting".
        click(rowOf(main.window.decorView, "Main Event", R.id.topCardView).getChildAt(1))
        val event = next(main, EventActivity::class.java)
        val sent = event.intent.getSerializableExtra("event") as Event
        assertEquals(11, sent.id)
        assertEquals("reporting", sent.event_type)
        waitForText(event, "Main Event")

        // No tours on the server: a refresh shows the empty view.
        server.endTours("reporting")
        // The refresh must replace the list with the empty text and drop the tour shown before.
        pullToRefresh(tours.b.refreshLayout)
        waitForText(main, "No tours right now")
        assertFalse(texts(main).contains("Harbor Poker Series"))
    }

    @Test
    fun casinoTabSitsBetweenToursAndCustomAndListsCasinoTours() {
        val main = mainScreen()
        assertEquals(listOf("Ellazo", "Casino", "Custom"), (0 until main.binding.tabs.tabCount).map { main.binding.tabs.getTabAt(it)!!.text.toString() })
        // A swipe to the second page (the tab's own smooth scroll needs frames Robolectric does not draw).
        main.binding.pager.setCurrentItem(1, false)
        waitForText(main, "Weekly Deepstack")
        assertTrue(texts(main).containsAll(listOf("Riverside Card Club", "Monday Deepstack", "Friday Bounty")))
        click(rowOf(main.window.decorView, "Friday Bounty", R.id.topCardView).getChildAt(1))
        val sent = next(main, EventActivity::class.java).intent.getSerializableExtra("event") as Event
        assertEquals(32, sent.id)
        assertEquals("casino", sent.event_type)
    }

    @Test
    fun invitationsAndJoinRequestsAskOneDialogEachAndTheAnswersReachTheServer() {
        // hostie registers, makes a private group and invites user 901; demo signs in raw for its
        // own session, makes a private group, and hostie asks to join it.
        val (_, host) = post("api-app_ms/register", "nick=hostie&password=pw123&email=hostie@mystack.example&toc=1")
        val (created, _) = post("api-app_mystack/groups:owner:create:group", "title=Friday+Club&is_private=1&event_id=11", host)
        val hostGroup = Regex("\"group_id\":\"(\\d+)\"").find(created)!!.groupValues[1]
        post("api-app_mystack/groups:owner:invite:players", "group_id=$hostGroup&user_ids=901", host)
        val (_, demo) = post("api-app_ms/sign-in", "nick=demo&password=demo123")
        val (mine, _) = post("api-app_mystack/groups:owner:create:group", "title=Demo+Table&is_private=1&event_id=11", demo)
        val demoGroup = Regex("\"group_id\":\"(\\d+)\"").find(mine)!!.groupValues[1]
        post("api-app_mystack/groups:player:join", "group_id=$demoGroup", host)

        val main = mainScreen()
        // Both questions must be open together as separate dialogs as soon as the main screen is
        // up.
        waitFor("two dialogs") { ShadowDialog.getShownDialogs().count { it.isShowing } == 2 }
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it as AlertDialog }
        val invitation = dialogs.single { message(it) == "User hostie want you to join his group \"Friday Club\"" }
        val request = dialogs.single { message(it) == "User hostie wants to join your group \"Demo Table\"" }

        // The invitation is accepted and the request declined; the wait ends once the account
        // events list neither, so both answers reached the server.
        click(invitation.getButton(DialogInterface.BUTTON_POSITIVE))
        click(request.getButton(DialogInterface.BUTTON_NEGATIVE))
        waitFor("answers") {
            val groups = AppController.instance.rest_api!!.getAccountEvents().execute().body()!!.data!!.groups!!
            groups.joinInvitations.isEmpty() && groups.joinRequests.isEmpty()
        }
        // Accepting makes two members in hostie's group; declining leaves hostie's status in
        // demo's group empty.
        assertTrue(post("api-app_mystack/groups:group:info", "group_id=$hostGroup", host).first.contains("\"members_cnt\":\"2\""))
        assertTrue(post("api-app_mystack/groups:group:info", "group_id=$demoGroup", host).first.contains("\"status\":\"\""))
        assertFalse(main.isFinishing)
    }

    @Test
    fun helpAndFeedbackSendsTheTextFromTheProfileShownInTheDrawer() {
        val main = mainScreen()
        val header = main.binding.navigationView.getHeaderView(0)
        val avatar = header.findViewById<ImageView>(R.id.imageProfile)
        // The drawer header shows the profile's name and e-mail; the avatar counts as loaded once
        // its drawable is not the empty_user resource.
        waitFor("profile in the drawer") { header.findViewById<TextView>(R.id.name).text.toString() == "Demo Player" }
        assertEquals("demo@mystack.example", header.findViewById<TextView>(R.id.email).text.toString())
        waitFor("avatar") { avatar.drawable != null && shadowOf(avatar.drawable).createdFromResId != R.drawable.empty_user }

        main.binding.navigationView.menu.performIdentifierAction(R.id.help_feedback, 0)
        idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // OK with no text shows a toast and keeps the dialog open.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals("Enter Your feedback", ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.edittext)!!.setText("Love the clock")
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE))
        assertFalse(dialog.isShowing)
        waitFor("feedback on the server") { server.lastFeedback() != null }
        // The server's copy starts with name, nick in parentheses and e-mail, each line ended by
        // "<br />", with a blank line before the typed text.
        assertEquals("From: Demo Player (demo)<br />Email: demo@mystack.example<br /><br />Love the clock", server.lastFeedback())
    }

    @Test
    fun aCasinoListRefusedAfterItsPageIsGoneIsDropped() {
        logIn()
        val main = open(MainActivity::class.java)
        val casino = main.supportFragmentManager.fragments.filterIsInstance<CasinoFragment>().single()
        waitFor("the casino list") { !casino.b.refreshLayout.isRefreshing }
        // With demo's sessions ended on the server, the next casino request is refused.
        server.endSessions("demo")
        // The server answers nothing while its lock is held here.
        synchronized(server) {
            // The refresh is sent while the server cannot answer, and the fragment is removed
            // before the lock is released, so the refusal can only be handled after the page is
            // gone.
            casino.refreshData()
            main.supportFragmentManager.beginTransaction().remove(casino).commitNow()
        }
        // About a second of idling gives the late refusal time to arrive and be handled; the test
        // passes as long as that throws nothing.
        repeat(50) { idle(); Thread.sleep(20) }
    }
}
