package com.ellazo.mystack.rxjava

/**
 * Asks the history pages to reload after a played game was deleted.
 */
class RefreshHistoryFragment
