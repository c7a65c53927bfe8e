// Part of the app backend stand-in: the home "在线畅聊" tab and the community page.
// Banners are a fixed list of seed.json's config ("communityBanners"); the hot lists rank the
// groups (by members), topics and articles (by likes, comments and favourites) the other routes
// keep; the online rooms are the counselors' open voice rooms that VoiceRoutes keeps (read-only).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.str;

final class CommunityRoutes {
    private CommunityRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/social/community/app/banner/list", ex -> ex.ok(Store.config("communityBanners")));
        Server.route("POST", "/api/social/community/app/hot-team/page-list", CommunityRoutes::hotTeams);
        Server.route("POST", "/api/social/community/app/hot-subject/page-list", CommunityRoutes::hotTopics);
        Server.route("POST", "/api/social/community/app/hot-content/page-list", CommunityRoutes::hotContent);
        Server.route("GET", "/api/social/community/app/myteam/list", CommunityRoutes::myTeams);
        Server.route("POST", "/api/im/voiceRoom/onlineRoomPage", CommunityRoutes::onlineRooms);
    }

    private static int page(JsonObject body) {
        return ContentRoutes.intOr(integer(body, "current"), 1);
    }

    private static int size(JsonObject body) {
        return ContentRoutes.intOr(integer(body, "size"), 10);
    }

    /** CommunityHotClass (and CommunityMyTeam, the same fields). */
    private static JsonObject team(JsonObject g) {
        JsonObject v = new JsonObject();
        v.addProperty("teamId", g.get("id").getAsString());
        v.addProperty("name", str(g, "name", ""));
        v.addProperty("headImage", str(g, "headImage", ""));
        v.addProperty("introduction", str(g, "introduction", ""));
        return v;
    }

    /** Groups with the most members first. */
    private static void hotTeams(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        List<JsonObject> groups = Store.rows("groups");
        groups.sort(Comparator.comparingInt((JsonObject g) -> arr(g, "memberUserIds").size()).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : groups) rows.add(team(g));
        ex.ok(Server.page(rows, page(body), size(body)));
    }

    private static void hotTopics(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : ContentRoutes.topicsByHeat()) {
            JsonObject v = new JsonObject();
            v.addProperty("id", t.get("id").getAsString());
            v.addProperty("name", str(t, "name", ""));
            v.addProperty("image", str(t, "image", ""));
            v.addProperty("contentCount", ContentRoutes.postsOf(t).size());
            v.addProperty("browseCount", ContentRoutes.intOr(integer(t, "browseCount"), 0));
            rows.add(v);
        }
        ex.ok(Server.page(rows, page(body), size(body)));
    }

    /** The ranking: the posts with the most likes, comments and favourites. */
    private static void hotContent(Server.Exchange ex) throws Exception {
        long viewer = ContentRoutes.viewer(ex);
        List<JsonObject> rows = ContentRoutes.visible(ContentRoutes.published(), viewer);
        rows.sort(Comparator.comparingInt(ContentRoutes::heat).reversed());
        ex.ok(ContentRoutes.articlePage(rows, ex.obj(), viewer));
    }

    private static void myTeams(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonArray out = new JsonArray();
        for (JsonObject g : Store.rows("groups")) if (GroupRoutes.isMember(g, me)) out.add(team(g));
        ex.ok(out);
    }

    /** The counselors' open voice rooms (HomeOnLineRoom), busiest first. */
    private static void onlineRooms(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        List<JsonObject> rooms = new ArrayList<>();
        for (JsonObject room : Store.rows("voiceRooms")) {
            if (room.get("voiceStatus").getAsInt() != VoiceRoutes.FINISH) rooms.add(room);
        }
        rooms.sort(Comparator.comparingInt((JsonObject r) -> r.has("members") ? r.getAsJsonArray("members").size() : 0).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject room : rooms) {
            long astrologerId = room.get("astrologerUserId").getAsLong();
            JsonObject astrologer = Store.user(astrologerId);
            JsonObject conf = VoiceRoutes.conf(astrologerId);
            JsonObject session = VoiceRoutes.currentSession(room);
            JsonObject guest = session == null ? null : Store.user(session.get("userId").getAsLong());
            JsonObject v = new JsonObject();
            v.addProperty("roomTitle", str(conf, "roomTitle", ""));
            v.addProperty("astrologerUserId", astrologerId);
            v.addProperty("astrologerUserNickName", str(astrologer, "nickname", ""));
            v.addProperty("astrologerUserAvatar", str(astrologer, "avatar", ""));
            v.addProperty("astrologerType", ContentRoutes.intOr(integer(astrologer, "astrologerType"), 0));
            v.addProperty("userId", guest == null ? 0 : guest.get("id").getAsLong());
            v.addProperty("userNickName", str(guest, "nickname", ""));
            v.addProperty("userAvatar", str(guest, "avatar", ""));
            v.addProperty("voiceStatus", room.get("voiceStatus").getAsInt());
            v.addProperty("allowedViewerFlag", ContentRoutes.intOr(integer(conf, "allowedViewerFlag"), 0));
            v.addProperty("roomMembersNum", room.has("members") ? room.getAsJsonArray("members").size() : 0);
            v.addProperty("favorableRate", ContentRoutes.intOr(integer(astrologer, "favorableRate"), 0));
            for (String key : new String[]{"skilledField", "skilledTools", "style"}) {
                JsonElement list = astrologer == null ? null : astrologer.get(key);
                v.add(key, list != null && list.isJsonArray() ? list.deepCopy() : new JsonArray());
            }
            rows.add(v);
        }
        ex.ok(Server.page(rows, page(body), size(body)));
    }
}
