// Part of the app backend stand-in: content. Articles and dynamics
// live in table "articles" (shared with the group and profile routes; shortOrLongArticle 0/1 is a
// long article (web/app), 2 a dynamic), comments in "replies" {scContentId, level 1 (comment) or 2 (reply
// under scContentReplyId), userId, content, ref* of the reply answered}, likes in "likes" {userId,
// type 0 article / 1 comment / 2 reply, keyId, scContentId}, favourite folders in "favorites",
// their entries in "favoriteContents", browsing history in "histories", topics in "subjectTalks"
// (types in "subjectTalkTypes", follows in "topicFollows"), reports in "complaints" and the
// shield list in "shields" {userId, filterType 1 content / 2 user / 3 group / 4 label, targetId,
// tags} (the same rows MessageRoutes shows as the blacklist). Likes, comments and mentions leave
// community notices through MessageRoutes.communityMessage.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

final class ContentRoutes {
    static final int LONG = 1;
    static final int SHORT = 2;
    static final String CONTENT_SHIELD = "1";
    static final String USER_SHIELD = "2";
    static final String GROUP_SHIELD = "3";
    static final String LABEL_SHIELD = "4";
    /** The app shows this code's message and leaves the detail page. */
    static final int NOT_FOUND = 1001;

    private ContentRoutes() {
    }

    static void register() {
        // feeds and lists
        Server.route("POST", "/api/social/content/recommendList", ContentRoutes::recommendList);
        Server.route("POST", "/api/social/content/followListSort", ContentRoutes::followList);
        Server.route("POST", "/api/social/content/list", ContentRoutes::contentList);
        Server.route("POST", "/api/social/longContent/list", ex -> longList(ex, false));
        Server.route("POST", "/api/social/longContent/publicSortList", ex -> longList(ex, true));
        Server.route("POST", "/api/social/longContent/youth-mode/publicList", ContentRoutes::youthList);
        Server.route("GET", "/api/social/longContent/getUserContentPage", ContentRoutes::paidList);
        Server.route("POST", "/api/social/content/app/subjectTalk/list", ex -> topicArticles(ex, 0));
        Server.route("POST", "/api/social/longContent/subjectTalk/list", ex -> topicArticles(ex, LONG));
        Server.route("GET", "/api/social/homePage/getHomePageSetting", ex -> ex.ok(Store.config("homePageSetting")));
        // one article
        Server.route("GET", "/api/social/content/getDetails/{contentId}", ex -> detail(ex, false));
        Server.route("GET", "/api/social/xingpan/content/getDetails/{contentId}", ex -> detail(ex, false));
        Server.route("GET", "/api/social/content/youth-mode/getDetails/{contentId}", ex -> detail(ex, true));
        Server.route("POST", "/api/social/content/create", ContentRoutes::create);
        Server.route("POST", "/api/social/content/update", ContentRoutes::update);
        Server.route("POST", "/api/social/longContent/pub", ContentRoutes::publishLong);
        Server.route("GET", "/api/social/longContent/getDetailsByOrderId/{orderId}/{client}", ContentRoutes::byOrder);
        Server.route("GET", "/api/upms/user/whiteList/contentFlag", ex -> ex.ok(Integer.valueOf(1).equals(integer(ex.user(), "astrologerFlag"))));
        Server.route("DELETE", "/api/social/content/delete/{contentId}", ContentRoutes::delete);
        Server.route("GET", "/api/social/content/reply/{contentId}/{type}", ContentRoutes::replySwitch);
        // likes
        Server.route("POST", "/api/social/likes/create", ex -> like(ex, true));
        Server.route("POST", "/api/social/likes/cancelLike", ex -> like(ex, false));
        Server.route("POST", "/api/social/xingpan/likes/create", ex -> like(ex, true));
        Server.route("POST", "/api/social/xingpan/likes/cancelLike", ex -> like(ex, false));
        // comments
        Server.route("POST", "/api/social/contentReply/list", ContentRoutes::comments);
        Server.route("POST", "/api/social/xingpan/contentReply/list", ContentRoutes::comments);
        Server.route("POST", "/api/social/contentReply/child/list", ContentRoutes::childReplies);
        Server.route("POST", "/api/social/xingpan/contentReply/child/list", ContentRoutes::childReplies);
        Server.route("POST", "/api/social/contentReply/parent/get", ContentRoutes::parentComment);
        Server.route("POST", "/api/social/contentReply/create", ContentRoutes::reply);
        Server.route("POST", "/api/social/xingpan/contentReply/create", ContentRoutes::reply);
        Server.route("POST", "/api/im/communityMsg/reply", ContentRoutes::messageReply);
        Server.route("DELETE", "/api/social/contentReply/delete/{id}/{type}", ContentRoutes::deleteReply);
        Server.route("DELETE", "/api/social/xingpan/contentReply/delete/{id}/{type}", ContentRoutes::deleteReply);
        // favourite folders and their content
        Server.route("POST", "/api/social/favorite/list", ContentRoutes::folders);
        Server.route("POST", "/api/social/favorite/create", ContentRoutes::createFolder);
        Server.route("PUT", "/api/social/favorite/edit", ContentRoutes::editFolder);
        Server.route("DELETE", "/api/social/favorite/delete/{id}", ContentRoutes::deleteFolder);
        Server.route("POST", "/api/social/favoriteContent/addToFavorite", ContentRoutes::collect);
        Server.route("POST", "/api/social/favoriteContent/list", ContentRoutes::folderContent);
        Server.route("DELETE", "/api/social/favoriteContent/removeByContentId/{contentId}/{userId}", ContentRoutes::uncollect);
        Server.route("DELETE", "/api/social/favoriteContent/remove/{id}", ContentRoutes::uncollect);
        // browsing history
        Server.route("POST", "/api/social/history/create", ContentRoutes::recordHistory);
        Server.route("POST", "/api/social/history/list", ContentRoutes::history);
        // topics
        Server.route("GET", "/api/social/subjectTalk/detail/{id}", ContentRoutes::topicDetail);
        Server.route("GET", "/api/social/subjectTalk/getByIdOrName", ContentRoutes::topicDetail);
        Server.route("GET", "/api/social/subjectTalk/attention/{subjectTalkId}/{userId}/{type}", ContentRoutes::followTopic);
        Server.route("GET", "/api/social/subjectTalk/checkAttention/{subjectTalkId}/{userId}", ContentRoutes::topicFollowed);
        Server.route("GET", "/api/social/subjectTalk/recommendList", ContentRoutes::recommendTopics);
        Server.route("GET", "/api/social/subjectTalk/type/list", ex -> ex.ok(topicTypes(false)));
        Server.route("GET", "/api/social/subjectTalk/app/type/list", ex -> ex.ok(topicTypes(true)));
        Server.route("POST", "/api/social/subjectTalk/hotPage", ContentRoutes::hotTopics);
        Server.route("POST", "/api/social/subjectTalk/app/page", ContentRoutes::myTopics);
        Server.route("POST", "/api/social/subjectTalk/getByTypeId", ContentRoutes::topicsOfType);
        Server.route("POST", "/api/social/subjectTalk/search", ContentRoutes::searchTopics);
        // reports
        Server.route("POST", "/api/social/complaint/create", ContentRoutes::complaint);
        // shielding and "not interested"
        Server.route("POST", "/api/social/scFilter/page", ContentRoutes::shieldPage);
        Server.route("POST", "/api/social/scFilter/add", ContentRoutes::shield);
        Server.route("POST", "/api/social/scFilter/isFilter", ex -> ex.ok(findShield(ex.userId(), ex.obj()) != null));
        Server.route("POST", "/api/social/scFilter/existBatch", ContentRoutes::shieldedAmong);
        Server.route("POST", "/api/social/scFilter/deleteByContent", ContentRoutes::unshield);
        Server.route("POST", "/api/social/scFilter/deleteBatchByContent", ContentRoutes::unshieldBatch);
        Server.route("GET", "/api/social/scFilter/delete/{filterId}", ContentRoutes::unshieldById);
    }

