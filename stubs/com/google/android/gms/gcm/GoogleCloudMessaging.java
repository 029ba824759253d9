// Stand-in for Google Cloud Messaging (play-services-gcm), which no registry serves any more:
// only the token scope the app passes to InstanceID. No network.
package com.google.android.gms.gcm;

public final class GoogleCloudMessaging {

    /** Scope of the push tokens that InstanceID hands out. */
    public static final String INSTANCE_ID_SCOPE = "GCM";

    private GoogleCloudMessaging() {
    }
}
