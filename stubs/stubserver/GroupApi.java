// Stand-in for the app's backend, which cannot be had: groups of players (list, create, feed,
// join/leave, delete, kick, user search, invitations, join requests and their answers).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class GroupApi {

    private static final Pattern INVITATION = Pattern.compile("groups:player:(\\w+):group:invitation");
    private static final Pattern REQUEST = Pattern.compile("groups:owner:(\\w+):join:request");

    private final Store store;

    GroupApi(Store store) {
        this.store = store;
    }

    /** GET account/events: invitations to the user and join requests to the user's groups. */
    Reply accountEvents(Req r) {
        JsonArray invitations = new JsonArray();
        JsonArray requests = new JsonArray();
        for (Store.Group g : store.groups.values()) {
            if (g.invited.contains(r.user.id)) {
                invitations.add(Reply.obj("user", store.shownName(store.users.get(g.owner)), "group", g.title, "group_id", g.id));
            }
            if (g.owner != r.user.id) continue;
            for (int applicant : g.applicants) {
                requests.add(Reply.obj("user", store.shownName(store.users.get(applicant)), "group", g.title, "group_id", g.id, "user_id", applicant));
            }
        }
        return Reply.data(Reply.obj("groups", Reply.obj("join_requests", requests, "join_invitations", invitations)));
    }

    /** The groups:* calls, named by the last path segment. */
    Reply colon(Req r, String name) {
        Store.User u = r.user;
        Matcher invitation = INVITATION.matcher(name);
        Matcher request = REQUEST.matcher(name);
        if (invitation.matches() || request.matches()) {
            return answer(r, invitation.matches(), (invitation.matches() ? invitation : request).group(1));
        }
        if (name.equals("groups:list")) {
            JsonArray data = new JsonArray();
            store.groups.values().stream().sorted((a, b) -> Boolean.compare(b.is_featured, a.is_featured))
                    .forEach(g -> data.add(json(g, u)));
            return Reply.data(data);
        }
        if (name.equals("groups:owner:create:group")) return create(r);
        if (name.equals("groups:pn:users:by:string:fragment")) return users(r);
        Store.Group g = store.groups.get(AccountApi.parseInt(r.s("group_id")));
        if (g == null) return Reply.okList("No such group.", null);
        boolean owner = g.owner == u.id;
        switch (name) {
            case "groups:group:info":
                return Reply.data(json(g, u));
            case "groups:group:feed":
                return feed(r, g);
            case "groups:player:join":
                if (owner || g.members.contains(u.id)) return Reply.okList("You are already in this group.", null);
                if (g.is_private && !g.invited.contains(u.id)) {
                    g.applicants.add(u.id);
                } else {
                    g.invited.remove(u.id);
                    g.members.add(u.id);
                }
                return Reply.okList(null, null);
            case "groups:player:leave":
                if (owner) return Reply.okList("The owner cannot leave; delete the group instead.", null);
                if (!g.members.remove(u.id) && !g.applicants.remove(u.id)) return Reply.okList("You are not in this group.", null);
                return Reply.okList(null, null);
            default:
                break;
        }
        if (!name.startsWith("groups:owner:")) return null;
        if (!owner) return Reply.okList("Only the owner of the group can do this.", null);
        switch (name) {
            case "groups:owner:delete:group":
                store.groups.remove(g.id);
                return Reply.okList(null, null);
            case "groups:owner:kick:player":
                return Reply.okList(g.members.remove(AccountApi.parseInt(r.s("target_user_id"))) ? null : "Not a member of this group.", null);
            case "groups:owner:invite:players": {
                int invited = 0;
                for (String id : r.s("user_ids").split(",")) {
                    Store.User x = store.users.get(AccountApi.parseInt(id));
                    if (x == null || x.id == g.owner || g.members.contains(x.id)) continue;
                    g.invited.add(x.id);
                    invited++;
                }
                return Reply.okList(invited > 0 ? null : "No one to invite.", null);
            }
            default:
                return null;
        }
    }

    /** Retrofit answers (errors as HTTP errors): approve/accept or decline/reject. */
    private Reply answer(Req r, boolean invitation, String action) {
        boolean yes = action.equals("approve") || action.equals("accept");
        if (!yes && !action.equals("decline") && !action.equals("reject")) {
            return Reply.error(400, "INVALID_ACTION", "Group", "Unknown answer " + action + ".");
        }
        Store.Group g = store.groups.get(AccountApi.parseInt(r.s("group_id")));
        int who = invitation ? r.user.id : AccountApi.parseInt(r.s("target_user_id"));
        if (g == null || !(invitation ? g.invited : g.applicants).contains(who)) {
            return Reply.error(404, "NO_SUCH_REQUEST", "Group", invitation ? "No such invitation." : "No such join request.");
        }
        if (!invitation && g.owner != r.user.id) {
            return Reply.error(403, "NOT_OWNER", "Group", "Only the owner of the group can answer.");
        }
        (invitation ? g.invited : g.applicants).remove(who);
        if (yes) g.members.add(who);
        return Reply.okList(null, null);
    }

    private Reply create(Req r) {
        if (r.s("title").isEmpty()) return Reply.okList("Enter a title for the group.", null);
        Store.Group g = new Store.Group();
        g.id = store.nextGroup++;
        g.title = r.s("title");
        g.event = AccountApi.parseInt(r.s("event_id"));
        g.is_private = "1".equals(r.s("is_private"));
        g.owner = r.user.id;
        g.created = System.currentTimeMillis() / 1000;
        store.groups.put(g.id, g);
        return Reply.okList(null, Reply.obj("group_id", g.id + ""));
    }

    /** Users whose nick or name holds q: [{user_id, name, avatar}]. */
    private Reply users(Req r) {
        String q = r.s("q").toLowerCase();
        JsonArray data = new JsonArray();
        if (!q.isEmpty()) {
            store.users.values().stream().filter(x -> x != r.user)
                    .filter(x -> x.nick.toLowerCase().contains(q) || x.name.toLowerCase().contains(q)).limit(20)
                    .forEach(x -> data.add(Reply.obj("user_id", x.id + "", "name", store.shownName(x), "avatar", store.avatar(x))));
        }
        return Reply.data(data);
    }

    /** The chip updates of the owner and members in the event (eid, else the group's), as ChipItem. */
    private Reply feed(Req r, Store.Group g) {
        int event = store.events.containsKey(AccountApi.parseInt(r.s("eid"))) ? AccountApi.parseInt(r.s("eid")) : g.event;
        Set<Integer> people = new LinkedHashSet<>(g.members);
        people.add(g.owner);
        JsonArray data = new JsonArray();
        for (Store.Chip c : store.chips(event)) {
            if (!people.contains(c.player) || !Store.visible(c, r.user)) continue;
            Store.User player = store.users.get(c.player);
            long change = store.change(c);
            data.add(Reply.obj("id", c.id + "", "name", store.shownName(player), "user_id", c.player + "", "chips", c.chips + "",
                    "timestamp", c.time / 1000 + "", "is_pnupdate", c.from_app ? "1" : "0", "is_busted", c.chips == 0 ? "1" : "0",
                    "is_favorit", r.user.follows.contains(c.player + "") ? "1" : "0", "comment", c.comment,
                    "photo", store.abs(c.photo), "photo_big", store.abs(c.photo), "avatar", store.avatar(player), "twitter", "",
                    "chips_change", Math.abs(change) + "", "up", change > 0 ? "1" : "0", "down", change < 0 ? "1" : "0"));
        }
        return Reply.data(data);
    }

    /** The old_model/Group shape; status owner|member|applicant|invited|"". */
    private JsonObject json(Store.Group g, Store.User u) {
        boolean member = g.owner == u.id || g.members.contains(u.id);
        String status = g.owner == u.id ? "owner" : g.members.contains(u.id) ? "member"
                : g.applicants.contains(u.id) ? "applicant" : g.invited.contains(u.id) ? "invited" : "";
        return Reply.obj("group_id", g.id + "", "title", g.title, "is_featured", g.is_featured ? "1" : "0",
                "is_private", g.is_private ? "1" : "0", "members_cnt", g.members.size() + 1 + "", "created_on", g.created + "",
                "status", status, "member", member ? "1" : "0", "event_id", g.event + "");
    }
}
