package com.ellazo.mystack.analytics

import android.app.Activity
import android.os.Bundle

import com.tornerix.androidsdk.aggregator.KruxEventAggregator
import com.ellazo.mystack.appcontroller.AppController

/**
 * Screen names below are passed unchanged to both Firebase Analytics and Krux, so renaming a value
 * changes the reported screen in both.
 */
object TrackerHelper {

    val Homepage_Ellazo_view: String = "Homepage-Ellazo-view"
    val Homepage_Casino_view: String = "Homepage-Casino-view"
    val Homepage_CustomGames_view: String = "Homepage-CustomGames-view"
    val MainFeed_view: String = "MainFeed-view"
    val MyFeed_view: String = "MyFeed-view"
    val PNFeed_view: String = "PNFeed-view"
    val Chipcount_view: String = "Chipcount-view"
    val LivePhoto_view: String = "LivePhoto-view"
    val GroupsList_view: String = "GroupsList-view"
    val AddGroup_view: String = "AddGroup-view"
    val Group_view: String = "Group-view"
    val GroupInvite_view: String = "GroupInvite-view"
    val Update_view: String = "Update-view"
    val EventInfo_view: String = "EventInfo-view"
    val GameComment_view: String = "GameComment-view"
    val Web_view: String = "Web-view"
    val AddGame_view: String = "AddGame-view"
    val Statistics_view: String = "Statistics-view"
    val StatisticsFilter_view: String = "StatisticsFilter-view"
    val ActiveGameHistory_view: String = "ActiveGameHistory-view"
    val ActiveGamesHistoryDetails_view: String = "ActiveGamesHistoryDetails-view"
    val Settings_view: String = "Settings-view"
    val LoginMain_view: String = "LoginMain-view"
    val SignUpEmail_view: String = "SignUpEmail-view"
    val SignUpLoginDetails_view: String = "SignUpLoginDetails-view"
    val SignUpPersonalDetails_view: String = "SignUpPersonalDetails-view"
    val LoginForm_view: String = "LoginForm-view"

    /**
     * Reports one screen view to both trackers; call it once per screen appearance or views are
     * counted twice.
     */
    fun screenName(activity: Activity, name: String) {
        // Firebase ties the screen name to this activity instance; the screen class override is
        // left null.
        AppController.getInstance().firebaseAnalytics.setCurrentScreen(activity, name, null)

        val params = Bundle()

        // A failure while reading the user id is swallowed so tracking still goes ahead without
        // it.
        try {
            val userId = AppController.getInstance().userInfo?.user_id
            // An empty id is treated like a missing one and left out of the params entirely.
            if (userId != null && userId.isNotEmpty()) {
                params.putString("user_id", userId)
            }

        } catch (ex: Exception) {
        }

        // Page attributes are sent as an empty Bundle; only the user id travels, in the second
        // bundle.
        KruxEventAggregator.trackPageView(name, Bundle(), params)
    }
}
