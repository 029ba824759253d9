/*
 * Runs on the IntentService worker thread. It fetches a GCM token for the sender ID held in
 * resources, saves it as "push_token" in private preferences and reports it through
 * AppController.pingDevice. Every exception is caught, so a failed fetch leaves the stored token
 * as it was.
 */
package com.ellazo.mystack.gcm

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import com.ellazo.mystack.R
import com.ellazo.mystack.appcontroller.AppController

class RegistrationIntentService : IntentService(TAG) {

    override fun onHandleIntent(intent: Intent) {
        val sharedPreferences = getSharedPreferences(this.packageName, Context.MODE_PRIVATE)

        try {
            val instanceID = InstanceID.getInstance(this)
            val token = instanceID.getToken(getString(R.string.gcm_defaultSenderId), GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)
            sharedPreferences.edit().putString("push_token", token).apply()

            AppController.getInstance().pingDevice(token)

        } catch (e: Exception) {
        }

    }

    companion object {

        private val TAG = "RegIntentService"
    }
}
