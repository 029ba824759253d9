// Stand-in for the app's backend, which cannot be had: tours, events and what each event shows
// (info, chip feeds, chip counts, live posts, photos), and chip updates sent from the app.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class EventApi {

    private final Store store;

    EventApi(Store store) {
        this.store = store;
    }

    /** {reporting|casino}/summary and {reporting|casino}/events/{id}[/...]. */
    Reply handle(Req r, String[] seg) {
        String type = seg[0];
        boolean get = r.method.equals("GET");
        if (seg.length == 2 && seg[1].equals("summary") && get) return summary(type);
        if (seg.length < 3 || !seg[1].equals("events")) return null;
        Store.Event e = store.events.get(AccountApi.parseInt(seg[2]));
        if (e == null || !e.type.equals(type)) return Reply.error(404, "EVENT_NOT_FOUND", "Event", "No such event.");
        String rest = String.join("/", java.util.Arrays.copyOfRange(seg, 3, seg.length));
        switch (rest) {
            case "": return get ? Reply.data(info(e, r.user)) : null;
            case "photos": return get ? photos(e) : null;
            case "feed": return get ? livePosts(e, r) : null;
            case "chips": return get ? chipCounts(e, r.user) : null;
            case "chips-feed/from-app":
                return get ? feed(e, r, c -> c.from_app && Store.visible(c, r.user)) : null;
            case "chips-feed/own":
                if (StubServer.post(r)) return update(e, r);
                return get ? feed(e, r, c -> c.player == r.user.id) : null;
            default: return null;
        }
    }

    private Reply summary(String type) {
        JsonArray data = new JsonArray();
        for (Store.Tour t : type.equals("casino") ? store.seed.casino_tours : store.seed.tours) {
            JsonArray events = new JsonArray();
            for (Store.Event e : t.events) events.add(Reply.obj("id", e.id, "title", e.title, "resources", Reply.GSON.toJsonTree(e.resources)));
            data.add(Reply.obj("id", t.id, "title", t.title, "background", store.abs(t.background),
                    "casino", t.casino == null ? null : Reply.obj("title", t.casino.title), "events", events));
        }
        return Reply.data(data);
    }

    /** EventInfoData: stats from the latest chips of every player. */
    private JsonObject info(Store.Event e, Store.User viewer) {
        Map<Integer, Store.Chip> latest = store.latest(e.id, viewer);
        JsonObject stats = Reply.obj("players_left", latest.values().stream().filter(c -> c.chips > 0).count() + "",
                "players_total", Math.max(e.players_total, latest.size()) + "", "prize_pool", e.prize_pool,
                "chips_pool", latest.values().stream().mapToLong(c -> c.chips).sum() + "");
        return Reply.obj("resources", Reply.GSON.toJsonTree(e.resources), "tournament", Reply.obj("title", e.tour.title),
                "event", Reply.obj("id", e.id, "title", e.title), "last_round", e.rounds.isEmpty() ? null : e.rounds.get(e.rounds.size() - 1),
                "place", e.place, "address", e.address, "location", e.location, "start_date", e.start_date, "end_date", e.end_date, "stats", stats);
    }

    private Reply photos(Store.Event e) {
        JsonArray data = new JsonArray();
        for (Store.Photo p : store.seed.photos) {
            if (p.event == e.id) data.add(Reply.obj("caption", p.caption, "image", store.abs(p.image), "thumb", store.abs(p.thumb == null ? p.image : p.thumb)));
        }
        return Reply.data(data);
    }

    /** Live posts, newest first, paged by cursor (limit 5 by default). */
    private Reply livePosts(Store.Event e, Req r) {
        List<Store.Post> posts = store.seed.posts.stream().filter(p -> p.event == e.id)
                .sorted(Comparator.comparingLong((Store.Post p) -> p.time).thenComparingInt(p -> p.id).reversed())
                .collect(Collectors.toList());
        return Reply.ok(page(posts, p -> String.valueOf(p.id), r, 5, p -> {
            boolean action = p.type.equals("day") || p.type.equals("round");
            return Reply.obj("title", p.title, "url_pub", action ? "" : store.base + "posts/" + p.id, "date", Util.shown(Util.at(p.time)),
                    "meta", p.meta, "body", p.body, "type", p.type, "image", p.image == null ? null : Reply.obj("src", store.abs(p.image), "alt", p.title));
        }));
    }

    /** Chip count: every player's latest count, biggest first; busted players drop out. */
    private Reply chipCounts(Store.Event e, Store.User viewer) {
        JsonArray data = new JsonArray();
        store.latest(e.id, viewer).values().stream().filter(c -> c.chips > 0)
                .sorted(Comparator.comparingLong((Store.Chip c) -> c.chips).reversed())
                .forEach(c -> data.add(Reply.obj("player", store.shownName(store.users.get(c.player)), "chips", c.chips,
                        "chips_change", store.change(c), "from_app", c.from_app)));
        return Reply.data(data);
    }

    /** FeedModel: chip updates, newest first, paged by cursor (limit 30 by default). */
    private Reply feed(Store.Event e, Req r, java.util.function.Predicate<Store.Chip> filter) {
        List<Store.Chip> list = store.chips(e.id).stream().filter(filter).collect(Collectors.toList());
        return Reply.ok(page(list, c -> String.valueOf(c.id), r, 30, c -> {
            Store.User player = store.users.get(c.player);
            return Reply.obj("player_favorite", r.user.follows.contains(c.player + ""), "player_id", c.player + "",
                    "date", Util.api(c.time), "player", store.shownName(player), "player_avatar", store.avatar(player),
                    "photo", c.photo.isEmpty() ? null : store.abs(c.photo), "chips_change", store.change(c), "chips", c.chips + "",
                    "table_nr", c.table_nr, "table_seat", c.table_seat, "comment", c.comment);
        }));
    }

    /** POST chips-feed/own (multipart): chips, comment, table_seat, table_nr, is_private, photo. */
    private Reply update(Store.Event e, Req r) {
        Double chips = Util.number(r.s("chips"));
        if (chips == null || chips < 0 || chips != Math.floor(chips)) {
            return Reply.error(400, "INVALID_CHIPS", "Chip count", "That's not a chip count.");
        }
        Store.Chip c = store.addChip(e.id, r.user, chips.longValue());
        c.comment = r.s("comment");
        c.table_nr = r.s("table_nr");
        c.table_seat = r.s("table_seat");
        c.hidden = "1".equals(r.s("is_private"));
        Req.Upload photo = r.files.get("photo");
        if (photo != null && photo.bytes.length > 0) c.photo = store.saveUpload("/img/chips/" + c.id + ".png", photo);
        return Reply.data(Reply.obj("share_url", c.hidden ? "" : store.base + "share/" + c.id, "photo", store.abs(c.photo)));
    }

    /**
     * {"data":[..], "cursors":{"before","after"}}: the items after the one named by the "after"
     * query, at most "limit"; "after" is "" on the last page.
     */
    static <T> JsonObject page(List<T> items, Function<T, String> id, Req r, int defaultLimit, Function<T, JsonObject> json) {
        int from = 0;
        if (!r.s("after").isEmpty()) {
            List<String> ids = new ArrayList<>();
            items.forEach(i -> ids.add(id.apply(i)));
            int at = ids.indexOf(r.s("after"));
            from = at < 0 ? items.size() : at + 1;
        }
        int limit = AccountApi.parseInt(r.s("limit"));
        if (limit < 1) limit = defaultLimit;
        int to = Math.min(items.size(), from + limit);
        JsonArray data = new JsonArray();
        items.subList(from, to).forEach(i -> data.add(json.apply(i)));
        return Reply.obj("data", data, "cursors", Reply.obj("before", to > from ? id.apply(items.get(from)) : "",
                "after", to < items.size() && to > from ? id.apply(items.get(to - 1)) : ""));
    }
}
