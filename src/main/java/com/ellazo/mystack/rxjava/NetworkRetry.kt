package com.ellazo.mystack.rxjava

/**
 * Posted when the network comes back; screens waiting for it reload their data.
 */
class NetworkRetry
