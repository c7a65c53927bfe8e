// Part of the app backend stand-in: the counselors users consult (the list by tab, search and
// filters, the consulting home page), each counselor's page settings (style, tools, fields,
// constellations, declaration, background) and the services they recommend on it, consult reports
// written for a user's orders, and the questions of the application to join the platform.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

public final class ConsultRoutes {
    /** The choices a counselor picks their page tags from (AstrologerIntro). */
    private static final String[] STYLES = {"温柔治愈", "犀利直接", "理性分析", "幽默风趣"};
    private static final String[] TOOLS = {"星盘", "塔罗", "星骰", "雷诺曼"};
    private static final String[][] FIELDS = {{"情感关系", "恋爱、婚姻与复合"}, {"事业学业", "工作选择与学业规划"}, {"个人成长", "性格与人生课题"}};
    private static final String[] SIGNS = {"白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座"};
    /** Tabs of the counselor list (RequestList.type). */
    private static final String TAB_FOLLOWED = "1";
    private static final String TAB_SERVED = "2";

    private ConsultRoutes() {
    }

    static void register() {
        Server.route("POST", "/api/upms/counselor/getPage", ConsultRoutes::page);
        Server.route("GET", "/api/upms/counselor/check", ConsultRoutes::check);
        Server.route("POST", "/api/order/goods/app/getList", ConsultRoutes::conditions);
        Server.route("GET", "/api/upms/user/getConsultantHomePage/{userId}", ConsultRoutes::homePage);
        Server.route("GET", "/api/upms/consultantUserHomeSettings/app/getList", ConsultRoutes::choices);
        Server.route("POST", "/api/upms/consultantUserHomeSettings/app/setting", ConsultRoutes::saveSetting);
        Server.route("GET", "/api/upms/consultantUserHomeSettings/app/change-background", ConsultRoutes::background);
        Server.route("GET", "/api/upms/dict/getItem/{value}", ConsultRoutes::dictImages);
        Server.route("GET", "/api/order/userCommendGoods/list/{userId}", ex -> {
            ex.user();
            ex.ok(recommended(Long.parseLong(ex.path("userId"))));
        });
        Server.route("GET", "/api/order/userCommendGoods/getGoodsByUser", ConsultRoutes::sellable);
        Server.route("GET", "/api/order/userCommendGoods/getDescriptionByGoodsId/{thirdTypeId}/{price}", ConsultRoutes::description);
        Server.route("POST", "/api/order/userCommendGoods/add", ConsultRoutes::addRecommended);
        Server.route("POST", "/api/order/userCommendGoods/edit", ConsultRoutes::editRecommended);
        Server.route("POST", "/api/order/userCommendGoods/editSort", ConsultRoutes::sortRecommended);
        Server.route("DELETE", "/api/order/userCommendGoods/del/{id}", ConsultRoutes::deleteRecommended);
        Server.route("GET", "/api/social/longContent/consultingReport", ConsultRoutes::reports);
        Server.route("POST", "/api/im/platform-join/query-question", ConsultRoutes::joinQuestion);
    }

    // ---- counselors ----------------------------------------------------------------------------

    private static JsonObject named(long id, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        return o;
    }

    /** The counselor's page settings (AstrologerSetting), made from the account on first use. */
    static JsonObject setting(long userId) {
        JsonObject s = Store.get("consultSettings", userId);
        if (s != null) return s;
        JsonObject user = Store.user(userId);
        s = new JsonObject();
        s.addProperty("id", userId);
        s.add("style", new JsonArray());
        s.add("skilledTools", new JsonArray());
        s.add("skilledField", new JsonArray());
        s.add("skilledConstellations", new JsonArray());
        s.addProperty("declaration", user == null ? "" : str(user, "introduction", ""));
        s.addProperty("isOfficial", 0);
        s.addProperty("workYears", 0);
        s.addProperty("consultantHours", 0);
        s.addProperty("caseNumber", 0);
        s.addProperty("background", "");
        return Store.insert("consultSettings", s);
    }

    private static int finishedOrders(long sellerId) {
        int n = 0;
        for (JsonObject o : Store.table("orders").values()) {
            if ("consult".equals(str(o, "_kind")) && Long.valueOf(sellerId).equals(lng(o, "sellerUserId")) && o.get("status").getAsInt() == OrderRoutes.FINISHED) n++;
        }
        return n;
    }

