// Part of the app backend stand-in: groups and official planets ("小组 / 星球", table "groups":
// teamType 1 group, 2 planet). Hot groups by type, details, create and edit, join / apply / exit,
// members and admins, partitions, join applications (table "teamApplies"), leader handover (table
// "teamTransfers"), statistics computed from the team's events (table "teamEvents") and articles,
// my groups, planets, recommended groups and the recommended group tags (seed config "groupTags",
// team types in config "teamTypes").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

final class GroupRoutes {
    private static final int MAX_ADMINS = 5;
    private static final int MAX_PARTITIONS = 5;

    private GroupRoutes() {
    }

    static void register() {
        Server.route("POST", "/api/social/team/hotPage", GroupRoutes::hotPage);
        Server.route("GET", "/api/social/teamType/type/list", ex -> ex.ok(Store.config("teamTypes")));
        Server.route("GET", "/api/social/team/base/{teamId}", GroupRoutes::base);
        Server.route("GET", "/api/social/team/details/{teamId}", ex -> details(ex, false));
        Server.route("GET", "/api/social/team/settingInfo/{teamId}", ex -> details(ex, true));
        Server.route("POST", "/api/social/team/create", GroupRoutes::create);
        Server.route("PUT", "/api/social/team/edit", GroupRoutes::edit);
        Server.route("GET", "/api/social/team/joinTeam/{teamId}/{userId}", GroupRoutes::join);
        Server.route("POST", "/api/social/team/apply", GroupRoutes::apply);
        Server.route("GET", "/api/social/team/exit/{teamId}/{userId}", GroupRoutes::exit);
        Server.route("POST", "/api/social/team/member/list", GroupRoutes::members);
        Server.route("GET", "/api/social/team/setAdmin/{teamId}/{userId}/{type}", GroupRoutes::setAdmin);
        Server.route("GET", "/api/social/team/removeMember/{teamId}/{userId}", GroupRoutes::removeMember);
        Server.route("POST", "/api/social/team/partition/create", GroupRoutes::createPartition);
        Server.route("PUT", "/api/social/team/partition/edit", GroupRoutes::editPartition);
        Server.route("DELETE", "/api/social/team/partition/delete/{partitionId}", GroupRoutes::deletePartition);
        Server.route("PUT", "/api/social/team/partition/sort", GroupRoutes::sortPartitions);
        Server.route("POST", "/api/social/team/apply/getPage", GroupRoutes::applyPage);
        Server.route("POST", "/api/social/team/apply/audit", GroupRoutes::audit);
        Server.route("GET", "/api/social/team/apply/getApplyCount", GroupRoutes::applyCount);
        Server.route("POST", "/api/social/team/app/transferLeaderSent", GroupRoutes::transferSent);
        Server.route("GET", "/api/social/team/app/getTransferLeaderInfo", GroupRoutes::transferInfo);
        Server.route("POST", "/api/social/team/app/transferLeaderCheck", GroupRoutes::transferCheck);
        Server.route("POST", "/api/social/team/app/transferLeader", GroupRoutes::transfer);
        Server.route("POST", "/api/social/team/app/transferLeaderIgnore", GroupRoutes::transferIgnore);
        Server.route("GET", "/api/social/statistic/team/statistic/{teamId}/{dateType}", GroupRoutes::statistic);
        Server.route("POST", "/api/social/statistic/team/doStatistic", GroupRoutes::doStatistic);
        Server.route("GET", "/api/social/statistic/team/browserMember/{teamId}/{userId}", ex -> {
            event(ex.path("teamId"), "browse", ex.userId());
            ex.ok(true);
        });
        Server.route("POST", "/api/social/team/app/list", GroupRoutes::myList);
        Server.route("GET", "/api/social/team/app/homeStarList", ex -> stars(ex, false));
        Server.route("GET", "/api/social/team/app/allStar", ex -> stars(ex, false));
        Server.route("GET", "/api/social/team/app/myStar", ex -> stars(ex, true));
        Server.route("GET", "/api/social/team/recommendList", GroupRoutes::recommend);
        Server.route("GET", "/api/social/tags/recommend/list/{type}", GroupRoutes::recommendTags);
    }

    // ---- rows ----------------------------------------------------------------------------------

    static List<Long> ids(JsonObject row, String key) {
        List<Long> out = new ArrayList<>();
        for (JsonElement e : arr(row, key)) out.add(e.getAsLong());
        return out;
    }

    private static void setIds(JsonObject row, String key, List<Long> ids) {
        JsonArray a = new JsonArray();
        for (Long id : ids) a.add(id);
        row.add(key, a);
    }

    static boolean isMember(JsonObject t, long userId) {
        return ids(t, "memberUserIds").contains(userId);
    }

    static boolean isLeader(JsonObject t, long userId) {
        return Long.valueOf(userId).equals(lng(t, "leaderUserId"));
    }

    static boolean isAdmin(JsonObject t, long userId) {
        return ids(t, "adminUserIds").contains(userId);
    }

    private static List<Long> managers(JsonObject t) {
        List<Long> out = new ArrayList<>(ids(t, "adminUserIds"));
        out.add(0, lng(t, "leaderUserId"));
        return out;
    }

