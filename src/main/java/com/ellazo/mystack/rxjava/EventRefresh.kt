package com.ellazo.mystack.rxjava

/**
 * Asks the event screens to reload the event after the user's chip update.
 */
class EventRefresh
