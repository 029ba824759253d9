/*
 * Checks how screens place ad banners from the test server's banner list. The home row shows its
 * zone's first banner by priority. A full-page banner opens from the user's own feed and closes. A
 * list that arrives late fills the row on the next fetch. A banner viewed past its limit gives way
 * to the next one. shownBanners reads the banner id tags of visible web views. bannersLoaded waits
 * for the store's loaded flag before a screen opens.
 */
package com.ellazo.mystack

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import android.widget.ImageView
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.fragment.MainFeedFragment
import com.ellazo.mystack.model.banner.BannerCard
import com.jalriria.bannersLibrary.Activity.FullScreenBanner
import com.jalriria.bannersLibrary.helper.DatabaseHelper
import com.jalriria.bannersLibrary.model.BannersController
import okhttp3.MediaType
import okhttp3.RequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class BannerTest : ServerScreens() {

    /** The banner ids the screen's banner rows show. */
    private fun shownBanners(screen: Activity): List<Any?> =
        viewTree(screen.window.decorView).filterIsInstance<WebView>().filter { it.isShown }
            .map { it.getTag(com.jalriria.bannersLibrary.R.id.banner_id) }

    /** The app's banner store has fetched the ad server's list (AppController starts it). */
    private fun bannersLoaded() = waitFor("the banner list") { BannersController.store!!.isLoadedBanner }

    @Test
    fun rowsShowTheirZonesBannerAndAFullPageBannerOpensAndCloses() {
        logIn()
        bannersLoaded()
        val main = open(MainActivity::class.java)
        // msapp_hp_top holds b1 (priority 1) and b4 (priority 2).
        waitFor("the home banner") { shownBanners(main) == listOf("b1") }
        val home = viewTree(main.window.decorView).filterIsInstance<WebView>().first { it.isShown }
        // The banner HTML must point its image at the test server's base URL, so the banner came
        // from the fetched list.
        assertTrue(shadowOf(home).lastLoadDataWithBaseURL.data.contains("src=\"${server.baseUrl()}img/banner1.png\""))

        // The user's own feed gets its repeated banner (a full-page one) after 15 updates.
        val text = MediaType.parse("text/plain")
        // Sixteen chip updates, 1000 through 16000, fill the feed past that point. Each call runs
        // synchronously with execute().
        for (chips in 1..16) {
            AppController.instance.rest_api!!.updateChips("reporting", 12, RequestBody.create(text, "${chips}000"), RequestBody.create(text, ""),
                RequestBody.create(text, ""), RequestBody.create(text, ""), RequestBody.create(text, "0"), null).execute()
        }
        val event = eventScreen("High Roller")
        tab(event, "My feed")
        // The fragment whose data holds the own-feed top banner is the My feed page. Its row at
        // index 15 must be the repeated full-page zone.
        val own = event.supportFragmentManager.fragments.filterIsInstance<MainFeedFragment>()
            .first { it.model.getData().any { row -> row is BannerCard && row.zone == "msapp_event_own_top" } }
        assertEquals("msapp_event_own_list_n", (own.model.getData()[15] as BannerCard).zone)
        // Scrolling past the banner row at index 15 is expected to start FullScreenBanner.
        own.b.recycler.scrollToPosition(17)
        idle()
        val full = next(event, FullScreenBanner::class.java)
        val page = full.findViewById<WebView>(com.jalriria.bannersLibrary.R.id.banner)
        assertTrue(shadowOf(page).lastLoadDataWithBaseURL.data.contains("color:#1a4d8f\">Final table tonight"))
        click(viewTree(full.window.decorView).filterIsInstance<ImageView>().first { it.contentDescription == "Close" })
        assertTrue(full.isFinishing)
    }

    @Test
    fun aBannerListThatArrivesAfterTheToursFillsTheHomeRow() {
        logIn()
        // While the banner list is held back, the tours still appear and the home row stays empty.
        server.holdBanners(true)
        val main = open(MainActivity::class.java)
        waitForText(main, "Harbor Poker Series")
        assertEquals(emptyList<Any?>(), shownBanners(main))
        server.holdBanners(false)
        // The store fetches its list again after 15 minutes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15))
        waitFor("the home banner") { shownBanners(main) == listOf("b1") }
    }

    @Test
    fun aBannerPastItsShowLimitGivesWayToTheNext() {
        logIn()
        // b1 (one view per 6 hours) was viewed just now.
        DatabaseHelper(context).addBanner("b1")
        bannersLoaded()
        val main = open(MainActivity::class.java)
        waitFor("the next banner of the zone") { shownBanners(main) == listOf("b4") }
    }
}
