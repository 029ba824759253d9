package com.ellazo.mystack.rxjava

/**
 * A comment was sent on the game with this url.
 */
class AddComment(val url: String?)
