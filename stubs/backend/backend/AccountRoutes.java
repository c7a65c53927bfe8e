// Part of the app backend stand-in: start-up and account routes (settings, SMS codes, logins and
// tokens, the user's profile, cancellation, preferences, invite codes, real-name check, IM and RTC
// tokens, version, youth mode). SMS codes are issued here and printed to the server's log.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.str;

final class AccountRoutes {
    private static final Duration CODE_LIFETIME = Duration.ofMinutes(5);
    private static final Duration CODE_INTERVAL = Duration.ofSeconds(60);
    private static final Duration CANCEL_WINDOW = Duration.ofDays(7);
    /** Fields of UserRequest that a user may change through updateInfo. */
    private static final Set<String> EDITABLE = Set.of("audio", "avatar", "birthArea", "birthAreaId", "birthCity",
            "birthLatitude", "birthLongitude", "birthMode", "birthPlace", "birthProvince", "birthday", "cover",
            "currentArea", "currentAreaId", "currentCity", "currentLatitude", "currentLongitude", "currentMode",
            "currentPlace", "currentProvince", "customTags", "introduction", "nickname", "sex", "sysTags", "timeZone",
            "constellationPreferences", "headImage", "personalizedRecommendationSwitch", "tagCategoryList",
            "tagCategoryPreferences", "recommendPreferences", "msgPushType", "msgNotifyType", "birthCityId",
            "birthProvinceId", "currentCityId", "currentProvinceId");

    /** phone -> {code, expires, sent} */
    private static final Map<String, String[]> SMS = new HashMap<>();
    /** loginId -> phone, for a phone login that waits for an invite code */
    private static final Map<String, String> PENDING = new HashMap<>();

