package com.ellazo.mystack.rxjava

/**
 * Asks the event screen to expand (true) or collapse its toolbar.
 */
class ExpandToolbar(val expand: Boolean)
