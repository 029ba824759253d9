/*
 * Seeds three games through the REST API (two dated now, one three months back), opens the
 * statistics screen from the main screen's navigation menu, and checks the values on the pager's
 * tabs, the chart page's HTML and the date filter. The tests read a value as the text that follows
 * its label on the page currently shown: current finds that page and value reads beside the label.
 * The three profits are 150, -30 and 1000.
 */
package com.ellazo.mystack

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.StatisticsActivity
import com.ellazo.mystack.appcontroller.AppController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StatisticsTest : ServerScreens() {

    /**
     * Today shifted back by whole months, as yyyy-MM-dd; day(0) is today. Calendar.add keeps the
     * day of the month where it can, so a 31st lands on the last day of a shorter month.
     */
    private fun day(monthsAgo: Int): String {
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.MONTH, -monthsAgo)
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.time)
    }

    @Test
    fun statisticsShowTheTabsRowsAndChartAndFilterByDate() {
        logIn()
        val api = AppController.instance.rest_api!!
        // The same timestamp is used as both dates of the Stud game, so that game lies outside the
        // one-month range that the filter opens on.
        val old = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Calendar.getInstance().apply { add(Calendar.MONTH, -3) }.time)
        // execute() runs the call on this thread. check throws if the server refuses, so the
        // screens are never opened without the seeded games.
        check(api.createGame("Texas Hold'em", "Cash game", "100", null, null, "250", "EUR", null, null, "Casino Royale", "").execute().isSuccessful)
        check(api.createGame("Omaha", "Tournament", "50", null, null, "20", "EUR", null, null, "Home", "").execute().isSuccessful)
        check(api.createGame("Stud", "Cash game", "10", null, null, "1010", "EUR", old, old, "Club", "").execute().isSuccessful)

        val main = open(MainActivity::class.java)
        // Picks the statistics menu item as if tapped, which starts the screen that next then
        // opens.
        main.binding.navigationView.menu.performIdentifierAction(R.id.statistics, 0)
        val stats = next(main, StatisticsActivity::class.java)
        waitForText(stats, "Total profit")
        val shown = texts(stats)
        assertTrue(shown.toString(), shown.containsAll(listOf("OVERALL", "TOURNAMENT", "CASH GAME", "Main stats")))
        // All games until a range is chosen: 150 - 30 + 1000.
        assertEquals("1120", value(stats, "Total profit"))
        // Club is where the 1000 game was played, the largest single result.
        assertEquals("Club", value(stats, "Best location"))

        // The chart page, built from the cumulative profit per game.
        val recycler = current(stats).findViewById<RecyclerView>(R.id.recycler)
        // The WebView is looked up only after this scroll, so the row that holds the chart must be
        // laid out first; idle lets that work run.
        recycler.scrollToPosition(11)
        idle()
        val chart = shadowOf(current(stats).findViewById<android.webkit.WebView>(R.id.webView)).lastLoadDataWithBaseURL
        // The series is cumulative in date order: the old Stud game gives 1000, then +150 gives
        // 1150, then -30 gives 1120.
        assertTrue(chart.data, chart.data.contains("new Chart(ctx).Line") && chart.data.contains("data : [1000,1150,1120]"))

        // Jumps to the second tab without animation. Its data arrives later, so the test polls for
        // the Omaha result alone.
        stats.findViewById<ViewPager>(R.id.pager).setCurrentItem(1, false)
        waitFor("the tournament tab: ${texts(stats)}") { value(stats, "Total profit") == "-30" }

        // The filter opens on the last month and, confirmed, shows it and reloads every tab.
        click(stats.findViewById(R.id.info))
        // ShadowApplication records the last popup shown, here the date filter opened by the info
        // button.
        val popup = shadowOf(context as android.app.Application).latestPopupWindow.contentView
        val dates = LauncherTest.visibleTexts(popup)
        assertTrue(dates.toString(), dates.containsAll(listOf("From date", day(1), "To date", day(0))))
        click(popup.findViewById(R.id.menuRight))
        waitForText(stats, "From ${day(1)} to ${day(0)}")
        assertEquals(0, stats.findViewById<ViewPager>(R.id.pager).currentItem)
        // Only the two recent games fall in the last month: 150 - 30 = 120.
        waitFor("the overall tab in the range") { value(stats, "Total profit") == "120" }
    }

    private fun current(stats: StatisticsActivity): View {
        val pager = stats.findViewById<ViewPager>(R.id.pager)
        // ViewPager lays its pages side by side, each one page width further right, and scrolls by
        // that width. The page whose left edge equals scrollX is therefore the one on screen.
        // first throws if no page matches.
        val fragment = stats.supportFragmentManager.fragments.first { it.isVisible && it.view!!.isShown && it.view!!.left == pager.scrollX }
        return fragment.view!!
    }

    /** The value shown beside the first row with this label on the current tab, or null. */
    private fun value(stats: StatisticsActivity, label: String): String? {
        // For the texts ["Total profit", "1120", ...], the label is at 0 and the value at 1; a
        // label in the last place gives null.
        val shown = LauncherTest.visibleTexts(current(stats))
        val at = shown.indexOf(label)
        return if (at < 0 || at + 1 >= shown.size) null else shown[at + 1]
    }
}
