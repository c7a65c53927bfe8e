// Stand-in for the app's backend, profile area: a user's home page, my own page and
// counts, the recommended introduction tags, and feedback (proposals). Profile fields, version and
// youth mode are AccountRoutes'.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import static backend.Server.str;

final class ProfileRoutes {
    /** Where the release packages of the versions are downloaded from. */
    static final String APK_PATH = "/app/release/";

    private ProfileRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/upms/user/getUserHomePage/{userId}", ProfileRoutes::homePage);
        Server.route("GET", "/api/upms/user/getUserHomeInfo", ex -> ex.ok(AccountRoutes.userInfo(ex.user())));
        Server.route("GET", "/api/social/content/summary", ProfileRoutes::summary);
        Server.route("GET", "/api/social/tags/recommendList", ProfileRoutes::recommendTags);
        Server.route("POST", "/api/social/proposal/create", ProfileRoutes::createProposal);
        Server.route("GET", APK_PATH + "{file}", ProfileRoutes::releasePackage);
    }

    /** User: the public profile with its counts; followingFlag tells whether that user follows me. */
    private static void homePage(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        Long id;
        try {
            id = Long.parseLong(ex.path("userId"));
        } catch (NumberFormatException e) {
            id = null;
        }
        JsonObject user = Store.user(id);
        if (user == null) {
            ex.fail(1000, "用户不存在");
            return;
        }
        JsonObject out = AccountRoutes.userInfo(user);
        out.addProperty("userId", user.get("id").getAsLong());
        out.addProperty("followingFlag", follows(user.get("id").getAsLong(), me.get("id").getAsLong()));
        out.addProperty("articleCount", contentCount(user.get("id").getAsLong()));
        ex.ok(out);
    }

    /** FollowsNum: my posts, the people I follow and the people following me. */
    private static void summary(Server.Exchange ex) throws Exception {
        long id = ex.user().get("id").getAsLong();
        int following = 0, fans = 0;
        for (JsonObject f : Store.rows("follows")) {
            if (id == f.get("userId").getAsLong()) following++;
            if (id == f.get("followUserId").getAsLong()) fans++;
        }
        JsonObject n = new JsonObject();
        n.addProperty("contentCount", contentCount(id));
        n.addProperty("followerCount", following);
        n.addProperty("followingCount", fans);
        ex.ok(n);
    }

    /** IntroductionBean list: the tags of every label category. */
    private static void recommendTags(Server.Exchange ex) throws Exception {
        ex.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.config("labelCategories").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            for (JsonElement t : Server.arr(c, "tags")) {
                JsonObject tag = t.getAsJsonObject();
                JsonObject bean = new JsonObject();
                bean.addProperty("id", str(tag, "tagsId"));
                bean.addProperty("name", str(tag, "tagName"));
                bean.addProperty("category", Server.integer(c, "type"));
                bean.addProperty("isSysTag", 1);
                bean.addProperty("createTime", Store.now());
                out.add(bean);
            }
        }
        ex.ok(out);
    }

    /** ComplaintRequest as feedback: the text is required, images are kept as sent. */
    private static void createProposal(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        JsonObject body = ex.obj();
        String content = str(body, "content");
        if (content == null || content.trim().isEmpty()) {
            ex.fail(1000, "请填写意见反馈");
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("userId", me.get("id").getAsLong());
        row.addProperty("content", content);
        row.add("images", Server.arr(body, "images"));
        row.addProperty("createTime", Store.now());
        Store.insert("proposals", row);
        ex.ok(row.get("id").getAsLong());
    }

    /** The package of a published version (its bytes name the version), or 404. */
    private static void releasePackage(Server.Exchange ex) throws Exception {
        String file = ex.path("file");
        for (JsonElement e : Store.config("versions").getAsJsonArray()) {
            String version = str(e.getAsJsonObject(), "version");
            if (file.equals(version + ".apk")) {
                ex.bytes(200, "application/vnd.android.package-archive", ("release " + version).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        ex.fail(404, "no such release");
    }

    private static boolean follows(long userId, long followUserId) {
        for (JsonObject f : Store.rows("follows")) {
            if (userId == f.get("userId").getAsLong() && followUserId == f.get("followUserId").getAsLong()) return true;
        }
        return false;
    }

    private static int contentCount(long userId) {
        int n = 0;
        for (JsonObject a : Store.rows("articles")) {
            if (Long.valueOf(userId).equals(Server.lng(a, "userId"))) n++;
        }
        return n;
    }
}
