/*
 * Wraps the blocking Instance ID calls in one-off AsyncTasks, so callers on the main thread can
 * fetch or delete the GCM token for a sender ID. A fetch stores the token under "push_token" in
 * the package-named private preferences, the same key RegistrationIntentService writes, and then
 * hands it to AppController.pingDevice. IOExceptions from the Instance ID calls are caught, so a
 * failed call leaves the stored preferences unchanged and the caller is not told.
 */
package com.ellazo.mystack.gcm

import android.content.Context
import android.os.AsyncTask
import com.google.android.gms.gcm.GoogleCloudMessaging
import com.google.android.gms.iid.InstanceID
import com.ellazo.mystack.appcontroller.AppController
import java.io.IOException

class InstanceIdHelper(private val mContext: Context) {

    fun getGcmTokenInBackground(senderId: String) {

        object : AsyncTask<Void, Void, Void>() {

            override fun doInBackground(vararg params: Void): Void? {

                try {

                    val token = InstanceID.getInstance(mContext).getToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null)

                    val prefs = mContext.getSharedPreferences(mContext.packageName, Context.MODE_PRIVATE)
                    // commit() writes synchronously, which does not block the UI because this runs
                    // on the AsyncTask worker thread.
                    prefs.edit().putString("push_token", token).commit()

                    AppController.getInstance().pingDevice(token)

                } catch (e: IOException) {
                }

                return null
            }

        }.execute()
    }

    fun deleteGcmTokenInBackground(senderId: String) {

        object : AsyncTask<Void, Void, Void>() {

            override fun doInBackground(vararg params: Void?): Void? {

                try {
                    InstanceID.getInstance(mContext).deleteToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE)
                } catch (e: IOException) {
                }

                return null
            }
        }.execute()
    }

    /**
     * Deletes the token for the given sender in the background.
     */
    fun refreshToken(senderId: String) {
        object : AsyncTask<Void, Void, Void>() {

            override fun doInBackground(vararg params: Void?): Void? {

                try {
                    InstanceID.getInstance(mContext).deleteToken(senderId, GoogleCloudMessaging.INSTANCE_ID_SCOPE)
                } catch (e: IOException) {
                }

                return null
            }
        }.execute()
    }

}
