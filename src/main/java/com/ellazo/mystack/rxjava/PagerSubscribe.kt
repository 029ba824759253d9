package com.ellazo.mystack.rxjava

/**
 * Sign-up page indicator: the dot `position` to draw, sent by the step `page` (0 = e-mail,
 * 1 = login details).
 */
class PagerSubscribe(val position: Int, val page: Int)
