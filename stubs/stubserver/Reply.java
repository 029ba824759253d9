// Stand-in for the app's backend, which cannot be had: one HTTP answer of the stub server.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public final class Reply {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final int status;
    final String type;
    final byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    Reply(int status, String type, byte[] body) {
        this.status = status;
        this.type = type;
        this.body = body;
    }

    static Reply json(int status, JsonElement json) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    /** An object of keys and values; JSON, numbers and booleans as they are, others as text, nulls left out. */
    static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            String key = (String) keysAndValues[i];
            Object v = keysAndValues[i + 1];
            if (v instanceof JsonElement) o.add(key, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(key, (Number) v);
            else if (v instanceof Boolean) o.addProperty(key, (Boolean) v);
            else if (v != null) o.addProperty(key, v.toString());
        }
        return o;
    }

    static Reply ok(JsonElement json) {
        return json(200, json);
    }

    /** {"data": data} */
    static Reply data(JsonElement data) {
        return ok(obj("data", data));
    }

    /** The error shape of the Retrofit calls (api/Errors.kt): {"errors":[{code,title,detail}]}. */
    static Reply error(int status, String code, String title, String detail) {
        return errors(status, java.util.Collections.singletonList(new String[]{code, title, detail}));
    }

    /** Several errors, each {code, title, detail}; the app shows the first. */
    static Reply errors(int status, java.util.List<String[]> errors) {
        JsonArray list = new JsonArray();
        for (String[] e : errors) list.add(obj("code", e[0], "title", e[1], "detail", e[2]));
        return json(status, obj("errors", list));
    }

    /** {"data":{"ok":"1"}} (BaseResponseObject, the Volley calls reading data as an object). */
    static Reply okObject() {
        return data(obj("ok", "1"));
    }

    /** {"data":[{"ok":"1"}]} or {"data":[{"ok":"0","errorMsg":msg}]} (the Volley group calls). */
    static Reply okList(String errorMsg, JsonObject extra) {
        JsonObject ok = extra == null ? new JsonObject() : extra;
        ok.addProperty("ok", errorMsg == null ? "1" : "0");
        if (errorMsg != null) ok.addProperty("errorMsg", errorMsg);
        JsonArray list = new JsonArray();
        list.add(ok);
        return data(list);
    }

    static Reply html(String title, String body) {
        String page = "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    Reply header(String name, String value) {
        headers.put(name, value);
        return this;
    }
}
