/*
 * Responds to an Instance ID token refresh by starting RegistrationIntentService, which fetches a
 * new token, stores it and reports it to AppController.
 */
package com.ellazo.mystack.gcm

import android.content.Intent
import com.google.android.gms.iid.InstanceIDListenerService

class GcmInstanceIDListenerService : InstanceIDListenerService() {
    override fun onTokenRefresh() {
        // Fetch updated Instance ID token.
        val intent = Intent(this, RegistrationIntentService::class.java)
        startService(intent)
    }

    companion object {
        private val TAG = "MyInstanceIDLS"
    }
}
