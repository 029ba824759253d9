// Stand-in for the Gigya socialize SDK, which no registry serves: the listener registered with
// GSAPI.setSocializeEventListener that hears about sign-in events. No network.
package com.gigya.socialize.android.event;

import com.gigya.socialize.GSObject;

public interface GSSocializeEventListener {

    void onLogin(String provider, GSObject user, Object context);

    void onLogout(Object context);

    void onConnectionAdded(String provider, GSObject user, Object context);

    void onConnectionRemoved(String provider, Object context);
}
