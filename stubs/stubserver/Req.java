// Stand-in for the app's backend, which cannot be had: one request as the stub server reads it
// (query string, url-encoded or multipart form, cookies).
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Req {

    /** A multipart file part. */
    static final class Upload {
        final String filename;
        final String type;
        final byte[] bytes;

        Upload(String filename, String type, byte[] bytes) {
            this.filename = filename;
            this.type = type;
            this.bytes = bytes;
        }
    }

    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("\\bfilename=\"([^\"]*)\"");

    final String method;
    final String path;
    final Map<String, String> query;
    final Map<String, String> form = new HashMap<>();
    final Map<String, Upload> files = new HashMap<>();
    final Map<String, String> cookies = new HashMap<>();
    Store.User user;

    Req(String method, String path, Map<String, String> query) {
        this.method = method;
        this.path = path;
        this.query = query;
    }

    static Req read(HttpExchange ex) throws IOException {
        String rawPath = ex.getRequestURI().getRawPath();
        String path = URLDecoder.decode(rawPath.replace("+", "%2B"), StandardCharsets.UTF_8);
        Req r = new Req(ex.getRequestMethod().toUpperCase(), path, urlEncoded(ex.getRequestURI().getRawQuery()));
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            r.multipart(type, body);
        } else if (body.length > 0) {
            r.form.putAll(urlEncoded(new String(body, StandardCharsets.UTF_8)));
        }
        for (String header : ex.getRequestHeaders().getOrDefault("Cookie", java.util.List.of())) {
            for (String cookie : header.split(";")) {
                int eq = cookie.indexOf('=');
                if (eq > 0) r.cookies.put(cookie.substring(0, eq).trim(), cookie.substring(eq + 1).trim());
            }
        }
        return r;
    }

    /** A form field, else a query parameter, else null. */
    String p(String name) {
        String v = form.get(name);
        return v != null ? v : query.get(name);
    }

    /** Same as p, trimmed, "" when absent. */
    String s(String name) {
        String v = p(name);
        return v == null ? "" : v.trim();
    }

    static Map<String, String> urlEncoded(String text) {
        Map<String, String> out = new HashMap<>();
        if (text == null || text.isEmpty()) return out;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    /** multipart/form-data: parts with a name, text parts into form, parts with a filename into files. */
    private void multipart(String contentType, byte[] body) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!m.find()) return;
        // ISO-8859-1 maps bytes to chars one to one, so indexes stay byte offsets.
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + m.group(1);
        int at = raw.indexOf(delimiter);
        while (at >= 0) {
            int start = at + delimiter.length();
            if (raw.startsWith("--", start)) break;
            int next = raw.indexOf("\r\n" + delimiter, start);
            if (next < 0) break;
            String part = raw.substring(start, next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                byte[] content = part.substring(headersEnd + 4).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(headers);
                Matcher filename = FILENAME.matcher(headers);
                if (name.find()) {
                    if (filename.find()) {
                        Matcher ct = Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                        files.put(name.group(1), new Upload(filename.group(1), ct.find() ? ct.group(1).trim() : "application/octet-stream", content));
                    } else {
                        form.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            at = next + 2;
        }
    }
}