    private static boolean manages(JsonObject t, long userId) {
        return isLeader(t, userId) || isAdmin(t, userId);
    }

    private static void addMember(JsonObject t, long userId) {
        List<Long> m = ids(t, "memberUserIds");
        if (!m.contains(userId)) m.add(userId);
        setIds(t, "memberUserIds", m);
        event(str(t, "id"), "join", userId);
    }

    private static void dropMember(JsonObject t, long userId) {
        List<Long> m = ids(t, "memberUserIds");
        m.remove(Long.valueOf(userId));
        setIds(t, "memberUserIds", m);
        List<Long> a = ids(t, "adminUserIds");
        a.remove(Long.valueOf(userId));
        setIds(t, "adminUserIds", a);
        event(str(t, "id"), "exit", userId);
    }

    /** A system message to [userId] about team [t]: type "team..." or, for a planet, "planet...". */
    private static void notify(long userId, JsonObject t, String type, String content, String businessId) {
        String kind = (Integer.valueOf(2).equals(integer(t, "teamType")) ? "planet" : "team") + type;
        MessageRoutes.systemMessage(userId, kind, str(t, "name"), content, businessId);
    }

    /** The team, or null once a fail was written (missing, banned or stopped). */
    private static JsonObject team(Server.Exchange ex, String id) throws Exception {
        JsonObject t = Store.get("groups", id);
        if (t == null) {
            ex.fail(1000, "小组不存在");
            return null;
        }
        Integer status = integer(t, "status");
        if (Integer.valueOf(2).equals(status)) {
            ex.fail(3002, "小组已被封禁");
            return null;
        }
        if (Integer.valueOf(3).equals(status)) {
            ex.fail(3003, "小组已停用");
            return null;
        }
        return t;
    }

    /** The team when the current user is its leader or admin, or null once a fail was written. */
    private static JsonObject managed(Server.Exchange ex, String id, boolean leaderOnly) throws Exception {
        JsonObject t = team(ex, id);
        if (t == null) return null;
        long me = ex.userId();
        if (leaderOnly ? !isLeader(t, me) : !manages(t, me)) {
            ex.fail(1000, leaderOnly ? "仅组长可操作" : "仅组长或管理员可操作");
            return null;
        }
        return t;
    }

    static void event(String teamId, String type, long userId) {
        JsonObject e = new JsonObject();
        e.addProperty("teamId", teamId);
        e.addProperty("type", type);
        e.addProperty("userId", userId);
        e.addProperty("time", Store.now());
        Store.insert("teamEvents", e);
    }

    /** ApplyUser / TransferUser: id, nickname, sex, avatar. */
    static JsonObject person(long userId) {
        JsonObject u = Store.user(userId);
        JsonObject o = new JsonObject();
        o.addProperty("id", userId);
        o.addProperty("nickname", u == null ? null : str(u, "nickname"));
        o.addProperty("sex", u == null ? null : integer(u, "sex"));
        o.addProperty("avatar", u == null ? "" : str(u, "avatar", ""));
        return o;
    }

