package com.ellazo.mystack.utils

/**
 * Banner zones, named as the banner server names them, and the banner places in event feeds.
 */
object BannerUtil {
    /**
     * Values must match the banner server's zone names exactly.
     */
    const val msapp_hp_top = "msapp_hp_top"
    const val msapp_event_chips_top = "msapp_event_chips_top"
    const val msapp_event_posts_top = "msapp_event_posts_top"
    const val msapp_event_main_top = "msapp_event_main_top"
    const val msapp_event_main_list_1 = "msapp_event_main_list_1"
    const val msapp_event_main_list_n = "msapp_event_main_list_n"
    const val msapp_event_own_top = "msapp_event_own_top"
    const val msapp_event_own_list_1 = "msapp_event_own_list_1"
    const val msapp_event_own_list_n = "msapp_event_own_list_n"

    /**
     * The top banner opens the feed; the first list banner follows the first four posts, and
     * another comes every REPEAT_AFTER places after it.
     */
    const val FIRST_POSITION = 0
    /**
     * Places are list indexes: 0 for the top banner, 5 for the first list banner, then 15, 25 and
     * so on.
     */
    const val SECOND_POSITION = 5
    const val REPEAT_AFTER = 10
}
