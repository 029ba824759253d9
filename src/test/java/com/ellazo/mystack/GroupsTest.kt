/*
 * Drives the group screens against the test server: the list with its tabs and search, creating a
 * group, a group's feed with kicking, following and leaving, and inviting players. Each test logs
 * in and reaches the list from the event screen through groupsScreen. Data is set up through post,
 * which sends raw form requests either under the app's own session (demo) or under a player
 * registered in the test. groupScreen opens a group for a result and keeps its intent in
 * groupRequest, which later steps use to hand the group screen's result back to the list or to
 * rebuild that screen. Outcomes are checked on screen and by asking the server again.
 */
package com.ellazo.mystack

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.old_activity.CreateGroupActivity
import com.ellazo.mystack.old_activity.GroupActivity
import com.ellazo.mystack.old_activity.GroupsActivity
import com.ellazo.mystack.old_activity.InviteActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

class GroupsTest : ServerScreens() {

    /** A form POST to the server as another client would send it: the answer and its session cookie. */
    private fun post(path: String, form: String, cookie: String? = null): Pair<String, String?> {
        val c = URL(server.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        cookie?.let { c.setRequestProperty("Cookie", it) }
        // The body is written as given, so values must already be form-encoded: "Kitchen+Table" is
        // sent for a group the screens then show as "Kitchen Table".
        c.outputStream.use { it.write(form.toByteArray()) }
        // Reading inputStream throws on an error status, so a refused request fails the test here.
        // Only the name=value part of the cookie is kept, e.g. "sid=abc; Path=/" gives "sid=abc",
        // the form a Cookie request header takes; with no Set-Cookie header the second value is
        // null.
        return c.inputStream.bufferedReader().readText() to c.getHeaderField("Set-Cookie")?.substringBefore(';')
    }

    /** The user's own session, as the app sends it. */
    private val demo: String? get() = AppController.instance.headers["Cookie"]

    /** A group of the user, made through the server; its id. */
    private fun groupOfDemo(title: String): String =
        Regex("\"group_id\":\"(\\d+)\"").find(post("api-app_mystack/groups:owner:create:group",
            "title=$title&is_private=0&event_id=11", demo).first)!!.groupValues[1]

    /**
     * Opens the event titled "Main Event" and taps its groups button; the list screen must be the
     * next screen started from that event screen.
     */
    private fun groupsScreen(): GroupsActivity {
        val event = eventScreen("Main Event")
        click(event.findViewById(R.id.groups))
        return next(event, GroupsActivity::class.java)
    }

    /** The list row, or the group feed row, showing this text. */
    private fun row(screen: Activity, text: String, id: Int): View {
        // Starts at the first shown view with exactly this text and climbs through parents until
        // one contains a view with the given id, so the result is the smallest ancestor holding
        // that button. If no ancestor has it, the climb ends with a failed cast at the top of the
        // tree.
        var row = shownText(screen.window.decorView, text)
        while (row.findViewById<View>(id) == null) row = row.parent as View
        return row
    }

    /** Answers the confirmation popup with OK, after checking its question. */
    private fun confirm(question: String) {
        // Reads the last popup window the application showed, so this must run straight after the
        // click that opens the confirmation.
        val popup = shadowOf(context as Application).latestPopupWindow.contentView
        assertEquals(question, popup.findViewById<TextView>(R.id.textAlert).text.toString())
        // Shown over the screen's window: a device refuses a popup without its token.
        assertNotNull((popup.rootView.layoutParams as WindowManager.LayoutParams).token)
        click(popup.findViewById(R.id.btnOk))
    }

    /** The intent that opened the last group screen, for handing its result back. */
    private lateinit var groupRequest: Intent

    private fun groupScreen(groups: GroupsActivity, title: String): GroupActivity {
        waitForText(groups, title)
        click(row(groups, title, R.id.btnJoin).findViewById(R.id.content))
        // Tapping the row's content area must start the group screen for a result with request
        // code 118; its intent is stored so the result can later be handed back under the same
        // request.
        val started = shadowOf(groups).nextStartedActivityForResult
        assertEquals(118, started.requestCode)
        groupRequest = started.intent
        return open(GroupActivity::class.java, started.intent)
    }

    @Test
    fun groupsAreListedInTabsFilteredBySearchAndJoinedOrLeftFromTheirRows() {
        logIn()
        // A recreated screen, as after a rotation, fills the pages the pager restored.
        val screen = Robolectric.buildActivity(GroupsActivity::class.java, groupsScreen().intent).setup().recreate()
        val groups = screen.get()
        waitForText(groups, "Harbor Regulars")
        val tabs = groups.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("ALL", "JOINED", "ADDED"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // Each row shows its title, its member count and the action open to the user for that
        // group.
        assertTrue(texts(groups).toString(), texts(groups).containsAll(listOf("Harbor Regulars", "3 people in this group", "JOIN",
            "Late Night Crew", "2 people in this group", "REQUEST")))

        click(groups.findViewById(R.id.btnSearch))
        assertTrue(groups.findViewById<View>(R.id.searchContent).isShown)
        // Typing "late" must leave Late Night Crew and drop Harbor Regulars, so the filter matches
        // titles regardless of case.
        groups.findViewById<EditText>(R.id.editSearch).setText("late")
        waitFor("the filter") { !texts(groups).contains("Harbor Regulars") }
        assertTrue(texts(groups).contains("Late Night Crew"))
        assertTrue(groups.findViewById<View>(R.id.menuClearEdit).isShown)
        // The ripple layout hands its click listener to the icon it wraps.
        click(groups.findViewById(R.id.menuClearEdit))
        // Clearing the field brings the full list back and hides the clear icon again; menuBack
        // then closes the search bar.
        waitForText(groups, "Harbor Regulars")
        assertFalse(groups.findViewById<View>(R.id.menuClearEdit).isShown)
        click(groups.findViewById(R.id.menuBack))
        assertFalse(groups.findViewById<View>(R.id.searchContent).isShown)

        // Joining raises the count from 3 to 4 people, and the JOINED tab then lists the group
        // with LEAVE as its action.
        click(row(groups, "Harbor Regulars", R.id.btnJoin).findViewById(R.id.btnJoin))
        waitForText(groups, "4 people in this group")
        tab(groups, "JOINED")
        assertEquals(listOf("Harbor Regulars", "4 people in this group", "LEAVE"),
            LauncherTest.visibleTexts(row(groups, "Harbor Regulars", R.id.btnJoin)))
        // Leaving asks for confirmation first; once done the JOINED tab holds no group and shows
        // its empty text.
        click(row(groups, "Harbor Regulars", R.id.btnJoin).findViewById(R.id.btnJoin))
        confirm("Do you want to leave the group?")
        waitForText(groups, "No groups here yet")

        tab(groups, "ALL")
        // A request to this group turns its action into REQUESTED; tapping it again offers to
        // cancel the request.
        click(row(groups, "Late Night Crew", R.id.btnJoin).findViewById(R.id.btnJoin))
        waitForText(groups, "REQUESTED")

        // The screen closed with the request still queued takes no reply on its detached pages.
        AppController.instance.requestQueue.stop()
        click(row(groups, "REQUESTED", R.id.btnJoin).findViewById(R.id.btnJoin))
        confirm("Do you want to cancel the request?")
        screen.pause().stop().destroy()
        // The cancel request was queued while the queue was stopped, and the screen is destroyed
        // before the queue restarts. The sleep gives the reply time to arrive after the screen is
        // gone; the test passes as long as handling it throws nothing.
        AppController.instance.requestQueue.start()
        Thread.sleep(1000)
        idle()
    }

    @Test
    fun aCreatedGroupIsSentWithItsTitleAndPrivacyAndListed() {
        logIn()
        val groups = groupsScreen()
        waitForText(groups, "Harbor Regulars")
        click(groups.findViewById(R.id.addGroup))
        val started = shadowOf(groups).nextStartedActivityForResult
        // The add button must start the create screen for a result with request code 119.
        assertEquals(119, started.requestCode)
        val create = open(CreateGroupActivity::class.java, started.intent)

        // The server refuses a group without a title; its errorMsg is shown.
        click(create.findViewById(R.id.menuRight))
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == "Enter a title for the group." }
        // After the refusal the create screen stays open so the title can be entered.
        assertFalse(create.isFinishing)

        create.findViewById<EditText>(R.id.editTitle).setText("Sunday Grinders")
        // btnPrivate marks the group private; the server's list must then hold it with is_private
        // "1" and is_featured "0".
        click(create.findViewById(R.id.btnPrivate))
        click(create.findViewById(R.id.menuRight))
        waitFor("the group") { create.isFinishing }
        assertEquals("Created", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(create).resultCode)
        assertTrue(post("api-app_mystack/groups:list", "", demo).first.contains("\"title\":\"Sunday Grinders\",\"is_featured\":\"0\",\"is_private\":\"1\""))

        // The create screen's result code and intent are handed to the list by hand, under the
        // intent it was started with, as the system would on return.
        shadowOf(groups).receiveResult(started.intent, shadowOf(create).resultCode, shadowOf(create).resultIntent)
        waitForText(groups, "Sunday Grinders")
        tab(groups, "ADDED")
        // The new group has only its owner as member, so it shows "1 people" and OWNER on the
        // ADDED tab.
        assertEquals(listOf("Sunday Grinders", "1 people in this group", "OWNER"),
            LauncherTest.visibleTexts(row(groups, "Sunday Grinders", R.id.btnJoin)))
    }

    @Test
    fun theOwnerKicksAPlayerFromTheGroupFeedAndDeletesTheGroup() {
        logIn()
        // The group is made through the server under the app's session, so demo owns it and the
        // screens show it as "Kitchen Table".
        val id = groupOfDemo("Kitchen+Table")
        // rick registers in the test; his session cookie is kept for the join and the chip report
        // below.
        val (_, rick) = post("api-app_ms/register", "nick=rick&password=pw123&email=rick@mystack.example&toc=1")
        post("api-app_mystack/groups:player:join", "group_id=$id", rick)
        // rick's report carries 42000 chips and a comment whose braced card codes the feed must
        // show as rank and suit symbols, as the next assertion expects.
        post("api-app_ms/reporting/events/11/chips-feed/own", "chips=42000&comment=Short+stack+%7BKd%7D%7BAs%7D%7BQc%7D", rick)

        val groups = groupsScreen()
        val group = groupScreen(groups, "Kitchen Table")
        waitForText(group, "Short stack")
        assertTrue(texts(group).toString(), texts(group).containsAll(listOf("Kitchen Table", "rick", "42000", "Short stack K♦A♠Q♣", "INVITE PLAYERS")))

        // Only the more button of rick's row opens the popup; for the owner its btnRebuy item
        // reads Kick.
        click(row(group, "rick", R.id.btnMore).findViewById(R.id.btnMore))
        val menu = shadowOf(context as Application).latestPopupWindow.contentView.findViewById<TextView>(R.id.btnRebuy)
        assertEquals("Kick", menu.text.toString())
        click(menu)
        confirm("Do you really want to kick this user?")
        // Kicking removes rick's chip report from the feed, leaving no chip counts; on the server
        // his status in the group is then empty.
        waitForText(group, "No chip counts in this group yet")
        waitFor("the kicked player's row gone") { !texts(group).contains("Short stack K♦A♠Q♣") }
        assertTrue(post("api-app_mystack/groups:group:info", "group_id=$id", rick).first.contains("\"status\":\"\""))

        // btnRight deletes the group after confirmation and the group screen finishes.
        click(group.findViewById(R.id.btnRight))
        confirm("Do you want to delete this group?")
        waitFor("the deletion") { group.isFinishing }
        // The group screen's result is handed back under groupRequest, the intent groupScreen
        // stored, and the list then drops the deleted group.
        shadowOf(groups).receiveResult(groupRequest, shadowOf(group).resultCode, shadowOf(group).resultIntent)
        waitFor("the list without it") { !texts(groups).contains("Kitchen Table") }
    }

    @Test
    fun aPlayerJoinsAGroupFollowsAPlayerFromItsFeedAndLeaves() {
        logIn()
        val group = groupScreen(groupsScreen(), "Harbor Regulars")
        waitForText(group, "Teodor Lind")
        // The follow label is found in Teodor Lind's feed row and toggles from "+ Follow" to "-
        // Unfollow".
        val follow = row(group, "Teodor Lind", R.id.textFollowing).findViewById<TextView>(R.id.textFollowing)
        assertEquals("+ Follow", follow.text.toString())
        click(follow)
        waitFor("the follow") { row(group, "Teodor Lind", R.id.textFollowing).findViewById<TextView>(R.id.textFollowing).text == "- Unfollow" }
        // The follow is checked on the server through the app's client: his entry in the main feed
        // must be marked as favorite.
        assertTrue(AppController.instance.rest_api!!.getMainFeed("reporting", 11, null, "30").execute().body()!!.data
            .first { it.player == "Teodor Lind" }.player_favorite)

        // Joining from the group screen turns the button into Leave and reloads the feed; the
        // server then reports the user as member.
        click(shownText(group.window.decorView, "Join"))
        waitForText(group, "Leave")
        waitFor("the feed reloaded") { !group.refreshLayout!!.isRefreshing }
        assertTrue(post("api-app_mystack/groups:group:info", "group_id=1", demo).first.contains("\"status\":\"member\""))
        click(shownText(group.window.decorView, "Leave"))
        confirm("Do you want to leave the group?")
        // Leaving asks for confirmation, then the group screen closes with RESULT_OK and the
        // server's status for the user is empty again.
        waitFor("the group screen to close") { group.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(group).resultCode)
        assertTrue(post("api-app_mystack/groups:group:info", "group_id=1", demo).first.contains("\"status\":\"\""))

        // A screen closed before its feed arrives takes nothing from the late reply.
        val closed = Robolectric.buildActivity(GroupActivity::class.java, groupRequest).create().destroy().get()
        Thread.sleep(1000)
        idle()
        assertTrue(closed.feedArray.isEmpty())
    }

    @Test
    fun theOwnerInvitesCheckedPlayersFoundAsTheyType() {
        logIn()
        // demo owns Poker Pals; kate is only registered and belongs to no group.
        groupOfDemo("Poker+Pals")
        val (_, kate) = post("api-app_ms/register", "nick=kate&password=pw123&email=kate@mystack.example&toc=1")
        val group = groupScreen(groupsScreen(), "Poker Pals")
        click(group.findViewById(R.id.btnInvite))
        val invite = next(group, InviteActivity::class.java)

        // Inviting with no player checked is refused with a toast and the screen stays open.
        click(invite.findViewById(R.id.textInvite))
        assertEquals("No selection", ShadowToast.getTextOfLatestToast())

        val search = invite.findViewById<EditText>(R.id.editInvite)
        // Each letter is appended on its own, so the field changes three times as typing would;
        // the search must list kate once "kat" is in the field.
        for (c in "kat") search.append(c.toString())
        waitForText(invite, "kate")
        click(row(invite, "kate", R.id.btnInvite).findViewById<CheckBox>(R.id.btnInvite))
        click(invite.findViewById(R.id.textInvite))
        waitFor("the invitation") { invite.isFinishing }
        assertEquals("Invited", ShadowToast.getTextOfLatestToast())
        // kate's account events must hold the invitation, sent under demo's display name "Demo
        // Player".
        val events = post("api-app_ms/account/events", "", kate).first
        assertTrue(events, events.contains("\"join_invitations\":[{\"user\":\"Demo Player\",\"group\":\"Poker Pals\""))
    }
}