    /** Good ratings (4 or 5 stars) of the counselor's evaluated orders, in percent. */
    private static int favorableRate(long sellerId) {
        int all = 0;
        int good = 0;
        for (JsonObject o : Store.table("orders").values()) {
            if (!Long.valueOf(sellerId).equals(lng(o, "sellerUserId")) || integer(o, "evaluate") == null || o.get("evaluate").getAsInt() == 0) continue;
            all++;
            if (o.get("evaluate").getAsInt() >= 4) good++;
        }
        return all == 0 ? 0 : good * 100 / all;
    }

    /** AstrologerListBean.Record. */
    static JsonObject record(JsonObject user) {
        long id = user.get("id").getAsLong();
        JsonObject s = setting(id);
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        for (String k : new String[]{"nickname", "avatar", "hxUsername", "createTime"}) r.addProperty(k, str(user, k, ""));
        r.add("astrologerType", user.get("astrologerType"));
        r.add("astrologerStatus", user.get("astrologerStatus"));
        r.addProperty("acceptOrderFlag", OrderRoutes.schedule(id).get("isAcceptOrder").getAsInt());
        r.addProperty("onlineFlag", VoiceRoutes.openRoom(id) != null ? 1 : 0);
        r.addProperty("introduction", str(s, "declaration", ""));
        r.add("sysTags", user.has("sysTags") ? user.get("sysTags") : new JsonArray());
        r.add("customTags", user.has("customTags") ? user.get("customTags") : new JsonArray());
        r.addProperty("favorableRate", favorableRate(id));
        r.addProperty("orderCount", finishedOrders(id));
        BigDecimal min = OrderRoutes.minPrice(id);
        if (min != null) r.addProperty("minPrice", min);
        r.add("skilledTools", s.get("skilledTools"));
        r.add("style", s.get("style"));
        r.add("skilledConstellations", s.get("skilledConstellations"));
        r.add("workYears", s.get("workYears"));
        r.add("consultantHours", s.get("consultantHours"));
        r.add("caseNumber", s.get("caseNumber"));
        r.add("isOfficial", s.get("isOfficial"));
        return r;
    }

