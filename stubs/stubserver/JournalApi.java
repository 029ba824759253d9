// Stand-in for the app's backend, which cannot be had: the user's own games (create, play/pause,
// rebuys, expenses, cash-out, delete, comments) and the history and statistics computed from the
// finished ones (profit = cashout - buyin - rebuy - expenses).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class JournalApi {

    private final Store store;

    JournalApi(Store store) {
        this.store = store;
    }

    /** games (GET, POST), games/{id} (POST, DELETE), games/{id}/comments (GET, POST). */
    Reply handle(Req r, String[] seg) {
        boolean post = StubServer.post(r);
        if (seg.length == 1) {
            if (post) return create(r);
            if (!r.method.equals("GET")) return null;
            JsonArray data = new JsonArray();
            store.games.values().stream().filter(g -> g.user == r.user.id && !g.state.equals("finished"))
                    .sorted(Comparator.comparingLong((Store.Game g) -> g.created).reversed()).forEach(g -> data.add(json(g)));
            return Reply.data(data);
        }
        Store.Game g = store.games.get(AccountApi.parseInt(seg[1]));
        if (g == null || g.user != r.user.id) return Reply.error(404, "GAME_NOT_FOUND", "Game", "No such game.");
        if (seg.length == 2 && post) return change(g, r);
        if (seg.length == 2 && r.method.equals("DELETE")) {
            store.games.remove(g.id);
            return Reply.okObject();
        }
        if (seg.length == 3 && seg[2].equals("comments")) {
            if (post) {
                if (r.s("comment").isEmpty()) return Reply.error(400, "EMPTY_COMMENT", "Comment", "The comment is empty.");
                g.comments.add(new String[]{Util.api(System.currentTimeMillis()), r.s("comment")});
                return Reply.okObject();
            }
            JsonArray data = new JsonArray();
            for (String[] c : g.comments) data.add(Reply.obj("date", c[0], "comment", c[1]));
            return Reply.data(data);
        }
        return null;
    }

    /** POST games: a finished game when cashout or end_date is sent, else an active one. */
    private Reply create(Req r) {
        long now = System.currentTimeMillis();
        Double buyin = Util.number(r.s("buyin"));
        if (r.s("game").isEmpty()) return Reply.error(400, "INVALID_GAME", "Game", "Choose a game.");
        if (buyin == null || buyin < 0) return Reply.error(400, "INVALID_BUYIN", "Buy-in", "Enter the buy-in.");
        for (String field : new String[]{"rebuy", "expenses", "cashout"}) {
            if (!r.s(field).isEmpty() && Util.number(r.s(field)) == null) {
                return Reply.error(400, "INVALID_AMOUNT", "Amount", "The " + field + " is not a number.");
            }
        }
        OffsetDateTime start = Util.parseApi(r.s("start_date"));
        OffsetDateTime end = Util.parseApi(r.s("end_date"));
        if ((start == null && !r.s("start_date").isEmpty()) || (end == null && !r.s("end_date").isEmpty())) {
            return Reply.error(400, "INVALID_DATE", "Date", "Dates look like 2024-03-15T21:05:00+0100.");
        }
        boolean finished = r.p("cashout") != null || r.p("end_date") != null;
        if (start == null) start = Util.at(now);
        if (finished && end == null) end = Util.at(now);
        if (end != null && end.isBefore(start)) return Reply.error(400, "INVALID_DATE", "Date", "The game ends before it starts.");
        Store.Game g = new Store.Game();
        g.id = store.nextGame++;
        g.user = r.user.id;
        g.game = r.s("game");
        g.type = r.s("game_type");
        g.currency = r.s("currency");
        g.location = r.s("location");
        g.notes = r.s("notes");
        g.buyin = buyin;
        g.rebuy = amount(r, "rebuy");
        g.expenses = amount(r, "expenses");
        g.cashout = amount(r, "cashout");
        g.start = start;
        g.end = finished ? end : null;
        g.created = now;
        g.state = finished ? "finished" : "active";
        long startMs = start.toInstant().toEpochMilli();
        if (finished) g.playedMs = end.toInstant().toEpochMilli() - startMs;
        else g.resumedAt = Math.min(now, startMs);
        store.games.put(g.id, g);
        return Reply.data(Reply.obj("ok", "1", "data", Reply.obj("id", g.id, "url", url(g))));
    }

    /** POST games/{id}: rebuy_add, expenses_add, state (active, paused, finished) with cashout. */
    private Reply change(Store.Game g, Req r) {
        long now = System.currentTimeMillis();
        if (g.state.equals("finished")) return Reply.error(400, "GAME_FINISHED", "Game", "This game is finished.");
        for (String field : new String[]{"rebuy_add", "expenses_add", "cashout"}) {
            Double n = Util.number(r.s(field));
            if (!r.s(field).isEmpty() && (n == null || n < 0)) {
                return Reply.error(400, "INVALID_AMOUNT", "Amount", "Enter a number.");
            }
        }
        String state = r.s("state");
        if (!state.isEmpty() && !List.of("active", "paused", "finished").contains(state)) {
            return Reply.error(400, "INVALID_STATE", "Game", "Unknown game state.");
        }
        g.rebuy += amount(r, "rebuy_add");
        g.expenses += amount(r, "expenses_add");
        if (g.state.equals("active") && !state.isEmpty() && !state.equals("active")) {
            g.playedMs += Math.max(0, now - g.resumedAt);
        } else if (g.state.equals("paused") && state.equals("active")) {
            g.resumedAt = now;
        }
        if (state.equals("finished")) {
            g.end = Util.at(now);
            g.cashout = amount(r, "cashout");
        }
        if (!state.isEmpty()) g.state = state;
        return Reply.data(json(g));
    }

    /** The ActiveGame shape. */
    private JsonObject json(Store.Game g) {
        return Reply.obj("game", g.game, "game_type", g.type, "buyin", Util.num(g.buyin), "start_date", Util.api(g.start),
                "created_on", Util.api(g.created), "url", url(g), "comm_count", g.comments.size(), "is_paused", g.state.equals("paused"),
                "played_time_total", g.played(System.currentTimeMillis()) / 1000 + "");
    }

    private String url(Store.Game g) {
        return store.base + "api-app_ms/games/" + g.id;
    }

    private static double amount(Req r, String field) {
        Double n = Util.number(r.s(field));
        return n == null ? 0 : n;
    }

    // --- journal:* (history and statistics) ---------------------------------------------------

    Reply colon(Req r, String name) {
        List<Store.Game> done = store.games.values().stream().filter(g -> g.user == r.user.id && g.state.equals("finished"))
                .sorted(Comparator.comparing((Store.Game g) -> g.start).reversed()).collect(Collectors.toList());
        String tz = r.s("tz_offset");
        switch (name) {
            case "journal:history:games:list":
            case "journal:history:games:info": {
                List<Store.Game> month = done.stream().filter(g -> inMonth(g, r)).collect(Collectors.toList());
                if (name.endsWith("info")) {
                    double total = month.stream().mapToDouble(Store.Game::profit).sum();
                    return Reply.data(Reply.obj("games_played", month.size() + "",
                            "avg_earned", money(month.isEmpty() ? 0 : total / month.size()), "money_total", money(total)));
                }
                JsonArray data = new JsonArray();
                for (Store.Game g : month) {
                    data.add(Reply.obj("id", g.id + "", "game", g.game, "earned", (g.profit() > 0 ? "+" : "") + money(g.profit()) + " " + g.currency,
                            "location", g.location, "is_reporting", "0", "start_date", Util.shown(Util.local(g.start, tz)),
                            "up", String.valueOf(g.profit() > 0), "down", String.valueOf(g.profit() < 0)));
                }
                return Reply.data(data);
            }
            case "journal:history:game:item":
                return item(r, done);
            case "journal:statistics":
                return statistics(r, done);
            default:
                return null;
        }
    }

    private static boolean inMonth(Store.Game g, Req r) {
        OffsetDateTime local = Util.local(g.start, r.s("tz_offset"));
        return (r.s("month").isEmpty() || String.valueOf(local.getMonthValue()).equals(r.s("month").replaceFirst("^0", "")))
                && (r.s("year").isEmpty() || String.valueOf(local.getYear()).equals(r.s("year")));
    }

    /** {"data":{"ok","info","stats","notes":[{"body"}]}} for PlayedGameActivity. */
    private Reply item(Req r, List<Store.Game> done) {
        Store.Game g = store.games.get(AccountApi.parseInt(r.s("id")));
        if (g == null || g.user != r.user.id) return Reply.data(Reply.obj("ok", "0", "errorMsg", "No such game."));
        JsonObject info = Reply.obj("game", g.game, "buyin", money(g.buyin), "rebuy", money(g.rebuy), "cashout", money(g.cashout),
                "profit", money(g.profit()), "start_date", Util.shown(g.start), "end_date", Util.shown(g.end),
                "location", g.location, "notes", g.notes);
        double hours = g.played(System.currentTimeMillis()) / 3.6e6;
        List<Store.Game> here = done.stream().filter(o -> o.location.equalsIgnoreCase(g.location)).collect(Collectors.toList());
        JsonObject stats = Reply.obj("wage_per_hour", hours > 0 ? money(g.profit() / hours) : "-",
                "deviation_avg", done.isEmpty() ? "-" : money(g.profit() - average(done)),
                "deviation_avg_location", here.isEmpty() ? "-" : money(g.profit() - average(here)));
        JsonArray notes = new JsonArray();
        for (String[] c : g.comments) notes.add(Reply.obj("body", c[1]));
        return Reply.data(Reply.obj("ok", "1", "info", info, "stats", stats, "notes", notes));
    }

    /** journal:statistics: filter overall|tournament|cashgame, start/end yyyy-MM-dd (optional). */
    private Reply statistics(Req r, List<Store.Game> done) {
        String filter = r.s("filter");
        String tz = r.s("tz_offset");
        List<Store.Game> games = done.stream().filter(g -> {
            String type = g.type.toLowerCase();
            if (filter.equals("tournament") && !(type.contains("tournament") || type.contains("sit"))) return false;
            if (filter.equals("cashgame") && !type.contains("cash")) return false;
            String day = Util.local(g.start, tz).toLocalDate().toString();
            return (r.s("start").isEmpty() || day.compareTo(r.s("start")) >= 0) && (r.s("end").isEmpty() || day.compareTo(r.s("end")) <= 0);
        }).sorted(Comparator.comparing((Store.Game g) -> g.start)).collect(Collectors.toList());
        long now = System.currentTimeMillis();
        double profit = games.stream().mapToDouble(Store.Game::profit).sum();
        long played = games.stream().mapToLong(g -> g.played(now)).sum();
        JsonObject total = Reply.obj("total_profit", money(profit), "avg_earned", games.isEmpty() ? "0" : money(profit / games.size()),
                "best_location", best(games, g -> g.location, false, now), "best_gametype", best(games, g -> g.game, false, now),
                "total_pokertime", Util.duration(played));
        JsonObject hour = Reply.obj("avg_earned", played > 0 ? money(profit / (played / 3.6e6)) : "0",
                "best_location", best(games, g -> g.location, true, now), "best_gametype", best(games, g -> g.game, true, now));
        JsonArray chart = new JsonArray();
        double running = 0;
        for (Store.Game g : games) {
            running += g.profit();
            LocalDate day = Util.local(g.start, tz).toLocalDate();
            chart.add(Reply.obj("value", Math.round(running * 100) / 100.0, "m", day.getMonthValue() + "", "d", day.getDayOfMonth() + ""));
        }
        return Reply.data(Reply.obj("ok", "1", "total", total, "hour", hour, "chart", chart));
    }

    /** The key (location, game) with the most profit, or profit per hour; "-" when none. */
    private static String best(List<Store.Game> games, Function<Store.Game, String> key, boolean perHour, long now) {
        Map<String, double[]> sums = new LinkedHashMap<>();
        for (Store.Game g : games) {
            if (key.apply(g) == null || key.apply(g).isBlank()) continue;
            double[] s = sums.computeIfAbsent(key.apply(g), k -> new double[2]);
            s[0] += g.profit();
            s[1] += g.played(now) / 3.6e6;
        }
        return sums.entrySet().stream()
                .filter(e -> !perHour || e.getValue()[1] > 0)
                .max(Comparator.comparingDouble(e -> perHour ? e.getValue()[0] / e.getValue()[1] : e.getValue()[0]))
                .map(Map.Entry::getKey).orElse("-");
    }

    private static double average(List<Store.Game> games) {
        return games.stream().mapToDouble(Store.Game::profit).average().orElse(0);
    }

    private static String money(double value) {
        return Util.num(Math.round(value * 100) / 100.0);
    }
}
