/*
 * Tests the event screen reached from a tour row. It covers the five tabs, the main feed's paging
 * with banner rows, analytics after the tabs are rebuilt, and row binding. It also covers
 * following a player from a row menu, including a refusal and a network failure, the info screen
 * with its map link, and live reporting under an ended session. The top-level helpers are also
 * used by BannerTest: viewTree flattens a hierarchy, shownText finds text that is really on
 * screen, eventScreen opens an event as a user would, and tab switches tabs while driving the
 * pager's scroll. Server data is changed through rest_api and read back to check what the screen
 * sent.
 */
package com.ellazo.mystack

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ellazo.mystack.activity.EventActivity
import com.ellazo.mystack.activity.InfoActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.PhotosPagerActivity
import com.ellazo.mystack.activity.SignUpActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.databinding.ChipCountItemBinding
import com.ellazo.mystack.databinding.FeedItemBinding
import com.ellazo.mystack.fragment.LiveReportingFragment
import com.ellazo.mystack.fragment.MainFeedFragment
import com.ellazo.mystack.fragment.PhotosFragment
import com.ellazo.mystack.model.banner.BannerCard
import com.ellazo.mystack.model.events_model.FeedItem
import com.ellazo.mystack.rxjava.EventRefresh
import com.ellazo.mystack.rxjava.RxBus
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import java.time.Duration

/**
 * Depth-first, each parent before its children, so callers using first() get the outermost or
 * earliest match in layout order.
 */
fun viewTree(v: View): List<View> =
    listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { viewTree(v.getChildAt(it)) } else emptyList()

/**
 * isShown can be true for a view that is clipped out of sight. getGlobalVisibleRect also requires
 * part of the view to be inside the window, so off-screen list rows don't match.
 */
fun shownText(root: View, text: String): View =
    viewTree(root).first { it is TextView && it.text.toString() == text && it.isShown && it.getGlobalVisibleRect(Rect()) }

/** Opens the event from its row in the tours tab, as a user does. */
fun ServerScreens.eventScreen(title: String): EventActivity {
    val main = open(MainActivity::class.java)
    waitForText(main, title)
    var row = shownText(main.window.decorView, title)
    // Climbs from the title to the row's topCardView, then taps that card's child at index 1 to
    // open the event.
    while (row.id != R.id.topCardView) row = row.parent as View
    click((row as ViewGroup).getChildAt(1))
    return next(main, EventActivity::class.java)
}

/** Taps the tab; the pager scrolls while it draws, so its scroll is run here frame by frame. */
fun ServerScreens.tab(screen: Activity, title: String) {
    val tabs = screen.findViewById<TabLayout>(R.id.tabs)
    click((0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view)
    val pager = viewTree(screen.window.decorView).filterIsInstance<ViewPager>().first()
    // 40 steps of 25 ms advance the main looper by one second. After each step, computeScroll
    // moves the pager's scroller toward the new page even though nothing is drawn.
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
        pager.computeScroll()
    }
}

class EventTest : ServerScreens() {

    /** The card of a feed row showing this text. */
    private fun feedRow(event: EventActivity, text: String): View {
        var row = shownText(event.window.decorView, text)
        // Climbs from the text until a view contains the more button, which is the row card.
        while (row.findViewById<View>(R.id.more) == null) row = row.parent as View
        return row
    }

    private fun followMenu(event: EventActivity, player: String): TextView {
        click(feedRow(event, player).findViewById(R.id.more))
        // Returns the follow item of the popup that the more tap opened. Its text shows the
        // current follow state.
        return shadowOf(context as android.app.Application).latestPopupWindow.contentView.findViewById(R.id.follow)
    }

    /**
     * Reads the player's follow flag from the server's feed, so checks don't rely on what the row
     * shows.
     */
    private fun follows(player: String): Boolean =
        AppController.instance.rest_api!!.getMainFeed("reporting", 11, null, "30").execute().body()!!.data
            .first { it.player == player }.player_favorite

