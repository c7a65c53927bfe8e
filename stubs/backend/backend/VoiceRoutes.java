// Part of the app backend stand-in: astrologers' voice rooms and their sessions (open, join, close,
// the seat taken by one guest at a time, per-minute or single prices and temporary prices, paying a
// session from the wallet, a trial and each paid period ending by the clock, the session's events
// told to the room's IM chat room, tools sent in the room, room chat), the questions asked for a
// counselor (连线咨询) and the open room recommended for each, 1:1 call requests and the state of a
// paid call's order.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

public final class VoiceRoutes {
    /** Room and session states (VoiceInfo.CONNECTION_STATE_*). */
    static final int WAIT = 0;
    static final int CONNECT = 1;
    static final int FINISH = 2;
    /** The code the app reads as "this counselor has no open room". */
    static final int ROOM_CLOSED = 2210;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** How long a new session is on trial; the setting backend.voiceTrialSeconds sets another length. */
    private static final long TRIAL_SECONDS = 180;
    /** Ends trial and paid periods when their time is up. */
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-voice-clock");
        t.setDaemon(true);
        return t;
    });

    private VoiceRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/im/voiceAstrologerConf/getBySelf", ex -> ex.ok(conf(ex.userId())));
        Server.route("GET", "/api/im/voiceAstrologerConf/getByUserId", ex -> {
            ex.user();
            ex.ok(conf(Long.parseLong(ex.query("userId"))));
        });
        Server.route("POST", "/api/im/voiceAstrologerConf/update", VoiceRoutes::updateConf);
        Server.route("GET", "/api/im/voiceRoom/createRoom", VoiceRoutes::createRoom);
        Server.route("POST", "/api/im/voiceRoom/joinRoom", VoiceRoutes::joinRoom);
        Server.route("POST", "/api/im/voiceRoom/closeRoom", VoiceRoutes::closeRoom);
        Server.route("POST", "/api/im/voiceRoom/listVoice", VoiceRoutes::listVoice);
        Server.route("GET", "/api/im/voiceSession/recordList/{roomId}", VoiceRoutes::recordList);
        Server.route("GET", "/api/im/voiceSession/createSession", VoiceRoutes::createSession);
        Server.route("GET", "/api/im/voiceSession/currentVoiceInfo", VoiceRoutes::currentVoiceInfo);
        Server.route("POST", "/api/im/voiceSession/endSession", VoiceRoutes::endSession);
        Server.route("GET", "/api/im/voiceSession/astrologerPriceShow", VoiceRoutes::priceShow);
        Server.route("POST", "/api/im/voiceSession/updateTempConf", VoiceRoutes::updateTempConf);
        Server.route("POST", "/api/order/order/voiceConnection/checkBalance", VoiceRoutes::checkBalance);
        Server.route("POST", "/api/order/order/createOrderByVoice", VoiceRoutes::orderByVoice);
        Server.route("GET", "/api/order/orderConfiguration/luoBo/url", ex -> {
            ex.user();
            JsonObject urls = new JsonObject();
            urls.addProperty("diceUrl", Server.baseUrl() + "/tools/dice");
            urls.addProperty("cardUrl", Server.baseUrl() + "/tools/card");
            ex.ok(urls);
        });
        Server.route("GET", "/api/im/voiceUserTools/msgCount", VoiceRoutes::toolCount);
        Server.route("POST", "/api/im/voiceUserTools/listByToolsType", VoiceRoutes::toolList);
        Server.route("POST", "/api/im/voiceUserTools/send", VoiceRoutes::sendTools);
        Server.route("POST", "/api/im/voiceSessionMsg/postMsg", ex -> {
            JsonObject msg = ex.obj();
            msg.addProperty("userId", ex.userId());
            msg.addProperty("createTime", Store.now());
            Store.insert("voiceMsgs", msg);
            ex.ok(true);
        });
        Server.route("POST", "/api/im/voiceRequest/pageList", VoiceRoutes::requestPage);
        Server.route("POST", "/api/im/voiceRequest/sendRequest", VoiceRoutes::sendRequest);
        Server.route("GET", "/api/im/rtc/check-call-status/{toUserId}", VoiceRoutes::callStatus);
        Server.route("POST", "/api/im/rtc/sendCallRequest", VoiceRoutes::sendCall);
        Server.route("POST", "/api/im/rtc/cancelCallRequest", VoiceRoutes::cancelCall);
        Server.route("POST", "/api/order/astrologer-voice/check", VoiceRoutes::checkCall);
        Server.route("POST", "/api/order/order/voiceConnection/create", VoiceRoutes::payCall);
        Server.route("POST", "/api/order/order/voiceConnection/changeStatus", VoiceRoutes::callOrderStatus);
    }

    // ---- the counselor's room settings ---------------------------------------------------------

    /** AstrologerConnectionConfig of the counselor: the saved one, or the defaults. */
    static JsonObject conf(long userId) {
        for (JsonObject c : Store.table("voiceConfs").values()) {
            if (c.get("astrologerUserId").getAsLong() == userId) return c;
        }
        JsonObject c = new JsonObject();
        c.addProperty("astrologerUserId", userId);
        c.addProperty("perMinutePriceOpenFlag", 1);
        c.addProperty("perMinutePrice", 10);
        c.addProperty("fixedPriceOpenFlag", 0);
        c.addProperty("fixedPrice", 0);
        c.addProperty("fixedDuration", 0);
        c.addProperty("welcomingSpeech", "");
        c.addProperty("starType", 1);
        c.addProperty("hePanType", 1);
        c.addProperty("starDiceType", 1);
        c.addProperty("luckyCardType", 1);
        JsonObject user = Store.user(userId);
        c.addProperty("roomTitle", user == null ? "" : str(user, "nickname", "") + "的连线");
        c.addProperty("allowedViewerFlag", 1);
        c.addProperty("categoryDelFlag", 0);
        return Store.insert("voiceConfs", c);
    }

    private static void updateConf(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        if (!isAstrologer(ex.user())) {
            ex.fail(1000, "仅咨询师可设置连线");
            return;
        }
        JsonObject c = conf(userId);
        for (String key : new String[]{"perMinutePriceOpenFlag", "perMinutePrice", "fixedPriceOpenFlag", "fixedPrice",
                "fixedDuration", "welcomingSpeech", "starType", "hePanType", "starDiceType", "luckyCardType",
                "roomTitle", "allowedViewerFlag"}) {
            if (ex.obj().has(key)) c.add(key, ex.obj().get(key));
        }
        if (integer(c, "perMinutePriceOpenFlag") != 1 && integer(c, "fixedPriceOpenFlag") != 1) {
            ex.fail(1000, "请至少开启一种连线收费方式");
            return;
        }
        ex.ok(true);
    }

    static boolean isAstrologer(JsonObject user) {
        return integer(user, "astrologerFlag") != null && integer(user, "astrologerFlag") == 1;
    }

    /** VoiceConfigVo of a counselor's settings. */
    private static JsonObject configVo(long astrologerUserId) {
        JsonObject c = conf(astrologerUserId);
        JsonObject vo = new JsonObject();
        for (String key : new String[]{"fixedDuration", "fixedPrice", "fixedPriceOpenFlag", "hePanType", "luckyCardType",
                "perMinutePrice", "perMinutePriceOpenFlag", "roomTitle", "starDiceType", "starType", "welcomingSpeech",
                "allowedViewerFlag"}) {
            vo.add(key, c.get(key));
        }
        vo.addProperty("serialVersionUID", 1);
        return vo;
    }

    // ---- rooms ---------------------------------------------------------------------------------

    static JsonObject openRoom(long astrologerUserId) {
        for (JsonObject r : Store.table("voiceRooms").values()) {
            if (r.get("astrologerUserId").getAsLong() == astrologerUserId && r.get("voiceStatus").getAsInt() != FINISH) return r;
        }
        return null;
    }

    /** The room's current session (waiting or connected), or null. */
    static JsonObject currentSession(JsonObject room) {
        Long id = lng(room, "currentSessionId");
        JsonObject s = id == null ? null : Store.get("voiceSessions", id);
        return s != null && s.get("sessionStatus").getAsInt() != FINISH ? s : null;
    }

    /** AstrologerVoiceRoom as the member [viewer] sees it. */
    private static JsonObject roomView(JsonObject room, long viewer) {
        long astrologerId = room.get("astrologerUserId").getAsLong();
        JsonObject astrologer = Store.user(astrologerId);
        JsonObject session = currentSession(room);
        JsonObject v = new JsonObject();
        v.addProperty("roomId", room.get("id").getAsLong());
        if (session != null && (session.get("userId").getAsLong() == viewer || astrologerId == viewer)) {
            v.addProperty("sessionId", session.get("id").getAsLong());
        }
        v.addProperty("currentSessionId", session == null ? 0 : session.get("id").getAsLong());
        v.add("channelId", room.get("channelId"));
        v.add("imRoomId", room.get("imRoomId"));
        v.addProperty("astrologerUserId", astrologerId);
        v.addProperty("astrologerNickName", str(astrologer, "nickname", ""));
        v.addProperty("astrologerUserAvatar", str(astrologer, "avatar", ""));
        v.addProperty("astrologerHxUserId", str(astrologer, "hxUsername", ""));
        v.addProperty("astrologerType", ContentRoutes.intOr(integer(astrologer, "astrologerType"), 0));
        v.add("createTime", room.get("createTime"));
        v.addProperty("rtcToken", rtcToken(str(room, "channelId"), viewer));
        JsonObject guest = session == null ? null : Store.user(session.get("userId").getAsLong());
        v.addProperty("userId", guest == null ? 0 : guest.get("id").getAsLong());
        v.addProperty("userNickName", str(guest, "nickname", ""));
        v.addProperty("userAvatar", str(guest, "avatar", ""));
        v.add("voiceConfigVo", configVo(astrologerId));
        v.add("voiceStatus", room.get("voiceStatus"));
        v.addProperty("fansNum", followers(astrologerId));
        v.addProperty("followFlag", follows(viewer, astrologerId) ? 1 : 0);
        return v;
    }

    /** The RTC token for a channel and user, in the form of /api/im/rtc/getToken (Base64 JSON). */
    static String rtcToken(String channelId, long userId) {
        JsonObject t = new JsonObject();
        t.addProperty("channelid", channelId);
        t.addProperty("userid", String.valueOf(userId));
        t.addProperty("nonce", Store.randomHex(8));
        t.addProperty("timestamp", java.time.Instant.now().plus(java.time.Duration.ofHours(24)).getEpochSecond());
        return java.util.Base64.getEncoder().encodeToString(Server.GSON.toJson(t).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static int followers(long userId) {
        int n = 0;
        for (JsonObject f : Store.table("follows").values()) {
            if (Long.valueOf(userId).equals(lng(f, "followUserId"))) n++;
        }
        return n;
    }

    private static boolean follows(long userId, long target) {
        for (JsonObject f : Store.table("follows").values()) {
            if (Long.valueOf(userId).equals(lng(f, "userId")) && Long.valueOf(target).equals(lng(f, "followUserId"))) return true;
        }
        return false;
    }

    private static void createRoom(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        long userId = me.get("id").getAsLong();
        if (!isAstrologer(me)) {
            ex.fail(1000, "仅咨询师可开启连线");
            return;
        }
        JsonObject room = openRoom(userId);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("astrologerUserId", userId);
            room.addProperty("voiceStatus", WAIT);
            room.addProperty("createTime", Store.now());
            Store.insert("voiceRooms", room);
            room.addProperty("channelId", "voice" + room.get("id").getAsLong());
            room.addProperty("imRoomId", "room" + room.get("id").getAsLong());
        }
        ex.ok(roomView(room, userId));
    }

    private static void joinRoom(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        Long astrologerId = lng(ex.obj(), "astrologerUserId");
        JsonObject room = astrologerId == null ? null : openRoom(astrologerId);
        if (room == null) {
            ex.fail(ROOM_CLOSED, "当前咨询师未开启连线");
            return;
        }
        JsonArray members = room.has("members") ? room.getAsJsonArray("members") : new JsonArray();
        boolean in = false;
        for (JsonElement m : members) in |= m.getAsLong() == userId;
        if (!in) members.add(userId);
        room.add("members", members);
        ex.ok(roomView(room, userId));
    }

    private static void closeRoom(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject room = Store.get("voiceRooms", lng(ex.obj(), "roomId"));
        if (room == null || room.get("astrologerUserId").getAsLong() != userId) {
            ex.fail(1000, "房间不存在");
            return;
        }
        JsonObject session = currentSession(room);
        if (session != null) finish(session);
        room.addProperty("voiceStatus", FINISH);
        room.addProperty("endTime", Store.now());
        notifyRoom(room, session, "VOICE_CONSULT_END_CHANNEL", null);
        ex.ok(true);
    }

    private static void listVoice(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject room : Store.table("voiceRooms").values()) {
            if (room.get("astrologerUserId").getAsLong() != userId) continue;
            long duration = 0;
            int fee = 0;
            int count = 0;
            for (JsonObject s : sessionsOf(room)) {
                duration += seconds(s);
                fee += integer(s, "totalFee") == null ? 0 : integer(s, "totalFee");
                count += integer(s, "payCount") == null ? 0 : integer(s, "payCount");
            }
            JsonObject h = new JsonObject();
            h.addProperty("astrologerUserId", userId);
            h.addProperty("roomId", room.get("id").getAsLong());
            h.addProperty("totalDuration", duration);
            h.addProperty("totalNum", count);
            h.addProperty("totalFee", fee);
            h.add("createTime", room.get("createTime"));
            if (room.has("endTime")) h.add("endTime", room.get("endTime"));
            list.add(0, h);
        }
        Integer current = integer(body, "current");
        Integer size = integer(body, "size");
        ex.ok(Server.page(list, current == null ? 1 : current, size == null ? 10 : size));
    }

    private static List<JsonObject> sessionsOf(JsonObject room) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : Store.table("voiceSessions").values()) {
            if (s.get("roomId").getAsLong() == room.get("id").getAsLong()) list.add(s);
        }
        return list;
    }

    /** Connected seconds of a session, up to its end or now. */
    private static long seconds(JsonObject s) {
        LocalDateTime start = LocalDateTime.parse(str(s, "createTime"), TIME);
        LocalDateTime end = s.has("endTime") ? LocalDateTime.parse(str(s, "endTime"), TIME) : LocalDateTime.now(Store.ZONE);
        return Math.max(0, Duration.between(start, end).getSeconds());
    }

    private static void recordList(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject room = Store.get("voiceRooms", ex.path("roomId"));
        if (room == null || room.get("astrologerUserId").getAsLong() != userId) {
            ex.fail(1000, "房间不存在");
            return;
        }
        JsonArray list = new JsonArray();
        for (JsonObject s : sessionsOf(room)) {
            JsonObject guest = Store.user(s.get("userId").getAsLong());
            JsonObject d = new JsonObject();
            d.addProperty("sessionId", s.get("id").getAsLong());
            d.addProperty("roomId", room.get("id").getAsLong());
            d.addProperty("astrologerUserId", userId);
            d.addProperty("userId", s.get("userId").getAsLong());
            d.addProperty("hxUserId", str(guest, "hxUsername", ""));
            d.addProperty("userNickName", str(guest, "nickname", ""));
            d.addProperty("userAvatar", str(guest, "avatar", ""));
            d.add("sessionFeeStatus", s.get("curFeeStatus"));
            d.add("totalFee", s.get("totalFee"));
            d.addProperty("voiceDuration", seconds(s));
            d.add("createTime", s.get("createTime"));
            if (s.has("endTime")) d.add("endTime", s.get("endTime"));
            list.add(d);
        }
        ex.ok(list);
    }

    // ---- sessions ------------------------------------------------------------------------------

    private static void createSession(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject room = Store.get("voiceRooms", ex.query("roomId"));
        if (room == null || room.get("voiceStatus").getAsInt() == FINISH) {
            ex.fail(ROOM_CLOSED, "当前咨询师未开启连线");
            return;
        }
        if (room.get("astrologerUserId").getAsLong() == userId) {
            ex.fail(1000, "不能与自己连线");
            return;
        }
        JsonObject session = currentSession(room);
        if (session != null && session.get("userId").getAsLong() != userId) {
            ex.fail(1000, "咨询师正在连线中，请稍后再试");
            return;
        }
        if (session == null) {
            session = new JsonObject();
            session.addProperty("roomId", room.get("id").getAsLong());
            session.addProperty("astrologerUserId", room.get("astrologerUserId").getAsLong());
            session.addProperty("userId", userId);
            session.addProperty("sessionStatus", CONNECT);
            // A session starts on trial (0); the trial ends by the clock unless the guest pays.
            session.addProperty("curFeeStatus", 0);
            session.addProperty("totalFee", 0);
            session.addProperty("payCount", 0);
            session.addProperty("createTime", Store.now());
            Store.insert("voiceSessions", session);
            room.addProperty("currentSessionId", session.get("id").getAsLong());
            room.addProperty("voiceStatus", CONNECT);
            startPeriod(session, System.currentTimeMillis(), Long.getLong("backend.voiceTrialSeconds", TRIAL_SECONDS) * 1000);
            notifyRoom(room, session, "VOICE_USER_JOIN_CHANNEL", null);
        }
        ex.ok(roomView(room, userId));
    }

    private static void currentVoiceInfo(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject room = Store.get("voiceRooms", ex.query("roomId"));
        if (room == null) {
            ex.fail(1000, "房间不存在");
            return;
        }
        JsonObject view = roomView(room, userId);
        JsonObject session = currentSession(room);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"astrologerHxUserId", "astrologerNickName", "astrologerType", "astrologerUserAvatar",
                "astrologerUserId", "channelId", "createTime", "imRoomId", "roomId", "userAvatar", "userId", "userNickName",
                "voiceConfigVo"}) {
            info.add(key, view.get(key));
        }
        JsonObject guest = session == null ? null : Store.user(session.get("userId").getAsLong());
        info.addProperty("hxUserId", str(guest, "hxUsername", ""));
        info.addProperty("sessionId", session == null ? 0 : session.get("id").getAsLong());
        info.addProperty("sessionStatus", session == null ? WAIT : session.get("sessionStatus").getAsInt());
        info.addProperty("curFeeStatus", session == null ? 0 : session.get("curFeeStatus").getAsInt());
        info.addProperty("sessionFeeStatus", session == null ? 0 : session.get("curFeeStatus").getAsInt());
        info.addProperty("totalFee", session == null ? 0 : session.get("totalFee").getAsInt());
        info.addProperty("voiceDuration", session == null ? 0 : seconds(session));
        info.add("voiceStatus", room.get("voiceStatus"));
        if (session != null && session.has("lastFeeType")) info.add("lastFeeType", session.get("lastFeeType"));
        ex.ok(info);
    }

    private static void finish(JsonObject session) {
        session.addProperty("sessionStatus", FINISH);
        session.addProperty("endTime", Store.now());
        JsonObject room = Store.get("voiceRooms", session.get("roomId").getAsLong());
        if (room != null && room.get("voiceStatus").getAsInt() != FINISH) room.addProperty("voiceStatus", WAIT);
    }

    private static void endSession(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject session = Store.get("voiceSessions", lng(ex.obj(), "sessionId"));
        if (session == null || (session.get("userId").getAsLong() != userId && session.get("astrologerUserId").getAsLong() != userId)) {
            ex.fail(1000, "连线不存在");
            return;
        }
        if (session.get("sessionStatus").getAsInt() != FINISH) {
            finish(session);
            boolean byGuest = session.get("userId").getAsLong() == userId;
            notifyRoom(Store.get("voiceRooms", session.get("roomId").getAsLong()), session, byGuest ? "VOICE_USER_END_SESSION" : "VOICE_CONSULT_END_SESSION", null);
        }
        ex.ok(true);
    }

    /**
     * Starts a trial or paid period of the session, from [from] (epoch ms) for [millis]; when it is
     * up, periodOver ends it.
     */
    private static void startPeriod(JsonObject session, long from, long millis) {
        long end = from + millis;
        session.addProperty("periodEnd", end);
        long id = session.get("id").getAsLong();
        CLOCK.schedule(() -> {
            synchronized (Store.LOCK) {
                periodOver(Store.get("voiceSessions", id), end);
            }
        }, Math.max(0, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
    }

    /**
     * The period that was to end at [end] is over, unless the session ended or a payment moved the
     * end: the session is unpaid (0) again, and the room is told of the switch to trial with the
     * type of the period that ended (the trial counts as timed, 0).
     */
    private static void periodOver(JsonObject session, long end) {
        JsonElement periodEnd = session == null ? null : session.get("periodEnd");
        if (periodEnd == null || periodEnd.getAsLong() != end || session.get("sessionStatus").getAsInt() == FINISH) return;
        session.remove("periodEnd");
        session.addProperty("curFeeStatus", 0);
        if (!session.has("lastFeeType")) session.addProperty("lastFeeType", 0);
        notifyRoom(Store.get("voiceRooms", session.get("roomId").getAsLong()), session, "VOICE_USER_SWITCH_TRIAL", null);
    }

    /**
     * Tells the room's members of a session event (ConnectionMemberEvent): a command into the room's
     * IM chat room, its attribute "ext" a ConnectionEventEntity.
     */
    private static void notifyRoom(JsonObject room, JsonObject session, String event, String orderId) {
        JsonObject consult = Store.user(room.get("astrologerUserId").getAsLong());
        JsonObject e = new JsonObject();
        e.add("channelId", room.get("channelId"));
        e.addProperty("consultUserId", room.get("astrologerUserId").getAsString());
        e.addProperty("consultNickName", str(consult, "nickname", ""));
        e.addProperty("consultAvatar", str(consult, "avatar", ""));
        if (session != null) {
            JsonObject guest = Store.user(session.get("userId").getAsLong());
            e.addProperty("sessionId", session.get("id").getAsLong());
            e.addProperty("userId", session.get("userId").getAsString());
            e.addProperty("userNickName", str(guest, "nickname", ""));
            e.addProperty("userAvatar", str(guest, "avatar", ""));
            e.add("feeStatus", session.get("curFeeStatus"));
            e.add("feeType", session.get("lastFeeType"));
        }
        if (orderId != null) e.addProperty("sessionOrderId", orderId);
        e.addProperty("msgTimestamp", System.currentTimeMillis());
        e.addProperty("sessionOrderSuccessUrl", "");
        JsonObject body = new JsonObject();
        body.addProperty("action", event);
        JsonObject attributes = new JsonObject();
        attributes.addProperty("ext", Server.GSON.toJson(e));
        ImRelayRoutes.post(Store.randomHex(16), str(room, "imRoomId"), "ChatRoom", "CMD", body, attributes);
    }

    /** The prices that apply to a session: its temporary ones over the counselor's settings. */
    private static JsonObject prices(JsonObject session) {
        JsonObject c = conf(session.get("astrologerUserId").getAsLong());
        JsonObject p = new JsonObject();
        p.addProperty("sessionId", session.get("id").getAsString());
        p.add("perMinutePrice", session.has("tempPerMinutePrice") ? session.get("tempPerMinutePrice")
                : integer(c, "perMinutePriceOpenFlag") == 1 ? c.get("perMinutePrice") : null);
        p.add("fixedPrice", session.has("tempFixedPrice") ? session.get("tempFixedPrice")
                : integer(c, "fixedPriceOpenFlag") == 1 ? c.get("fixedPrice") : null);
        p.add("fixedDuration", session.has("tempFixedDuration") ? session.get("tempFixedDuration")
                : integer(c, "fixedPriceOpenFlag") == 1 ? c.get("fixedDuration") : null);
        return p;
    }

    private static void priceShow(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject session = Store.get("voiceSessions", ex.query("sessionId"));
        if (session == null) {
            ex.fail(1000, "连线不存在");
            return;
        }
        ex.ok(prices(session));
    }

    private static void updateTempConf(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject session = Store.get("voiceSessions", str(body, "sessionId"));
        if (session == null || session.get("astrologerUserId").getAsLong() != userId) {
            ex.fail(1000, "连线不存在");
            return;
        }
        if (lng(body, "perMinutePrice") != null) session.addProperty("tempPerMinutePrice", lng(body, "perMinutePrice"));
        if (lng(body, "fixedPrice") != null) session.addProperty("tempFixedPrice", lng(body, "fixedPrice"));
        if (lng(body, "fixedDuration") != null) session.addProperty("tempFixedDuration", lng(body, "fixedDuration"));
        ex.ok(true);
    }

    /** The price of one payment: a minute (deductionType 0) or the single price (1); null when closed. */
    private static BigDecimal price(JsonObject session, int deductionType) {
        JsonObject p = prices(session);
        JsonElement e = p.get(deductionType == 0 ? "perMinutePrice" : "fixedPrice");
        return e == null || e.isJsonNull() ? null : e.getAsBigDecimal();
    }

    private static void checkBalance(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject session = Store.get("voiceSessions", str(body, "voiceSessionId"));
        if (session == null) {
            ex.fail(1000, "连线不存在");
            return;
        }
        Integer type = integer(body, "deductionType");
        BigDecimal price = price(session, type == null ? 0 : type);
        BigDecimal balance = WalletRoutes.balance(userId);
        JsonObject r = new JsonObject();
        boolean enough = price == null || balance.compareTo(price) >= 0;
        r.addProperty("errorCode", enough ? 0 : WalletRoutes.BALANCE_SHORT);
        r.addProperty("errorMsg", enough ? "" : "钱包余额不足");
        r.addProperty("needRechargeCoin", enough ? 0 : price.subtract(balance).intValue());
        ex.ok(r);
    }

    /** Pays for the session from the wallet: one minute or the single price. */
    private static void orderByVoice(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        long userId = me.get("id").getAsLong();
        JsonObject body = ex.obj();
        JsonObject session = Store.get("voiceSessions", str(body, "voiceSessionId"));
        if (session == null || session.get("userId").getAsLong() != userId || session.get("sessionStatus").getAsInt() == FINISH) {
            ex.fail(1000, "连线不存在");
            return;
        }
        int type = integer(body, "deductionType") == null ? 0 : integer(body, "deductionType");
        BigDecimal price = price(session, type);
        if (price == null) {
            ex.fail(1000, "咨询师未开启该收费方式");
            return;
        }
        JsonObject result = new JsonObject();
        BigDecimal balance = WalletRoutes.balance(userId);
        if (!WalletRoutes.debit(userId, price, "语音连线")) {
            result.addProperty("errorCode", WalletRoutes.BALANCE_SHORT);
            result.addProperty("errorMsg", "钱包余额不足");
            result.addProperty("needRechargeCoin", price.subtract(balance).intValue());
            ex.ok(result);
            return;
        }
        // A minute, or the single price's minutes; paid during a paid period, it follows that period.
        Long fixedMinutes = lng(prices(session), "fixedDuration");
        long minutes = type == 0 ? 1 : fixedMinutes == null ? 0 : fixedMinutes;
        long from = session.get("curFeeStatus").getAsInt() == 1 ? session.get("periodEnd").getAsLong() : System.currentTimeMillis();
        session.addProperty("curFeeStatus", 1);
        session.addProperty("lastFeeType", type);
        session.addProperty("totalFee", session.get("totalFee").getAsInt() + price.intValue());
        session.addProperty("payCount", session.get("payCount").getAsInt() + 1);
        startPeriod(session, from, minutes * 60_000);
        JsonObject order = OrderRoutes.voiceOrder(me, session, price, type);
        result = OrderRoutes.voiceOrderResult(order);
        notifyRoom(Store.get("voiceRooms", session.get("roomId").getAsLong()), session, "VOICE_USER_CHARGE", order.get("id").getAsString());
        ex.ok(result);
    }

    // ---- tools ---------------------------------------------------------------------------------

    private static void sendTools(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        JsonObject body = ex.obj();
        JsonObject session = Store.get("voiceSessions", str(body, "sessionId"));
        if (session == null || session.get("sessionStatus").getAsInt() == FINISH) {
            ex.fail(1000, "连线不存在");
            return;
        }
        JsonObject t = new JsonObject();
        t.add("roomId", session.get("roomId"));
        t.add("astrologerUserId", session.get("astrologerUserId"));
        t.addProperty("sessionId", session.get("id").getAsLong());
        t.add("curFeeStatus", session.get("curFeeStatus"));
        t.addProperty("userId", me.get("id").getAsLong());
        t.addProperty("nickName", str(me, "nickname", ""));
        t.addProperty("userAvatar", str(me, "avatar", ""));
        t.addProperty("toolsType", integer(body, "toolsType") == null ? 0 : integer(body, "toolsType"));
        t.addProperty("question", str(body, "question", ""));
        t.add("userProfiles", Server.arr(body, "userProfiles"));
        t.add("dices", Server.arr(body, "dices"));
        t.add("cards", Server.arr(body, "cards"));
        t.addProperty("sendTime", Store.now());
        Store.insert("voiceTools", t);
        t.addProperty("userToolsId", t.get("id").getAsLong());
        ex.ok(true);
    }

    /** Tools sent in the room's current session. */
    private static List<JsonObject> toolsOf(Long roomId) {
        JsonObject room = Store.get("voiceRooms", roomId);
        JsonObject session = room == null ? null : currentSession(room);
        List<JsonObject> list = new ArrayList<>();
        if (session == null) return list;
        for (JsonObject t : Store.table("voiceTools").values()) {
            if (t.get("sessionId").getAsLong() == session.get("id").getAsLong()) list.add(t);
        }
        return list;
    }

    private static void toolCount(Server.Exchange ex) throws Exception {
        ex.user();
        int[] counts = new int[5];
        for (JsonObject t : toolsOf(Long.valueOf(ex.query("roomId")))) {
            int type = t.get("toolsType").getAsInt();
            if (type > 0 && type < counts.length) counts[type]++;
        }
        JsonObject c = new JsonObject();
        c.addProperty("starCount", counts[1]);
        c.addProperty("hePanCount", counts[2]);
        c.addProperty("dicesCount", counts[3]);
        c.addProperty("cardsCount", counts[4]);
        ex.ok(c);
    }

    private static void toolList(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject body = ex.obj();
        Integer type = integer(body, "toolsType");
        JsonArray list = new JsonArray();
        for (JsonObject t : toolsOf(lng(body, "roomId"))) {
            if (type == null || type == 0 || t.get("toolsType").getAsInt() == type) list.add(t);
        }
        ex.ok(list);
    }

    // ---- asking for a counselor (连线咨询) -------------------------------------------------------

    /** The asker's questions before lastMsgId: the newest [size] of them, in the order they were asked. */
    private static void requestPage(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Long before = lng(body, "lastMsgId");
        int size = ContentRoutes.intOr(integer(body, "size"), 20);
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject q : Store.table("voiceRequests").values()) {
            if (q.get("userId").getAsLong() == userId && (before == null || q.get("id").getAsLong() < before)) older.add(q);
        }
        JsonArray out = new JsonArray();
        for (JsonObject q : older.subList(Math.max(0, older.size() - size), older.size())) out.add(requestView(q));
        ex.ok(out);
    }

    /** Keeps the question with the counselor recommended for it (0: no room is open). */
    private static void sendRequest(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        String question = str(ex.obj(), "question", "");
        JsonObject room = recommendedRoom(question, userId);
        JsonObject q = new JsonObject();
        q.addProperty("userId", userId);
        q.addProperty("question", question);
        q.addProperty("sendTime", Store.now());
        q.addProperty("astrologerUserId", room == null ? 0 : room.get("astrologerUserId").getAsLong());
        Store.insert("voiceRequests", q);
        ex.ok(requestView(q));
    }

    /** RecommendPageList of a kept question. */
    private static JsonObject requestView(JsonObject q) {
        long astrologerId = q.get("astrologerUserId").getAsLong();
        JsonObject astrologer = astrologerId == 0 ? null : Store.user(astrologerId);
        JsonObject v = new JsonObject();
        v.addProperty("id", q.get("id").getAsLong());
        v.add("question", q.get("question"));
        v.add("sendTime", q.get("sendTime"));
        v.add("userId", q.get("userId"));
        v.addProperty("astrologerUserId", astrologerId);
        v.addProperty("astrologerUserNickName", str(astrologer, "nickname", ""));
        v.addProperty("astrologerUserAvatar", str(astrologer, "avatar", ""));
        v.addProperty("astrologerType", ContentRoutes.intOr(integer(astrologer, "astrologerType"), 0));
        return v;
    }

    /**
     * Of the open rooms (as the online list has them) but the asker's own, the one whose counselor's
     * own words share the most two-character pieces with the question; among equals one whose guest
     * seat is free, then the earliest opened.
     */
    private static JsonObject recommendedRoom(String question, long asker) {
        Set<String> pieces = new HashSet<>();
        for (String run : question.toLowerCase().split("[^\\p{L}\\p{N}]+")) {
            for (int i = 0; i + 2 <= run.length(); i++) pieces.add(run.substring(i, i + 2));
        }
        JsonObject best = null;
        int bestScore = -1;
        for (JsonObject room : Store.table("voiceRooms").values()) {
            long astrologerId = room.get("astrologerUserId").getAsLong();
            if (room.get("voiceStatus").getAsInt() == FINISH || astrologerId == asker) continue;
            String words = ownWords(astrologerId).toLowerCase();
            int score = currentSession(room) == null ? 1 : 0;
            for (String p : pieces) if (words.contains(p)) score += 2;
            if (score > bestScore) {
                best = room;
                bestScore = score;
            }
        }
        return best;
    }

    /** A counselor's words of themselves: introduction, tags, page settings, room title and welcome. */
    private static String ownWords(long astrologerId) {
        JsonObject user = Store.user(astrologerId);
        JsonObject conf = conf(astrologerId);
        StringBuilder sb = new StringBuilder();
        for (String key : new String[]{"introduction", "sysTags", "customTags", "tagCategoryList"}) texts(user == null ? null : user.get(key), sb);
        for (String key : new String[]{"roomTitle", "welcomingSpeech"}) texts(conf.get(key), sb);
        JsonObject setting = Store.get("consultSettings", astrologerId);
        for (String key : new String[]{"style", "skilledTools", "skilledField", "skilledConstellations", "declaration"}) {
            texts(setting == null ? null : setting.get(key), sb);
        }
        return sb.toString();
    }

    /** The strings in a JSON value (not its keys), each followed by a line break. */
    private static void texts(JsonElement e, StringBuilder sb) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonPrimitive()) sb.append(e.getAsString()).append('\n');
        else if (e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) texts(x, sb);
        else for (String key : e.getAsJsonObject().keySet()) texts(e.getAsJsonObject().get(key), sb);
    }

    // ---- 1:1 calls -----------------------------------------------------------------------------

    /**
     * Whether the user has an open call with someone other than the asker. The app calls only while it
     * is in no call, so the asker's own open requests are over (a free call that was answered and
     * hung up tells the server nothing).
     */
    private static boolean inCall(long userId, long asker) {
        for (JsonObject c : Store.table("callRequests").values()) {
            long source = c.get("sourceUserId").getAsLong(), receiver = c.get("receiverUserId").getAsLong();
            if (c.get("status").getAsInt() == 0 && source != asker && receiver != asker && (source == userId || receiver == userId)) return true;
        }
        return false;
    }

    /** Whether the user is in a call now (true: busy, as the app reads it). */
    private static void callStatus(Server.Exchange ex) throws Exception {
        ex.ok(inCall(Long.parseLong(ex.path("toUserId")), ex.userId()));
    }

    private static void sendCall(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Long receiver = lng(body, "receiverUserId");
        JsonObject r = new JsonObject();
        if (receiver == null || Store.user(receiver) == null || inCall(receiver, userId)) {
            r.addProperty("isSuccess", false);
            r.addProperty("notifyId", 0);
            ex.ok(r);
            return;
        }
        // The caller's earlier calls are over as this one starts.
        for (JsonObject c : Store.table("callRequests").values()) {
            if (c.get("sourceUserId").getAsLong() == userId || c.get("receiverUserId").getAsLong() == userId) c.addProperty("status", 1);
        }
        JsonObject call = new JsonObject();
        call.addProperty("sourceUserId", userId);
        call.addProperty("receiverUserId", receiver);
        call.addProperty("channelId", str(body, "channelId", ""));
        call.addProperty("callMsgId", str(body, "callMsgId", ""));
        call.addProperty("chatType", str(body, "chatType", ""));
        call.addProperty("status", 0);
        call.addProperty("createTime", Store.now());
        Store.insert("callRequests", call);
        r.addProperty("isSuccess", true);
        r.addProperty("notifyId", call.get("id").getAsInt());
        ex.ok(r);
    }

    private static void cancelCall(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject call = Store.get("callRequests", lng(ex.obj(), "notifyId"));
        if (call == null || call.get("sourceUserId").getAsLong() != userId) {
            ex.fail(1000, "通话不存在");
            return;
        }
        call.addProperty("status", 1);
        ex.ok(true);
    }

    /**
     * A paid call's order goes into service (2) as the call connects and is finished (4) when it
     * ends (AstrologerCallStatusRequest); for the order's buyer or seller, while it is not finished.
     */
    private static void callOrderStatus(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject order = Store.get("orders", str(body, "orderId"));
        Integer status = integer(body, "status");
        if (order == null || !"call".equals(str(order, "_kind"))
                || (!Long.valueOf(userId).equals(lng(order, "buyerUserId")) && !Long.valueOf(userId).equals(lng(order, "sellerUserId")))) {
            ex.fail(1000, "订单不存在");
            return;
        }
        int current = order.get("status").getAsInt();
        if (status == null || (status != OrderRoutes.ON_SERVICE && status != OrderRoutes.FINISHED)
                || (current != OrderRoutes.WAIT_SERVICE && current != OrderRoutes.ON_SERVICE)) {
            ex.fail(1000, "订单状态不符");
            return;
        }
        order.addProperty("status", status);
        // The call has ended: the buyer's request to the counselor closes, so the counselor is free again.
        for (JsonObject c : Store.table("callRequests").values()) {
            if (status == OrderRoutes.FINISHED && c.get("status").getAsInt() == 0 && lng(order, "buyerUserId").equals(lng(c, "sourceUserId"))
                    && lng(order, "sellerUserId").equals(lng(c, "receiverUserId"))) c.addProperty("status", 1);
        }
        ex.ok(order.get("id").getAsString());
    }

    /** The counselor's paid-call setting (VoiceConnectSetup). */
    static JsonObject callSetting(long userId) {
        JsonObject user = Store.user(userId);
        JsonObject s = new JsonObject();
        s.addProperty("userId", userId);
        JsonObject c = conf(userId);
        s.add("price", c.get("perMinutePrice"));
        s.addProperty("orderOpenFlag", isAstrologer(user) ? 1 : 0);
        s.addProperty("whiteFlag", isAstrologer(user) ? 1 : 0);
        s.add("roomTitle", c.get("roomTitle"));
        return s;
    }

    private static void checkCall(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        Long target = lng(ex.obj(), "userId");
        JsonObject r = new JsonObject();
        JsonObject setting = target == null ? null : callSetting(target);
        r.addProperty("canVoiceConnect", setting != null && setting.get("orderOpenFlag").getAsInt() == 1 && target != userId);
        String paid = null;
        for (JsonObject o : Store.table("orders").values()) {
            if (Long.valueOf(userId).equals(lng(o, "buyerUserId")) && target != null && target.equals(lng(o, "sellerUserId"))
                    && "call".equals(str(o, "_kind")) && integer(o, "status") == 1) paid = str(o, "id");
        }
        if (paid != null) r.addProperty("orderId", paid);
        r.add("voiceSetting", setting);
        ex.ok(r);
    }

    /** Pays for a 1:1 call with a counselor from the wallet (AstrologerCallCreateRequest). */
    private static void payCall(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        JsonObject body = ex.obj();
        Long seller = lng(body, "sellerUserId");
        JsonObject sellerUser = seller == null ? null : Store.user(seller);
        if (sellerUser == null || !isAstrologer(sellerUser)) {
            ex.fail(1000, "咨询师不存在");
            return;
        }
        BigDecimal price = callSetting(seller).get("price").getAsBigDecimal();
        if (!WalletRoutes.debit(me.get("id").getAsLong(), price, "语音通话")) {
            ex.fail(WalletRoutes.BALANCE_SHORT, "钱包余额不足");
            return;
        }
        JsonObject order = OrderRoutes.callOrder(me, sellerUser, price);
        JsonObject r = new JsonObject();
        r.addProperty("id", order.get("id").getAsString());
        ex.ok(r);
    }
}
