// Stand-in for the Gigya socialize SDK, which no registry serves: GSObject is a small ordered
// key/value object (login parameters, the signed-in user) that turns itself into JSON. No network.
package com.gigya.socialize;

import org.json.JSONException;
import org.json.JSONObject;

public class GSObject {

    private final JSONObject values = new JSONObject();

    public GSObject() {
    }

    /**
     * Sets a string value; a null value removes the key.
     */
    public void put(String key, String value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            values.remove(key);
            return;
        }
        try {
            values.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Returns the string stored under key, or defaultValue when there is none.
     */
    public String getString(String key, String defaultValue) {
        if (key == null || !values.has(key) || values.isNull(key)) {
            return defaultValue;
        }
        return values.optString(key, defaultValue);
    }

    /**
     * The keys and values as a JSON object, in the order they were put.
     */
    public String toJsonString() {
        return values.toString();
    }

    @Override
    public String toString() {
        return toJsonString();
    }
}
