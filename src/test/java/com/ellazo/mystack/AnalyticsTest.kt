/*
 * Logs in, opens the main screen and waits for the profile. It then opens settings, statistics and
 * history from the navigation menu in turn. Finally it checks the screen views that
 * FirebaseAnalytics and KruxEventAggregator recorded.
 */
package com.ellazo.mystack

import com.ellazo.mystack.activity.HistoryActivity
import com.ellazo.mystack.activity.MainActivity
import com.ellazo.mystack.activity.SettingsActivity
import com.ellazo.mystack.activity.StatisticsActivity
import com.ellazo.mystack.appcontroller.AppController
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornerix.androidsdk.aggregator.KruxEventAggregator
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsTest : ServerScreens() {

    @Test
    fun screensReportTheirViewToFirebaseAndKruxWithTheUserId() {
        logIn()
        val main = open(MainActivity::class.java)
        // The page views checked below carry the user id, so the profile must load before any
        // navigation.
        waitFor("the profile") { AppController.instance.userInfo != null }
        val screens = listOf(R.id.settings to SettingsActivity::class.java, R.id.statistics to StatisticsActivity::class.java,
            R.id.history to HistoryActivity::class.java)
        for ((item, screen) in screens) {
            main.binding.navigationView.menu.performIdentifierAction(item, 0)
            next(main, screen)
        }
        // Each recorded view becomes "name class". The main screen's own view comes first, so
        // three menu taps give four entries.
        val firebase = FirebaseAnalytics.getInstance(context).screenViews.map {
            it.getString(FirebaseAnalytics.KEY_SCREEN_NAME) + " " + it.getString(FirebaseAnalytics.KEY_SCREEN_CLASS)
        }
        assertEquals(listOf("Homepage-Ellazo-view MainActivity", "Settings-view SettingsActivity",
            "Statistics-view StatisticsActivity", "ActiveGameHistory-view HistoryActivity"), firebase)
        // Only the last three page views are compared, which are those of the menu screens. Any
        // earlier entries are ignored.
        val krux = KruxEventAggregator.getPageViews().takeLast(3).map {
            it.getString(KruxEventAggregator.KEY_PAGE) + " " + it.getBundle(KruxEventAggregator.KEY_USER_ATTRIBUTES)!!.getString("user_id")
        }
        assertEquals(listOf("Settings-view 901", "Statistics-view 901", "ActiveGameHistory-view 901"), krux)
    }
}
