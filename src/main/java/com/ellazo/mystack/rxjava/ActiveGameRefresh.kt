package com.ellazo.mystack.rxjava

/**
 * Asks the custom games list to reload after a game was created.
 */
class ActiveGameRefresh