    @Test
    fun eventTabsShowTheFeedsLiveReportingChipCountsAndPhotos() {
        logIn()
        val event = eventScreen("Main Event")
        waitForText(event, "K♦K♣ lost to A♠A♣. Still alive.")
        val tabs = event.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("Main feed", "My feed", "Live reporting", "Chip count", "Photos"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertTrue(texts(event).containsAll(listOf("Main Event", "Ines Halden", "BUSTED", "Teodor Lind", "51000", "-21000")))

        tab(event, "My feed")
        // The user's own feed has no chip counts in this event.
        waitForText(event, "No chip counts yet")

        tab(event, "Live reporting")
        // Exactly one web view must have loaded HTML that refers to style.css, which is the live
        // report.
        val html = viewTree(event.window.decorView).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
            .single { it.contains("style.css") }
        assertTrue(html, html.contains("href=\"file:///android_asset/style.css\""))
        // Post order is checked: the lead post is rendered above the Day 2 post.
        assertTrue(html, html.indexOf("<h1>Okoro takes the lead</h1>") < html.indexOf("<h1>Day 2 is underway</h1>"))
        assertTrue(html, html.contains("share://#.#" + server.baseUrl() + "posts/5\">Share</a>"))

        tab(event, "Chip count")
        waitForText(event, "Ruben Okoro")
        val ranks = texts(event)
        // Rank numbers and chip figures are separate text views. Both top players must appear with
        // their figures, and the busted player must not be listed.
        assertTrue(ranks.toString(), ranks.containsAll(listOf("1. ", "Ruben Okoro", "121000", "23000", "2. ", "Mara Voss", "84500", "24500")))
        assertTrue(ranks.indexOf("Ruben Okoro") < ranks.indexOf("Mara Voss"))
        assertFalse(ranks.contains("Ines Halden"))

        tab(event, "Photos")
        val photos = event.supportFragmentManager.fragments.filterIsInstance<PhotosFragment>().single()
        waitFor("three photos") { photos.b.recycler.adapter?.itemCount == 3 }
        // Tapping the second clickable view in the grid opens the pager on that photo. Its caption
        // is the only text on screen.
        click(viewTree(photos.b.recycler).filter { it.hasOnClickListeners() }[1])
        val pager = next(event, PhotosPagerActivity::class.java)
        assertEquals(listOf("Chip leader at table 1"), texts(pager))
        click(pager.findViewById(R.id.btnClose))
        assertTrue(pager.isFinishing)
    }

    @Test
    fun theMainFeedPagesByCursorWithBannerRows() {
        logIn()
        // 40 updates of the user in the High Roller, after the one of Mara Voss: two pages of 30.
        val text = MediaType.parse("text/plain")
        // Counting the one earlier update, there are 41 feed items. The first page holds 30 of
        // them plus four banners, which gives 34 rows.
        for (chips in 1..40) {
            AppController.instance.rest_api!!.updateChips("reporting", 12, RequestBody.create(text, "${chips}000"), RequestBody.create(text, ""),
                RequestBody.create(text, ""), RequestBody.create(text, ""), RequestBody.create(text, "0"), null).execute()
        }
        val event = eventScreen("High Roller")
        waitForText(event, "40000")
        val feed = event.supportFragmentManager.fragments.filterIsInstance<MainFeedFragment>().first()
        // Each row maps to "banner" or to its chips text, so banner positions can be compared as
        // indices.
        val rows = { feed.model.getData().map { if (it is BannerCard) "banner" else (it as FeedItem).chips } }
        assertEquals(34, rows().size)
        // Banners sit at 0 and 5, then one every 10 rows.
        assertEquals(listOf(0, 5, 15, 25), rows().indices.filter { rows()[it] == "banner" })

        feed.b.recycler.scrollToPosition(33)
        // Scrolling to the last row loads the next page by cursor: 41 items plus six banners make
        // 47 rows.
        waitFor("the second page") { rows().size == 47 }
        // The second page's repeat banners keep the spacing of the first.
        assertEquals(listOf(0, 5, 15, 25, 35, 45), rows().indices.filter { rows()[it] == "banner" })
        feed.b.recycler.scrollToPosition(46)
        idle()
        // The list ends with the first own update (1000), a banner, and the oldest item (100000),
        // whose player's name is then found on screen.
        assertEquals(listOf("1000", "banner", "100000"), rows().takeLast(3))
        waitForText(event, "Mara Voss")
    }

    @Test
    fun afterTheTabsAreRebuiltATabChangeIsTrackedOnce() {
        logIn()
        val event = eventScreen("Main Event")
        val pager = event.findViewById<ViewPager>(R.id.pager)
        val built = pager.adapter
        // Posting EventRefresh makes the screen build a new pager adapter, which is detected by
        // identity against the old one.
        RxBus.getInstance().post(EventRefresh())
        waitFor("the rebuilt tabs") { pager.adapter != null && pager.adapter !== built }
        tab(event, "My feed")
        val views = FirebaseAnalytics.getInstance(context).screenViews.map { it.getString(FirebaseAnalytics.KEY_SCREEN_NAME) }
        // Only the last two views are compared. A second My feed view for the one tap would make
        // this pair "MyFeed-view", "MyFeed-view".
        assertEquals(listOf("MainFeed-view", "MyFeed-view"), views.takeLast(2))
    }

    @Test
    fun rowsBindWithoutAnItemAndARecycledRowKeepsNoEarlierPicture() {
        // Binding a chip count row that has no item set must not throw.
        ChipCountItemBinding.inflate(LayoutInflater.from(context)).executePendingBindings()

        logIn()
        val event = eventScreen("Main Event")
        waitForText(event, "Teodor Lind")
        var view = feedRow(event, "Teodor Lind")
        // Climbs to the view that carries a FeedItemBinding, which is the row's root.
        while (DataBindingUtil.getBinding<FeedItemBinding>(view) == null) view = view.parent as View
        val row = DataBindingUtil.getBinding<FeedItemBinding>(view)!!
        val avatar = row.root.findViewById<ImageView>(R.id.imageProfile)
        // The row first binds an item whose avatar URL is on the test server, then an empty
        // FeedItem. The avatar must end on empty_user, not on the earlier picture.
        row.item = Gson().fromJson("{\"player_avatar\": \"${server.baseUrl()}img/earlier-player.png\"}", FeedItem::class.java)
        row.executePendingBindings()
        row.item = FeedItem()
        row.executePendingBindings()
        // Idles for two real seconds, so that a late image load for the first item would have
        // arrived before the check.
        val end = System.currentTimeMillis() + 2000
        while (System.currentTimeMillis() < end) idle()
        assertEquals(R.drawable.empty_user, shadowOf(avatar.drawable).createdFromResId)
    }

    @Test
    fun followingAPlayerFromTheFeedRowMenuIsSentAndRolledBackWhenRefused() {
        logIn()
        val event = eventScreen("Main Event")
        waitForText(event, "Teodor Lind")
        val follow = followMenu(event, "Teodor Lind")
        assertEquals("Follow", follow.text)
        click(follow)
        // The server must record the follow, and the row must then show the Following mark.
        waitFor("the follow") { follows("Teodor Lind") }
        assertTrue(LauncherTest.visibleTexts(feedRow(event, "Teodor Lind")).contains("★ Following"))

        val unfollow = followMenu(event, "Teodor Lind")
        assertEquals("Unfollow", unfollow.text)
        click(unfollow)
        waitFor("the unfollow") { !follows("Teodor Lind") }
        assertFalse(LauncherTest.visibleTexts(feedRow(event, "Teodor Lind")).contains("★ Following"))

        // The session ends on the server: the follow is refused and taken back.
        server.endSessions("demo")
        // After the session ends, the tap must bring a sign-in alert and leave the mark off. It
        // must also start SignUpActivity.
        click(followMenu(event, "Teodor Lind"))
        waitFor("the refusal") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertEquals("Please sign in again.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertFalse(LauncherTest.visibleTexts(feedRow(event, "Teodor Lind")).contains("★ Following"))
        assertEquals(SignUpActivity::class.java.name, shadowOf(event).nextStartedActivity.component?.className)
    }

    @Test
    fun eventInfoShowsTheRoundStatsPlaceAndDatesAndTheAddressOpensAMap() {
        logIn()
        val event = eventScreen("Main Event")
        click(event.findViewById(R.id.info))
        val info = next(event, InfoActivity::class.java)
        waitForText(info, "Total entries")
        assertTrue(texts(info).toString(), texts(info).containsAll(listOf("Main Event", "12", "2000 / 4000", "4000", "NLH", "5", "212")))
        info.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(2)
        waitForText(info, "Harbor Hall")
        assertTrue(texts(info).toString(), texts(info).containsAll(listOf("74000", "370000", "Harbor Hall", "12 Quay Street, Port Alder",
            "Mar 14, 2024 - Mar 17, 2024")))

        // Google Maps is installed.
        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        shadowOf(context.packageManager).addActivityIfNotPresent(maps)
        shadowOf(context.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("geo") })
        // The address row is the location text's parent. Tapping it starts a geo: intent with the
        // venue's coordinates and the series name as the label.
        click(info.findViewById<View>(R.id.textLocation).parent as View)
        val map = shadowOf(info).nextStartedActivity
        assertEquals("geo:54.6012,-5.9281?q=54.6012,-5.9281(Harbor Poker Series)", map.data.toString())
    }

    @Test
    fun aFollowThatFailedOnTheNetworkIsShownAgainWhenTryAgainSendsIt() {
        logIn()
        val event = eventScreen("Main Event")
        waitForText(event, "Teodor Lind")
        // While the server is unreachable, the follow fails and the screen offers Try Again. Once
        // the server is reachable again, tapping Try Again resends the follow.
        server.reachable(false)
        click(followMenu(event, "Teodor Lind"))
        waitForText(event, "Try Again")
        server.reachable(true)
        click(shownText(event.window.decorView, "Try Again"))
        waitFor("the follow") { follows("Teodor Lind") }
        idle()
        // The result is read before the cleanup but asserted after it, so the follow is removed
        // even when the check fails.
        val shown = LauncherTest.visibleTexts(feedRow(event, "Teodor Lind")).contains("★ Following")
        // The other tests start from a player nobody follows.
        val api = AppController.instance.rest_api!!
        api.setFollow("remove", api.getMainFeed("reporting", 11, null, "30").execute().body()!!.data.first { it.player == "Teodor Lind" }.player_id).execute()
        assertTrue(shown)
    }

    @Test
    fun liveReportingStopsItsSpinnerOnARefusalAndDropsAReportBuiltAfterTheScreenIsGone() {
        logIn()
        val event = eventScreen("Main Event")
        val live = event.supportFragmentManager.fragments.filterIsInstance<LiveReportingFragment>().single()
        // The first load must finish before tasks are held, so only the second screen's task is
        // captured.
        waitFor("the live report") { !live.b.refreshLayout.isRefreshing }
        val held = ArrayList<Runnable>()
        // From here on, every AsyncTask is queued in held instead of being run. The second
        // EventActivity therefore builds its report only after that activity has been destroyed.
        ShadowPausedAsyncTask.overrideExecutor { held.add(it) }
        val left = Robolectric.buildActivity(EventActivity::class.java, event.intent).setup()
        waitFor("the second screen's live report") { held.isNotEmpty() }
        left.pause().stop().destroy()
        // The held work runs against a destroyed screen, and the idle after it must pass without
        // failing the test.
        held.forEach { it.run() }
        idle()

        // With the session ended, the reload is refused, and the first screen's spinner must still
        // stop.
        server.endSessions("demo")
        live.getData(true)
        waitFor("the spinner to stop") { !live.b.refreshLayout.isRefreshing }
    }
}
