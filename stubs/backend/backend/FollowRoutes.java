// Part of the app backend stand-in: follows. Table "follows" {userId, followUserId,
// createTime} (shared with AccountRoutes' batch follow): userId follows followUserId. The "follower"
// page lists the people the user follows, the "following" page the user's fans; flag tells that
// the follow is mutual.
package backend;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FollowRoutes {
    private FollowRoutes() {
    }

    static void register() {
        Server.route("POST", "/api/im/followers/follower", FollowRoutes::follow);
        Server.route("POST", "/api/im/followers/unfollower", FollowRoutes::unfollow);
        Server.route("POST", "/api/im/followers/followerPage", ex -> page(ex, true));
        Server.route("POST", "/api/im/followers/followingPage", ex -> page(ex, false));
    }

    private static void follow(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Long target = Server.lng(ex.obj(), "userId");
        if (target == null || Store.user(target) == null) {
            ex.fail(1000, "用户不存在");
            return;
        }
        if (target == me) {
            ex.fail(1000, "不能关注自己");
            return;
        }
        if (!AccountRoutes.follows(me, target)) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("followUserId", target);
            f.addProperty("createTime", Store.now());
            Store.insert("follows", f);
        }
        ex.ok(true);
    }

    private static void unfollow(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Long target = Server.lng(ex.obj(), "userId");
        boolean removed = false;
        for (JsonObject f : Store.rows("follows")) {
            if (target != null && f.get("userId").getAsLong() == me && f.get("followUserId").getAsLong() == target) {
                Store.remove("follows", f.get("id").getAsString());
                removed = true;
            }
        }
        ex.ok(removed);
    }

    /** mine: the people I follow; otherwise the people who follow me. Newest follow first. */
    private static void page(Server.Exchange ex, boolean mine) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        List<JsonObject> follows = new ArrayList<>();
        for (JsonObject f : Store.rows("follows")) {
            if (f.get(mine ? "userId" : "followUserId").getAsLong() == me) follows.add(f);
        }
        follows.sort(Comparator.comparingLong((JsonObject f) -> f.get("id").getAsLong()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : follows) {
            long other = f.get(mine ? "followUserId" : "userId").getAsLong();
            JsonObject u = Store.user(other);
            if (u == null) continue;
            JsonObject r = new JsonObject();
            r.addProperty("userId", String.valueOf(other));
            r.addProperty("nickname", Server.str(u, "nickname", ""));
            r.addProperty("avatar", Server.str(u, "avatar", ""));
            r.addProperty("introduction", Server.str(u, "introduction", ""));
            r.addProperty("flag", mine ? AccountRoutes.follows(other, me) : AccountRoutes.follows(me, other));
            r.addProperty("isFollow", AccountRoutes.follows(me, other));
            rows.add(r);
        }
        Integer current = Server.integer(body, "current");
        Integer size = Server.integer(body, "size");
        ex.ok(Server.page(rows, current == null ? 1 : current, size == null ? 20 : size));
    }
}
