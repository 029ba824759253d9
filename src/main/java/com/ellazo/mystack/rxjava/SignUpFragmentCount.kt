package com.ellazo.mystack.rxjava

/**
 * Number of sign-up pages the pager may show.
 */
class SignUpFragmentCount(val count: Int)
