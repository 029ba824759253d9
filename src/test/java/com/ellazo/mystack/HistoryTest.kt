/*
 * Checks the history screen against games made through the app's own API client: the month
 * header's totals, each game's row and detail screen, deleting a game, an empty earlier month, and
 * recovery from a failed first fetch. finishedGame seeds the games before openHistory reaches the
 * screen from the main screen's drawer; texts and find read what is on screen.
 */
package com.ellazo.mystack

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ellazo.mystack.activity.HistoryActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.appcontroller.AppController
import com.ellazo.mystack.fragment.HistoryFragment
import com.ellazo.mystack.model.history.PlayedGamesInfo
import com.ellazo.mystack.old_activity.PlayedGameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

class HistoryTest : ServerScreens() {

    /** A game the user finished now, with a comment, through the app's API client. */
    private fun finishedGame(game: String, buyin: String, cashout: String, location: String, comment: String?) {
        val api = AppController.instance.rest_api!!
        val created = api.createGame(game, "Cash game", buyin, null, null, cashout, "EUR", null, null, location, "").execute().body()!!
        // The reply's data is an untyped map in which the id arrives as a Double, so it is
        // converted to Int for sendComment; check fails the test if the comment is refused.
        val id = ((created.data!!.data as Map<*, *>)["id"] as Double).toInt()
        if (comment != null) check(api.sendComment(id, comment).execute().isSuccessful)
    }

    private fun openHistory(): HistoryActivity {
        val main = open(MainActivity::class.java)
        // The drawer's history item is triggered straight through its menu, without opening the
        // drawer.
        main.binding.navigationView.menu.performIdentifierAction(R.id.history, 0)
        return next(main, HistoryActivity::class.java)
    }

    @Test
    fun historyShowsTheMonthsGamesAndAGameCanBeDeleted() {
        logIn()
        finishedGame("Texas Hold'em", "100", "250", "Casino Royale", "A&K\r\nwon ")
        finishedGame("Omaha", "50", "20", "Home", null)
        val history = openHistory()

        val now = Calendar.getInstance()
        // The header is expected with the month named in US English, followed by the year.
        val month = DateFormatSymbols(Locale.US).months[now.get(Calendar.MONTH)]
        waitForText(history, "Texas Hold'em")
        val shown = texts(history)
        assertTrue(shown.toString(), shown.contains("$month ${now.get(Calendar.YEAR)}"))
        // games played, average earned, money total
        assertTrue(shown.toString(), shown.containsAll(listOf("2", "60", "120")))
        // Each game's result is cash-out minus buy-in: 250 − 100 = +150 and 20 − 50 = −30. Their
        // sum 120 over 2 games gives the average 60 checked above.
        assertTrue(shown.toString(), shown.containsAll(listOf("+150 EUR", "-30 EUR", "Casino Royale", "Omaha")))
        val won = find(history.window.decorView, "+150 EUR")!!
        val lost = find(history.window.decorView, "-30 EUR")!!
        assertEquals(history.getColor(R.color.green), won.currentTextColor)
        assertEquals(history.getColor(R.color.red), lost.currentTextColor)
        // Looks in the parent of the amount for imgStatus and returns the drawable resource it was
        // built from: up for a gain, down for a loss.
        val arrow = { earned: TextView -> shadowOf((earned.parent as View).findViewById<ImageView>(R.id.imgStatus).drawable).createdFromResId }
        assertEquals(R.drawable.up, arrow(won))
        assertEquals(R.drawable.down, arrow(lost))

        // The title's parent's parent is the clickable row that opens the game's details.
        click(find(history.window.decorView, "Texas Hold'em")!!.parent.parent as View)
        val details = next(history, PlayedGameActivity::class.java)
        waitForText(details, "Casino Royale")
        // Details show buy-in 100, cash-out 250 and their difference 150.
        assertTrue(texts(details).toString(), texts(details).containsAll(listOf("100", "250", "150")))
        // The comment, shown through StringHelper.formatStringHtml and Html.fromHtml.
        details.findViewById<RecyclerView>(R.id.recycler).scrollToPosition(1)
        // The shown comment keeps the ampersand and the line break, while the carriage return and
        // the trailing space are gone.
        waitForText(details, "A&K\nwon")

        click(details.findViewById(R.id.delete))
        val popup = shadowOf(context as android.app.Application).latestPopupWindow
        assertTrue(texts(popup.contentView).toString(), texts(popup.contentView).contains("Are you sure you want to delete this game?"))
        click(popup.contentView.findViewById(R.id.btnOk))
        // After OK in the delete popup the detail screen closes and the history drops the game,
        // leaving 1 game with a total of -30.
        waitFor("the game deleted") { details.isFinishing }
        waitForText(history, "Omaha")
        waitFor("one game left") { find(history.window.decorView, "Texas Hold'em") == null }
        assertTrue(texts(history).toString(), texts(history).containsAll(listOf("1", "-30")))
    }

