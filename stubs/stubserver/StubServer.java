// Stand-in for the app's backend, which cannot be had. A small in-memory HTTP server on a loopback
// port that answers every call of the app (Retrofit api/RestApi.kt, the Volley calls of old_*,
// the banner library): it keeps what the app sends and computes its answers from that and from
// seed.json. Start it, point the app's "mystack.server" setting at baseUrl(), stop it after.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** First path segments under api-app_ms/ that need no session. */
    private static final Set<String> OPEN = Set.of("sign-in", "register", "remind-password", "ads");

    private final HttpServer http;
    private final ExecutorService threads = Executors.newCachedThreadPool();
    private final Store store;
    private final AccountApi account;
    private final EventApi events;
    private final JournalApi journal;
    private final GroupApi groups;
    private volatile boolean reachable = true;
    private boolean bannersHeld = false;

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        store = new Store("http://127.0.0.1:" + http.getAddress().getPort() + "/", Store.load());
        account = new AccountApi(store);
        events = new EventApi(store);
        journal = new JournalApi(store);
        groups = new GroupApi(store);
        http.createContext("/", this::exchange);
        http.setExecutor(threads);
    }

    /** A new server with the seed data, listening on a free loopback port. */
    public static StubServer start() {
        try {
            StubServer server = new StubServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/", the value for the app's mystack.server setting. */
    public String baseUrl() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        threads.shutdownNow();
    }

    // --- what tests may check ----------------------------------------------------------------

    /** The body of the last system:feedback call, or null. */
    public synchronized String lastFeedback() {
        return store.feedback.isEmpty() ? null : store.feedback.get(store.feedback.size() - 1);
    }

    /** The push token the user last sent to ping-device, or null. */
    public synchronized String deviceToken(String nick) {
        Store.User u = store.byNick(nick);
        return u == null ? null : u.token;
    }

    /** The time zone sent with that token, or null. */
    public synchronized String deviceTimezone(String nick) {
        Store.User u = store.byNick(nick);
        return u == null ? null : u.timezone;
    }

    /** Banner tracking calls received, in order, as "view BANNER_ID ZONE" / "click BANNER_ID ZONE". */
    public synchronized List<String> bannerTracking() {
        return new ArrayList<>(store.tracking);
    }

    /** Ends the seed's tours of a type ("reporting" or "casino"): its summary lists none from now on. */
    public synchronized void endTours(String type) {
        (type.equals("casino") ? store.seed.casino_tours : store.seed.tours).clear();
    }

    /** Ends the user's sessions, as when they expire: calls with their cookies answer 401 from now on. */
    public synchronized void endSessions(String nick) {
        Store.User u = store.byNick(nick);
        store.sessions.values().removeIf(id -> u != null && id == u.id);
    }

    /** While held, the ad server lists no banners, as before its list is ready. */
    public synchronized void holdBanners(boolean held) {
        bannersHeld = held;
    }

    /** While unreachable, every connection is dropped unanswered, as by a host that cannot be reached. */
    public void reachable(boolean reachable) {
        this.reachable = reachable;
    }

    /** The e-mail of the last accepted remind-password call, or null. */
    public synchronized String lastPasswordReminder() {
        return store.reminders.isEmpty() ? null : store.reminders.get(store.reminders.size() - 1);
    }

    // --- HTTP ----------------------------------------------------------------------------------

    private void exchange(HttpExchange ex) throws IOException {
        if (!reachable) {
            ex.close();
            return;
        }
        Reply reply;
        try {
            Req r = Req.read(ex);
            synchronized (this) {
                reply = route(r);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.error(500, "SERVER_ERROR", "Server error", String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        reply.headers.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
        ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply route(Req r) {
        String path = r.path.length() > 1 && r.path.endsWith("/") ? r.path.substring(0, r.path.length() - 1) : r.path;
        String name = path.substring(path.lastIndexOf('/') + 1);
        String[] seg = path.startsWith("/api-app_ms/") ? path.substring(12).split("/") : new String[]{""};
        if (path.startsWith("/img/")) return image(path);
        if (path.startsWith("/posts/") || path.startsWith("/share/") || path.startsWith("/promo/")) return page(path);
        if (OPEN.contains(seg[0])) {
            switch (seg[0]) {
                case "sign-in": return post(r) ? account.signIn(r) : wrongMethod();
                case "register": return post(r) ? account.register(r) : wrongMethod();
                case "remind-password": return post(r) ? account.remind(r) : wrongMethod();
                default: return orNotFound(banners(r, seg), r);
            }
        }
        Integer id = store.sessions.get(r.cookies.get(Store.SESSION));
        r.user = id == null ? null : store.users.get(id);
        if (r.user == null) return Reply.error(401, "UNAUTHORIZED", "Signed out", "Please sign in again.");
        Reply reply = null;
        if (name.startsWith("groups:")) reply = groups.colon(r, name);
        else if (name.startsWith("journal:")) reply = journal.colon(r, name);
        else if (name.contains(":")) reply = account.colon(r, name);
        else if (seg[0].equals("games")) reply = journal.handle(r, seg);
        else if (path.equals("/api-app_ms/account/events")) reply = groups.accountEvents(r);
        else if (seg[0].equals("account") || seg[0].equals("ping-device") || name.equals("favorite-players")) reply = account.handle(r, seg);
        else if (seg[0].equals("reporting") || seg[0].equals("casino")) reply = events.handle(r, seg);
        return orNotFound(reply, r);
    }

    private static Reply orNotFound(Reply reply, Req r) {
        return reply != null ? reply : Reply.error(404, "NOT_FOUND", "Not found", r.method + " " + r.path + " is not a call of this server.");
    }

    static boolean post(Req r) {
        return r.method.equals("POST");
    }

    static Reply wrongMethod() {
        return Reply.error(405, "METHOD_NOT_ALLOWED", "Not allowed", "This call takes another HTTP method.");
    }

    /** Uploaded images as sent; any other /img/ path is a small generated PNG. */
    private Reply image(String path) {
        byte[] bytes = store.uploads.get(path);
        if (bytes != null) return new Reply(200, "image/png", bytes);
        boolean wide = path.contains("banner") || path.contains("tour");
        return new Reply(200, "image/png", Util.png(path, wide ? 64 : 32, wide ? 16 : 32));
    }

    /** Public pages: live posts (url_pub), shared chip updates (share_url), banner targets. */
    private Reply page(String path) {
        String[] parts = path.split("/");
        String key = parts.length > 2 ? parts[2] : "";
        if (path.startsWith("/posts/")) {
            for (Store.Post p : store.seed.posts) {
                if (String.valueOf(p.id).equals(key)) return Reply.html(p.title, p.body);
            }
        } else if (path.startsWith("/share/")) {
            for (Store.Chip c : store.seed.chips) {
                if (String.valueOf(c.id).equals(key) && !c.hidden) {
                    Store.User u = store.users.get(c.player);
                    return Reply.html(store.shownName(u) + ": " + c.chips, "<p>" + c.comment + "</p>");
                }
            }
        } else {
            return Reply.html("Offer " + key, "<p>A sample offer page.</p>");
        }
        return Reply.error(404, "NOT_FOUND", "Not found", "No such page.");
    }

    /** GET ads (UrlUtils.ads): the seed banners; ads/{id}/view|click: tracking calls. */
    private Reply banners(Req r, String[] seg) {
        if (seg.length == 1) {
            JsonArray list = new JsonArray();
            for (JsonObject seed : bannersHeld ? List.<JsonObject>of() : store.seed.banners) {
                JsonObject b = seed.deepCopy();
                String id = b.get("id").getAsString();
                if (b.has("src")) b.addProperty("src", store.abs(b.get("src").getAsString()));
                b.addProperty("view_url", store.base + "api-app_ms/ads/" + id + "/view?zone={zone}");
                b.addProperty("click_url", store.base + "api-app_ms/ads/" + id + "/click?zone={zone}");
                list.add(b);
            }
            return Reply.data(list);
        }
        if (seg.length == 3 && (seg[2].equals("view") || seg[2].equals("click"))) {
            store.tracking.add(seg[2] + " " + seg[1] + " " + r.s("zone"));
            if (seg[2].equals("click")) {
                return new Reply(302, "text/plain", new byte[0]).header("Location", store.base + "promo/" + seg[1]);
            }
            return Reply.okObject();
        }
        return null;
    }

    /** Runs a server on its own: prints the base URL and serves until the process ends. */
    public static void main(String[] args) {
        System.out.println(start().baseUrl());
    }
}
