// Stand-in for Google InstanceID (play-services-iid), which no registry serves any more:
// hands out push tokens for this installation. A token is made once per sender and scope, kept
// in the app's SharedPreferences, and returned again until deleteToken drops it. No network.
package com.google.android.gms.iid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;
import java.util.UUID;

public class InstanceID {

    private static final String PREFS_NAME = "instance_id_stub";
    private static final String KEY_INSTALLATION = "installation_id";

    private static InstanceID instance;

    private final Context appContext;
    private final SharedPreferences prefs;

    private InstanceID(Context appContext) {
        this.appContext = appContext;
        prefs = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One instance per application (a new application, as in each Robolectric test, gets a new one).
     */
    public static synchronized InstanceID getInstance(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.appContext != app) {
            instance = new InstanceID(app);
        }
        return instance;
    }

    /**
     * The token of this installation for the sender and scope; options are not used.
     */
    public synchronized String getToken(String authorizedEntity, String scope, Bundle options) throws IOException {
        checkArguments(authorizedEntity, scope);
        String key = tokenKey(authorizedEntity, scope);
        String token = prefs.getString(key, null);
        if (token == null) {
            token = installationId() + ":" + UUID.randomUUID().toString().replace("-", "");
            if (!prefs.edit().putString(key, token).commit()) {
                throw new IOException("could not store the token");
            }
        }
        return token;
    }

    /**
     * Drops the token; the next getToken for the same sender and scope makes a new one.
     */
    public synchronized void deleteToken(String authorizedEntity, String scope) throws IOException {
        checkArguments(authorizedEntity, scope);
        if (!prefs.edit().remove(tokenKey(authorizedEntity, scope)).commit()) {
            throw new IOException("could not delete the token");
        }
    }

    private String installationId() {
        String id = prefs.getString(KEY_INSTALLATION, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_INSTALLATION, id).commit();
        }
        return id;
    }

    private static void checkArguments(String authorizedEntity, String scope) throws IOException {
        if (authorizedEntity == null || authorizedEntity.isEmpty()) {
            throw new IOException("no sender id");
        }
        if (scope == null || scope.isEmpty()) {
            throw new IOException("no scope");
        }
    }

    private static String tokenKey(String authorizedEntity, String scope) {
        return "token|" + authorizedEntity + "|" + scope;
    }
}