    // ---- articles as the app sees them -----------------------------------------------------------

    static JsonObject article(Object id) {
        JsonObject a = Store.get("articles", id);
        return a == null || Integer.valueOf(1).equals(integer(a, "_deleted")) ? null : a;
    }

    static long viewer(Server.Exchange ex) {
        JsonObject u = ex.userOrNull();
        return u == null ? 0 : u.get("id").getAsLong();
    }

    static int kind(JsonObject a) {
        Integer k = integer(a, "shortOrLongArticle");
        return k == null ? SHORT : k == 0 ? LONG : k;
    }

    static String time(JsonObject a) {
        return str(a, "publishTime", str(a, "createTime", ""));
    }

    /** Published articles, newest first. */
    static List<JsonObject> published() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : Store.rows("articles")) {
            if (Integer.valueOf(1).equals(integer(a, "_deleted"))) continue;
            Integer pub = integer(a, "pubStatus");
            if (pub == null || pub == 1) out.add(a);
        }
        out.sort(Comparator.comparing(ContentRoutes::time).reversed());
        return out;
    }

    private static void add(JsonObject v, String key, JsonElement fallback) {
        if (!v.has(key) || v.get(key).isJsonNull()) v.add(key, fallback);
    }

    /** ArticleResponse.Article for [viewer] (0 for a guest): counts and flags are computed. */
    static JsonObject view(JsonObject a, long viewer) {
        JsonObject v = Store.pub(a);
        String id = a.get("id").getAsString();
        Long authorId = lng(a, "userId");
        JsonObject author = authorId == null ? null : Store.user(authorId);
        v.addProperty("id", id);
        v.addProperty("contentId", id);
        for (String key : new String[]{"atUsers", "customTags", "images", "sysTags", "subjectTalks"}) add(v, key, new JsonArray());
        for (String key : new String[]{"content", "title", "teamId", "orderId", "webUnionId", "appUnionId"}) add(v, key, new JsonPrimitive(""));
        add(v, "normalContent", new JsonPrimitive(plain(str(a, "content", ""))));
        add(v, "publishTime", new JsonPrimitive(time(a)));
        add(v, "createTime", new JsonPrimitive(time(a)));
        add(v, "price", new JsonPrimitive(0));
        add(v, "pubStatus", new JsonPrimitive(1));
        add(v, "articleType", new JsonPrimitive(0));
        add(v, "shortOrLongArticle", new JsonPrimitive(SHORT));
        add(v, "replyStatus", new JsonPrimitive(0));
        add(v, "auditStatus", new JsonPrimitive(1));
        add(v, "fragmentCode", new JsonPrimitive(0));
        // A priced article (articleType 2) opens to its author and to those who bought it.
        boolean locked = Integer.valueOf(2).equals(integer(a, "articleType")) && price(a) > 0
                && (authorId == null || authorId != viewer) && !OrderRoutes.hasPaidContent(viewer, id);
        add(v, "havePermission", new JsonPrimitive(locked ? 0 : 1));
        v.addProperty("wordCount", plain(str(a, "content", "")).length());
        if (locked) {
            // Until it is bought only its first 300 characters are free, and only when there are
            // more (the app's lock reads the rest as "wordCount - 300", or all of a shorter text).
            String text = plain(str(a, "content", ""));
            String free = text.length() > 300 ? text.substring(0, 300) : "";
            v.addProperty("content", free.isEmpty() ? "" : "<p>" + free + "</p>");
            v.addProperty("normalContent", free);
        }
        v.addProperty("userId", authorId == null ? 0 : authorId);
        v.addProperty("nickname", str(author, "nickname", ""));
        v.addProperty("avatar", str(author, "avatar", ""));
        v.addProperty("hxUsername", str(author, "hxUsername", ""));
        v.addProperty("astrologerType", author == null || integer(author, "astrologerType") == null ? 0 : integer(author, "astrologerType"));
        v.addProperty("astrologerFlag", author == null || integer(author, "astrologerFlag") == null ? 0 : integer(author, "astrologerFlag"));
        JsonObject team = str(a, "teamId") == null || str(a, "teamId").isEmpty() ? null : Store.get("groups", str(a, "teamId"));
        v.addProperty("teamName", str(team, "name", ""));
        v.addProperty("likeCount", likes(0, id).size());
        v.addProperty("isLiked", liked(viewer, 0, id));
        v.addProperty("replyCount", repliesOf(id).size());
        int favorites = 0;
        String folder = "";
        for (JsonObject f : Store.rows("favoriteContents")) {
            if (!id.equals(str(f, "scContentId"))) continue;
            favorites++;
            if (viewer != 0 && viewer == f.get("userId").getAsLong()) folder = str(f, "scFavoriteId", "");
        }
        v.addProperty("favoriteCount", favorites);
        v.addProperty("isFavorite", !folder.isEmpty());
        v.addProperty("scFavoriteId", folder);
        v.addProperty("followingFlag", viewer != 0 && authorId != null && AccountRoutes.follows(viewer, authorId));
        return v;
    }

    static JsonArray views(List<JsonObject> rows, long viewer) {
        JsonArray out = new JsonArray();
        for (JsonObject a : rows) out.add(view(a, viewer));
        return out;
    }

    /** A page of [rows] as BasePageData of articles. */
    static JsonObject articlePage(List<JsonObject> rows, JsonObject body, long viewer) {
        int current = Math.max(1, intOr(integer(body, "current"), 1));
        int size = Math.max(1, intOr(integer(body, "size"), 10));
        JsonObject page = Server.page(new ArrayList<>(), current, size);
        JsonArray records = new JsonArray();
        int from = (current - 1) * size;
        for (int i = from; i < Math.min(rows.size(), from + size); i++) records.add(view(rows.get(i), viewer));
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("pages", (rows.size() + size - 1) / size);
        return page;
    }

    /** Text without HTML tags. */
    static String plain(String html) {
        return html == null ? "" : html.replaceAll("<[^>]*>", "").trim();
    }

    static int intOr(Integer value, int fallback) {
        return value == null ? fallback : value;
    }

    static boolean same(Object a, JsonObject row, String key) {
        return a != null && String.valueOf(a).equals(str(row, key));
    }

    // ---- shields decide what a user is shown ----------------------------------------------------

    static List<JsonObject> shieldsOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : Store.rows("shields")) {
            if (Long.valueOf(userId).equals(lng(s, "userId"))) out.add(s);
        }
        return out;
    }

    /** Whether [viewer] shielded the article, its author, its group or one of its labels. */
    static boolean hidden(JsonObject a, List<JsonObject> shields) {
        for (JsonObject s : shields) {
            String type = str(s, "filterType");
            String target = str(s, "targetId", "");
            if (CONTENT_SHIELD.equals(type) && target.equals(a.get("id").getAsString())) return true;
            if (USER_SHIELD.equals(type) && target.equals(str(a, "userId"))) return true;
            if (GROUP_SHIELD.equals(type) && !target.isEmpty() && target.equals(str(a, "teamId"))) return true;
            if (LABEL_SHIELD.equals(type)) {
                String tag = str(s, "tags", "");
                for (String key : new String[]{"sysTags", "customTags"}) {
                    for (JsonElement t : arr(a, key)) if (!tag.isEmpty() && tag.equals(t.getAsString())) return true;
                }
            }
        }
        return false;
    }

    static List<JsonObject> visible(List<JsonObject> rows, long viewer) {
        if (viewer == 0) return rows;
        List<JsonObject> shields = shieldsOf(viewer);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : rows) if (!hidden(a, shields)) out.add(a);
        return out;
    }

    // ---- feeds ------------------------------------------------------------------------------------

    /** Every published article and dynamic the user has not shielded, newest first. */
    private static void recommendList(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        JsonObject body = ex.obj();
        String title = str(body, "title", "");
        Integer kind = integer(body, "contentType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : visible(published(), viewer)) {
            if (!title.isEmpty() && !str(a, "title", "").contains(title)) continue;
            if (kind != null && kind != kind(a)) continue;
            rows.add(a);
        }
        ex.ok(articlePage(rows, body, viewer));
    }

    /** Posts of the people I follow and of the groups I am in (my own excluded). */
    private static void followList(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Set<String> groups = new HashSet<>();
        for (JsonObject g : Store.rows("groups")) {
            if (GroupRoutes.isMember(g, me)) groups.add(g.get("id").getAsString());
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : visible(published(), me)) {
            Long author = lng(a, "userId");
            if (author == null || author == me) continue;
            if (AccountRoutes.follows(me, author) || groups.contains(str(a, "teamId", ""))) rows.add(a);
        }
        ex.ok(articlePage(rows, ex.obj(), me));
    }

    static double price(JsonObject a) {
        return a.has("price") && !a.get("price").isJsonNull() ? a.get("price").getAsDouble() : 0;
    }

    /** A user's (or a group's) posts: contentType 1 long articles, 2 dynamics; paidFlag 1 priced ones. */
    private static void contentList(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        JsonObject body = ex.obj();
        String userId = str(body, "userId");
        String teamId = str(body, "teamId");
        String partitionId = str(body, "partitionId");
        Integer kind = integer(body, "contentType");
        Integer replyStatus = integer(body, "replyStatus");
        Integer paid = integer(body, "paidFlag");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : published()) {
            if (userId != null && teamId == null && !userId.equals(str(a, "userId"))) continue;
            if (teamId != null && !teamId.equals(str(a, "teamId"))) continue;
            if (partitionId != null && !partitionId.equals(str(a, "partitionId"))) continue;
            if (kind != null && kind != kind(a)) continue;
            if (replyStatus != null && !replyStatus.equals(intOr(integer(a, "replyStatus"), 0))) continue;
            if (paid != null && (paid == 1) != (price(a) > 0)) continue;
            rows.add(a);
        }
        ex.ok(articlePage(rows, body, viewer));
    }

    /** Long articles, of one user when userId is given; the public list is sorted by likes. */
    private static void longList(Server.Exchange ex, boolean byLikes) throws Exception {
        long viewer = viewer(ex);
        JsonObject body = ex.obj();
        String userId = str(body, "userId");
        String title = str(body, "title", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : visible(published(), viewer)) {
            if (kind(a) != LONG) continue;
            if (userId != null && !userId.equals(str(a, "userId"))) continue;
            if (!title.isEmpty() && !str(a, "title", "").contains(title)) continue;
            rows.add(a);
        }
        if (byLikes) rows.sort(Comparator.comparingInt((JsonObject a) -> likes(0, a.get("id").getAsString()).size()).reversed());
        ex.ok(articlePage(rows, body, viewer));
    }

    /** Teen mode lists only the articles marked fit for it (youthMode 1). */
    private static void youthList(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : published()) {
            if (Integer.valueOf(1).equals(integer(a, "youthMode"))) rows.add(a);
        }
        ex.ok(articlePage(rows, ex.obj(), viewer));
    }

    /** The priced long articles a user bought (My purchases › paid articles). */
    private static void paidList(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        String userId = ex.query("userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : published()) {
            if (kind(a) == LONG && price(a) > 0 && userId != null && OrderRoutes.hasPaidContent(Long.parseLong(userId), a.get("id").getAsString())) rows.add(a);
        }
        JsonObject body = new JsonObject();
        body.addProperty("current", ex.query("current") == null ? "1" : ex.query("current"));
        body.addProperty("size", ex.query("size") == null ? "10" : ex.query("size"));
        ex.ok(articlePage(rows, body, viewer));
    }

    static boolean hasTopic(JsonObject a, JsonObject topic) {
        String name = str(topic, "name", "");
        for (JsonElement e : arr(a, "subjectTalks")) {
            if (e.isJsonObject() && name.equals(str(e.getAsJsonObject(), "talkName", "").replace("#", "").trim())) return true;
        }
        return false;
    }

    static String lastReplyTime(String articleId) {
        String last = "";
        for (JsonObject r : repliesOf(articleId)) if (str(r, "createTime", "").compareTo(last) > 0) last = str(r, "createTime", "");
        return last;
    }

    /** A topic's posts (kind 0: of every kind); sortType 0 newest, 1 latest reply, 2 most popular (the page's tabs). */
    private static void topicArticles(Server.Exchange ex, int kind) throws Exception {
        long viewer = viewer(ex);
        JsonObject body = ex.obj();
        JsonObject topic = Store.get("subjectTalks", str(body, "subjectTalkId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : visible(published(), viewer)) {
            if ((kind == 0 || kind(a) == kind) && (topic == null || hasTopic(a, topic))) rows.add(a);
        }
        int sort = intOr(integer(body, "sortType"), 0);
        if (sort == 1) {
            rows.sort(Comparator.comparing((JsonObject a) -> lastReplyTime(a.get("id").getAsString())).reversed());
        } else if (sort == 2) {
            rows.sort(Comparator.comparingInt(ContentRoutes::heat).reversed());
        }
        ex.ok(articlePage(rows, body, viewer));
    }

    /** Likes, comments and favourites together. */
    static int heat(JsonObject a) {
        String id = a.get("id").getAsString();
        int favorites = 0;
        for (JsonObject f : Store.rows("favoriteContents")) if (id.equals(str(f, "scContentId"))) favorites++;
        return likes(0, id).size() + repliesOf(id).size() + favorites;
    }

    // ---- one article --------------------------------------------------------------------------------

    private static void detail(Server.Exchange ex, boolean youth) throws Exception {
        long viewer = viewer(ex);
        JsonObject a = article(ex.path("contentId"));
        if (a == null || (youth && !Integer.valueOf(1).equals(integer(a, "youthMode")))) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        ex.ok(view(a, viewer));
    }

    private static final String[] PUBLISH_FIELDS = {"title", "content", "normalContent", "images", "audio", "video",
            "atUsers", "subjectTalks", "sysTags", "customTags", "articleType", "shortOrLongArticle", "teamId",
            "partitionId", "locationName", "introduction", "orderId", "price"};

    /** Checks a publish request; returns the message to show, or null when it may be stored. */
    static String invalid(JsonObject req) {
        int kind = intOr(integer(req, "shortOrLongArticle"), SHORT);
        boolean media = arr(req, "images").size() > 0 || (req.has("video") && req.get("video").isJsonObject())
                || (req.has("audio") && req.get("audio").isJsonObject());
        if (kind == LONG && str(req, "title", "").trim().isEmpty()) return "请输入标题";
        if (plain(str(req, "content", "")).isEmpty() && !media) return "请输入内容";
        return null;
    }

    static JsonObject store(JsonObject req, long me, JsonObject into) {
        JsonObject a = into == null ? new JsonObject() : into;
        for (String key : PUBLISH_FIELDS) {
            if (req.has(key) && !req.get(key).isJsonNull()) a.add(key, req.get(key).deepCopy());
        }
        // A post made in a group carries the group (and its partition) as contentTeam.
        JsonObject team = req.has("contentTeam") && req.get("contentTeam").isJsonObject() ? req.getAsJsonObject("contentTeam") : null;
        if (team != null && str(team, "id") != null) a.addProperty("teamId", str(team, "id"));
        if (team != null && str(team, "partitionId") != null) a.addProperty("partitionId", str(team, "partitionId"));
        if (into == null) {
            a.addProperty("userId", me);
            a.addProperty("createTime", Store.now());
            a.addProperty("publishTime", Store.now());
            a.addProperty("pubStatus", 1);
            a.addProperty("replyStatus", 0);
            Store.insert("articles", a);
        }
        a.addProperty("updateTime", Store.now());
        for (JsonElement t : arr(a, "subjectTalks")) {
            if (t.isJsonObject()) topicNamed(str(t.getAsJsonObject(), "talkName"), me);
        }
        for (JsonElement u : arr(a, "atUsers")) {
            Long at = u.isJsonObject() ? lng(u.getAsJsonObject(), "userId") : null;
            if (at != null && at != me && Store.user(at) != null) {
                JsonObject f = new JsonObject();
                f.addProperty("articleId", a.get("id").getAsString());
                f.addProperty("content", plain(str(a, "content", "")));
                MessageRoutes.communityMessage(at, me, kind(a) == LONG ? "article_mention" : "trends_mention", f);
            }
        }
        return a;
    }

    /** A dynamic or article; answers the stored article. */
    private static void create(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject req = ex.obj();
        String problem = invalid(req);
        if (problem != null) {
            ex.fail(1000, problem);
            return;
        }
        JsonObject a = null;
        if (str(req, "id") != null) a = article(str(req, "id"));
        if (a != null && !same(me, a, "userId")) {
            ex.fail(1000, "无权修改该内容");
            return;
        }
        ex.ok(view(store(req, me, a), me));
    }

    private static void update(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject req = ex.obj();
        JsonObject a = article(str(req, "id"));
        if (a == null || !same(me, a, "userId")) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        String problem = invalid(req);
        if (problem != null) {
            ex.fail(1000, problem);
            return;
        }
        ex.ok(view(store(req, me, a), me));
    }

    /** An astrologer's long article (a consult report when it carries the order). */
    private static void publishLong(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        JsonObject req = ex.obj();
        req.addProperty("shortOrLongArticle", LONG);
        String problem = invalid(req);
        if (problem != null) {
            ex.fail(1000, problem);
            return;
        }
        JsonObject a = str(req, "id") == null ? null : article(str(req, "id"));
        if (a == null && str(req, "orderId") != null) a = byOrderId(str(req, "orderId"));
        store(req, me.get("id").getAsLong(), a);
        ex.ok(true);
    }

    static JsonObject byOrderId(String orderId) {
        for (JsonObject a : Store.rows("articles")) {
            if (orderId != null && orderId.equals(str(a, "orderId")) && article(a.get("id").getAsString()) != null) return a;
        }
        return null;
    }

    /** LongTextRecord of the article written for an order. */
    private static void byOrder(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject a = byOrderId(ex.path("orderId"));
        if (a == null) {
            ex.fail(NOT_FOUND, "该订单还没有文章");
            return;
        }
        JsonObject v = view(a, me);
        v.addProperty("price", a.has("price") ? a.get("price").getAsFloat() : 0f);
        ex.ok(v);
    }

    private static void delete(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject a = article(ex.path("contentId"));
        if (a == null || !same(me, a, "userId")) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        String id = a.get("id").getAsString();
        a.addProperty("_deleted", 1);
        for (JsonObject r : Store.rows("replies")) if (id.equals(str(r, "scContentId"))) Store.remove("replies", r.get("id").getAsString());
        for (JsonObject f : Store.rows("favoriteContents")) if (id.equals(str(f, "scContentId"))) Store.remove("favoriteContents", f.get("id").getAsString());
        ex.ok(true);
    }

    /** The author opens (0) or closes (1) the comments. */
    private static void replySwitch(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject a = article(ex.path("contentId"));
        if (a == null || !same(me, a, "userId")) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        a.addProperty("replyStatus", "1".equals(ex.path("type")) ? 1 : 0);
        ex.ok(true);
    }

    // ---- likes ----------------------------------------------------------------------------------

    static List<JsonObject> likes(int type, String keyId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : Store.rows("likes")) {
            if (keyId.equals(str(l, "keyId")) && Integer.valueOf(type).equals(integer(l, "type"))) out.add(l);
        }
        return out;
    }

    static boolean liked(long userId, int type, String keyId) {
        if (userId == 0) return false;
        for (JsonObject l : likes(type, keyId)) if (l.get("userId").getAsLong() == userId) return true;
        return false;
    }

    /** Likes an article (type 0), a comment (1) or a reply (2); cancel takes it back. */
    private static void like(Server.Exchange ex, boolean on) throws Exception {
        long me = ex.userId();
        JsonObject req = ex.obj();
        int type = intOr(integer(req, "type"), 0);
        String keyId = str(req, "keyId", "");
        JsonObject target = type == 0 ? article(keyId) : Store.get("replies", keyId);
        if (target == null) {
            ex.fail(NOT_FOUND, type == 0 ? "内容不存在或已被删除" : "评论不存在或已被删除");
            return;
        }
        boolean had = liked(me, type, keyId);
        if (on && !had) {
            JsonObject l = new JsonObject();
            l.addProperty("userId", me);
            l.addProperty("type", type);
            l.addProperty("keyId", keyId);
            l.addProperty("scContentId", type == 0 ? keyId : str(target, "scContentId", ""));
            l.addProperty("createTime", Store.now());
            Store.insert("likes", l);
            long owner = lng(target, "userId");
            if (owner != me) {
                JsonObject f = new JsonObject();
                f.addProperty("articleId", type == 0 ? keyId : str(target, "scContentId", ""));
                f.addProperty("commentId", type == 0 ? "" : keyId);
                f.addProperty("receivedContent", type == 0 ? (str(target, "title", "").isEmpty() ? plain(str(target, "content", "")) : str(target, "title")) : str(target, "content", ""));
                f.addProperty("replyType", type);
                MessageRoutes.communityMessage(owner, me, "likes", f);
            }
        } else if (!on) {
            for (JsonObject l : likes(type, keyId)) if (l.get("userId").getAsLong() == me) Store.remove("likes", l.get("id").getAsString());
        }
        ex.ok(true);
    }

    // ---- comments and replies -------------------------------------------------------------------

    static List<JsonObject> repliesOf(String articleId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.rows("replies")) if (articleId.equals(str(r, "scContentId"))) out.add(r);
        return out;
    }

    static List<JsonObject> children(String commentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.rows("replies")) {
            if (Integer.valueOf(2).equals(integer(r, "level")) && commentId.equals(str(r, "scContentReplyId"))) out.add(r);
        }
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime", "")));
        return out;
    }

    /** ChildReply as [viewer] sees it (a comment is shaped the same way when it is answered). */
    static JsonObject childView(JsonObject r, long viewer) {
        JsonObject author = Store.user(lng(r, "userId"));
        JsonObject v = new JsonObject();
        String id = r.get("id").getAsString();
        v.addProperty("id", id);
        v.addProperty("content", str(r, "content", ""));
        v.addProperty("createTime", str(r, "createTime", ""));
        v.addProperty("likeCount", likes(2, id).size());
        v.addProperty("isLiked", liked(viewer, 2, id));
        v.addProperty("refContent", str(r, "refContent", ""));
        v.addProperty("refUserId", lng(r, "refUserId") == null ? 0 : lng(r, "refUserId"));
        v.addProperty("refNickname", str(r, "refNickname", ""));
        v.addProperty("replyNickname", str(author, "nickname", ""));
        v.addProperty("replyUserId", lng(r, "userId"));
        v.addProperty("avatar", str(author, "avatar", ""));
        v.addProperty("scContentId", str(r, "scContentId", ""));
        v.addProperty("scContentReplyId", str(r, "scContentReplyId", id));
        v.add("atUsers", arr(r, "atUsers"));
        v.addProperty("astrologerFlag", author == null ? null : integer(author, "astrologerFlag"));
        v.addProperty("astrologerType", author == null ? null : integer(author, "astrologerType"));
        return v;
    }

    /** Comment: the comment with its first three replies. */
    static JsonObject commentView(JsonObject c, long viewer) {
        JsonObject author = Store.user(lng(c, "userId"));
        String id = c.get("id").getAsString();
        List<JsonObject> kids = children(id);
        JsonArray first = new JsonArray();
        for (int i = 0; i < Math.min(3, kids.size()); i++) first.add(childView(kids.get(i), viewer));
        JsonObject v = new JsonObject();
        v.add("childReply", first);
        v.addProperty("content", str(c, "content", ""));
        v.addProperty("createTime", str(c, "createTime", ""));
        v.addProperty("id", id);
        v.addProperty("likeCount", likes(1, id).size());
        v.addProperty("replyCount", kids.size());
        v.addProperty("replyNickname", str(author, "nickname", ""));
        v.addProperty("replyUserId", lng(c, "userId"));
        v.addProperty("scContentId", str(c, "scContentId", ""));
        v.addProperty("isExpand", false);
        v.addProperty("avatar", str(author, "avatar", ""));
        v.addProperty("isLiked", liked(viewer, 1, id));
        v.addProperty("astrologerFlag", author == null ? null : integer(author, "astrologerFlag"));
        v.addProperty("astrologerType", author == null ? null : integer(author, "astrologerType"));
        return v;
    }

    /** An article's comments; sortType 1 by likes, 2 newest first. */
    private static void comments(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        JsonObject body = ex.obj();
        String articleId = str(body, "contentId", "");
        if (article(articleId) == null) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : repliesOf(articleId)) if (Integer.valueOf(1).equals(integer(r, "level"))) rows.add(r);
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "createTime", "")).reversed());
        if (intOr(integer(body, "sortType"), 1) == 1) {
            rows.sort(Comparator.comparingInt((JsonObject r) -> likes(1, r.get("id").getAsString()).size()).reversed());
        }
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject r : rows) views.add(commentView(r, viewer));
        ex.ok(Server.page(views, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10)));
    }

    static JsonObject replyData(String commentId, int current, int size, long viewer) {
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject r : children(commentId)) views.add(childView(r, viewer));
        JsonObject p = Server.page(views, current, size);
        JsonObject d = new JsonObject();
        d.addProperty("current", p.get("current").getAsInt());
        d.add("records", p.get("records"));
        d.addProperty("size", p.get("size").getAsInt());
        d.addProperty("total", views.size());
        return d;
    }

    /** The replies under one comment (ReplyData). */
    private static void childReplies(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        JsonObject body = ex.obj();
        String commentId = str(body, "contentReplyId", "");
        if (Store.get("replies", commentId) == null) {
            ex.fail(NOT_FOUND, "评论不存在或已被删除");
            return;
        }
        ex.ok(replyData(commentId, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10), viewer));
    }

    /** A comment (from a notice) with its replies. */
    private static void parentComment(Server.Exchange ex) throws Exception {
        long viewer = viewer(ex);
        JsonObject c = Store.get("replies", str(ex.obj(), "parentCommentId"));
        if (c == null) {
            ex.fail(NOT_FOUND, "评论不存在或已被删除");
            return;
        }
        if (Integer.valueOf(2).equals(integer(c, "level"))) c = Store.get("replies", str(c, "scContentReplyId"));
        ex.ok(commentView(c, viewer));
    }

    /** A comment (level 1) or a reply to a comment or reply (level 2); answers the ChildReply. */
    private static void reply(Server.Exchange ex) throws Exception {
        reply(ex, ex.obj());
    }

    /**
     * A reply from the message centre (消息通知 › 回复) to the comment parentCommentId, stored
     * and noticed as a reply to it on the article page; content in the query, the @ list as the body.
     */
    private static void messageReply(Server.Exchange ex) throws Exception {
        JsonObject req = new JsonObject();
        req.addProperty("scContentId", str(Store.get("replies", ex.query("parentCommentId")), "scContentId", ""));
        req.addProperty("level", 2);
        req.addProperty("scContentReplyId", ex.query("parentCommentId"));
        req.addProperty("content", ex.query("content"));
        req.add("atUsers", ex.json());
        reply(ex, req);
    }

    private static void reply(Server.Exchange ex, JsonObject req) throws Exception {
        long me = ex.userId();
        JsonObject a = article(str(req, "scContentId"));
        if (a == null) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        if (intOr(integer(a, "replyStatus"), 0) != 0) {
            ex.fail(1000, "作者已关闭评论");
            return;
        }
        String content = str(req, "content", "").trim();
        if (plain(content).isEmpty()) {
            ex.fail(1000, "请输入评论内容");
            return;
        }
        int level = intOr(integer(req, "level"), 1);
        JsonObject r = new JsonObject();
        r.addProperty("scContentId", a.get("id").getAsString());
        r.addProperty("userId", me);
        r.addProperty("content", content);
        r.add("atUsers", arr(req, "atUsers"));
        long notify = lng(a, "userId");
        JsonObject answered = a;
        if (level == 2) {
            JsonObject parent = Store.get("replies", str(req, "scContentReplyId"));
            if (parent == null || !same(a.get("id").getAsString(), parent, "scContentId")) {
                ex.fail(NOT_FOUND, "评论不存在或已被删除");
                return;
            }
            if (Integer.valueOf(2).equals(integer(parent, "level"))) parent = Store.get("replies", str(parent, "scContentReplyId"));
            String refId = str(req, "refContentReplyChildId", "");
            JsonObject ref = refId.isEmpty() ? null : Store.get("replies", refId);
            if (ref == null) ref = parent;
            JsonObject refUser = Store.user(lng(ref, "userId"));
            r.addProperty("scContentReplyId", parent.get("id").getAsString());
            r.addProperty("refContentReplyChildId", ref.get("id").getAsString());
            r.addProperty("refUserId", lng(ref, "userId"));
            r.addProperty("refNickname", str(refUser, "nickname", ""));
            r.addProperty("refContent", str(ref, "content", ""));
            notify = lng(ref, "userId");
            answered = ref;
        }
        r.addProperty("level", level == 2 ? 2 : 1);
        r.addProperty("createTime", Store.now());
        Store.insert("replies", r);
        if (level != 2) r.addProperty("scContentReplyId", r.get("id").getAsString());
        if (notify != me) {
            JsonObject f = new JsonObject();
            f.addProperty("articleId", a.get("id").getAsString());
            f.addProperty("commentId", r.get("id").getAsString());
            f.addProperty("parentCommentId", str(r, "scContentReplyId", ""));
            f.addProperty("content", content);
            f.addProperty("receivedContent", answered == a ? (str(a, "title", "").isEmpty() ? plain(str(a, "content", "")) : str(a, "title")) : str(answered, "content", ""));
            f.addProperty("replyType", level == 2 ? 2 : 1);
            f.addProperty("authorUserId", lng(a, "userId"));
            MessageRoutes.communityMessage(notify, me, "reply", f);
        }
        for (JsonElement u : arr(req, "atUsers")) {
            Long at = u.isJsonObject() ? lng(u.getAsJsonObject(), "userId") : null;
            if (at != null && at != me && Store.user(at) != null) {
                JsonObject f = new JsonObject();
                f.addProperty("articleId", a.get("id").getAsString());
                f.addProperty("commentId", r.get("id").getAsString());
                f.addProperty("parentCommentId", str(r, "scContentReplyId", ""));
                f.addProperty("authorUserId", lng(a, "userId"));
                f.addProperty("content", content);
                MessageRoutes.communityMessage(at, me, "comment_mention", f);
            }
        }
        ex.ok(childView(r, me));
    }

    /** The writer of a comment, or the article's author, deletes it (a comment takes its replies). */
    private static void deleteReply(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject r = Store.get("replies", ex.path("id"));
        JsonObject a = r == null ? null : article(str(r, "scContentId"));
        if (r == null || a == null) {
            ex.fail(NOT_FOUND, "评论不存在或已被删除");
            return;
        }
        if (!same(me, r, "userId") && !same(me, a, "userId")) {
            ex.fail(1000, "只能删除自己的评论");
            return;
        }
        String id = r.get("id").getAsString();
        for (JsonObject c : children(id)) Store.remove("replies", c.get("id").getAsString());
        Store.remove("replies", id);
        ex.ok(true);
    }

    // ---- favourite folders ----------------------------------------------------------------------

    static List<JsonObject> foldersOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : Store.rows("favorites")) if (Long.valueOf(userId).equals(lng(f, "userId"))) out.add(f);
        if (out.isEmpty()) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", userId);
            f.addProperty("name", "默认收藏夹");
            f.addProperty("isOpened", 1);
            f.addProperty("isDefault", 1);
            f.addProperty("createTime", Store.now());
            out.add(Store.insert("favorites", f));
        }
        return out;
    }

    static List<JsonObject> entries(String folderId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Store.rows("favoriteContents")) {
            if (folderId.equals(str(c, "scFavoriteId")) && article(str(c, "scContentId")) != null) out.add(c);
        }
        out.sort(Comparator.comparing((JsonObject c) -> str(c, "createTime", "")).reversed());
        return out;
    }

    /** CollectionResponse.Collection */
    static JsonObject folderView(JsonObject f) {
        JsonObject v = new JsonObject();
        v.addProperty("id", f.get("id").getAsString());
        v.addProperty("name", str(f, "name", ""));
        v.addProperty("userId", lng(f, "userId"));
        v.addProperty("isOpened", intOr(integer(f, "isOpened"), 1));
        v.addProperty("isDefault", intOr(integer(f, "isDefault"), 0));
        v.addProperty("isChecked", false);
        v.addProperty("count", entries(f.get("id").getAsString()).size());
        return v;
    }

    /** A user's folders (another user's only when opened), default folder first. */
    private static void folders(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        Long owner = lng(body, "userId");
        long userId = owner == null ? me : owner;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : foldersOf(userId)) {
            if (userId == me || intOr(integer(f, "isOpened"), 1) == 1) rows.add(folderView(f));
        }
        rows.sort(Comparator.comparingInt((JsonObject f) -> f.get("isDefault").getAsInt()).reversed());
        ex.ok(Server.page(rows, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 30)));
    }

    static String folderNameProblem(long me, String name, String exceptId) {
        if (name == null || name.trim().isEmpty()) return "请输入收藏夹名称";
        for (JsonObject f : foldersOf(me)) {
            if (name.trim().equals(str(f, "name")) && !f.get("id").getAsString().equals(exceptId)) return "收藏夹名称已存在";
        }
        return null;
    }

    private static void createFolder(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        String problem = folderNameProblem(me, str(body, "name"), null);
        if (problem != null) {
            ex.fail(1000, problem);
            return;
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", me);
        f.addProperty("name", str(body, "name").trim());
        f.addProperty("isOpened", intOr(integer(body, "isOpened"), 1));
        f.addProperty("isDefault", 0);
        f.addProperty("createTime", Store.now());
        ex.ok(folderView(Store.insert("favorites", f)));
    }

    static JsonObject ownFolder(long me, String id) {
        JsonObject f = Store.get("favorites", id);
        return f != null && same(me, f, "userId") ? f : null;
    }

    private static void editFolder(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        JsonObject f = ownFolder(me, str(body, "id"));
        if (f == null) {
            ex.fail(NOT_FOUND, "收藏夹不存在");
            return;
        }
        String problem = folderNameProblem(me, str(body, "name"), f.get("id").getAsString());
        if (problem != null) {
            ex.fail(1000, problem);
            return;
        }
        f.addProperty("name", str(body, "name").trim());
        if (integer(body, "isOpened") != null) f.addProperty("isOpened", integer(body, "isOpened"));
        ex.ok(true);
    }

    private static void deleteFolder(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject f = ownFolder(me, ex.path("id"));
        if (f == null) {
            ex.fail(NOT_FOUND, "收藏夹不存在");
            return;
        }
        if (intOr(integer(f, "isDefault"), 0) == 1) {
            ex.fail(1000, "默认收藏夹不能删除");
            return;
        }
        for (JsonObject c : entries(f.get("id").getAsString())) Store.remove("favoriteContents", c.get("id").getAsString());
        Store.remove("favorites", f.get("id").getAsString());
        ex.ok(true);
    }

    /** Puts an article in a folder (the default one when none is named); moves it if kept elsewhere. */
    private static void collect(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        String articleId = str(body, "scContentId", str(body, "keyId", ""));
        if (article(articleId) == null) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        String folderId = str(body, "scFavoriteId");
        JsonObject folder = folderId == null || folderId.isEmpty() ? null : ownFolder(me, folderId);
        if (folder == null) {
            if (folderId != null && !folderId.isEmpty()) {
                ex.fail(NOT_FOUND, "收藏夹不存在");
                return;
            }
            for (JsonObject f : foldersOf(me)) if (intOr(integer(f, "isDefault"), 0) == 1) folder = f;
            if (folder == null) folder = foldersOf(me).get(0);
        }
        for (JsonObject c : Store.rows("favoriteContents")) {
            if (same(me, c, "userId") && articleId.equals(str(c, "scContentId"))) Store.remove("favoriteContents", c.get("id").getAsString());
        }
        JsonObject c = new JsonObject();
        c.addProperty("userId", me);
        c.addProperty("scFavoriteId", folder.get("id").getAsString());
        c.addProperty("scContentId", articleId);
        c.addProperty("createTime", Store.now());
        Store.insert("favoriteContents", c);
        ex.ok(true);
    }

    /** A folder's articles (another user's folder only when opened). */
    private static void folderContent(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        JsonObject f = Store.get("favorites", str(body, "favoriteId", str(body, "scFavoriteId")));
        if (f == null || (!same(me, f, "userId") && intOr(integer(f, "isOpened"), 1) != 1)) {
            ex.fail(NOT_FOUND, "收藏夹不存在");
            return;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : entries(f.get("id").getAsString())) rows.add(article(str(c, "scContentId")));
        ex.ok(articlePage(rows, body, me));
    }

    private static void uncollect(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        String id = ex.path("contentId") != null ? ex.path("contentId") : ex.path("id");
        boolean removed = false;
        for (JsonObject c : Store.rows("favoriteContents")) {
            if (same(me, c, "userId") && (id.equals(str(c, "scContentId")) || id.equals(c.get("id").getAsString()))) {
                Store.remove("favoriteContents", c.get("id").getAsString());
                removed = true;
            }
        }
        ex.ok(removed);
    }

    // ---- browsing history -----------------------------------------------------------------------

    private static void recordHistory(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        String articleId = str(ex.obj(), "contentId", "");
        if (article(articleId) == null) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        for (JsonObject h : Store.rows("histories")) {
            if (same(me, h, "userId") && articleId.equals(str(h, "contentId"))) Store.remove("histories", h.get("id").getAsString());
        }
        JsonObject h = new JsonObject();
        h.addProperty("userId", me);
        h.addProperty("contentId", articleId);
        h.addProperty("browseTime", Store.now());
        Store.insert("histories", h);
        ex.ok(true);
    }

    /** What the user opened, most recent first, with when. */
    private static void history(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject h : Store.rows("histories")) if (same(me, h, "userId") && article(str(h, "contentId")) != null) mine.add(h);
        mine.sort(Comparator.comparingLong((JsonObject h) -> h.get("id").getAsLong()).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject h : mine) {
            JsonObject v = view(article(str(h, "contentId")), me);
            v.addProperty("browseTime", str(h, "browseTime", ""));
            views.add(v);
        }
        ex.ok(Server.page(views, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10)));
    }

    // ---- topics ---------------------------------------------------------------------------------

    /** The topic of that name, created (by [creator]) when it is new. */
    static JsonObject topicNamed(String name, long creator) {
        if (name == null || name.trim().isEmpty()) return null;
        String clean = name.trim().replace("#", "");
        for (JsonObject t : Store.rows("subjectTalks")) if (clean.equals(str(t, "name"))) return t;
        JsonObject t = new JsonObject();
        t.addProperty("name", clean);
        t.addProperty("image", "");
        t.addProperty("subjectTalkTypeId", "");
        t.addProperty("creatorUserId", creator);
        t.addProperty("browseCount", 0);
        t.addProperty("sort", 0);
        t.addProperty("createTime", Store.now());
        t.addProperty("updateTime", Store.now());
        return Store.insert("subjectTalks", t);
    }

    static List<JsonObject> postsOf(JsonObject topic) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : published()) if (hasTopic(a, topic)) out.add(a);
        return out;
    }

    static int followers(String topicId) {
        int n = 0;
        for (JsonObject f : Store.rows("topicFollows")) if (topicId.equals(str(f, "subjectTalkId"))) n++;
        return n;
    }

    /** TopicBean / TopicDetailBean / TopicItemBean (one shape carries the fields of all three). */
    static JsonObject topicView(JsonObject t) {
        String id = t.get("id").getAsString();
        List<JsonObject> posts = postsOf(t);
        Set<String> people = new HashSet<>();
        for (JsonObject a : posts) people.add(str(a, "userId"));
        JsonObject creator = Store.user(lng(t, "creatorUserId"));
        JsonObject v = new JsonObject();
        v.addProperty("id", id);
        v.addProperty("name", str(t, "name", ""));
        v.addProperty("image", str(t, "image", ""));
        v.addProperty("browseCount", intOr(integer(t, "browseCount"), 0));
        v.addProperty("joinCount", people.size() + followers(id));
        v.addProperty("contentCount", posts.size());
        v.addProperty("creatorUserId", lng(t, "creatorUserId") == null ? 0 : lng(t, "creatorUserId"));
        v.addProperty("creatorNickname", str(creator, "nickname", ""));
        v.addProperty("sort", intOr(integer(t, "sort"), 0));
        v.addProperty("subjectTalkTypeId", str(t, "subjectTalkTypeId", ""));
        v.addProperty("createTime", str(t, "createTime", ""));
        v.addProperty("updateTime", str(t, "updateTime", ""));
        v.addProperty("isSelect", false);
        return v;
    }

    /** A topic by id (path) or by id or name (condition); each look counts as a view. */
    private static void topicDetail(Server.Exchange ex) throws Exception {
        String key = ex.path("id") != null ? ex.path("id") : ex.query("condition");
        JsonObject t = key == null ? null : Store.get("subjectTalks", key);
        if (t == null && key != null) {
            for (JsonObject row : Store.rows("subjectTalks")) if (key.replace("#", "").trim().equals(str(row, "name"))) t = row;
        }
        if (t == null) {
            ex.fail(NOT_FOUND, "话题不存在");
            return;
        }
        t.addProperty("browseCount", intOr(integer(t, "browseCount"), 0) + 1);
        ex.ok(topicView(t));
    }

    static JsonObject topicFollow(String topicId, long userId) {
        for (JsonObject f : Store.rows("topicFollows")) {
            if (topicId.equals(str(f, "subjectTalkId")) && same(userId, f, "userId")) return f;
        }
        return null;
    }

    /** type 0 follows the topic, 1 stops following. */
    private static void followTopic(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject t = Store.get("subjectTalks", ex.path("subjectTalkId"));
        if (t == null) {
            ex.fail(NOT_FOUND, "话题不存在");
            return;
        }
        String id = t.get("id").getAsString();
        JsonObject f = topicFollow(id, me);
        if ("0".equals(ex.path("type")) && f == null) {
            f = new JsonObject();
            f.addProperty("subjectTalkId", id);
            f.addProperty("userId", me);
            f.addProperty("createTime", Store.now());
            Store.insert("topicFollows", f);
        } else if (!"0".equals(ex.path("type")) && f != null) {
            Store.remove("topicFollows", f.get("id").getAsString());
        }
        ex.ok("0".equals(ex.path("type")) ? "关注成功" : "已取消关注");
    }

    private static void topicFollowed(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        ex.ok(topicFollow(ex.path("subjectTalkId"), me) != null);
    }

    static List<JsonObject> topicsByHeat() {
        List<JsonObject> out = Store.rows("subjectTalks");
        out.sort(Comparator.comparingInt((JsonObject t) -> postsOf(t).size() * 10 + intOr(integer(t, "browseCount"), 0)).reversed());
        return out;
    }

    /** The hottest topics with their latest post. */
    private static void recommendTopics(Server.Exchange ex) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject t : topicsByHeat()) {
            List<JsonObject> posts = postsOf(t);
            if (out.size() == 6) break;
            JsonObject v = new JsonObject();
            v.addProperty("id", t.get("id").getAsLong());
            v.addProperty("name", str(t, "name", ""));
            v.addProperty("image", str(t, "image", ""));
            v.addProperty("browseCount", intOr(integer(t, "browseCount"), 0));
            v.addProperty("contentCount", posts.size());
            v.addProperty("contentTitle", posts.isEmpty() ? "" : str(posts.get(0), "title", "").isEmpty() ? plain(str(posts.get(0), "content", "")) : str(posts.get(0), "title"));
            v.addProperty("contentTime", posts.isEmpty() ? "" : time(posts.get(0)));
            out.add(v);
        }
        ex.ok(out);
    }

    /** SubjectTalkTypeItem list, or the same types as TopicBean when [asTopics]. */
    static JsonArray topicTypes(boolean asTopics) {
        List<JsonObject> types = Store.rows("subjectTalkTypes");
        types.sort(Comparator.comparingInt((JsonObject t) -> intOr(integer(t, "sort"), 0)));
        JsonArray out = new JsonArray();
        for (JsonObject t : types) {
            JsonObject v = new JsonObject();
            v.addProperty("id", t.get("id").getAsString());
            v.addProperty("name", str(t, "name", ""));
            v.addProperty("sort", intOr(integer(t, "sort"), 0));
            v.addProperty("createTime", str(t, "createTime", ""));
            if (asTopics) {
                int count = 0;
                for (JsonObject topic : Store.rows("subjectTalks")) if (same(t.get("id").getAsString(), topic, "subjectTalkTypeId")) count++;
                v.addProperty("contentCount", count);
                v.addProperty("joinCount", 0);
                v.addProperty("creatorNickname", "");
                v.addProperty("creatorUserId", 0);
                v.addProperty("image", "");
                v.addProperty("subjectTalkTypeId", t.get("id").getAsString());
                v.addProperty("updateTime", str(t, "createTime", ""));
                v.addProperty("isSelect", false);
            }
            out.add(v);
        }
        return out;
    }

    /** Topics of a type (all types for the daily list), matching the condition, hottest first. */
    private static void hotTopics(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String type = str(body, "subjectTalkTypeId", "");
        String condition = str(body, "condition", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topicsByHeat()) {
            if (!type.isEmpty() && !type.equals(str(t, "subjectTalkTypeId"))) continue;
            if (!condition.isEmpty() && !str(t, "name", "").toLowerCase(Locale.ROOT).contains(condition.toLowerCase(Locale.ROOT))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("id", t.get("id").getAsLong());
            v.addProperty("name", str(t, "name", ""));
            v.addProperty("image", str(t, "image", ""));
            v.addProperty("browseCount", intOr(integer(t, "browseCount"), 0));
            v.addProperty("contentCount", postsOf(t).size());
            rows.add(v);
        }
        ex.ok(Server.page(rows, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10)));
    }

    /** The topics the user follows (TopicItemBean list), page by page. */
    private static void myTopics(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : Store.rows("topicFollows")) {
            JsonObject t = same(me, f, "userId") ? Store.get("subjectTalks", str(f, "subjectTalkId")) : null;
            if (t != null) rows.add(topicView(t));
        }
        ex.ok(Server.page(rows, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10)).get("records"));
    }

    private static void topicsOfType(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String type = str(body, "subjectTalkTypeId", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topicsByHeat()) if (type.isEmpty() || type.equals(str(t, "subjectTalkTypeId"))) rows.add(topicView(t));
        ex.ok(Server.page(rows, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10)).get("records"));
    }

    private static void searchTopics(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String name = str(body, "name", "").replace("#", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : topicsByHeat()) if (str(t, "name", "").contains(name)) rows.add(topicView(t));
        ex.ok(Server.page(rows, intOr(integer(body, "current"), 1), intOr(integer(body, "size"), 10)).get("records"));
    }

    // ---- reports ----------------------------------------------------------------------------------

    /** A report on a post (type 0), a comment (1) or a reply (2). */
    private static void complaint(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject c = ex.obj();
        if (str(c, "reason", "").isEmpty()) {
            ex.fail(1000, "请选择投诉原因");
            return;
        }
        String keyId = str(c, "keyId", "");
        int type = intOr(integer(c, "type"), 0);
        if ((type == 0 ? article(keyId) : Store.get("replies", keyId)) == null && article(str(c, "scContentId")) == null) {
            ex.fail(NOT_FOUND, "内容不存在或已被删除");
            return;
        }
        for (JsonObject old : Store.rows("complaints")) {
            if (same(me, old, "fromUserId") && keyId.equals(str(old, "keyId")) && "content".equals(str(old, "scene"))) {
                ex.fail(1000, "您已投诉过该内容，请耐心等待处理");
                return;
            }
        }
        c.addProperty("fromUserId", me);
        c.addProperty("scene", "content");
        c.addProperty("createTime", Store.now());
        Store.insert("complaints", c);
        ex.ok(true);
    }

    // ---- shields ------------------------------------------------------------------------------------

    static JsonObject findShield(long me, JsonObject body) {
        String type = str(body, "filterType", "");
        String target = str(body, "targetId", "");
        String tags = str(body, "tags", "");
        for (JsonObject s : shieldsOf(me)) {
            if (!type.equals(str(s, "filterType"))) continue;
            if (LABEL_SHIELD.equals(type) ? tags.equals(str(s, "tags")) : target.equals(str(s, "targetId"))) return s;
        }
        return null;
    }

    /** Shields a post, a user, a group or a label (and drops a shielded user from my follows). */
    private static void shield(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        String type = str(body, "filterType", "");
        boolean label = LABEL_SHIELD.equals(type);
        if (!(CONTENT_SHIELD.equals(type) || USER_SHIELD.equals(type) || GROUP_SHIELD.equals(type) || label)
                || (label ? str(body, "tags", "") : str(body, "targetId", "")).isEmpty()) {
            ex.fail(1000, "参数错误");
            return;
        }
        if (USER_SHIELD.equals(type) && String.valueOf(me).equals(str(body, "targetId"))) {
            ex.fail(1000, "不能屏蔽自己");
            return;
        }
        if (findShield(me, body) == null) {
            JsonObject s = new JsonObject();
            s.addProperty("userId", me);
            s.addProperty("filterType", type);
            s.addProperty("targetId", label ? "" : str(body, "targetId"));
            s.addProperty("tags", label ? str(body, "tags") : "");
            s.addProperty("createTime", Store.now());
            Store.insert("shields", s);
        }
        ex.ok(true);
    }

    private static void shieldedAmong(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        JsonArray out = new JsonArray();
        for (JsonElement id : arr(body, "targetIds")) {
            JsonObject probe = new JsonObject();
            probe.addProperty("filterType", str(body, "filterType", ""));
            probe.addProperty("targetId", id.getAsString());
            probe.addProperty("tags", id.getAsString());
            if (findShield(me, probe) != null) out.add(id.getAsString());
        }
        ex.ok(out);
    }

    private static void unshield(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject s = findShield(me, ex.obj());
        if (s != null) Store.remove("shields", s.get("id").getAsString());
        ex.ok(s != null);
    }

    private static void unshieldBatch(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        boolean any = false;
        for (JsonElement id : arr(body, "targetIds")) {
            JsonObject probe = new JsonObject();
            probe.addProperty("filterType", str(body, "filterType", ""));
            probe.addProperty("targetId", id.getAsString());
            probe.addProperty("tags", id.getAsString());
            JsonObject s = findShield(me, probe);
            if (s != null) {
                Store.remove("shields", s.get("id").getAsString());
                any = true;
            }
        }
        ex.ok(any);
    }

    private static void unshieldById(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject s = Store.get("shields", ex.path("filterId"));
        if (s == null || !same(me, s, "userId")) {
            ex.fail(NOT_FOUND, "屏蔽记录不存在");
            return;
        }
        Store.remove("shields", s.get("id").getAsString());
        ex.ok(true);
    }

    /** ShieldingEntity: the shield with what it hides. */
    static JsonObject shieldView(JsonObject s) {
        String target = str(s, "targetId", "");
        JsonObject v = new JsonObject();
        v.addProperty("id", s.get("id").getAsLong());
        v.addProperty("userId", lng(s, "userId"));
        v.addProperty("filterType", intOr(integer(s, "filterType"), 0));
        v.addProperty("targetId", target);
        v.addProperty("tags", str(s, "tags", ""));
        JsonObject a = CONTENT_SHIELD.equals(str(s, "filterType")) ? Store.get("articles", target) : null;
        JsonObject author = a == null ? null : Store.user(lng(a, "userId"));
        JsonObject content = new JsonObject();
        content.addProperty("contentId", a == null ? "" : target);
        content.addProperty("userId", a == null ? 0 : lng(a, "userId"));
        content.addProperty("nickname", str(author, "nickname", ""));
        content.addProperty("avatar", str(author, "avatar", ""));
        content.addProperty("title", a == null ? "" : str(a, "title", "").isEmpty() ? plain(str(a, "content", "")) : str(a, "title"));
        content.addProperty("content", str(a, "content", ""));
        content.addProperty("publishTime", a == null ? "" : time(a));
        v.add("contentVo", content);
        JsonObject u = USER_SHIELD.equals(str(s, "filterType")) ? Store.user(target) : null;
        JsonObject user = new JsonObject();
        user.addProperty("userId", u == null ? 0 : u.get("id").getAsLong());
        user.addProperty("userNickName", str(u, "nickname", ""));
        user.addProperty("userAvatar", str(u, "avatar", ""));
        v.add("userVo", user);
        JsonObject g = GROUP_SHIELD.equals(str(s, "filterType")) ? Store.get("groups", target) : null;
        JsonObject team = new JsonObject();
        team.addProperty("teamId", g == null ? 0 : g.get("id").getAsLong());
        team.addProperty("name", str(g, "name", ""));
        team.addProperty("headImage", str(g, "headImage", ""));
        team.addProperty("introduction", str(g, "introduction", ""));
        team.addProperty("createTime", str(g, "createTime", ""));
        v.add("teamVo", team);
        return v;
    }

    /** My shields of one type, newest first (pageNo/pageSize). */
    private static void shieldPage(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        String type = str(body, "filterType", "");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : shieldsOf(me)) if (type.equals(str(s, "filterType"))) rows.add(s);
        rows.sort(Comparator.comparingLong((JsonObject s) -> s.get("id").getAsLong()).reversed());
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject s : rows) views.add(shieldView(s));
        ex.ok(Server.page(views, intOr(integer(body, "pageNo"), 1), intOr(integer(body, "pageSize"), 10)));
    }
}