    private static Set<String> strings(JsonObject o, String key) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement e : arr(o, key)) {
            if (e.isJsonPrimitive()) out.add(e.getAsString());
            else if (e.isJsonObject()) out.add(str(e.getAsJsonObject(), e.getAsJsonObject().has("categoryName") ? "categoryName" : "name", ""));
        }
        return out;
    }

    /** The delivery names (文字, 语音 ...) the counselor has priced. */
    private static Set<String> modes(long userId) {
        Set<String> out = new LinkedHashSet<>();
        for (String key : OrderRoutes.prices(userId).keySet()) out.add(OrderRoutes.deliverName(key.substring(key.indexOf(':') + 1)));
        return out;
    }

    /** Whether any of the wanted values is among the counselor's; no wanted values matches all. */
    private static boolean anyOf(JsonObject body, String key, Set<String> have) {
        JsonArray wanted = arr(body, key);
        if (wanted.size() == 0) return true;
        for (JsonElement w : wanted) if (have.contains(w.getAsString())) return true;
        return false;
    }

    /** RequestList: a tab (0 all, 1 followed, 2 served before), a nickname, filters; one page. */
    private static void page(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        String tab = str(body, "type", "0");
        String nickname = str(body, "nickname", "").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject u : Store.table("users").values()) {
            long id = u.get("id").getAsLong();
            if (!VoiceRoutes.isAstrologer(u) || id == me) continue;
            if (!nickname.isEmpty() && !str(u, "nickname", "").contains(nickname)) continue;
            if (TAB_FOLLOWED.equals(tab) && !AccountRoutes.follows(me, id)) continue;
            if (TAB_SERVED.equals(tab) && !served(me, id)) continue;
            if (!anyOf(body, "consultationDirectionList", strings(u, "sysTags"))) continue;
            if (!anyOf(body, "consultationTypeList", strings(u, "tagCategoryList"))) continue;
            if (!anyOf(body, "consultationModeList", modes(id))) continue;
            rows.add(record(u));
        }
        String sort = str(body, "sortType", "");
        if ("好评优先".equals(sort)) rows.sort(Comparator.comparing((JsonObject r) -> r.get("favorableRate").getAsInt()).reversed());
        else if ("价格从低到高".equals(sort)) rows.sort(Comparator.comparing((JsonObject r) -> r.has("minPrice") ? r.get("minPrice").getAsBigDecimal() : BigDecimal.valueOf(Long.MAX_VALUE)));
        else rows.sort(Comparator.comparing((JsonObject r) -> r.get("onlineFlag").getAsInt() + r.get("acceptOrderFlag").getAsInt()).reversed());
        Integer current = integer(body, "current");
        Integer size = integer(body, "size");
        int c = current == null || current < 1 ? 1 : current;
        int s = size == null || size < 1 ? 20 : size;
        JsonArray records = new JsonArray();
        for (int i = (c - 1) * s; i < Math.min(rows.size(), c * s); i++) records.add(rows.get(i));
        JsonObject p = new JsonObject();
        p.addProperty("current", c);
        p.addProperty("size", s);
        p.addProperty("total", rows.size());
        p.add("records", records);
        ex.ok(p);
    }

    private static boolean served(long buyer, long seller) {
        for (JsonObject o : Store.table("orders").values()) {
            if (Long.valueOf(buyer).equals(lng(o, "buyerUserId")) && Long.valueOf(seller).equals(lng(o, "sellerUserId"))
                    && o.get("status").getAsInt() != OrderRoutes.WAIT_PAY && o.get("status").getAsInt() != OrderRoutes.CANCELLED) return true;
        }
        return false;
    }

    /** Whether the counselor can be consulted now (an active counselor who takes orders). */
    private static void check(Server.Exchange ex) throws Exception {
        ex.user();
        Long id = null;
        try {
            id = Long.valueOf(ex.query("userId"));
        } catch (Exception ignored) {
            // answered below
        }
        JsonObject u = id == null ? null : Store.user(id);
        if (u == null || !VoiceRoutes.isAstrologer(u)) {
            ex.fail(1000, "咨询师不存在");
            return;
        }
        if (OrderRoutes.schedule(id).get("isAcceptOrder").getAsInt() != 1) {
            ex.fail(1000, "咨询师暂停接单");
            return;
        }
        ex.ok(true);
    }

    /** ConsultationCondition: the filter values the counselors offer now. */
    private static void conditions(Server.Exchange ex) throws Exception {
        ex.user();
        Set<String> directions = new LinkedHashSet<>();
        Set<String> modes = new LinkedHashSet<>();
        Set<String> types = new LinkedHashSet<>();
        for (JsonObject u : Store.table("users").values()) {
            if (!VoiceRoutes.isAstrologer(u)) continue;
            directions.addAll(strings(u, "sysTags"));
            types.addAll(strings(u, "tagCategoryList"));
            modes.addAll(modes(u.get("id").getAsLong()));
        }
        JsonObject c = new JsonObject();
        c.add("consultationDirections", Server.GSON.toJsonTree(directions));
        c.add("consultationModes", Server.GSON.toJsonTree(modes));
        c.add("consultationTypes", Server.GSON.toJsonTree(types));
        c.addProperty("sortType", "");
        ex.ok(c);
    }

    /** AstrologerInfo: the counselor's consulting home page. */
    private static void homePage(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        long id = Long.parseLong(ex.path("userId"));
        JsonObject u = Store.user(id);
        if (u == null || !VoiceRoutes.isAstrologer(u)) {
            ex.fail(1000, "咨询师不存在");
            return;
        }
        JsonObject s = Store.pub(setting(id));
        s.remove("id");
        JsonObject info = new JsonObject();
        info.addProperty("userId", id);
        for (String k : new String[]{"nickname", "avatar", "hxUsername"}) info.addProperty(k, str(u, k, ""));
        info.add("astrologerType", u.get("astrologerType"));
        info.add("astrologerFlag", u.get("astrologerFlag"));
        info.add("astrologerStatus", u.get("astrologerStatus"));
        info.add("setting", s);
        info.addProperty("favorableRate", favorableRate(id));
        info.addProperty("isAcceptOrder", OrderRoutes.schedule(id).get("isAcceptOrder").getAsInt() == 1);
        info.addProperty("isAcceptVoiceOrder", VoiceRoutes.callSetting(id).get("orderOpenFlag").getAsInt() == 1);
        BigDecimal min = OrderRoutes.minPrice(id);
        info.addProperty("minPrice", min == null ? 0 : min.intValue());
        info.add("recommendGoods", recommended(id));
        info.add("cover", s.get("background"));
        info.addProperty("astrologerVoiceFlag", VoiceRoutes.openRoom(id) != null ? 1 : 0);
        info.addProperty("followingFlag", AccountRoutes.follows(me, id));
        ex.ok(info);
    }

    /** AstrologerIntro: what a counselor may choose for their page. */
    private static void choices(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject c = new JsonObject();
        JsonArray styles = new JsonArray();
        for (int i = 0; i < STYLES.length; i++) {
            JsonObject st = named(i + 1, STYLES[i]);
            st.addProperty("appId", 0);
            st.addProperty("type", 1);
            styles.add(st);
        }
        JsonArray tools = new JsonArray();
        for (int i = 0; i < TOOLS.length; i++) tools.add(named(i + 1, TOOLS[i]));
        JsonArray fields = new JsonArray();
        for (int i = 0; i < FIELDS.length; i++) {
            JsonObject f = named(i + 1, FIELDS[i][0]);
            f.addProperty("appId", 0);
            f.addProperty("img", "");
            f.addProperty("describe", FIELDS[i][1]);
            fields.add(f);
        }
        c.add("style", styles);
        c.add("skilledTools", tools);
        c.add("skilledField", fields);
        c.add("skilledConstellations", Server.GSON.toJsonTree(SIGNS));
        ex.ok(c);
    }

    /** Keeps only the chosen entries that are among the offered ones (matched by name). */
    private static JsonArray offered(JsonArray chosen, String[] names, int max) {
        JsonArray out = new JsonArray();
        for (JsonElement e : chosen) {
            String name = e.isJsonObject() ? str(e.getAsJsonObject(), "name", "") : e.getAsString();
            for (String n : names) {
                if (n.equals(name) && out.size() < max) out.add(e);
            }
        }
        return out;
    }

    /** AstrologerIntroSetup: type 1 saves style, tools, constellations and declaration; type 2 the fields. */
    private static void saveSetting(Server.Exchange ex) throws Exception {
        JsonObject me = ex.user();
        if (!VoiceRoutes.isAstrologer(me)) {
            ex.fail(1000, "仅咨询师可设置");
            return;
        }
        JsonObject body = ex.obj();
        JsonObject s = setting(me.get("id").getAsLong());
        Integer type = integer(body, "type");
        if (type != null && type == 2) {
            String[] names = new String[FIELDS.length];
            for (int i = 0; i < FIELDS.length; i++) names[i] = FIELDS[i][0];
            s.add("skilledField", offered(arr(body, "skilledField"), names, FIELDS.length));
        } else {
            s.add("style", offered(arr(body, "style"), STYLES, 4));
            s.add("skilledTools", offered(arr(body, "skilledTools"), TOOLS, 4));
            s.add("skilledConstellations", offered(arr(body, "skilledConstellations"), SIGNS, 2));
            String declaration = str(body, "declaration");
            if (declaration != null) {
                if (declaration.length() > 100) {
                    ex.fail(1000, "宣言不能超过100字");
                    return;
                }
                s.addProperty("declaration", declaration);
                JsonObject review = new JsonObject();
                review.addProperty("status", 1);
                review.addProperty("content", declaration);
                s.add("declarationReview", review);
            }
        }
        ex.ok(true);
    }

    private static void background(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        String cover = ex.query("cover");
        if (cover == null || cover.isEmpty() || !String.valueOf(me).equals(ex.query("userId"))) {
            ex.fail(1000, "参数错误");
            return;
        }
        setting(me).addProperty("background", cover);
        ex.ok(true);
    }

    /** ImageResource list of a dictionary entry: the backgrounds a counselor may choose. */
    private static void dictImages(Server.Exchange ex) throws Exception {
        ex.user();
        JsonArray list = new JsonArray();
        for (int i = 1; i <= 4; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("typeId", ex.path("value") + "_" + i);
            img.addProperty("typeName", Server.baseUrl() + "/static/" + ex.path("value") + "/" + i + ".png");
            list.add(img);
        }
        ex.ok(list);
    }

    // ---- recommended services ------------------------------------------------------------------

    /** AstrologerRecommendGoods list of a counselor, in their order, priced from their current prices. */
    static JsonArray recommended(long userId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : Store.table("commendGoods").values()) {
            if (Long.valueOf(userId).equals(lng(g, "userId"))) rows.add(g);
        }
        rows.sort(Comparator.comparing((JsonObject g) -> g.get("sort").getAsInt()).thenComparing(g -> g.get("id").getAsLong()));
        Map<String, BigDecimal> prices = OrderRoutes.prices(userId);
        JsonArray list = new JsonArray();
        for (JsonObject g : rows) {
            JsonObject v = Store.pub(g);
            BigDecimal min = null;
            JsonArray delivers = new JsonArray();
            for (JsonElement d : arr(g, "deliverType")) {
                BigDecimal p = prices.get(str(g, "thirdTypeId") + ":" + str(d.getAsJsonObject(), "typeId"));
                if (p == null) continue;
                delivers.add(d);
                if (min == null || p.compareTo(min) < 0) min = p;
            }
            if (min == null) continue;
            v.add("deliverType", delivers);
            v.addProperty("price", min.intValue());
            list.add(v);
        }
        return list;
    }

    /** AstrologerDeliverGoods list: the signed-in counselor's priced directions, with their deliveries. */
    private static void sellable(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        Map<String, BigDecimal> prices = OrderRoutes.prices(me);
        JsonArray list = new JsonArray();
        for (String[] third : OrderRoutes.TYPES) {
            if (!third[3].equals("3")) continue;
            String[] second = OrderRoutes.type(third[2]);
            JsonArray child = new JsonArray();
            BigDecimal min = null;
            for (String[] d : OrderRoutes.DELIVERS) {
                BigDecimal p = prices.get(third[0] + ":" + d[0]);
                if (p == null) continue;
                JsonObject c = new JsonObject();
                c.addProperty("id", d[0]);
                c.addProperty("firstTypeId", second[2]);
                c.addProperty("secondTypeId", second[0]);
                c.addProperty("secondTypeName", second[1]);
                c.addProperty("thirdTypeId", third[0]);
                c.addProperty("goodsName", third[1]);
                c.addProperty("deliverTypeName", d[1]);
                c.addProperty("price", p.intValue());
                c.addProperty("key", third[0] + ":" + d[0]);
                child.add(c);
                if (min == null || p.compareTo(min) < 0) min = p;
            }
            if (child.size() == 0) continue;
            JsonObject g = new JsonObject();
            g.addProperty("firstTypeId", second[2]);
            g.addProperty("secondTypeId", second[0]);
            g.addProperty("secondTypeName", second[1]);
            g.addProperty("thirdTypeId", third[0]);
            g.addProperty("goodsName", third[1]);
            g.addProperty("price", min.intValue());
            g.add("child", child);
            list.add(g);
        }
        ex.ok(list);
    }

    /** The catalogue's description of a direction, as the default text of a recommendation. */
    private static void description(Server.Exchange ex) throws Exception {
        ex.user();
        String[] third = OrderRoutes.type(ex.path("thirdTypeId"));
        if (third == null || !third[3].equals("3")) {
            ex.fail(1000, "服务不存在");
            return;
        }
        ex.ok(third[5]);
    }

    /** AddDeliverGoods: a priced direction the counselor puts on their page, with their own text. */
    private static void addRecommended(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        String third = str(body, "thirdTypeId");
        Map<String, BigDecimal> prices = OrderRoutes.prices(me);
        JsonArray delivers = new JsonArray();
        for (JsonElement d : arr(body, "deliverType")) {
            if (prices.containsKey(third + ":" + str(d.getAsJsonObject(), "typeId"))) delivers.add(d);
        }
        if (third == null || delivers.size() == 0) {
            ex.fail(1000, "请先在接单设置中为该服务定价");
            return;
        }
        int max = -1;
        for (JsonObject g : Store.table("commendGoods").values()) {
            if (Long.valueOf(me).equals(lng(g, "userId"))) {
                if (third.equals(str(g, "thirdTypeId"))) {
                    ex.fail(1000, "该服务已在推荐中");
                    return;
                }
                max = Math.max(max, g.get("sort").getAsInt());
            }
        }
        JsonObject g = new JsonObject();
        g.addProperty("userId", me);
        for (String k : new String[]{"firstTypeId", "secondTypeId", "secondTypeName", "thirdTypeId", "goodsName"}) g.addProperty(k, str(body, k, ""));
        g.add("deliverType", delivers);
        g.addProperty("price", integer(body, "price") == null ? 0 : integer(body, "price"));
        g.addProperty("sort", max + 1);
        g.addProperty("status", 0);
        g.addProperty("description", str(body, "description", ""));
        Store.insert("commendGoods", g);
        ex.ok(g.get("id").getAsLong());
    }

    private static JsonObject ownGoods(Server.Exchange ex, long me, Long id) throws Exception {
        JsonObject g = id == null ? null : Store.get("commendGoods", id);
        if (g == null || !Long.valueOf(me).equals(lng(g, "userId"))) {
            ex.fail(1000, "推荐服务不存在");
            return null;
        }
        return g;
    }

    private static void editRecommended(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject body = ex.obj();
        JsonObject g = ownGoods(ex, me, lng(body, "id"));
        if (g == null) return;
        g.addProperty("description", str(body, "description", ""));
        ex.ok(true);
    }

    /** GoodsSort list: the new order of the counselor's recommendations. */
    private static void sortRecommended(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonElement body = ex.json();
        if (body == null || !body.isJsonArray()) {
            ex.fail(1000, "参数错误");
            return;
        }
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject s = e.getAsJsonObject();
            JsonObject g = Store.get("commendGoods", lng(s, "id"));
            if (g != null && Long.valueOf(me).equals(lng(g, "userId")) && integer(s, "sort") != null) g.addProperty("sort", integer(s, "sort"));
        }
        ex.ok(true);
    }

    private static void deleteRecommended(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject g = ownGoods(ex, me, Long.valueOf(ex.path("id")));
        if (g == null) return;
        Store.remove("commendGoods", g.get("id").getAsString());
        ex.ok(true);
    }

    // ---- reports and joining -------------------------------------------------------------------

    /** MessageReportBean page: the reports counselors published for the user's consult orders. */
    private static void reports(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : Store.table("articles").values()) {
            String orderId = str(a, "orderId");
            JsonObject o = orderId == null || orderId.isEmpty() ? null : Store.get("orders", orderId);
            if (o == null || !Long.valueOf(me).equals(lng(o, "buyerUserId"))) continue;
            JsonObject author = Store.user(a.get("userId").getAsLong());
            JsonObject r = new JsonObject();
            r.addProperty("contentId", a.get("id").getAsString());
            JsonObject second = o.has("secondType") ? o.getAsJsonObject("secondType") : new JsonObject();
            r.addProperty("secondTypeId", str(second, "typeId", ""));
            r.addProperty("secondTypeName", str(second, "typeName", ""));
            r.addProperty("createTime", str(a, "createTime", ""));
            r.addProperty("normalContent", str(a, "content", ""));
            r.addProperty("title", str(a, "title", ""));
            r.add("userId", a.get("userId"));
            r.addProperty("avatar", author == null ? "" : str(author, "avatar", ""));
            r.addProperty("nickname", author == null ? "" : str(author, "nickname", ""));
            r.add("auditStatus", a.has("auditStatus") ? a.get("auditStatus") : new JsonPrimitive(2));
            rows.add(0, r);
        }
        String current = ex.query("current");
        String size = ex.query("size");
        ex.ok(Server.page(rows, current == null ? 1 : Integer.parseInt(current), size == null ? 10 : Integer.parseInt(size)));
    }

    /** PlatformEntryQuestion for an identity (body: type 1 expert, 2 psychological, 3 astrology counselor). */
    private static void joinQuestion(Server.Exchange ex) throws Exception {
        ex.user();
        Integer type = integer(ex.obj(), "type");
        if (type == null || type < 1 || type > 3) {
            ex.fail(1000, "入驻类型不存在");
            return;
        }
        String question;
        String[][] options;
        if (type == 1) {
            question = "您在哪个领域拥有丰富案例或粉丝？";
            options = new String[][]{{"radio", "其他平台粉丝1万以上", ""}, {"radio", "拥有100个以上咨询案例", ""}, {"input", "其他经历", "请输入您的其他经历"}};
        } else if (type == 2) {
            question = "您的心理咨询从业资质是？";
            options = new String[][]{{"radio", "国家二级心理咨询师", ""}, {"radio", "心理学本科及以上学历", ""}};
        } else {
            question = "您擅长哪些推演与分析项目？";
            options = new String[][]{{"radio", "星盘解读", ""}, {"radio", "塔罗占卜", ""}, {"input", "其他项目", "请输入您擅长的项目"}};
        }
        JsonArray list = new JsonArray();
        for (String[] o : options) {
            JsonObject opt = new JsonObject();
            opt.addProperty("type", o[0]);
            opt.addProperty("desc", o[1]);
            opt.addProperty("hint", o[2]);
            opt.addProperty("maxLen", o[0].equals("input") ? 50 : 0);
            list.add(opt);
        }
        JsonObject q = new JsonObject();
        q.addProperty("id", type);
        q.addProperty("maxSelectNum", 1);
        q.add("options", list);
        q.addProperty("question", question);
        q.addProperty("type", type);
        ex.ok(q);
    }
}