    /** The team's articles (articles whose teamId is this team), newest first. */
    private static List<JsonObject> articles(String teamId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.table("articles").values()) {
            if (teamId.equals(str(a, "teamId"))) out.add(a);
        }
        out.sort(Comparator.comparing((JsonObject a) -> str(a, "createTime", "")).reversed());
        return out;
    }

    private static boolean pending(String teamId, long userId) {
        for (JsonObject a : Store.table("teamApplies").values()) {
            if (teamId.equals(str(a, "teamId")) && userId == a.get("userId").getAsLong() && integer(a, "auditStatus") == 0) return true;
        }
        return false;
    }

    private static List<JsonObject> teams(int teamType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : Store.table("groups").values()) {
            if (Integer.valueOf(teamType).equals(integer(t, "teamType")) && Integer.valueOf(1).equals(integer(t, "status"))) out.add(t);
        }
        return out;
    }

    // ---- shapes --------------------------------------------------------------------------------

    /** TeamContentEntity: a group card with its latest post. */
    private static JsonObject card(JsonObject t, Long me) {
        String id = str(t, "id");
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("teamId", id);
        o.addProperty("name", str(t, "name"));
        o.addProperty("headImage", str(t, "headImage", ""));
        o.addProperty("introduction", str(t, "introduction"));
        o.addProperty("memberCount", ids(t, "memberUserIds").size());
        o.addProperty("isJoin", me != null && isMember(t, me));
        o.addProperty("auditFlag", me != null && pending(id, me));
        o.addProperty("memberNickname", str(t, "memberNickname", "成员"));
        o.addProperty("joinSet", integer(t, "joinSet"));
        List<JsonObject> posts = articles(id);
        if (!posts.isEmpty()) {
            JsonObject top = posts.get(0);
            o.addProperty("contentTime", str(top, "createTime"));
            o.addProperty("contentTitle", str(top, "title"));
            o.addProperty("topContentId", str(top, "id"));
            o.addProperty("topContentTitle", str(top, "title"));
            o.addProperty("topContentReplyCount", integer(top, "replyCount"));
        }
        return o;
    }

    /** TeamInfo: the team's base data and its leader. */
    private static JsonObject info(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsLong());
        o.addProperty("teamId", str(t, "id"));
        for (String k : new String[]{"name", "headImage", "introduction", "joinIntroduction", "createTime", "updateTime"}) o.addProperty(k, str(t, k));
        for (String k : new String[]{"teamType", "joinSet", "status"}) o.addProperty(k, integer(t, k));
        o.add("leaderUser", person(lng(t, "leaderUserId")));
        return o;
    }

    private static JsonArray partitions(JsonObject t) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(t, "partitionList")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparing((JsonObject p) -> integer(p, "sort")));
        JsonArray a = new JsonArray();
        for (JsonObject p : list) a.add(p);
        return a;
    }

    // ---- browsing ------------------------------------------------------------------------------

    private static void hotPage(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject me = ex.userOrNull();
        String cond = str(b, "condition", "").trim();
        String typeId = str(b, "teamTypeId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : teams(1)) {
            if (!cond.isEmpty() && !str(t, "name", "").contains(cond)) continue;
            if (typeId != null && !typeId.isEmpty() && !typeId.equals(str(t, "teamTypeId"))) continue;
            list.add(t);
        }
        // Hottest first: members plus posts, then the newer group.
        list.sort(Comparator.comparing((JsonObject t) -> ids(t, "memberUserIds").size() + articles(str(t, "id")).size())
                .thenComparing(t -> t.get("id").getAsLong()).reversed());
        List<JsonObject> cards = new ArrayList<>();
        for (JsonObject t : list) cards.add(card(t, me == null ? null : me.get("id").getAsLong()));
        ex.ok(Server.page(cards, integer(b, "current") == null ? 1 : integer(b, "current"), integer(b, "size") == null ? 10 : integer(b, "size")));
    }

    private static void base(Server.Exchange ex) throws Exception {
        JsonObject t = team(ex, ex.path("teamId"));
        if (t != null) ex.ok(info(t));
    }

    /** TeamRequest (details) or, for the manager's page, TeamDetails (settingInfo). */
    private static void details(Server.Exchange ex, boolean settings) throws Exception {
        JsonObject t = team(ex, ex.path("teamId"));
        if (t == null) return;
        long me = ex.userId();
        JsonObject o = new JsonObject();
        o.addProperty("id", str(t, "id"));
        for (String k : new String[]{"name", "headImage", "introduction", "memberNickname", "adminNickname"}) o.addProperty(k, str(t, k));
        o.addProperty("teamType", integer(t, "teamType"));
        o.addProperty("leaderUserId", lng(t, "leaderUserId"));
        o.addProperty("isLeader", isLeader(t, me) ? 1 : 0);
        o.addProperty("isAdmin", isAdmin(t, me) ? 1 : 0);
        o.addProperty("isJoined", isMember(t, me));
        List<Long> members = ids(t, "memberUserIds");
        o.addProperty("memberCount", members.size());
        o.add("adminList", arr(t, "adminUserIds"));
        o.add("sysTags", arr(t, "sysTags"));
        o.add("customTags", arr(t, "customTags"));
        o.add("partitionList", partitions(t));
        JsonArray top = new JsonArray();
        for (int i = 0; i < Math.min(5, members.size()); i++) top.add(person(members.get(i)));
        o.add("topMemberList", top);
        if (settings) {
            for (String k : new String[]{"joinIntroduction", "createTime", "updateTime"}) o.addProperty(k, str(t, k));
            for (String k : new String[]{"status", "joinSet", "joinNotify", "contentNotify", "complaintNotify", "joinApplyNotify"}) o.addProperty(k, integer(t, k));
        }
        ex.ok(o);
    }

    // ---- create and edit -----------------------------------------------------------------------

    private static void create(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject b = ex.obj();
        String name = str(b, "name", "").trim();
        if (name.isEmpty()) {
            ex.fail(1000, "小组名称不能为空");
            return;
        }
        if (name.length() > 15) {
            ex.fail(1000, "小组名称最多15个字");
            return;
        }
        for (JsonObject t : Store.table("groups").values()) {
            if (name.equals(str(t, "name"))) {
                ex.fail(1000, "小组名称已存在");
                return;
            }
        }
        if (str(b, "headImage", "").isEmpty()) {
            ex.fail(1000, "小组头像不能为空");
            return;
        }
        if (arr(b, "sysTags").size() + arr(b, "customTags").size() == 0) {
            ex.fail(1000, "小组标签不能为空");
            return;
        }
        if (!AccountRoutes.checkCode(str(user, "phone"), str(b, "code"), true)) {
            ex.fail(1000, "验证码错误或已过期");
            return;
        }
        long me = user.get("id").getAsLong();
        JsonObject t = new JsonObject();
        t.addProperty("id", Store.nextId());
        t.addProperty("name", name);
        t.addProperty("headImage", str(b, "headImage"));
        t.addProperty("introduction", str(b, "introduction", ""));
        t.addProperty("teamType", 1);
        t.addProperty("teamTypeId", str(b, "teamTypeId", "1"));
        t.addProperty("joinSet", 0);
        t.addProperty("status", 1);
        t.addProperty("leaderUserId", me);
        t.add("memberUserIds", new JsonArray());
        t.add("adminUserIds", new JsonArray());
        t.add("sysTags", arr(b, "sysTags"));
        t.add("customTags", arr(b, "customTags"));
        t.add("partitionList", new JsonArray());
        t.addProperty("memberNickname", "成员");
        t.addProperty("adminNickname", "管理员");
        for (String k : new String[]{"joinNotify", "contentNotify", "complaintNotify", "joinApplyNotify"}) t.addProperty(k, 1);
        t.addProperty("_creatorRealName", str(b, "creatorRealName"));
        t.addProperty("createTime", Store.now());
        t.addProperty("updateTime", Store.now());
        Store.insert("groups", t);
        addMember(t, me);
        ex.ok(str(t, "id"));
    }

    /** TeamDetails: the id and the fields that change; the rest is left as it is. */
    private static void edit(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject t = managed(ex, str(b, "id"), false);
        if (t == null) return;
        for (String k : new String[]{"headImage", "introduction", "memberNickname", "adminNickname", "joinIntroduction"}) {
            if (str(b, k) != null) t.addProperty(k, str(b, k));
        }
        for (String k : new String[]{"joinSet", "joinNotify", "contentNotify", "complaintNotify", "joinApplyNotify"}) {
            if (integer(b, k) != null) t.addProperty(k, integer(b, k));
        }
        t.addProperty("updateTime", Store.now());
        ex.ok(true);
    }

    // ---- joining -------------------------------------------------------------------------------

    private static void join(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject t = team(ex, ex.path("teamId"));
        if (t == null) return;
        if (!String.valueOf(me).equals(ex.path("userId"))) {
            ex.fail(1000, "无权操作");
        } else if (isMember(t, me)) {
            ex.fail(1000, "已加入该小组");
        } else if (!Integer.valueOf(0).equals(integer(t, "joinSet"))) {
            ex.fail(1000, "该小组需申请加入");
        } else {
            addMember(t, me);
            ex.ok(true);
        }
    }

    private static void apply(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject b = ex.obj();
        String teamId = str(b, "teamId");
        JsonObject t = team(ex, teamId);
        if (t == null) return;
        String content = str(b, "applyContent", "").trim();
        if (isMember(t, me)) {
            ex.fail(1000, "已加入该小组");
        } else if (pending(teamId, me)) {
            ex.fail(1000, "已提交申请，请等待审核");
        } else if (Integer.valueOf(1).equals(integer(t, "joinSet")) && content.isEmpty()) {
            ex.fail(1000, "请输入申请理由");
        } else {
            JsonObject a = new JsonObject();
            a.addProperty("teamId", teamId);
            a.addProperty("userId", me);
            a.addProperty("applyContent", content);
            a.addProperty("auditStatus", 0);
            a.addProperty("createTime", Store.now());
            Store.insert("teamApplies", a);
            String who = str(person(me), "nickname");
            for (long m : managers(t)) notify(m, t, "JoinApply", who + "申请加入「" + str(t, "name") + "」", teamId);
            ex.ok(str(a, "id"));
        }
    }

    private static void exit(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject t = team(ex, ex.path("teamId"));
        if (t == null) return;
        if (!String.valueOf(me).equals(ex.path("userId"))) {
            ex.fail(1000, "无权操作");
        } else if (isLeader(t, me)) {
            ex.fail(1000, "组长不能退出小组，请先转让组长");
        } else if (!isMember(t, me)) {
            ex.fail(1000, "未加入该小组");
        } else {
            dropMember(t, me);
            ex.ok(true);
        }
    }

    // ---- members -------------------------------------------------------------------------------

    /** MemberData: the leader, then the admins, then the others in joining order. */
    private static void members(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject t = team(ex, str(b, "teamId"));
        if (t == null) return;
        ex.user();
        String nickname = str(b, "nickname", "").trim();
        List<Long> order = new ArrayList<>();
        order.add(lng(t, "leaderUserId"));
        for (Long id : ids(t, "adminUserIds")) if (!order.contains(id)) order.add(id);
        for (Long id : ids(t, "memberUserIds")) if (!order.contains(id)) order.add(id);
        List<JsonObject> list = new ArrayList<>();
        for (Long id : order) {
            if (!isMember(t, id)) continue;
            JsonObject p = person(id);
            if (!nickname.isEmpty() && !str(p, "nickname", "").contains(nickname)) continue;
            JsonObject m = new JsonObject();
            m.addProperty("id", str(t, "id") + "-" + id);
            m.addProperty("userId", id);
            m.addProperty("nickname", str(p, "nickname"));
            m.addProperty("avatar", str(p, "avatar"));
            m.addProperty("sex", str(p, "sex"));
            JsonObject u = Store.user(id);
            m.addProperty("introduction", u == null ? null : str(u, "introduction"));
            m.addProperty("isLeader", isLeader(t, id) ? 1 : 0);
            m.addProperty("isAdmin", isAdmin(t, id) ? 1 : 0);
            m.addProperty("scContentTeamId", str(t, "id"));
            m.addProperty("status", 1);
            list.add(m);
        }
        JsonObject page = Server.page(list, integer(b, "current") == null ? 1 : integer(b, "current"), integer(b, "size") == null ? 10 : integer(b, "size"));
        JsonObject o = new JsonObject();
        o.add("content", page.get("records"));
        o.addProperty("total", list.size());
        ex.ok(o);
    }

    private static void setAdmin(Server.Exchange ex) throws Exception {
        JsonObject t = managed(ex, ex.path("teamId"), true);
        if (t == null) return;
        long target = Long.parseLong(ex.path("userId"));
        List<Long> admins = ids(t, "adminUserIds");
        if (!isMember(t, target) || isLeader(t, target)) {
            ex.fail(1000, "该用户不是小组成员");
        } else if ("1".equals(ex.path("type"))) {
            if (admins.size() >= MAX_ADMINS && !admins.contains(target)) {
                ex.fail(1000, "管理员最多" + MAX_ADMINS + "人");
                return;
            }
            if (!admins.contains(target)) admins.add(target);
            setIds(t, "adminUserIds", admins);
            notify(target, t, "SetAdmin", "你已成为「" + str(t, "name") + "」的管理员", str(t, "id"));
            ex.ok(true);
        } else {
            admins.remove(Long.valueOf(target));
            setIds(t, "adminUserIds", admins);
            notify(target, t, "CancelAdmin", "你已不再是「" + str(t, "name") + "」的管理员", str(t, "id"));
            ex.ok(true);
        }
    }

    private static void removeMember(Server.Exchange ex) throws Exception {
        JsonObject t = managed(ex, ex.path("teamId"), false);
        if (t == null) return;
        long me = ex.userId();
        long target = Long.parseLong(ex.path("userId"));
        if (!isMember(t, target)) {
            ex.fail(1000, "该用户不是小组成员");
        } else if (isLeader(t, target) || (!isLeader(t, me) && isAdmin(t, target))) {
            ex.fail(1000, "无权移出该成员");
        } else {
            dropMember(t, target);
            notify(target, t, "RemoveMember", "你已被移出「" + str(t, "name") + "」", str(t, "id"));
            ex.ok("移出成功");
        }
    }

    // ---- partitions ----------------------------------------------------------------------------

    private static JsonObject teamOfPartition(String partitionId) {
        for (JsonObject t : Store.table("groups").values()) {
            for (JsonElement p : arr(t, "partitionList")) {
                if (partitionId != null && partitionId.equals(str(p.getAsJsonObject(), "partitionId"))) return t;
            }
        }
        return null;
    }

    private static void createPartition(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject t = managed(ex, str(b, "teamId"), true);
        if (t == null) return;
        String name = str(b, "name", "").trim();
        JsonArray list = arr(t, "partitionList");
        if (name.isEmpty()) {
            ex.fail(1000, "分区名称不能为空");
            return;
        }
        if (list.size() >= MAX_PARTITIONS) {
            ex.fail(1000, "分区最多" + MAX_PARTITIONS + "个");
            return;
        }
        for (JsonElement p : list) {
            if (name.equals(str(p.getAsJsonObject(), "name"))) {
                ex.fail(1000, "分区名称已存在");
                return;
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("partitionId", String.valueOf(Store.nextId()));
        p.addProperty("name", name);
        p.addProperty("teamId", str(t, "id"));
        p.addProperty("sort", list.size());
        list.add(p);
        t.add("partitionList", list);
        ex.ok(p);
    }

    private static void editPartition(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        String id = str(b, "partitionId");
        JsonObject owner = teamOfPartition(id);
        JsonObject t = owner == null ? null : managed(ex, str(owner, "id"), true);
        if (owner == null) ex.fail(1000, "分区不存在");
        if (t == null) return;
        String name = str(b, "name", "").trim();
        if (name.isEmpty()) {
            ex.fail(1000, "分区名称不能为空");
            return;
        }
        for (JsonElement p : arr(t, "partitionList")) {
            if (id.equals(str(p.getAsJsonObject(), "partitionId"))) p.getAsJsonObject().addProperty("name", name);
        }
        ex.ok(true);
    }

    private static void deletePartition(Server.Exchange ex) throws Exception {
        String id = ex.path("partitionId");
        JsonObject owner = teamOfPartition(id);
        JsonObject t = owner == null ? null : managed(ex, str(owner, "id"), true);
        if (owner == null) ex.fail(1000, "分区不存在");
        if (t == null) return;
        JsonArray kept = new JsonArray();
        for (JsonElement p : arr(t, "partitionList")) {
            if (!id.equals(str(p.getAsJsonObject(), "partitionId"))) {
                p.getAsJsonObject().addProperty("sort", kept.size());
                kept.add(p);
            }
        }
        t.add("partitionList", kept);
        ex.ok(true);
    }

    /** idList: every partition id of one team, in the new order. */
    private static void sortPartitions(Server.Exchange ex) throws Exception {
        JsonArray idList = arr(ex.obj(), "idList");
        JsonObject owner = idList.isEmpty() ? null : teamOfPartition(idList.get(0).getAsString());
        JsonObject t = owner == null ? null : managed(ex, str(owner, "id"), true);
        if (owner == null) ex.fail(1000, "分区不存在");
        if (t == null) return;
        JsonArray list = arr(t, "partitionList");
        if (idList.size() != list.size()) {
            ex.fail(1000, "分区列表不完整");
            return;
        }
        for (JsonElement p : list) {
            JsonObject po = p.getAsJsonObject();
            int at = idList.asList().indexOf(new JsonPrimitive(str(po, "partitionId")));
            if (at < 0) {
                ex.fail(1000, "分区不存在");
                return;
            }
            po.addProperty("sort", at);
        }
        ex.ok(true);
    }

    // ---- join applications ---------------------------------------------------------------------

    /** type "0": waiting for review; any other type: already reviewed. Newest first. */
    private static void applyPage(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        String teamId = str(b, "teamId");
        JsonObject t = managed(ex, teamId, false);
        if (t == null) return;
        boolean waiting = "0".equals(str(b, "type", "0"));
        String cond = str(b, "condition", "").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : Store.rows("teamApplies")) {
            if (!teamId.equals(str(a, "teamId")) || (integer(a, "auditStatus") == 0) != waiting) continue;
            JsonObject o = info(t);
            o.addProperty("id", a.get("id").getAsLong());
            o.add("applyUser", person(a.get("userId").getAsLong()));
            if (!cond.isEmpty() && !str(o.getAsJsonObject("applyUser"), "nickname", "").contains(cond)) continue;
            o.addProperty("applyContent", str(a, "applyContent"));
            o.addProperty("auditStatus", integer(a, "auditStatus"));
            o.addProperty("createTime", str(a, "createTime"));
            o.addProperty("updateTime", str(a, "updateTime"));
            list.add(0, o);
        }
        ex.ok(Server.page(list, integer(b, "current") == null ? 1 : integer(b, "current"), integer(b, "size") == null ? 10 : integer(b, "size")));
    }

    /** auditStatus 1 admits the applicant, 2 turns the application down. */
    private static void audit(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject a = Store.get("teamApplies", str(b, "teamApplyId"));
        Integer status = integer(b, "auditStatus");
        if (a == null) {
            ex.fail(1000, "申请不存在");
            return;
        }
        JsonObject t = managed(ex, str(a, "teamId"), false);
        if (t == null) return;
        if (integer(a, "auditStatus") != 0) {
            ex.fail(1000, "该申请已处理");
        } else if (status == null || (status != 1 && status != 2)) {
            ex.fail(1000, "审核状态有误");
        } else {
            a.addProperty("auditStatus", status);
            a.addProperty("updateTime", Store.now());
            if (status == 1) addMember(t, a.get("userId").getAsLong());
            notify(a.get("userId").getAsLong(), t, "Join", "你加入「" + str(t, "name") + "」的申请" + (status == 1 ? "已通过" : "未通过"), str(t, "id"));
            ex.ok(true);
        }
    }

    private static void applyCount(Server.Exchange ex) throws Exception {
        String teamId = ex.query("teamId");
        JsonObject t = team(ex, teamId);
        if (t == null) return;
        int n = 0;
        if (manages(t, ex.userId())) {
            for (JsonObject a : Store.table("teamApplies").values()) {
                if (teamId.equals(str(a, "teamId")) && integer(a, "auditStatus") == 0) n++;
            }
        }
        ex.ok(n);
    }

    // ---- leader handover -----------------------------------------------------------------------

    private static void transferSent(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject t = managed(ex, str(b, "teamId"), true);
        if (t == null) return;
        Long to = lng(b, "newLeaderUserId");
        if (to == null || !isMember(t, to) || isLeader(t, to)) {
            ex.fail(1000, "只能转让给小组成员");
            return;
        }
        for (JsonObject r : Store.table("teamTransfers").values()) {
            if (str(t, "id").equals(str(r, "teamId")) && integer(r, "status") == 0) r.addProperty("status", 3);
        }
        JsonObject r = new JsonObject();
        r.addProperty("teamId", t.get("id").getAsLong());
        r.addProperty("oldLeaderUserId", ex.userId());
        r.addProperty("newLeaderUserId", to);
        r.addProperty("status", 0);
        r.addProperty("createTime", Store.now());
        Store.insert("teamTransfers", r);
        MessageRoutes.systemMessage(to, "teamTransfer", "组长转让",
                str(person(ex.userId()), "nickname") + "邀请你成为「" + str(t, "name") + "」的组长", str(r, "id"));
        ex.ok(str(r, "id"));
    }

    /** The handover record for its new or old leader, or null once a fail was written. */
    private static JsonObject record(Server.Exchange ex, String id) throws Exception {
        JsonObject r = Store.get("teamTransfers", id);
        long me = ex.userId();
        if (r == null || (me != r.get("newLeaderUserId").getAsLong() && me != r.get("oldLeaderUserId").getAsLong())) {
            ex.fail(1000, "转让记录不存在");
            return null;
        }
        return r;
    }

    /** TransferInfoEntity: the record, its old leader as user, and the invitation's text. */
    private static void transferInfo(Server.Exchange ex) throws Exception {
        JsonObject r = record(ex, ex.query("transferLeaderRecordId"));
        if (r == null) return;
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "newLeaderUserId", "teamId"}) o.addProperty(k, lng(r, k));
        o.addProperty("status", integer(r, "status"));
        o.addProperty("createTime", str(r, "createTime"));
        JsonObject old = person(r.get("oldLeaderUserId").getAsLong());
        o.add("user", old);
        JsonObject t = Store.get("groups", str(r, "teamId"));
        o.addProperty("title", "组长转让");
        o.addProperty("content", str(old, "nickname") + "邀请你成为「" + (t == null ? "" : str(t, "name")) + "」的组长");
        ex.ok(o);
    }

    private static void transferCheck(Server.Exchange ex) throws Exception {
        JsonObject r = record(ex, str(ex.obj(), "transferLeaderRecordId"));
        if (r != null) ex.ok(integer(r, "status") == 0 && ex.userId() == r.get("newLeaderUserId").getAsLong());
    }

    /**
     * Accepts a handover: 1 when done, 0 when the new leader has not verified their real name yet.
     * isAuthenticationFlag 1 brings the name and ID number (creatorRealName, creatorSFZ) along.
     */
    private static void transfer(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        JsonObject r = record(ex, str(b, "transferLeaderRecordId"));
        if (r == null) return;
        JsonObject user = ex.user();
        long me = user.get("id").getAsLong();
        JsonObject t = Store.get("groups", str(r, "teamId"));
        if (me != r.get("newLeaderUserId").getAsLong() || integer(r, "status") != 0) {
            ex.fail(1000, "转让已失效");
            return;
        }
        if (t == null || !isMember(t, me)) {
            r.addProperty("status", 3);
            ex.fail(1000, "转让已失效");
            return;
        }
        if ("1".equals(str(b, "isAuthenticationFlag"))) {
            String name = str(b, "creatorRealName", "").trim();
            String id = str(b, "creatorSFZ", "").trim().toUpperCase();
            if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}") || !AccountRoutes.validIdNumber(id)) {
                ex.fail(1000, "实名信息有误");
                return;
            }
            user.addProperty("_realName", name);
            user.addProperty("_idNumber", id);
        }
        if (!user.has("_realName")) {
            ex.ok(0);
            return;
        }
        t.addProperty("leaderUserId", me);
        List<Long> admins = ids(t, "adminUserIds");
        admins.remove(Long.valueOf(me));
        setIds(t, "adminUserIds", admins);
        r.addProperty("status", 1);
        MessageRoutes.systemMessage(r.get("oldLeaderUserId").getAsLong(), "teamTransferForOldLeader", str(t, "name"),
                str(user, "nickname") + "已成为「" + str(t, "name") + "」的组长", str(t, "id"));
        ex.ok(1);
    }

    private static void transferIgnore(Server.Exchange ex) throws Exception {
        JsonObject r = record(ex, str(ex.obj(), "transferLeaderRecordId"));
        if (r == null) return;
        if (ex.userId() != r.get("newLeaderUserId").getAsLong() || integer(r, "status") != 0) {
            ex.fail(1000, "转让已失效");
            return;
        }
        r.addProperty("status", 2);
        ex.ok(true);
    }

    // ---- statistics ----------------------------------------------------------------------------

    /** Statistic over the last 7 (dateType 0) or 30 days up to today, one value a day. */
    private static void statistic(Server.Exchange ex) throws Exception {
        JsonObject t = managed(ex, ex.path("teamId"), false);
        if (t == null) return;
        int dateType = "0".equals(ex.path("dateType")) ? 0 : 1;
        int days = dateType == 0 ? 7 : 30;
        LocalDate end = LocalDate.now(Store.ZONE);
        LocalDate start = end.minusDays(days - 1);
        String teamId = str(t, "id");
        String[] kinds = {"content", "reply", "join", "exit", "browse", "active"};
        int[][] counts = new int[kinds.length][days];
        List<Set<Long>> browsers = new ArrayList<>();
        List<Set<Long>> actives = new ArrayList<>();
        for (int i = 0; i < days; i++) {
            browsers.add(new HashSet<>());
            actives.add(new HashSet<>());
        }
        for (JsonObject a : articles(teamId)) {
            int d = dayIndex(str(a, "createTime"), start, days);
            if (d >= 0) counts[0][d]++;
        }
        for (JsonObject e : Store.table("teamEvents").values()) {
            if (!teamId.equals(str(e, "teamId"))) continue;
            int d = dayIndex(str(e, "time"), start, days);
            if (d < 0) continue;
            long user = e.get("userId").getAsLong();
            switch (str(e, "type")) {
                case "reply": counts[1][d]++; actives.get(d).add(user); break;
                case "content": actives.get(d).add(user); break;
                case "join": counts[2][d]++; break;
                case "exit": counts[3][d]++; break;
                case "browse": browsers.get(d).add(user); actives.get(d).add(user); break;
                default: break;
            }
        }
        for (int i = 0; i < days; i++) {
            counts[4][i] = browsers.get(i).size();
            counts[5][i] = actives.get(i).size();
        }
        JsonObject o = new JsonObject();
        o.addProperty("startTime", start.toString());
        o.addProperty("endTime", end.toString());
        o.addProperty("dateType", dateType);
        String[] lists = {"addContentList", "addReplyList", "addMemberList", "exitMemberList", "browserMemberList", "activeMemberList"};
        String[] totals = {"contentCount", "replyCount", "addMemberCount", "exitMemberCount", "browserMemberCount", "activeMemberCount"};
        for (int k = 0; k < kinds.length; k++) {
            JsonArray a = new JsonArray();
            int sum = 0;
            for (int v : counts[k]) {
                a.add(v);
                sum += v;
            }
            o.add(lists[k], a);
            o.addProperty(totals[k], sum);
        }
        ex.ok(o);
    }

    private static int dayIndex(String time, LocalDate start, int days) {
        if (time == null || time.length() < 10) return -1;
        long d = java.time.temporal.ChronoUnit.DAYS.between(start, LocalDate.parse(time.substring(0, 10)));
        return d >= 0 && d < days ? (int) d : -1;
    }

    /** PublicContentBean: type 0 a post, 1 a reply, made in the team. */
    private static void doStatistic(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        String teamId = str(b, "teamId");
        if (teamId != null && Store.get("groups", teamId) != null) {
            event(teamId, Integer.valueOf(1).equals(integer(b, "type")) ? "reply" : "content", ex.userId());
        }
        ex.ok(true);
    }

    // ---- lists ---------------------------------------------------------------------------------

    /** Group: type 1 the groups I lead or help run, 2 those I joined, any other type all of mine; teamType 0 groups and planets both. */
    private static void myList(Server.Exchange ex) throws Exception {
        JsonObject b = ex.obj();
        long me = ex.userId();
        int type = integer(b, "type") == null ? 0 : integer(b, "type");
        String cond = str(b, "condition", "").trim();
        int teamType = integer(b, "teamType") == null ? 1 : integer(b, "teamType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : Store.table("groups").values()) {
            if (!isMember(t, me) || teamType != 0 && !Integer.valueOf(teamType).equals(integer(t, "teamType"))) continue;
            if (type == 1 && !manages(t, me) || type == 2 && isLeader(t, me)) continue;
            if (!cond.isEmpty() && !str(t, "name", "").contains(cond)) continue;
            JsonObject g = new JsonObject();
            g.addProperty("teamId", str(t, "id"));
            for (String k : new String[]{"name", "headImage", "introduction", "memberNickname", "createTime"}) g.addProperty(k, str(t, k, ""));
            List<JsonObject> posts = articles(str(t, "id"));
            g.addProperty("contentTitle", posts.isEmpty() ? null : str(posts.get(0), "title"));
            g.addProperty("memberCount", ids(t, "memberUserIds").size());
            g.addProperty("isLeader", isLeader(t, me) ? 1 : 0);
            g.addProperty("isAdmin", isAdmin(t, me) ? 1 : 0);
            g.addProperty("status", integer(t, "status"));
            list.add(0, g);
        }
        ex.ok(Server.page(list, integer(b, "current") == null ? 1 : integer(b, "current"), integer(b, "size") == null ? 20 : integer(b, "size")));
    }

    /** StarResponseItem list: every planet, or (mine) those the user joined. */
    private static void stars(Server.Exchange ex, boolean mine) throws Exception {
        long me = ex.userId();
        JsonArray out = new JsonArray();
        for (JsonObject t : teams(2)) {
            if (mine && !isMember(t, me)) continue;
            JsonObject s = new JsonObject();
            s.addProperty("id", t.get("id").getAsLong());
            for (String k : new String[]{"name", "headImage", "introduction", "joinIntroduction", "constellation"}) s.addProperty(k, str(t, k));
            s.addProperty("joinSet", integer(t, "joinSet"));
            s.addProperty("constellationFlag", integer(t, "constellationFlag"));
            s.addProperty("isAdmin", isAdmin(t, me) ? 1 : 0);
            s.addProperty("isLeader", isLeader(t, me) ? 1 : 0);
            out.add(s);
        }
        ex.ok(out);
    }

    /** Groups the user has not joined, hottest first. */
    private static void recommend(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : teams(1)) if (!isMember(t, me)) list.add(t);
        list.sort(Comparator.comparing((JsonObject t) -> ids(t, "memberUserIds").size()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject t : list.subList(0, Math.min(10, list.size()))) out.add(card(t, me));
        ex.ok(out);
    }

    private static void recommendTags(Server.Exchange ex) throws Exception {
        String type = ex.path("type");
        JsonArray out = new JsonArray();
        JsonElement tags = Store.config("groupTags");
        if (tags != null && tags.isJsonArray()) {
            for (JsonElement e : tags.getAsJsonArray()) {
                if (type.equals(str(e.getAsJsonObject(), "type"))) out.add(e);
            }
        }
        ex.ok(out);
    }
}
