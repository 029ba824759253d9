// Stand-in for the app's backend, which cannot be had: sign-in (nick, Gigya, Twitter), register,
// password reminders, profile, push token, favourite players and feedback.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

public final class AccountApi {

    static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    private static final Pattern NICK = Pattern.compile("^[A-Za-z0-9_.]{3,20}$");

    private final Store store;

    AccountApi(Store store) {
        this.store = store;
    }

    /** POST sign-in: nick+password, guser+gigya_key(+email) or twitter_secret+twitter_token(+email). */
    Reply signIn(Req r) {
        if (r.p("guser") != null || r.p("gigya_key") != null) return gigya(r);
        if (r.p("twitter_token") != null || r.p("twitter_secret") != null) return twitter(r);
        Store.User u = store.byNick(r.s("nick"));
        if (u == null || u.password == null || !u.password.equals(r.p("password"))) {
            // Not 401: the app treats 401 as an expired session.
            return Reply.error(400, "INVALID_LOGIN", "Login failed", "Wrong nick or password.");
        }
        return session(u);
    }

    private Reply gigya(Req r) {
        JsonObject g;
        try {
            g = JsonParser.parseString(r.s("guser")).getAsJsonObject();
        } catch (RuntimeException e) {
            g = new JsonObject();
        }
        String uid = text(g, "UID");
        if (uid.isEmpty() || r.s("gigya_key").isEmpty()) {
            return Reply.error(400, "GIGYA_INVALID_USER", "Login failed", "The social sign-in could not be checked.");
        }
        Store.User u = store.users.values().stream().filter(x -> uid.equals(x.gigya)).findFirst().orElse(null);
        if (u == null) {
            String email = r.s("email").isEmpty() ? text(g, "email") : r.s("email");
            if (email.isEmpty()) {
                return Reply.error(400, "GIGYA_REG_NO_EMAIL", "E-mail needed", "Enter your e-mail to finish signing in.");
            }
            if (!EMAIL.matcher(email).matches()) {
                return Reply.error(400, "SITE_REG_INVALID_EMAIL", "Invalid e-mail", "Enter a valid e-mail address.");
            }
            u = store.byEmail(email);
            if (u == null) {
                u = store.newUser(store.freeNick(text(g, "nickname")), email);
                u.name = (text(g, "firstName") + " " + text(g, "lastName")).trim();
            }
            u.gigya = uid;
        }
        return session(u);
    }

    private Reply twitter(Req r) {
        String token = r.s("twitter_token");
        if (token.isEmpty() || r.s("twitter_secret").isEmpty()) {
            return Reply.error(400, "TWITTER_INVALID_TOKEN", "Login failed", "The Twitter sign-in could not be checked.");
        }
        Store.User u = store.users.values().stream().filter(x -> token.equals(x.twitter)).findFirst().orElse(null);
        if (u == null) {
            String email = r.s("email");
            if (!EMAIL.matcher(email).matches()) {
                return Reply.error(400, "TWITTER_INVALID_EMAIL", "E-mail needed", "Enter a valid e-mail to finish signing in with Twitter.");
            }
            u = store.byEmail(email);
            if (u == null) u = store.newUser(store.freeNick("tw_" + token.substring(0, Math.min(6, token.length()))), email);
            u.twitter = token;
        }
        return session(u);
    }

    /** A new session: the cookie the app keeps (AppController.saveCookies) and {"user_id"}. */
    private Reply session(Store.User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(token, u.id);
        return Reply.ok(Reply.obj("user_id", u.id + "")).header("Set-Cookie", Store.SESSION + "=" + token + "; Path=/; HttpOnly");
    }

    /** POST register (multipart): nick, password, email, country, state, name, subscribe, toc, avatar. */
    Reply register(Req r) {
        String nick = r.s("nick");
        String email = r.s("email");
        List<String[]> errors = new ArrayList<>();
        String[] emailError = emailError(email, null);
        if (emailError != null) errors.add(emailError);
        if (nick.isEmpty()) {
            errors.add(new String[]{"SITE_REG_EMPTY_USERNAME", "Nick needed", "Choose a nick."});
        } else if (!NICK.matcher(nick).matches()) {
            errors.add(new String[]{"SITE_REG_INVALID_USERNAME", "Invalid nick", "A nick has 3 to 20 letters, digits, '_' or '.'."});
        } else if (store.byNick(nick) != null) {
            errors.add(new String[]{"SITE_REG_DUPLICATE_USERNAME", "Nick taken", "This nick is already taken."});
        }
        if (r.p("password") == null || r.p("password").isEmpty()) {
            errors.add(new String[]{"SITE_REG_EMPTY_PASSWORD", "Password needed", "Choose a password."});
        }
        if (!"1".equals(r.s("toc"))) {
            errors.add(new String[]{"SITE_REG_OBEY_TOC", "Terms", "Accept the terms and conditions."});
        }
        if ("us".equalsIgnoreCase(r.s("country")) && r.s("state").isEmpty()) {
            errors.add(new String[]{"SITE_REG_STATE_REQUIRED", "State needed", "Choose your state."});
        }
        if (!errors.isEmpty()) return Reply.errors(400, errors);
        Store.User u = store.newUser(nick, email);
        u.password = r.p("password");
        u.name = r.s("name");
        u.country = r.s("country");
        u.state = r.s("state");
        saveAvatar(u, r);
        return session(u);
    }

