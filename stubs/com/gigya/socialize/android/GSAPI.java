// Stand-in for the Gigya socialize SDK, which no registry serves: GSAPI is a local sign-in service.
// login() signs the user in with the chosen provider on the device itself (no network, no keys
// checked) and answers through the response listener and the registered
// GSSocializeEventListener's onLogin, with a user built from the provider.
package com.gigya.socialize.android;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.gigya.socialize.GSObject;
import com.gigya.socialize.GSResponse;
import com.gigya.socialize.GSResponseListener;
import com.gigya.socialize.android.event.GSSocializeEventListener;

import java.util.Locale;
import java.util.UUID;

public class GSAPI {

    private static final String METHOD_LOGIN = "login";
    private static final String PREFS_NAME = "gigya_socialize_stub";

    private static final int ERROR_NOT_INITIALIZED = 1;
    private static final int ERROR_NO_PROVIDER = 2;

    private static GSAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context appContext;
    private String apiKey;
    private GSSocializeEventListener eventListener;

    private GSAPI() {
    }

    public static synchronized GSAPI getInstance() {
        if (instance == null) {
            instance = new GSAPI();
        }
        return instance;
    }

    /**
     * Keeps the application context (where signed-in users are remembered) and the API key.
     */
    public void initialize(Context context, String apiKey) {
        this.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.apiKey = apiKey;
    }

    public void setSocializeEventListener(GSSocializeEventListener listener) {
        this.eventListener = listener;
    }

    /**
     * Signs in with params' "provider". The answer comes on the main thread: first the response
     * listener, then (on success) the event listener's onLogin with the user.
     */
    public void login(Activity activity, GSObject params, final GSResponseListener listener, final Object context) {
        final String provider = params == null ? "" : params.getString("provider", "").trim().toLowerCase(Locale.US);

        if (appContext == null && activity != null) {
            appContext = activity.getApplicationContext();
        }

        final int errorCode;
        final String errorMessage;
        if (appContext == null || apiKey == null || apiKey.isEmpty()) {
            errorCode = ERROR_NOT_INITIALIZED;
            errorMessage = "GSAPI is not initialized with an API key";
        } else if (provider.isEmpty()) {
            errorCode = ERROR_NO_PROVIDER;
            errorMessage = "no provider given";
        } else {
            errorCode = 0;
            errorMessage = null;
        }

        final GSObject user = errorCode == 0 ? buildUser(provider) : null;
        // Listeners declared in Kotlin may take the context as non-null, so it is never null here.
        final Object eventContext = context != null ? context : (appContext != null ? appContext : this);

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGSResponse(METHOD_LOGIN, new GSResponse(errorCode, errorMessage), eventContext);
                }
                GSSocializeEventListener events = eventListener;
                if (user != null && events != null) {
                    events.onLogin(provider, user, eventContext);
                }
            }
        });
    }

    /**
     * The user of this installation for one provider. Its UID is made once and kept, so the same
     * provider always signs in the same user. It has no e-mail.
     */
    private GSObject buildUser(String provider) {
        SharedPreferences prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String key = "uid_" + provider;
        String uid = prefs.getString(key, null);
        if (uid == null) {
            uid = provider + "_" + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, uid).commit();
        }

        String providerName = provider.substring(0, 1).toUpperCase(Locale.US) + provider.substring(1);
        String shortId = uid.substring(uid.length() - 6);

        GSObject user = new GSObject();
        user.put("UID", uid);
        user.put("loginProvider", provider);
        user.put("nickname", provider + "_" + shortId);
        user.put("firstName", providerName);
        user.put("lastName", "User " + shortId);
        return user;
    }
}
