/*
 * Checks that SegmentsParser.parseSegments returns the body's segments array as it is, and an
 * empty array when there is no body or segments is not an array.
 */
package com.tornerix.androidsdk.segments;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Robolectric supplies a working org.json, since the classes in android.jar throw when run on a
 * plain JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SegmentsParserTest {
    @Test
    public void returnsTheBodySegmentsOrAnEmptyArray() throws Exception {
        JSONObject response = new JSONObject("{\"body\":{\"segments\":[\"a1\",\"b2\"]}}");
        assertEquals("[\"a1\",\"b2\"]", SegmentsParser.parseSegments(response).toString());

        assertEquals(0, SegmentsParser.parseSegments(new JSONObject("{\"status\":\"ok\"}")).length());
        // A string where an array is expected also gives an empty array, not an error.
        assertEquals(0, SegmentsParser.parseSegments(new JSONObject("{\"body\":{\"segments\":\"x\"}}")).length());
    }
}
