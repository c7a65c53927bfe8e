// Part of the app backend stand-in: search. Every search is counted in table
// "searchTerms" {key, count}; the hot list ranks those terms. Articles match on title, text and
// labels (listType 1 dynamics, 2 long articles; the filters are labels the article must carry),
// users on nickname, topics and groups on name. The filter choices are seed.json's config
// "xingZuoAndDirection".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

final class SearchRoutes {
    private static final int HOT = 10;

    private SearchRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/social/search/hotList", SearchRoutes::hotList);
        Server.route("POST", "/api/social/search/searchArticle", SearchRoutes::articles);
        Server.route("POST", "/api/social/search/searchUser", SearchRoutes::users);
        Server.route("POST", "/api/social/search/searchSubjectTalk", SearchRoutes::topics);
        Server.route("POST", "/api/social/search/searchTeam", SearchRoutes::teams);
        Server.route("GET", "/api/upms/dict/getXingZuoAndDirection", ex -> ex.ok(Store.config("xingZuoAndDirection")));
    }

    /** The query, counted once per first page asked for; null (answered) when it is empty. */
    private static String term(Server.Exchange ex, JsonObject body) throws Exception {
        String key = str(body, "searchCriteria", "").trim();
        if (key.isEmpty()) {
            ex.fail(1000, "请输入搜索内容");
            return null;
        }
        if (ContentRoutes.intOr(integer(body, "current"), 1) == 1) {
            JsonObject row = null;
            for (JsonObject t : Store.rows("searchTerms")) if (key.equals(str(t, "key"))) row = t;
            if (row == null) {
                row = new JsonObject();
                row.addProperty("key", key);
                row.addProperty("count", 0);
                Store.insert("searchTerms", row);
            }
            row.addProperty("count", row.get("count").getAsInt() + 1);
        }
        return key;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase(Locale.ROOT).contains(key.toLowerCase(Locale.ROOT));
    }

    private static int page(JsonObject body) {
        return ContentRoutes.intOr(integer(body, "current"), 1);
    }

    private static int size(JsonObject body) {
        return ContentRoutes.intOr(integer(body, "size"), 10);
    }

    /** SearchHotList: the most searched terms. */
    private static void hotList(Server.Exchange ex) throws Exception {
        List<JsonObject> terms = Store.rows("searchTerms");
        terms.sort(Comparator.comparingInt((JsonObject t) -> t.get("count").getAsInt()).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : terms.subList(0, Math.min(HOT, terms.size()))) {
            JsonObject v = new JsonObject();
            v.addProperty("key", str(t, "key"));
            v.addProperty("score", t.get("count").getAsDouble());
            out.add(v);
        }
        ex.ok(out);
    }

    private static boolean labelled(JsonObject a, List<String> wanted) {
        if (wanted.isEmpty()) return true;
        for (String key : new String[]{"sysTags", "customTags"}) {
            for (JsonElement t : arr(a, key)) if (wanted.contains(t.getAsString())) return true;
        }
        return false;
    }

    private static List<String> strings(JsonObject body, String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(body, key)) if (!e.getAsString().isEmpty()) out.add(e.getAsString());
        return out;
    }

    private static int browses(String articleId) {
        int n = 0;
        for (JsonObject h : Store.rows("histories")) if (articleId.equals(str(h, "contentId"))) n++;
        return n;
    }

    private static int favorites(String articleId) {
        int n = 0;
        for (JsonObject f : Store.rows("favoriteContents")) if (articleId.equals(str(f, "scContentId"))) n++;
        return n;
    }

    /** Articles or dynamics; sort 0 title matches first, 1 newest, 2 most read, 3 most comments, 4 most favourites. */
    private static void articles(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String key = term(ex, body);
        if (key == null) return;
        long viewer = ContentRoutes.viewer(ex);
        int kind = ContentRoutes.intOr(integer(body, "listType"), 1) == 2 ? ContentRoutes.LONG : ContentRoutes.SHORT;
        List<String> direction = strings(body, "direction");
        List<String> constellation = strings(body, "constellation");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : ContentRoutes.visible(ContentRoutes.published(), viewer)) {
            if (ContentRoutes.kind(a) != kind) continue;
            boolean hit = contains(str(a, "title"), key) || contains(ContentRoutes.plain(str(a, "content")), key);
            for (String tags : new String[]{"sysTags", "customTags"}) {
                for (JsonElement t : arr(a, tags)) hit |= contains(t.getAsString(), key);
            }
            if (hit && labelled(a, direction) && labelled(a, constellation)) rows.add(a);
        }
        switch (ContentRoutes.intOr(integer(body, "sort"), 0)) {
            case 2:
                rows.sort(Comparator.comparingInt((JsonObject a) -> browses(a.get("id").getAsString())).reversed());
                break;
            case 3:
                rows.sort(Comparator.comparingInt((JsonObject a) -> ContentRoutes.repliesOf(a.get("id").getAsString()).size()).reversed());
                break;
            case 4:
                rows.sort(Comparator.comparingInt((JsonObject a) -> favorites(a.get("id").getAsString())).reversed());
                break;
            case 1:
                break;
            default:
                rows.sort(Comparator.comparing((JsonObject a) -> !contains(str(a, "title"), key)));
        }
        ex.ok(ContentRoutes.articlePage(rows, body, viewer));
    }

    /**
     * SearchUserBean: users whose nickname matches, with their post and fan counts; "additional"
     * lists the words matched (the query), which the app marks in each nickname.
     */
    private static void users(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String key = term(ex, body);
        if (key == null) return;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : Store.rows("users")) {
            if (!contains(str(u, "nickname"), key) || Integer.valueOf(1).equals(integer(u, "_deleted"))) continue;
            long id = u.get("id").getAsLong();
            int posts = 0;
            int fans = 0;
            for (JsonObject a : ContentRoutes.published()) if (Long.valueOf(id).equals(lng(a, "userId"))) posts++;
            for (JsonObject f : Store.rows("follows")) if (Long.valueOf(id).equals(lng(f, "followUserId"))) fans++;
            JsonObject v = new JsonObject();
            v.addProperty("nickname", str(u, "nickname", ""));
            v.addProperty("articleCount", posts);
            v.addProperty("fansCount", fans);
            v.addProperty("userId", id);
            v.addProperty("avatar", str(u, "avatar", ""));
            rows.add(v);
        }
        JsonObject out = Server.page(rows, page(body), size(body));
        JsonArray matched = new JsonArray();
        matched.add(key);
        out.add("additional", matched);
        ex.ok(out);
    }

    /** SearchTopicBean */
    private static void topics(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String key = term(ex, body);
        if (key == null) return;
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : ContentRoutes.topicsByHeat()) {
            if (!contains(str(t, "name"), key.replace("#", ""))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("title", str(t, "name", ""));
            v.addProperty("articleCount", ContentRoutes.postsOf(t).size());
            v.addProperty("id", t.get("id").getAsString());
            v.addProperty("browseCount", ContentRoutes.intOr(integer(t, "browseCount"), 0));
            rows.add(v);
        }
        ex.ok(Server.page(rows, page(body), size(body)));
    }

    /** SearchTeamBean: groups whose name matches, and whether I am in them. */
    private static void teams(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String key = term(ex, body);
        if (key == null) return;
        long viewer = ContentRoutes.viewer(ex);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : Store.rows("groups")) {
            if (!contains(str(g, "name"), key)) continue;
            JsonObject v = new JsonObject();
            v.addProperty("title", str(g, "name", ""));
            v.addProperty("introduction", str(g, "introduction", ""));
            v.addProperty("id", g.get("id").getAsString());
            v.addProperty("isJoin", viewer != 0 && GroupRoutes.isMember(g, viewer));
            v.addProperty("headImage", str(g, "headImage", ""));
            rows.add(v);
        }
        ex.ok(Server.page(rows, page(body), size(body)));
    }
}