    private AccountRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/upms/settings/info", AccountRoutes::settingsInfo);
        Server.route("GET", "/api/upms/message/sendMsg/{type}/{phone}", AccountRoutes::sendCode);
        Server.route("POST", "/api/upms/login/loginByMessageCode", ex -> smsLogin(ex, ex.obj()));
        Server.route("POST", "/api/upms/login/loginByPhone", AccountRoutes::oneTapLogin);
        Server.route("POST", "/api/upms/login/loginByWx", ex -> thirdLogin(ex, ex.obj(), "wx"));
        Server.route("POST", "/api/upms/login/loginByWb", ex -> thirdLogin(ex, ex.obj(), "wb"));
        Server.route("POST", "/api/upms/login/loginByDy", ex -> thirdLogin(ex, ex.obj(), "dy"));
        Server.route("POST", "/api/upms/login/loginV2", AccountRoutes::loginV2);
        Server.route("GET", "/api/upms/login/appUserInfo", ex -> ex.ok(loginEntity(ex.user(), ex.token())));
        Server.route("POST", "/api/upms/login/logout", AccountRoutes::logout);
        Server.route("POST", "/api/upms/user/updateInfo", AccountRoutes::updateInfo);
        Server.route("GET", "/api/upms/user/cancel-account", AccountRoutes::cancelAccount);
        Server.route("GET", "/api/upms/user/cancel-cancellation", AccountRoutes::cancelCancellation);
        Server.route("GET", "/api/upms/user/isInactiveUser", ex -> ex.ok(ex.user().has("_inactiveReturn") && ex.user().get("_inactiveReturn").getAsBoolean()));
        Server.route("GET", "/api/upms/user/changePhone/{userId}/{phone}/{code}", AccountRoutes::changePhone);
        Server.route("POST", "/api/upms/user/bindingOpenId", AccountRoutes::bindOpenId);
        Server.route("POST", "/api/upms/user/unbindOpenId", AccountRoutes::unbindOpenId);
        Server.route("POST", "/api/upms/user/authentication", AccountRoutes::authenticate);
        Server.route("GET", "/api/upms/user/getAuthenticationBase", ex -> ex.ok(verification(ex.user())));
        Server.route("GET", "/api/upms/user/isAuthentication", ex -> ex.ok(ex.user().has("_realName")));
        Server.route("GET", "/base/location", ex -> ex.ok(Store.config("locations")));
        Server.route("GET", "/api/upms/tagsCategory/getNewContentCategory", ex -> ex.ok(Store.config("contentCategories")));
        Server.route("GET", "/api/upms/tagsCategory/getUserTagCategory", ex -> ex.ok(Store.config("userTagCategories")));
        Server.route("GET", "/api/upms/tagsCategory/getSecondCategoryTags/{type}", AccountRoutes::secondCategoryTags);
        Server.route("GET", "/api/upms/tags/getConstellationsTags", ex -> ex.ok(preferences(null)));
        Server.route("GET", "/api/upms/user/app/getPreferences", ex -> ex.ok(preferences(ex.user())));
        Server.route("POST", "/api/upms/user/categoryPreferencesUpdate", AccountRoutes::removePreferences);
        Server.route("POST", "/api/upms/user/app/recommendUserList", AccountRoutes::recommendUsers);
        Server.route("POST", "/api/im/followers/batchFollower", AccountRoutes::batchFollow);
        Server.route("GET", "/api/im/followers/followerlist/{userId}", AccountRoutes::followIds);
        Server.route("GET", "/api/upms/sysSensitiveWord/app/scopeList", ex -> ex.ok(Store.config("sensitiveWords")));
        Server.route("POST", "/api/upms/sysSensitiveWord/app/report", AccountRoutes::reportWord);
        Server.route("GET", "/api/upms/thesaurus/findThesaurus", AccountRoutes::thesaurus);
        Server.route("GET", "/api/im/hxUser/getUserToken", AccountRoutes::imToken);
        Server.route("GET", "/api/im/rtc/getToken/{channelId}/{toUserId}", AccountRoutes::rtcToken);
        Server.route("GET", "/api/upms/version-manager/app/query-newest-version", AccountRoutes::newestVersion);
        Server.route("GET", "/api/upms/youth-mode/app/info", AccountRoutes::teenInfo);
        Server.route("POST", "/api/upms/youth-mode/app/open", AccountRoutes::teenOpen);
        Server.route("POST", "/api/upms/youth-mode/app/close", AccountRoutes::teenClose);
    }

    // ---- settings ------------------------------------------------------------------------------

    private static void settingsInfo(Server.Exchange ex) throws Exception {
        JsonObject s = Store.config("settings").isJsonObject() ? Store.config("settings").getAsJsonObject() : new JsonObject();
        s.addProperty("systemTime", Store.now());
        ex.ok(s);
    }

    // ---- SMS codes -----------------------------------------------------------------------------

    private static void sendCode(Server.Exchange ex) throws Exception {
        String phone = ex.path("phone");
        if (phone == null || !phone.matches("1\\d{10}")) {
            ex.fail(1000, "手机号格式不正确");
            return;
        }
        String[] last = SMS.get(phone);
        Instant now = Instant.now();
        if (last != null && now.isBefore(Instant.parse(last[2]).plus(CODE_INTERVAL))) {
            ex.fail(1000, "验证码发送太频繁，请稍后再试");
            return;
        }
        // Four digits: the app's code input (AuthCodeView) submits once four characters are in.
        String code = String.format("%04d", Store.RANDOM.nextInt(10_000));
        SMS.put(phone, new String[]{code, now.plus(CODE_LIFETIME).toString(), now.toString()});
        Server.log("SMS code for " + phone + ": " + code);
        // The code also comes back in msg: the change-phone screens check the typed code against it.
        ex.envelope(0, code, true);
    }

    /** True when the code is the live one issued for the phone; consume removes it. */
    static boolean checkCode(String phone, String code, boolean consume) {
        String[] entry = phone == null ? null : SMS.get(phone);
        if (entry == null || code == null || !entry[0].equals(code.trim())) return false;
        if (Instant.now().isAfter(Instant.parse(entry[1]))) {
            SMS.remove(phone);
            return false;
        }
        if (consume) SMS.remove(phone);
        return true;
    }

    // ---- logins --------------------------------------------------------------------------------

    private static void smsLogin(Server.Exchange ex, JsonObject body) throws Exception {
        String phone = str(body, "phone");
        String code = str(body, "code");
        String inviteCode = blankToNull(str(body, "inviteCode"));
        String loginId = str(body, "loginId");
        boolean pending = loginId != null && phone != null && phone.equals(PENDING.get(loginId));
        if (!pending && !checkCode(phone, code, false)) {
            ex.fail(1000, "验证码错误或已过期");
            return;
        }
        JsonObject user = liveUser(Store.userByPhone(phone));
        JsonObject inviter = null;
        if (user == null && inviteCode != null) {
            inviter = userByInviteCode(inviteCode);
            if (inviter == null) {
                ex.fail(1000, "邀请码无效");
                return;
            }
        }
        if (user == null && inviter == null && requireInviteCode()) {
            // The phone is checked; the account is made once an invite code comes with it.
            String id = Store.randomHex(8);
            PENDING.put(id, phone);
            JsonObject entity = new JsonObject();
            entity.addProperty("token", "");
            entity.addProperty("firstLogin", true);
            entity.addProperty("needInviteCodeFlag", 1);
            entity.addProperty("loginId", id);
            entity.addProperty("phone", phone);
            ex.ok(entity);
            return;
        }
        if (pending) PENDING.remove(loginId); else checkCode(phone, code, true);
        if (user == null) {
            user = Store.newUser(phone);
            if (inviter != null) user.addProperty("_invitedBy", inviter.get("id").getAsLong());
        }
        applyDevice(user, body);
        ex.ok(login(user));
    }

    /** Carrier one-tap login: the carrier's token must be exchanged for the phone number with the carrier. */
    private static void oneTapLogin(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        if (blankToNull(str(body, "token")) == null || blankToNull(str(body, "processId")) == null) {
            ex.fail(1000, "一键登录参数缺失");
            return;
        }
        // No carrier gateway is reachable from here, so no one-tap token can be verified.
        ex.fail(2001, "一键登录认证失败，请使用验证码登录");
    }

    /** WeChat / Weibo / Douyin: a bound openid logs in; else a phone with its SMS code binds it. */
    private static void thirdLogin(Server.Exchange ex, JsonObject body, String platform) throws Exception {
        String openid = blankToNull(str(body, "openid"));
        if (openid == null) {
            ex.fail(1000, "缺少第三方账号标识");
            return;
        }
        JsonObject user = liveUser(userByOpenid(platform, openid));
        if (user == null) {
            String phone = blankToNull(str(body, "phone"));
            if (phone == null) {
                ex.fail(2002, "账号未绑定手机号");
                return;
            }
            if (!checkCode(phone, str(body, "code"), true)) {
                ex.fail(1000, "验证码错误或已过期");
                return;
            }
            user = liveUser(Store.userByPhone(phone));
            if (user != null && str(user, "_openid_" + platform) != null) {
                ex.fail(2003, "账号已被其他手机号绑定");
                return;
            }
            if (user == null) user = Store.newUser(phone);
            bind(user, platform, openid, str(body, "unionId"));
        }
        applyDevice(user, body);
        ex.ok(login(user));
    }

    private static void loginV2(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        int type = integer(body, "loginType") == null ? 1 : integer(body, "loginType");
        switch (type) {
            case 1 -> smsLogin(ex, body);
            case 2 -> oneTapLogin(ex);
            case 3 -> thirdLogin(ex, body, "wx");
            case 4 -> thirdLogin(ex, body, "wb");
            case 5 -> thirdLogin(ex, body, "dy");
            default -> ex.fail(1000, "不支持的登录方式");
        }
    }

    /** seed config "accountPolicy": {requireInviteCode, inactiveDays} */
    private static JsonObject policy() {
        JsonElement p = Store.config("accountPolicy");
        return p.isJsonObject() ? p.getAsJsonObject() : new JsonObject();
    }

    private static boolean requireInviteCode() {
        return policy().has("requireInviteCode") && policy().get("requireInviteCode").getAsBoolean();
    }

    private static JsonObject userByInviteCode(String code) {
        for (JsonObject u : Store.table("users").values()) {
            if (code.equalsIgnoreCase(str(u, "inviteCode", ""))) return u;
        }
        return null;
    }

    /** The user, unless a cancellation has run out: then the account is gone (null). */
    private static JsonObject liveUser(JsonObject user) {
        if (user == null || integer(user, "state") == null || integer(user, "state") != 2) return user;
        String deadline = str(user, "_cancelDeadline");
        if (deadline != null && Instant.now().isAfter(Instant.parse(deadline))) {
            long id = user.get("id").getAsLong();
            Store.revokeTokens(id);
            Store.remove("users", id);
            return null;
        }
        return user;
    }

    private static void applyDevice(JsonObject user, JsonObject body) {
        String cid = blankToNull(str(body, "cid"));
        if (cid != null) user.addProperty("cid", cid);
        Integer deviceType = integer(body, "deviceType");
        if (deviceType != null) user.addProperty("deviceType", deviceType);
    }

    /** Issues a token and answers the login: a returning user after a long absence counts as inactive. */
    private static JsonObject login(JsonObject user) {
        long id = user.get("id").getAsLong();
        Instant now = Instant.now();
        String last = str(user, "_lastLogin");
        int inactiveDays = policy().has("inactiveDays") ? policy().get("inactiveDays").getAsInt() : 30;
        user.addProperty("_inactiveReturn", last != null && Duration.between(Instant.parse(last), now).toDays() >= inactiveDays);
        user.addProperty("_lastLogin", now.toString());
        return loginEntity(user, Store.issueToken(id));
    }

    /** UserLoginEntity: token, firstLogin, userInfo, needInviteCodeFlag, phone, completeProfileFlag, ... */
    static JsonObject loginEntity(JsonObject user, String token) {
        JsonObject e = new JsonObject();
        e.addProperty("token", token == null ? "" : token);
        boolean complete = str(user, "nickname") != null && str(user, "birthday") != null && str(user, "sex") != null;
        e.addProperty("firstLogin", user.has("_firstLogin") && user.get("_firstLogin").getAsBoolean());
        e.add("userInfo", userInfo(user));
        e.addProperty("needInviteCodeFlag", 0);
        e.addProperty("phone", str(user, "phone"));
        e.addProperty("timeStampForSeconds", Instant.now().getEpochSecond());
        e.addProperty("completeProfileFlag", complete ? 1 : 0);
        return e;
    }

    /** The User entity as sent: public fields plus the derived binding flags and counts. */
    static JsonObject userInfo(JsonObject user) {
        JsonObject u = Store.pub(user);
        u.addProperty("wxBindingFlag", str(user, "_openid_wx") != null);
        u.addProperty("wbBindingFlag", str(user, "_openid_wb") != null);
        u.addProperty("dyBindingFlag", str(user, "_openid_dy") != null);
        long id = user.get("id").getAsLong();
        long following = 0, fans = 0;
        for (JsonObject f : Store.table("follows").values()) {
            if (id == f.get("userId").getAsLong()) following++;
            if (id == f.get("followUserId").getAsLong()) fans++;
        }
        u.addProperty("followerCount", fans);
        u.addProperty("fansCount", following);
        return u;
    }

    private static void logout(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        Store.revokeToken(ex.token());
        user.remove("_hxToken");
        ex.ok("退出成功");
    }

    // ---- profile -------------------------------------------------------------------------------

    private static void updateInfo(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        Long target = Server.lng(body, "userId");
        if (target != null && target != user.get("id").getAsLong()) {
            ex.fail(1000, "只能修改自己的资料");
            return;
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!EDITABLE.contains(e.getKey()) || e.getValue().isJsonNull()) continue;
            user.add(e.getKey(), e.getValue().deepCopy());
        }
        if (body.has("headImage") && !body.get("headImage").isJsonNull()) user.add("avatar", body.get("headImage").deepCopy());
        if (body.has("tagCategoryList") && body.get("tagCategoryList").isJsonArray()) {
            user.add("tagCategoryPreferences", body.get("tagCategoryList").deepCopy());
        }
        if (body.has("recommendPreferenceList") && body.get("recommendPreferenceList").isJsonArray()) {
            user.add("recommendPreferences", body.get("recommendPreferenceList").deepCopy());
        }
        String nickname = str(user, "nickname");
        if (nickname != null && nickname.trim().isEmpty()) {
            ex.fail(1000, "昵称不能为空");
            return;
        }
        if (str(user, "birthday") != null && str(user, "sex") != null) user.addProperty("_firstLogin", false);
        user.addProperty("updateTime", Store.now());
        ex.ok(true);
    }

    // ---- cancellation --------------------------------------------------------------------------

    private static void cancelAccount(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        Instant deadline = Instant.now().plus(CANCEL_WINDOW);
        user.addProperty("state", 2);
        user.addProperty("_cancelDeadline", deadline.toString());
        user.addProperty("unSubscribeTime", Store.format(LocalDateTime.ofInstant(deadline, Store.ZONE)));
        Store.revokeTokens(user.get("id").getAsLong());
        user.remove("_hxToken");
        ex.ok(true);
    }

    private static void cancelCancellation(Server.Exchange ex) throws Exception {
        JsonObject user = Store.userByToken(blankToNull(ex.query("token")));
        if (user == null) user = ex.userOrNull();
        if (user == null) {
            ex.fail(401, "token invalid or expired");
            return;
        }
        String userId = ex.query("userId");
        if (userId != null && userId.matches("\\d+") && !userId.equals(user.get("id").getAsString())) {
            ex.fail(1000, "账号不匹配");
            return;
        }
        if (liveUser(user) == null) {
            ex.fail(1000, "账号已注销");
            return;
        }
        user.addProperty("state", 0);
        user.remove("_cancelDeadline");
        user.remove("unSubscribeTime");
        ex.ok(true);
    }

    // ---- phone and third-party accounts ----------------------------------------------------------

    private static void changePhone(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        String phone = ex.path("phone");
        if (!user.get("id").getAsString().equals(ex.path("userId"))) {
            ex.fail(1000, "只能修改自己的手机号");
            return;
        }
        if (phone == null || !phone.matches("1\\d{10}")) {
            ex.fail(1000, "手机号格式不正确");
            return;
        }
        JsonObject owner = Store.userByPhone(phone);
        if (owner != null && owner != user) {
            ex.fail(1000, "该手机号已被其他账号使用");
            return;
        }
        if (!checkCode(phone, ex.path("code"), true)) {
            ex.fail(1000, "验证码错误或已过期");
            return;
        }
        user.addProperty("phone", phone);
        user.addProperty("username", phone);
        ex.ok(true);
    }

    /** "wx" / "wb" / "dy" from the flags the app sends (platform names or short forms). */
    private static String platform(String flag) {
        String f = flag == null ? "" : flag.toLowerCase();
        if (f.contains("wx") || f.contains("wei") || f.contains("wechat")) return "wx";
        if (f.contains("wb") || f.contains("sina") || f.contains("weibo")) return "wb";
        if (f.contains("dy") || f.contains("douyin") || f.contains("byte")) return "dy";
        return null;
    }

    private static JsonObject userByOpenid(String platform, String openid) {
        for (JsonObject u : Store.table("users").values()) {
            if (openid.equals(str(u, "_openid_" + platform))) return u;
        }
        return null;
    }

    private static void bind(JsonObject user, String platform, String openid, String unionId) {
        user.addProperty("_openid_" + platform, openid);
        if (unionId != null) user.addProperty("unionId", unionId);
    }

    private static void bindOpenId(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        String platform = platform(str(body, "thirdPartyFlag"));
        String openid = blankToNull(str(body, "openid"));
        if (platform == null || openid == null) {
            ex.fail(1000, "绑定参数有误");
            return;
        }
        JsonObject holder = userByOpenid(platform, openid);
        if (holder != null && holder != user) {
            Integer replace = integer(body, "replaceBindingFlag");
            if (replace == null || replace != 1) {
                int code = platform.equals("wx") ? 2004 : platform.equals("wb") ? 2005 : 2006;
                ex.fail(code, code == 2004 ? "微信已绑定其他账号" : code == 2005 ? "微博已绑定其他账号" : "抖音已绑定其他账号");
                return;
            }
            holder.remove("_openid_" + platform);
        }
        bind(user, platform, openid, str(body, "unionId"));
        ex.ok(true);
    }

    private static void unbindOpenId(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        String platform = platform(str(ex.obj(), "thirdPartyFlag"));
        if (platform == null || str(user, "_openid_" + platform) == null) {
            ex.fail(1000, "未绑定该账号");
            return;
        }
        user.remove("_openid_" + platform);
        ex.ok(true);
    }

    // ---- real-name verification ----------------------------------------------------------------

    private static void authenticate(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        String name = blankToNull(str(body, "realName"));
        String id = blankToNull(str(body, "idNumber"));
        if (name == null || !name.trim().matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            ex.fail(1000, "请输入正确的真实姓名");
            return;
        }
        if (id == null || !validIdNumber(id.trim().toUpperCase())) {
            ex.fail(1000, "身份证号码有误");
            return;
        }
        user.addProperty("_realName", name.trim());
        user.addProperty("_idNumber", id.trim().toUpperCase());
        ex.ok(verification(user));
    }

    /** Mainland resident ID: 17 digits, a birth date, and the ISO 7064 MOD 11-2 check character. */
    static boolean validIdNumber(String id) {
        if (!id.matches("\\d{17}[\\dX]")) return false;
        try {
            java.time.LocalDate.parse(id.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        } catch (RuntimeException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * weights[i];
        return id.charAt(17) == "10X98765432".charAt(sum % 11);
    }

    /** UserPolicyInfo: the name and the ID number with its middle hidden; empty when not verified. */
    private static JsonObject verification(JsonObject user) {
        JsonObject o = new JsonObject();
        String name = str(user, "_realName");
        String id = str(user, "_idNumber");
        if (name != null && id != null) {
            o.addProperty("realName", name);
            o.addProperty("idNumber", id.substring(0, 4) + "**********" + id.substring(14));
        }
        return o;
    }

    // ---- tags, preferences, follows ------------------------------------------------------------

    private static void secondCategoryTags(Server.Exchange ex) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.config("labelCategories").getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            if (ex.path("type").equals(str(c, "type"))) out.add(c);
        }
        ex.ok(out);
    }

    /** PreferenceEntity: the constellation catalogue, and the user's chosen categories and recommendations. */
    private static JsonObject preferences(JsonObject user) {
        JsonObject p = new JsonObject();
        JsonArray groups = new JsonArray();
        for (JsonElement g : Store.config("constellationGroups").getAsJsonArray()) {
            JsonObject group = g.getAsJsonObject().deepCopy();
            group.addProperty("isExpand", false);
            groups.add(group);
        }
        p.add("starConstellations", groups);
        // Every content category is offered; the user's own choices come with the user's profile.
        p.add("tagsCategoryList", Store.config("contentCategories"));
        p.add("recommendPreferencesList", user == null ? new JsonArray() : arr(user, "recommendPreferences"));
        return p;
    }

    /** Drops the listed preferences (constellations, categories by id, recommendations) from the user's. */
    private static void removePreferences(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        boolean changed = false;
        for (String key : new String[]{"constellationPreferences", "recommendPreferences", "tagCategoryPreferences"}) {
            if (!body.has(key)) continue;
            JsonArray drop = arr(body, key);
            JsonArray kept = new JsonArray();
            for (JsonElement have : arr(user, key)) {
                boolean gone = false;
                for (JsonElement d : drop) {
                    String dropId = d.isJsonObject() ? str(d.getAsJsonObject(), "id") : d.getAsString();
                    String haveId = have.isJsonObject() ? str(have.getAsJsonObject(), "id") : have.getAsString();
                    if (haveId != null && haveId.equals(dropId)) gone = true;
                }
                if (gone) changed = true; else kept.add(have);
            }
            user.add(key, kept);
        }
        ex.ok(changed);
    }

    /** Astrologers and bloggers per requested category, leaving out the user and whom they follow. */
    private static void recommendUsers(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonArray out = new JsonArray();
        for (JsonElement idEl : arr(ex.obj(), "tagCategoryIds")) {
            String categoryId = idEl.getAsString();
            String categoryName = categoryId;
            JsonArray items = new JsonArray();
            for (JsonObject u : Store.table("users").values()) {
                long uid = u.get("id").getAsLong();
                if (uid == me || follows(me, uid)) continue;
                for (JsonElement c : arr(u, "tagCategoryList")) {
                    if (!categoryId.equals(str(c.getAsJsonObject(), "id"))) continue;
                    categoryName = str(c.getAsJsonObject(), "categoryName", categoryId);
                    JsonObject item = new JsonObject();
                    for (String k : new String[]{"astrologerFlag", "astrologerType", "avatar", "customTags", "introduction", "nickname", "sex", "sysTags", "tagCategoryList", "username"}) {
                        if (u.has(k)) item.add(k, u.get(k).deepCopy());
                    }
                    item.addProperty("id", String.valueOf(uid));
                    item.addProperty("contentCount", contentCount(uid));
                    items.add(item);
                }
            }
            JsonObject group = new JsonObject();
            group.addProperty("tagCategoryName", categoryName);
            group.add("itemList", items);
            out.add(group);
        }
        ex.ok(out);
    }

    private static int contentCount(long userId) {
        int n = 0;
        for (JsonObject a : Store.table("articles").values()) {
            if (Long.valueOf(userId).equals(Server.lng(a, "userId"))) n++;
        }
        return n;
    }

    static boolean follows(long userId, long followUserId) {
        for (JsonObject f : Store.table("follows").values()) {
            if (userId == f.get("userId").getAsLong() && followUserId == f.get("followUserId").getAsLong()) return true;
        }
        return false;
    }

    private static void batchFollow(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        int added = 0;
        for (JsonElement idEl : arr(ex.obj(), "userIds")) {
            String id = idEl.getAsString();
            if (!id.matches("\\d+") || Store.user(id) == null || Long.parseLong(id) == me || follows(me, Long.parseLong(id))) continue;
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("followUserId", Long.parseLong(id));
            f.addProperty("createTime", Store.now());
            Store.insert("follows", f);
            added++;
        }
        ex.ok(added);
    }

    private static void followIds(Server.Exchange ex) throws Exception {
        ex.user();
        JsonArray ids = new JsonArray();
        for (JsonObject f : Store.table("follows").values()) {
            if (f.get("userId").getAsString().equals(ex.path("userId"))) ids.add(f.get("followUserId").getAsString());
        }
        ex.ok(ids);
    }

    /** Keeps a refused word found in the user's text: who, which word, when. */
    private static void reportWord(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        String word = str(ex.obj(), "sensitiveWord");
        JsonObject r = new JsonObject();
        r.addProperty("userId", me);
        r.addProperty("sensitiveWord", word);
        r.addProperty("createTime", Store.now());
        Store.insert("sensitiveWordReports", r);
        ex.ok(true);
    }

    private static void thesaurus(Server.Exchange ex) throws Exception {
        JsonObject t = Store.config("thesaurus").isJsonObject() ? Store.config("thesaurus").getAsJsonObject() : new JsonObject();
        String since = ex.query("updateTimestamp");
        long stamp = t.has("updateTimestamp") ? t.get("updateTimestamp").getAsLong() : 0;
        // Nothing new since the client's copy: no words, the same stamp.
        if (since != null && since.matches("\\d+") && Long.parseLong(since) >= stamp) t.add("wordNames", new JsonArray());
        ex.ok(t);
    }

    // ---- IM and RTC ----------------------------------------------------------------------------

    private static void imToken(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        if (str(user, "_hxToken") == null) user.addProperty("_hxToken", Store.randomHex(20));
        JsonObject info = new JsonObject();
        info.addProperty("hxUsername", str(user, "hxUsername"));
        info.addProperty("hxUserToken", str(user, "_hxToken"));
        ex.ok(info);
    }

    /** True when the token is the IM token this server gave that IM account (for the relay's login). */
    static boolean imTokenValid(String hxUsername, String token) {
        JsonObject user = Store.userByHx(hxUsername);
        return user != null && token != null && token.equals(str(user, "_hxToken"));
    }

    /** An RTC token as the RTC stand-in reads it: Base64 of {"channelid","userid",...}. */
    private static void rtcToken(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        String channel = ex.path("channelId");
        if (channel == null || channel.isEmpty()) {
            ex.fail(1000, "缺少频道");
            return;
        }
        JsonObject t = new JsonObject();
        t.addProperty("channelid", channel);
        t.addProperty("userid", user.get("id").getAsString());
        t.addProperty("touserid", ex.path("toUserId"));
        t.addProperty("nonce", Store.randomHex(8));
        t.addProperty("timestamp", Instant.now().plus(Duration.ofHours(24)).getEpochSecond());
        ex.ok(Base64.getEncoder().encodeToString(Server.GSON.toJson(t).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- version and youth mode ----------------------------------------------------------------

    private static void newestVersion(Server.Exchange ex) throws Exception {
        String device = ex.query("deviceType");
        JsonObject newest = null;
        for (JsonElement e : Store.config("versions").getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (device != null && !device.equals(str(v, "deviceType"))) continue;
            if (newest == null || compareVersions(str(v, "version", "0"), str(newest, "version", "0")) > 0) newest = v;
        }
        if (newest != null && str(newest, "linkUrl", "").isEmpty()) newest.addProperty("linkUrl", Server.baseUrl() + ProfileRoutes.APK_PATH + str(newest, "version") + ".apk");
        ex.ok(newest);
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length && x[i].matches("\\d+") ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length && y[i].matches("\\d+") ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static void teenInfo(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject t = new JsonObject();
        t.addProperty("serverTimeStamp", Instant.now().getEpochSecond());
        t.add("youthModeFlag", user.get("youthModeFlag"));
        ex.ok(t);
    }

    private static void teenOpen(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        String password = blankToNull(str(ex.obj(), "password"));
        if (password == null || !password.matches("\\d{4,8}")) {
            ex.fail(1000, "请输入数字密码");
            return;
        }
        user.addProperty("youthModeFlag", 1);
        user.addProperty("_teenPassword", sha256(user.get("id").getAsString() + ":" + password));
        JsonObject t = new JsonObject();
        t.addProperty("tiemStampForSeconds", Instant.now().getEpochSecond());
        t.addProperty("result", true);
        ex.ok(t);
    }

    private static void teenClose(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        String password = str(ex.obj(), "password");
        if (integer(user, "youthModeFlag") == null || integer(user, "youthModeFlag") != 1) {
            ex.ok(true);
            return;
        }
        if (password == null || !sha256(user.get("id").getAsString() + ":" + password).equals(str(user, "_teenPassword"))) {
            ex.fail(1000, "密码错误");
            return;
        }
        user.addProperty("youthModeFlag", 0);
        user.remove("_teenPassword");
        ex.ok(true);
    }

    // ---- helpers -------------------------------------------------------------------------------

    static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() || s.equals("null") ? null : s;
    }

    static String sha256(String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
