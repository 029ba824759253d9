/*
 * Reports a screen view to two analytics sinks: the firebaseAnalytics instance held by
 * AppController, then KruxEventAggregator as a page view. The page view carries the signed-in
 * user's id when one is known. The string fields are the screen names that callers pass into
 * screenName.
 */
package com.ellazo.mystack.analytics

import android.app.Activity
import android.os.Bundle

import com.tornerix.androidsdk.aggregator.KruxEventAggregator
import com.ellazo.mystack.appcontroller.AppController

object TrackerHelper {

    /**
     * Screen-name constants passed as the name argument of screenName; each value ends in "-view".
     */
    val homepage_Ellazo_view: String = "Homepage-Ellazo-view"
    val homepage_Casino_view: String = "Homepage-Casino-view"
    val homepage_CustomGames_view: String = "Homepage-CustomGames-view"
    val mainFeed_view: String = "MainFeed-view"
    val myFeed_view: String = "MyFeed-view"
    val pNFeed_view: String = "PNFeed-view"
    val chipcount_view: String = "Chipcount-view"
    val livePhoto_view: String = "LivePhoto-view"
    val groupsList_view: String = "GroupsList-view"
    val addGroup_view: String = "AddGroup-view"
    val group_view: String = "Group-view"
    val groupInvite_view: String = "GroupInvite-view"
    val update_view: String = "Update-view"
    val eventInfo_view: String = "EventInfo-view"
    val gameComment_view: String = "GameComment-view"
    val web_view: String = "Web-view"
    val addGame_view: String = "AddGame-view"
    val statistics_view: String = "Statistics-view"
    val statisticsFilter_view: String = "StatisticsFilter-view"
    val activeGameHistory_view: String = "ActiveGameHistory-view"
    val activeGamesHistoryDetails_view: String = "ActiveGamesHistoryDetails-view"
    val settings_view: String = "Settings-view"
    val loginMain_view: String = "LoginMain-view"
    val signUpEmail_view: String = "SignUpEmail-view"
    val signUpLoginDetails_view: String = "SignUpLoginDetails-view"
    val signUpPersonalDetails_view: String = "SignUpPersonalDetails-view"
    val loginForm_view: String = "LoginForm-view"

    /**
     * Call with the screen being shown: the name goes to setCurrentScreen first, then to
     * trackPageView, so both sinks record the same label.
     */
    fun screenName(activity: Activity, name: String) {
        AppController.getInstance().firebaseAnalytics.setCurrentScreen(activity, name, null)

        val params = Bundle()

        // Any exception while reading the user info is swallowed, so the page view below is still
        // sent, only without user_id.
        try {
            val userId = AppController.getInstance().userInfo?.user_id
            // A null or empty id leaves params with no keys; e.g. user_id "" sends an empty
            // bundle.
            if (userId != null && userId.isNotEmpty()) {
                params.putString("user_id", userId)
            }

        } catch (ex: Exception) {
        }

        // The second argument is always a fresh empty Bundle; params holds at most the user_id
        // key.
        KruxEventAggregator.trackPageView(name, Bundle(), params)
    }
}