    /** POST remind-password: email of a known account. */
    Reply remind(Req r) {
        String email = r.s("email");
        if (!EMAIL.matcher(email).matches()) {
            return Reply.error(400, "SITE_REG_INVALID_EMAIL", "Invalid e-mail", "Enter a valid e-mail address.");
        }
        if (store.byEmail(email) == null) {
            return Reply.error(404, "EMAIL_NOT_FOUND", "Unknown e-mail", "No account uses this e-mail address.");
        }
        store.reminders.add(email);
        return Reply.ok(Reply.obj("outcome", "sent", "code", "REMINDER_SENT"));
    }

    /** account/profile (GET, POST multipart), ping-device, reporting/favorite-players. */
    Reply handle(Req r, String[] seg) {
        Store.User u = r.user;
        String path = String.join("/", seg);
        if (path.equals("account/profile") && r.method.equals("GET")) return Reply.ok(profile(u));
        if (path.equals("account/profile") && StubServer.post(r)) return updateProfile(r, u);
        if (path.equals("ping-device") && StubServer.post(r)) {
            if (r.s("token").isEmpty()) return Reply.error(400, "INVALID_TOKEN", "Push", "No device token.");
            u.token = r.s("token");
            u.timezone = r.s("timezone");
            return Reply.okObject();
        }
        if (path.equals("reporting/favorite-players") && StubServer.post(r)) {
            String error = follow(u, r.s("action"), r.s("user_id"));
            return error == null ? Reply.okObject() : Reply.error(400, "FAVORITE_FAILED", "Follow", error);
        }
        return null;
    }

    /** system:feedback (POST body) and the Volley follow call reporting:action:favorite (fav=1|0). */
    Reply colon(Req r, String name) {
        if (name.equals("system:feedback")) {
            if (r.s("body").isEmpty()) return Reply.error(400, "EMPTY_FEEDBACK", "Feedback", "The feedback is empty.");
            store.feedback.add(r.p("body"));
            return Reply.okObject();
        }
        if (name.equals("reporting:action:favorite")) {
            String error = follow(r.user, "1".equals(r.s("fav")) ? "add" : "0".equals(r.s("fav")) ? "remove" : "", r.s("user_id"));
            return Reply.data(Reply.obj("ok", error == null ? "1" : "0", "errorMsg", error));
        }
        return null;
    }

    private String follow(Store.User u, String action, String playerId) {
        Store.User player = store.users.get(parseInt(playerId));
        if (player == null || player == u) return "Unknown player.";
        if (action.equals("add")) u.follows.add(String.valueOf(player.id));
        else if (action.equals("remove")) u.follows.remove(String.valueOf(player.id));
        else return "Unknown action.";
        return null;
    }

    private Reply updateProfile(Req r, Store.User u) {
        String email = r.p("email") == null ? null : r.s("email");
        String[] emailError = email == null ? null : emailError(email, u);
        if (emailError != null) return Reply.errors(400, java.util.Collections.singletonList(emailError));
        if (r.p("name") != null && r.s("name").isEmpty()) {
            return Reply.error(400, "INVALID_FULLNALE_FORMAT", "Name", "Enter your full name.");
        }
        if (email != null) u.email = email;
        if (r.p("name") != null) u.name = r.s("name");
        if (r.p("country") != null) u.country = r.s("country");
        if (r.p("state") != null) u.state = r.s("state");
        saveAvatar(u, r);
        return Reply.ok(profile(u));
    }

    /** The UserInfo shape: user_id, email, nick, avatar, name, country, state. */
    JsonObject profile(Store.User u) {
        return Reply.obj("user_id", u.id + "", "email", u.email, "nick", u.nick, "avatar", store.avatar(u),
                "name", u.name, "country", u.country, "state", u.state);
    }

    private void saveAvatar(Store.User u, Req r) {
        Req.Upload avatar = r.files.get("avatar");
        if (avatar != null && avatar.bytes.length > 0) {
            u.avatar = store.saveUpload("/img/avatar/" + u.id + "-" + store.uploads.size() + ".png", avatar);
        }
    }

    /** The error of an e-mail the user (null: a new one) cannot have, else null. */
    private String[] emailError(String email, Store.User self) {
        if (!EMAIL.matcher(email).matches()) return new String[]{"SITE_REG_INVALID_EMAIL", "Invalid e-mail", "Enter a valid e-mail address."};
        Store.User owner = store.byEmail(email);
        if (owner == null || owner == self) return null;
        return new String[]{"SITE_REG_DUPLICATE_EMAIL", "E-mail taken", "An account with this e-mail already exists."};
    }

    static int parseInt(String text) {
        try {
            return Integer.parseInt(text.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonPrimitive() ? o.get(key).getAsString().trim() : "";
    }
}
