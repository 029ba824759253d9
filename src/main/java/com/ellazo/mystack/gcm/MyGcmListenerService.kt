/*
 * Turns each incoming GCM message into a system notification that opens MainActivity. The data
 * bundle supplies the title, message and sound flag, each with a default. The notification and its
 * PendingIntent both use id 0, so a newer message replaces the one already shown instead of
 * stacking.
 */
package com.ellazo.mystack.gcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.google.android.gms.gcm.GcmListenerService
import com.ellazo.mystack.R
import com.ellazo.mystack.activity.MainActivity

class MyGcmListenerService : GcmListenerService() {

    override fun onMessageReceived(from: String, data: Bundle) {
        sendNotification(data)
    }

    // Creates notification based on title and body received

    private fun sendNotification(bundle: Bundle) {
        val intent = Intent(this, MainActivity::class.java)
        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity at the top of the
        // stack rather than launching another instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        send(intent, bundle)
    }

    private fun send(intent: Intent, bundle: Bundle) {

        val title = bundle.getString(EXTRA_TITLE, "News update")
        val message = bundle.getString(EXTRA_MESSAGE, "")
        val sound = bundle.getString(EXTRA_SOUND, "yes")
        val deepLinking = bundle.getString(EXTRA_DEEP_LINKING, "")
        val notificationId = 0

        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one
        // PendingIntent, which is updated in place.
        val pIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        // Sound plays unless the payload's sound value is exactly "no"; a missing value defaults
        // to "yes", so sound is on by default.
        val notificationBuilder = NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(if (sound != "no") defaultSoundUri else null)
                .setContentIntent(pIntent)


        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {

        private val EXTRA_TITLE = "title"
        private val EXTRA_MESSAGE = "message"
        private val EXTRA_SOUND = "sound"
        private val EXTRA_DEEP_LINKING = "deepLinking"
        val DELETE_ACTION = "DELETE_INTENT"
    }

    override fun onDeletedMessages() {}

    override fun onMessageSent(msgId: String) {}

    override fun onSendError(msgId: String, error: String) {}
}
