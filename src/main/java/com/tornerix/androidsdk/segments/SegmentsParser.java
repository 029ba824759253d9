/*
 * Extracts the "segments" array nested under "body" in a JSON response. It never throws: any
 * failure is logged and an empty array is returned instead.
 */
package com.tornerix.androidsdk.segments;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SegmentsParser {
    private static final String TAG = SegmentsParser.class.getSimpleName();

    /**
     * Parses segments from the body of the given response
     */
    public static JSONArray parseSegments(JSONObject response) {
        // Starting from an empty array means a missing body, missing segments or any caught
        // exception all yield an empty array. For example, {"body":{}} gives [], and a null
        // response's NullPointerException is caught below.
        JSONArray segmentsArray = new JSONArray();
        try {
            if (response.has("body")) {
                JSONObject bodyObject = response.getJSONObject("body");
                if (bodyObject.has("segments")) {
                    segmentsArray = bodyObject.getJSONArray("segments");
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, "Krux segments parse segments error.");
        } catch (Exception e) {
            Log.e(TAG, "Exception: " + e);
        }

        return segmentsArray;
    }
}
