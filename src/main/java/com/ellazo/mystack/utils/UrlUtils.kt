/*
 * Fixed strings for a remote API: a base address, two path prefixes, a query string and path
 * segments. Some segments start with a slash and some end in a colon, so each part carries its own
 * separators.
 */
package com.ellazo.mystack.utils

object UrlUtils {
    const val base_url = "https://mystack-api.example/"
    /**
     * Unlike api_new, this prefix has no trailing slash, so whatever follows it must supply its
     * own separator.
     */
    const val api = "api-app_mystack"
    const val api_new = "api-app_ms/"
    /**
     * Key-value pairs joined by ampersands, with no leading question mark.
     */
    const val params = "dev=true&os=android&native=1&v=3.0"

    const val remind_password = "remind-password"
    const val sign_in = "sign-in"
    const val register = "register"
    const val account = "account"
    const val activity_counters = "/meta:activity:counters"
    const val games = "games"
    const val reporting = "reporting"
    const val active_games_list = "/journal:activegames:list"
    /**
     * Ends in a colon, so anything appended joins directly with no slash.
     */
    const val active_games = "/journal:activegame:"
    const val live_reporting = "/reporting:eventposts:"
    const val finish = "finish"
    const val rebuy = "rebuy"
    const val additionalexpenses = "additionalexpenses"
    const val events_tree = "/reporting:eventstree"
    const val ping_device = "ping-device"
    const val feedback = "/system:feedback"
    const val casino = "casino"
    /**
     * A full address rather than a segment: base_url, then api_new, then ads.
     */
    const val ads = "https://mystack-api.example/api-app_ms/ads"
    const val join_request = ":join:request"
    const val group_invitation = ":group:invitation"
    const val events = "/events"
    const val from_app = "/from-app"
    const val comments = "/comments"
    const val groups_owner = "/groups:owner:"
    const val groups_player = "/groups:player:"
    const val profile = "/profile"
    const val chips = "/chips"
    const val eventplayersfeed = "/reporting:eventplayersfeed:"
    const val event_info = "/reporting:eventinfo:"
    const val update = "/reporting:update"
    const val event_chipcount_history = "/reporting:eventchipcountshistory:"
    const val chip_count = "/reporting:eventdata:"
    const val favorite = "/reporting:action:favorite"
    const val favorite_players = "/favorite-players"
    const val own = "/own"
    const val summary ="/summary"
    const val chips_feed ="/chips-feed"
    /**
     * Holds the same string as event_chipcount_history.
     */
    const val my_feed ="/reporting:eventchipcountshistory:"
    const val feed ="/feed"
    const val photos ="/photos"

    const val history_games_info = "/journal:history:games:info"
    const val history_list ="/journal:history:games:list"

}
