// Stand-in for the app's backend, which cannot be had: everything the stub server keeps, filled
// from seed.json at start and from what the app sends afterwards.
package stubserver;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class Store {

    static final class User {
        int id;
        String nick, password, email = "", name = "", country = "", state = "", avatar = "";
        String gigya, twitter, token, timezone;
        Set<String> follows = new HashSet<>();
    }

    static final class Tour {
        int id;
        String title, background;
        Casino casino;
        List<Event> events = new ArrayList<>();
    }

    static final class Casino {
        String title;
    }

    static final class Event {
        int id, players_total;
        String title, place = "", address = "", start_date = "", end_date = "", prize_pool = "";
        List<String> resources = new ArrayList<>();
        JsonObject location;
        List<JsonObject> rounds = new ArrayList<>();
        transient Tour tour;
        transient String type;
    }

    /** One chip count update of a player in an event (seed or app); hidden = sent as private. */
    static final class Chip {
        long id, chips;
        int event, player, ago;
        boolean from_app, hidden;
        String table_nr = "", table_seat = "", comment = "", photo = "";
        transient long time;
    }

    static final class Post {
        int id, event, ago;
        String title = "", type = "post", meta = "", body = "", image;
        transient long time;
    }

    static final class Photo {
        int event;
        String caption, image, thumb;
    }

    static final class Group {
        int id, event, owner, ago_days;
        String title;
        boolean is_private, is_featured;
        Set<Integer> members = new LinkedHashSet<>(), applicants = new LinkedHashSet<>(), invited = new LinkedHashSet<>();
        transient long created;
    }

    static final class Game {
        int id, user;
        String game, type, currency, location, notes, state;
        double buyin, rebuy, expenses, cashout;
        OffsetDateTime start, end;
        long created, playedMs, resumedAt;
        final List<String[]> comments = new ArrayList<>();

        double profit() {
            return cashout - buyin - rebuy - expenses;
        }

        /** Time played: the paused-off total plus the running stretch of an active game. */
        long played(long now) {
            return playedMs + ("active".equals(state) ? Math.max(0, now - resumedAt) : 0);
        }
    }

    /** The shape of seed.json. */
    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Tour> tours = new ArrayList<>();
        List<Tour> casino_tours = new ArrayList<>();
        List<Chip> chips = new ArrayList<>();
        List<Post> posts = new ArrayList<>();
        List<Photo> photos = new ArrayList<>();
        List<JsonObject> banners = new ArrayList<>();
        List<Group> groups = new ArrayList<>();
    }

    static final String SESSION = "ms_session";

    final String base;
    final long started = System.currentTimeMillis();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<Integer, Event> events = new LinkedHashMap<>();
    final Map<Integer, Group> groups = new LinkedHashMap<>();
    final Map<Integer, Game> games = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<String> feedback = new ArrayList<>();
    final List<String> tracking = new ArrayList<>();
    final List<String> reminders = new ArrayList<>();
    final Seed seed;
    int nextUser = 1001;
    int nextGroup = 100;
    int nextGame = 1;
    long nextChip = 10001;

    Store(String base, Seed seed) {
        this.base = base;
        this.seed = seed;
        for (User u : seed.users) users.put(u.id, u);
        for (Tour t : seed.tours) link(t, "reporting");
        for (Tour t : seed.casino_tours) link(t, "casino");
        for (Chip c : seed.chips) c.time = started - c.ago * 60000L;
        for (Post p : seed.posts) p.time = started - p.ago * 60000L;
        for (Group g : seed.groups) {
            g.created = started / 1000 - g.ago_days * 86400L;
            groups.put(g.id, g);
        }
    }

    private void link(Tour tour, String type) {
        for (Event e : tour.events) {
            e.tour = tour;
            e.type = type;
            events.put(e.id, e);
        }
    }

    static Seed load() {
        try (InputStreamReader reader = new InputStreamReader(openSeed(), StandardCharsets.UTF_8)) {
            return Reply.GSON.fromJson(reader, Seed.class);
        } catch (IOException e) {
            throw new IllegalStateException("seed.json unreadable", e);
        }
    }

    /** The classpath copy (/stubserver/seed.json), else the file (property stubserver.seed). */
    private static InputStream openSeed() throws IOException {
        InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json");
        if (in != null) return in;
        Path file = Path.of(System.getProperty("stubserver.seed", "stubs/stubserver/seed.json"));
        if (Files.exists(file)) return Files.newInputStream(file);
        throw new IllegalStateException("seed.json is neither on the classpath nor at " + file.toAbsolutePath());
    }

    // --- users -------------------------------------------------------------------------------

    User byNick(String nick) {
        return users.values().stream().filter(u -> u.nick != null && u.nick.equalsIgnoreCase(nick)).findFirst().orElse(null);
    }

    User byEmail(String email) {
        return users.values().stream().filter(u -> !u.email.isEmpty() && u.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    User newUser(String nick, String email) {
        User u = new User();
        u.id = nextUser++;
        u.nick = nick;
        u.email = email;
        users.put(u.id, u);
        return u;
    }

    /** A free nick made from the wish: letters, digits, '_' and '.', numbered when taken. */
    String freeNick(String wish) {
        String base = wish == null ? "" : wish.replaceAll("[^A-Za-z0-9_.]", "");
        if (base.length() < 3) base = "player" + base;
        String nick = base;
        for (int i = 2; byNick(nick) != null; i++) nick = base + i;
        return nick;
    }

    String shownName(User u) {
        return u.name == null || u.name.isBlank() ? u.nick : u.name;
    }

    String avatar(User u) {
        return abs(u.avatar == null || u.avatar.isEmpty() ? "/img/avatar/default.png" : u.avatar);
    }

    /** Paths of the seed and of uploads ("/img/..") as URLs on this server. */
    String abs(String url) {
        if (url == null || url.isEmpty()) return "";
        return url.startsWith("/") ? base + url.substring(1) : url;
    }

    String saveUpload(String path, Req.Upload upload) {
        uploads.put(path, upload.bytes);
        return path;
    }

    // --- chips -------------------------------------------------------------------------------

    static final Comparator<Chip> NEWEST = Comparator.comparingLong((Chip c) -> c.time).thenComparingLong(c -> c.id).reversed();

    List<Chip> chips(int event) {
        return seed.chips.stream().filter(c -> c.event == event).sorted(NEWEST).collect(Collectors.toList());
    }

    /** Hidden (private) updates are seen by their own player only. */
    static boolean visible(Chip c, User viewer) {
        return !c.hidden || (viewer != null && c.player == viewer.id);
    }

    /** Chips minus the player's previous count in the event; 0 for a first update. */
    long change(Chip c) {
        return chips(c.event).stream().filter(o -> o.player == c.player && NEWEST.compare(o, c) > 0)
                .findFirst().map(prev -> c.chips - prev.chips).orElse(0L);
    }

    /** The latest update each player has in the event, as the viewer sees them. */
    Map<Integer, Chip> latest(int event, User viewer) {
        Map<Integer, Chip> out = new LinkedHashMap<>();
        for (Chip c : chips(event)) {
            if (visible(c, viewer)) out.putIfAbsent(c.player, c);
        }
        return out;
    }

    Chip addChip(int event, User u, long chips) {
        Chip c = new Chip();
        c.id = nextChip++;
        c.event = event;
        c.player = u.id;
        c.chips = chips;
        c.from_app = true;
        c.time = System.currentTimeMillis();
        seed.chips.add(c);
        return c;
    }
}
