package com.ellazo.mystack.rxjava

/**
 * The user now follows (true) or no longer follows the player user_id.
 */
class Follow(val follow: Boolean, val user_id: String?)
