// Part of the app backend stand-in: messaging. Best friends (days on which two users
// both sent each other a message), mutual-follow contacts, users by IM account and by name (the @
// picker's paged list), copies of chat and customer-service messages, customer-service sessions,
// community notices (likes, replies, mentions, rejections) and system notices with their unread
// counts, message settings, the blacklist and IM complaints.
// Notices come from elsewhere: other route files (and the operator) add them through
// communityMessage(...) and systemMessage(...). The blacklist is the user's shielded users: rows
// of table "shields" {userId, filterType "2" (user), targetId, createTime}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class MessageRoutes {
    /** Mutual message days from which a best friend shows the second (stronger) fire. */
    static final int LEVEL_TWO_DAYS = 30;
    private static final int SYSTEM_PAGE = 10;
    private static final String USER_SHIELD = "2";

    private MessageRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/im/bestfriends/list", MessageRoutes::bestFriends);
        Server.route("POST", "/api/im/bestfriends/postmsgflag", MessageRoutes::msgFlag);
        Server.route("GET", "/api/im/followerMutual/contactsList/{userId}", MessageRoutes::contacts);
        Server.route("POST", "/api/upms/user/appUser/batchQueryUserByHxAccount", MessageRoutes::usersByHx);
        Server.route("GET", "/api/upms/user/appUser/page", MessageRoutes::usersByName);
        Server.route("POST", "/api/im/chatMsg/postMsg", ex -> chatCopy(ex, "Chat"));
        Server.route("POST", "/api/im/chatMsg/postGroupMsg", ex -> chatCopy(ex, "GroupChat"));
        Server.route("POST", "/api/order/ordermsg/create", MessageRoutes::orderMsg);
        Server.route("GET", "/api/im/customer/session/sessionid", MessageRoutes::customerSession);
        Server.route("POST", "/api/im/customer/session/generate-sessionid", MessageRoutes::generateSession);
        Server.route("POST", "/api/im/customer/session/post-app-msg", MessageRoutes::customerMsg);
        Server.route("GET", "/api/im/communityMsg/msgCount", MessageRoutes::msgCount);
        Server.route("GET", "/api/im/communityMsg/msgList", MessageRoutes::msgList);
        Server.route("GET", "/api/im/communityMsg/cleanMsgCount", MessageRoutes::cleanCount);
        Server.route("POST", "/api/im/systemMsg/userMsgList", MessageRoutes::systemList);
        Server.route("GET", "/api/im/systemMsg/userMsgInfo", MessageRoutes::systemInfo);
        Server.route("POST", "/api/im/systemMsg/delete", MessageRoutes::systemDelete);
        Server.route("GET", "/api/upms/user/details/{userId}", MessageRoutes::details);
        Server.route("POST", "/api/upms/user/updateAppUserMsgBox", MessageRoutes::updateSettings);
        Server.route("GET", "/api/im/userBlackList/list", MessageRoutes::blackList);
        Server.route("POST", "/api/im/userBlackList/delete", MessageRoutes::blackDelete);
        Server.route("POST", "/api/social/complaint/im/create", MessageRoutes::complaint);
    }

    // ---- notices other routes (and the operator) add ----------------------------------------------

    /**
     * A community notice for receiverId: messageType "likes", "reply", "report" or, for a mention,
     * the app's type of where it was written ("trends_mention", "article_mention", "comment_mention");
     * fields carries articleId, commentId, parentCommentId, content, receivedContent, replyType...
     * Call under Store.LOCK (route handlers are).
     */
    public static JsonObject communityMessage(long receiverId, long senderId, String messageType, JsonObject fields) {
        JsonObject sender = Store.user(senderId);
        JsonObject m = fields == null ? new JsonObject() : fields.deepCopy();
        m.addProperty("receiverId", receiverId);
        m.addProperty("senderId", senderId);
        m.addProperty("senderName", sender == null ? "" : Server.str(sender, "nickname", ""));
        m.addProperty("avatar", sender == null ? "" : Server.str(sender, "avatar", ""));
        m.addProperty("messageType", messageType);
        for (String key : new String[]{"articleId", "commentId", "parentCommentId", "content", "receivedContent"}) {
            if (!m.has(key)) m.addProperty(key, "");
        }
        if (!m.has("replyType")) m.addProperty("replyType", 0);
        if (!m.has("authorUserId")) m.addProperty("authorUserId", receiverId);
        m.addProperty("delFlag", "0");
        m.addProperty("originalDelFlag", "0");
        m.addProperty("createTime", Store.now());
        m.addProperty("_read", false);
        return Store.insert("communityMsgs", m);
    }

    /** A system notice for userId (messageType as the app's MessageEnum values, e.g. "system"). */
    public static JsonObject systemMessage(long userId, String messageType, String title, String content, String businessId) {
        JsonObject m = new JsonObject();
        m.addProperty("_userId", userId);
        m.addProperty("messageType", messageType);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("pubTime", Store.now());
        m.addProperty("businessId", businessId == null ? "" : businessId);
        m.addProperty("_read", false);
        m.addProperty("_deleted", false);
        return Store.insert("systemMsgs", m);
    }

    // ---- best friends and contacts -----------------------------------------------------------------

    private static Set<String> days(long from, long to) {
        Set<String> out = new HashSet<>();
        for (JsonObject d : Store.rows("msgDays")) {
            if (d.get("fromUserId").getAsLong() == from && d.get("toUserId").getAsLong() == to) out.add(Server.str(d, "day"));
        }
        return out;
    }

    /** The days on which each of the two users sent the other a message. */
    static int mutualDays(long a, long b) {
        Set<String> both = days(a, b);
        both.retainAll(days(b, a));
        return both.size();
    }

    private static String level(int days) {
        return days >= LEVEL_TWO_DAYS ? "2" : "1";
    }

    private static void bestFriends(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Set<Long> peers = new HashSet<>();
        for (JsonObject d : Store.rows("msgDays")) {
            if (d.get("fromUserId").getAsLong() == me) peers.add(d.get("toUserId").getAsLong());
        }
        JsonArray out = new JsonArray();
        for (long peer : peers) {
            int n = mutualDays(me, peer);
            if (n == 0) continue;
            JsonObject f = new JsonObject();
            f.addProperty("friendUserId", String.valueOf(peer));
            f.addProperty("msgDays", String.valueOf(n));
            f.addProperty("level", level(n));
            out.add(f);
        }
        ex.ok(out);
    }

    /** Records today's message to toUserId; firstLight: this message made today a mutual day. */
    private static void msgFlag(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Long to = Server.lng(ex.obj(), "toUserId");
        if (to == null || Store.user(to) == null) {
            ex.fail(1000, "用户不存在");
            return;
        }
        String today = LocalDate.now(Store.ZONE).toString();
        boolean first = false;
        if (!days(me, to).contains(today)) {
            JsonObject d = new JsonObject();
            d.addProperty("fromUserId", me);
            d.addProperty("toUserId", to);
            d.addProperty("day", today);
            Store.insert("msgDays", d);
            first = days(to, me).contains(today);
        }
        JsonObject out = new JsonObject();
        out.addProperty("firstLight", first);
        ex.ok(out);
    }

    /** The users that userId follows and that follow userId back, as ContactsList rows. */
    private static void contacts(Server.Exchange ex) throws Exception {
        ex.user();
        Long id = parse(ex.path("userId"));
        JsonArray out = new JsonArray();
        if (id != null) {
            for (JsonObject f : Store.rows("follows")) {
                long other = f.get("followUserId").getAsLong();
                if (f.get("userId").getAsLong() != id || !AccountRoutes.follows(other, id)) continue;
                JsonObject u = Store.user(other);
                if (u == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("userId", String.valueOf(other));
                c.addProperty("nickname", Server.str(u, "nickname", ""));
                c.addProperty("username", Server.str(u, "username", ""));
                c.addProperty("avatar", Server.str(u, "avatar", ""));
                c.addProperty("hxUsername", Server.str(u, "hxUsername", ""));
                c.addProperty("hxUuid", Server.str(u, "hxUsername", ""));
                // ContactsList.birthday is read as "yyyy-MM-dd HH:mm:ss"; users store it to the minute.
                String birthday = Server.str(u, "birthday");
                c.addProperty("birthday", birthday != null && birthday.length() == 16 ? birthday + ":00" : birthday);
                c.addProperty("astrologerFlag", Server.integer(u, "astrologerFlag"));
                c.addProperty("astrologerType", Server.integer(u, "astrologerType"));
                int n = mutualDays(id, other);
                c.addProperty("bestFriendFlag", n > 0 ? 1 : 0);
                c.addProperty("bestFriendLevel", n > 0 ? Integer.parseInt(level(n)) : 0);
                c.addProperty("mutualMsgDays", n);
                out.add(c);
            }
        }
        ex.ok(out);
    }

    private static void usersByHx(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject out = new JsonObject();
        for (JsonElement hx : Server.arr(ex.obj(), "hxUserNames")) {
            JsonObject u = Store.userByHx(hx.getAsString());
            if (u == null) continue;
            out.add(hx.getAsString(), hxUser(u));
        }
        ex.ok(out);
    }

    /** A user as HxUserInfo. */
    private static JsonObject hxUser(JsonObject u) {
        JsonObject e = new JsonObject();
        e.addProperty("userId", Server.str(u, "id"));
        e.addProperty("nickname", Server.str(u, "nickname", ""));
        e.addProperty("phone", Server.str(u, "phone", ""));
        e.addProperty("hxUsername", Server.str(u, "hxUsername"));
        e.addProperty("state", Server.str(u, "state", "0"));
        e.addProperty("hxUuid", Server.str(u, "hxUsername"));
        e.addProperty("avatar", Server.str(u, "avatar", ""));
        e.addProperty("introduction", Server.str(u, "introduction", ""));
        return e;
    }

    /** The @ picker's list: the users whose nickname holds name (all when it is empty or left out), paged. */
    private static void usersByName(Server.Exchange ex) throws Exception {
        ex.user();
        String name = ex.query("name") == null ? "" : ex.query("name").trim().toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : Store.rows("users")) {
            if (Server.str(u, "nickname", "").toLowerCase(Locale.ROOT).contains(name)) rows.add(hxUser(u));
        }
        ex.ok(Server.page(rows, intOr(ex.query("current"), 1), intOr(ex.query("size"), 10)));
    }

    // ---- message copies and customer service ------------------------------------------------------

    private static void chatCopy(Server.Exchange ex, String chatType) throws Exception {
        JsonObject me = ex.user();
        JsonObject m = ex.obj();
        if (Server.str(m, "msgClientId") == null) {
            ex.fail(1000, "缺少消息id");
            return;
        }
        m.addProperty("chatType", chatType);
        m.addProperty("fromUserId", me.get("id").getAsLong());
        m.addProperty("createTime", Store.now());
        Store.insert("chatMsgs", m);
        JsonObject out = new JsonObject();
        out.addProperty("msgClientId", Server.str(m, "msgClientId"));
        ex.ok(out);
    }

    private static void orderMsg(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        JsonObject m = ex.obj();
        if (Server.str(m, "orderId") == null || Server.str(m, "msgId") == null) {
            ex.fail(1000, "缺少订单或消息id");
            return;
        }
        m.addProperty("fromUserId", me.get("id").getAsLong());
        m.addProperty("createTime", Store.now());
        Store.insert("orderMsgs", m);
        ex.ok(true);
    }

    private static JsonObject openSession(long userId) {
        for (JsonObject s : Store.rows("csSessions")) {
            if (s.get("_userId").getAsLong() == userId) return s;
        }
        return null;
    }

    /** The user's customer-service session, opened on the first request. */
    private static void customerSession(Server.Exchange ex) throws Exception {
        ex.ok(Store.pub(session(ex.userId(), new JsonObject())));
    }

    private static void generateSession(Server.Exchange ex) throws Exception {
        ex.ok(Store.pub(session(ex.userId(), ex.obj())));
    }

    /** Opens the user's customer-service session, an IM group (its sessionId) with an agent, or answers the open one. */
    private static JsonObject session(long me, JsonObject body) {
        JsonObject s = openSession(me);
        if (s == null) {
            long id = Store.nextId();
            s = new JsonObject();
            s.addProperty("_userId", me);
            s.addProperty("sessionId", "cs" + id);
            s.addProperty("issueId", String.valueOf(id));
            s.addProperty("source", Server.integer(body, "source"));
            s.addProperty("orderId", Server.str(body, "orderId"));
            JsonObject agent = new JsonObject();
            agent.addProperty("agentId", "1");
            agent.addProperty("agentName", "客服");
            agent.addProperty("agentHXId", "kefu");
            s.add("agent", agent);
            Store.insert("csSessions", s);
        }
        return s;
    }

    private static void customerMsg(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject m = ex.obj();
        JsonObject s = openSession(me);
        if (s == null) {
            ex.fail(1000, "会话不存在");
            return;
        }
        m.addProperty("sessionId", Server.str(s, "sessionId"));
        m.addProperty("fromUserId", me);
        m.addProperty("createTime", Store.now());
        Store.insert("csMsgs", m);
        ex.ok(true);
    }

    // ---- community and system notices -----------------------------------------------------------------

    private static List<JsonObject> community(long me, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.rows("communityMsgs")) {
            if (m.get("receiverId").getAsLong() == me && (type == null || type.equals(Server.str(m, "messageType")) || Server.str(m, "messageType").endsWith("_" + type))) out.add(m);
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed());
        return out;
    }

    private static int unread(List<JsonObject> rows) {
        int n = 0;
        for (JsonObject m : rows) if (!m.get("_read").getAsBoolean()) n++;
        return n;
    }

    private static List<JsonObject> systemMessages(long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.rows("systemMsgs")) {
            if (m.get("_userId").getAsLong() == me && !m.get("_deleted").getAsBoolean()) out.add(m);
        }
        out.sort(Comparator.comparingLong((JsonObject m) -> m.get("id").getAsLong()).reversed());
        return out;
    }

    private static void msgCount(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject c = new JsonObject();
        c.addProperty("atCount", unread(community(me, "mention")));
        c.addProperty("likesCount", unread(community(me, "likes")));
        c.addProperty("replyCount", unread(community(me, "reply")));
        c.addProperty("reportCount", unread(community(me, "report")));
        c.addProperty("systemCount", unread(systemMessages(me)));
        ex.ok(c);
    }

    private static void msgList(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : community(me, ex.query("messageType"))) rows.add(Store.pub(m));
        ex.ok(Server.page(rows, intOr(ex.query("current"), 1), intOr(ex.query("size"), 10)));
    }

    private static void cleanCount(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        String type = ex.query("messageType");
        List<JsonObject> rows = "system".equals(type) ? systemMessages(me) : community(me, type);
        for (JsonObject m : rows) m.addProperty("_read", true);
        ex.ok(true);
    }

    /** One page of the user's system notices, newest first, older than msgId when it is given; they count as read. */
    private static void systemList(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Long before = Server.lng(ex.obj(), "msgId");
        JsonArray list = new JsonArray();
        for (JsonObject m : systemMessages(me)) {
            if (before != null && m.get("id").getAsLong() >= before) continue;
            if (list.size() == SYSTEM_PAGE) break;
            m.addProperty("_read", true);
            list.add(Store.pub(m));
        }
        JsonObject out = new JsonObject();
        out.add("cancelMsgIds", new JsonArray());
        out.add("messageVoList", list);
        ex.ok(out);
    }

    private static void systemInfo(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject m = Store.get("systemMsgs", ex.query("id"));
        if (m == null || m.get("_userId").getAsLong() != me || m.get("_deleted").getAsBoolean()) {
            ex.fail(1000, "消息不存在");
            return;
        }
        m.addProperty("_read", true);
        ex.ok(Store.pub(m));
    }

    private static void systemDelete(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonElement body = ex.json();
        int n = 0;
        if (body != null && body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) {
                JsonObject m = e.isJsonObject() ? Store.get("systemMsgs", Server.str(e.getAsJsonObject(), "id")) : null;
                if (m == null || m.get("_userId").getAsLong() != me) continue;
                m.addProperty("_deleted", true);
                n++;
            }
        }
        ex.ok(n);
    }

    // ---- message settings, blacklist, complaints ------------------------------------------------------

    private static final String[] SETTINGS = {"replyType", "atType", "likeType", "msgNotifyType", "msgPushType"};

    private static void details(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject u = Store.user(parse(ex.path("userId")));
        if (u == null) {
            ex.fail(1000, "用户不存在");
            return;
        }
        JsonObject out = AccountRoutes.userInfo(u);
        out.addProperty("userId", u.get("id").getAsLong());
        for (String key : SETTINGS) if (!out.has(key)) out.addProperty(key, 0);
        ex.ok(out);
    }

    private static void updateSettings(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        JsonObject body = ex.obj();
        Long target = Server.lng(body, "userId");
        if (target != null && target != me.get("id").getAsLong()) {
            ex.fail(1000, "只能修改自己的设置");
            return;
        }
        for (String key : SETTINGS) {
            Integer v = Server.integer(body, key);
            if (v != null) me.addProperty(key, v);
        }
        ex.ok(true);
    }

    private static List<JsonObject> shieldedUsers(long me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.rows("shields")) {
            if (Server.lng(s, "userId") != null && Server.lng(s, "userId") == me && USER_SHIELD.equals(Server.str(s, "filterType"))) out.add(s);
        }
        out.sort(Comparator.comparingLong((JsonObject s) -> s.get("id").getAsLong()).reversed());
        return out;
    }

    private static void blackList(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shieldedUsers(me)) {
            JsonObject u = Store.user(Server.str(s, "targetId"));
            if (u == null) continue;
            JsonObject b = new JsonObject();
            b.addProperty("blackUserId", u.get("id").getAsLong());
            b.addProperty("createTime", Server.str(s, "createTime", ""));
            b.addProperty("introduction", Server.str(u, "introduction", ""));
            b.addProperty("nickname", Server.str(u, "nickname", ""));
            b.addProperty("avatar", Server.str(u, "avatar", ""));
            rows.add(b);
        }
        ex.ok(Server.page(rows, intOr(ex.query("current"), 1), intOr(ex.query("size"), 10)));
    }

    private static void blackDelete(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Long black = Server.lng(ex.obj(), "blackUserId");
        boolean removed = false;
        for (JsonObject s : shieldedUsers(me)) {
            if (black != null && String.valueOf(black).equals(Server.str(s, "targetId"))) {
                Store.remove("shields", s.get("id").getAsString());
                removed = true;
            }
        }
        ex.ok(removed);
    }

    private static void complaint(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject c = ex.obj();
        if (Server.str(c, "reason") == null && Server.str(c, "content") == null) {
            ex.fail(1000, "请选择投诉原因");
            return;
        }
        c.addProperty("fromUserId", me);
        c.addProperty("scene", "im");
        c.addProperty("createTime", Store.now());
        Store.insert("complaints", c);
        ex.ok("投诉成功");
    }

    // ---- values ---------------------------------------------------------------------------------------

    static Long parse(String s) {
        try {
            return s == null ? null : Long.parseLong(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int intOr(String s, int fallback) {
        Long v = parse(s);
        return v == null ? fallback : v.intValue();
    }
}
