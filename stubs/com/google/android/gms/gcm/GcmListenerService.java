// Stand-in for Google Cloud Messaging (play-services-gcm), which no registry serves any more:
// a local push service. Each start of the service delivers one push, taken from the start
// intent's extras, to the member the app overrides. No network.
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * How a start intent is read:
 * extra EXTRA_TYPE (default TYPE_MESSAGE) picks the event;
 * TYPE_MESSAGE: onMessageReceived(extra EXTRA_FROM, all other extras);
 * TYPE_DELETED: onDeletedMessages();
 * TYPE_SENT: onMessageSent(extra EXTRA_MESSAGE_ID);
 * TYPE_SEND_ERROR: onSendError(extra EXTRA_MESSAGE_ID, extra EXTRA_ERROR).
 * Missing strings are passed as "".
 */
public abstract class GcmListenerService extends Service {

    public static final String EXTRA_TYPE = "gcm_stub_type";
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_MESSAGE_ID = "message_id";
    public static final String EXTRA_ERROR = "error";

    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_DELETED = "deleted_messages";
    public static final String TYPE_SENT = "sent";
    public static final String TYPE_SEND_ERROR = "send_error";

    public void onMessageReceived(String from, Bundle data) {
    }

    public void onDeletedMessages() {
    }

    public void onMessageSent(String msgId) {
    }

    public void onSendError(String msgId, String error) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            deliver(intent);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void deliver(Intent intent) {
        Bundle extras = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        String type = extras.getString(EXTRA_TYPE, TYPE_MESSAGE);
        extras.remove(EXTRA_TYPE);

        if (TYPE_DELETED.equals(type)) {
            onDeletedMessages();
        } else if (TYPE_SENT.equals(type)) {
            onMessageSent(extras.getString(EXTRA_MESSAGE_ID, ""));
        } else if (TYPE_SEND_ERROR.equals(type)) {
            onSendError(extras.getString(EXTRA_MESSAGE_ID, ""), extras.getString(EXTRA_ERROR, ""));
        } else {
            String from = extras.getString(EXTRA_FROM, "");
            extras.remove(EXTRA_FROM);
            onMessageReceived(from, extras);
        }
    }
}