    @Test
    fun aMonthWithNoGamesShowsZeros() {
        logIn()
        val history = openHistory()
        waitForText(history, "Games played")
        val pager = history.findViewById<ViewPager>(R.id.pager)
        // One page back in the pager, without animation, is the previous month; the wait looks for
        // three "0" texts, one each for games played, average and total.
        pager.setCurrentItem(pager.currentItem - 1, false)
        waitFor("the previous month in ${texts(history)}") { texts(history).count { it == "0" } == 3 }
        val previous = Calendar.getInstance().apply { add(Calendar.MONTH, -1) }
        assertTrue(texts(history).toString(), texts(history).contains(DateFormatSymbols(Locale.US).months[previous.get(Calendar.MONTH)] + " " + previous.get(Calendar.YEAR)))
        // No amount ending in EUR means the month lists no game rows.
        assertFalse(texts(history).toString(), texts(history).any { it.endsWith("EUR") })
    }

    @Test
    fun tryAgainFetchesTheFailedHeaderAndARefusedListStopsTheSpinner() {
        logIn()
        val main = open(MainActivity::class.java)
        // The server is made unreachable before the screen opens, so its first fetch fails and the
        // screen offers Try Again.
        server.reachable(false)
        main.binding.navigationView.menu.performIdentifierAction(R.id.history, 0)
        val history = next(main, HistoryActivity::class.java)
        // The fragment list is read again on every call, since pages are added by the pager after
        // the screen opens.
        val pages = { history.supportFragmentManager.fragments.filterIsInstance<HistoryFragment>() }
        waitFor("the retry offer") { find(history.window.decorView, "Try Again") != null }
        server.reachable(true)
        click(find(history.window.decorView, "Try Again")!!)
        // A page counts as loaded once its model holds a PlayedGamesInfo header.
        waitFor("a month's header") { pages().any { page -> page.model.getData().any { it is PlayedGamesInfo } } }

        val page = pages().first { it.model.getData().any { it is PlayedGamesInfo } }
        waitFor("the month's list") { !page.b.refreshLayout.isRefreshing }
        server.endSessions("demo")
        // With demo's sessions ended on the server, this refresh must be refused: an alert appears
        // and the page's spinner must not keep running.
        page.refreshData()
        waitFor("the refusal") { ShadowAlertDialog.getLatestAlertDialog() != null }
        assertFalse(page.b.refreshLayout.isRefreshing)
    }

    private fun texts(view: View) = LauncherTest.visibleTexts(view)

    /**
     * Depth-first, returning the first shown TextView whose text matches exactly; a hidden view
     * hides its whole subtree. Unlike visibleTexts it does not test clipping, so it can return
     * views on a page scrolled out of sight.
     */
    private fun find(view: View, text: String): TextView? {
        if (!view.isShown) return null
        if (view is TextView && view.text.toString() == text) return view
        if (view is android.view.ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }
}
