// Part of the app backend stand-in: the astrology tools' content. Chart interpretations (a planet in
// its sign and house, its aspects; aspects between two people) written from tables of planet, sign,
// house and aspect meanings and kept as articles; recommended readings ranked by the chart's keys;
// daily and weekly fortunes of a record computed from the transits to its natal chart (also
// streamed as SSE) and the weekly fortune of each sign; the AI astrologer (history, last reply, prologue, preset
// questions, answers streamed from the asker's chart, stop, reset, saved replies, follow-ups,
// ratings, complaints); personality reports and paid 1V1 questions: catalogue, texts, orders (table
// "orders", paid from the wallet by WalletRoutes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.str;

final class AstrologyRoutes {
    private static final String[] PLANET_MEANING = {"自我与生命力", "情绪与安全感", "思维与沟通", "爱与审美", "行动与欲望",
            "扩张与好运", "责任与界限", "变革与独立", "梦想与灵感", "转化与深层力量", "人生方向", "过往习惯", "外在形象",
            "事业目标", "伴侣与合作", "家庭与根基"};
    private static final String[] SIGN_STYLE = {"直接热烈", "稳健务实", "灵活好奇", "细腻顾家", "自信大方", "严谨周到",
            "优雅平衡", "深刻专注", "乐观自由", "踏实有恒", "独立创新", "温柔共情"};
    private static final String[] HOUSE_MEANING = {"自我形象", "金钱与价值", "学习与沟通", "家庭与内心", "恋爱与创造",
            "工作与健康", "伴侣与合作", "共享资源与亲密", "远行与信念", "事业与名声", "朋友与社群", "潜意识与疗愈"};
    private static final String[] ASPECT_MEANING = {"力量融合、彼此放大", "机会出现、稍加努力即有收获", "压力与摩擦、促你调整",
            "顺风顺水、能量流动", "拉扯与对立、需要平衡"};
    /** The five fortune lines: LineTypeEnum terms and the Details keys (titles). */
    private static final String[] LINE_TERMS = {"feelings", "emotions", "career", "wealth", "health"};
    private static final String[] LINE_TITLES = {"感情", "情绪", "事业", "财富", "健康"};
    /** The line each chart point speaks for (index into LINE_TERMS), by ChartRoutes.POINTS. */
    private static final int[] POINT_LINE = {2, 1, 2, 0, 4, 3, 2, 1, 1, 3, 2, 1, 4, 2, 0, 1};
    /** The houses of a line, and the keywords of a question about it. */
    private static final int[][] LINE_HOUSES = {{5, 7}, {4, 12}, {10, 6}, {2, 8}, {1, 6}};
    private static final String[][] LINE_WORDS = {{"感情", "爱情", "恋爱", "喜欢", "对象", "桃花", "婚", "TA", "男朋友", "女朋友", "伴侣"},
            {"情绪", "心情", "焦虑", "压力", "失眠", "难过", "开心"}, {"事业", "工作", "职业", "升职", "跳槽", "领导", "同事", "创业", "学习", "考试"},
            {"财", "钱", "收入", "投资", "理财", "存款"}, {"健康", "身体", "运动", "减肥", "睡眠"}};
    /** The natal point a line is read from (ChartRoutes.POINTS index). */
    private static final int[] LINE_POINT = {3, 1, 13, 5, 4};
    private static final String[] GOOD_ADVICE = {"宜表达心意、约会相处", "宜放松身心、与人倾诉", "宜推进计划、主动争取",
            "宜理财规划、把握机会", "宜运动锻炼、规律作息"};
    private static final String[] BAD_ADVICE = {"忌冲动争吵、猜疑试探", "忌钻牛角尖、压抑情绪", "忌急于求成、硬碰硬",
            "忌冲动消费、高风险投资", "忌熬夜透支、饮食无度"};
    private static final String[] FOLLOW_UPS_0 = {"我在感情里需要注意什么？", "最近适合表白吗？", "我的正缘是什么样的人？"};
    private static final String[] FOLLOW_UPS_1 = {"怎样调节最近的情绪？", "什么事情最能让我放松？", "我的安全感来自哪里？"};
    private static final String[] FOLLOW_UPS_2 = {"我适合什么样的工作？", "今年的事业机会在哪里？", "我该如何和领导相处？"};
    private static final String[] FOLLOW_UPS_3 = {"我的财运什么时候会变好？", "我适合怎样理财？", "最近可以投资吗？"};
    private static final String[] FOLLOW_UPS_4 = {"我需要注意哪些健康问题？", "适合我的运动是什么？", "怎样改善睡眠？"};
    private static final String[][] FOLLOW_UPS = {FOLLOW_UPS_0, FOLLOW_UPS_1, FOLLOW_UPS_2, FOLLOW_UPS_3, FOLLOW_UPS_4};
    private static final String[] PRESET_QUESTIONS = {"我的性格有哪些优点？", "我今年的感情运势如何？", "我适合什么样的工作？",
            "最近的财运怎么样？", "我该如何缓解压力？"};
    private static final String[] LIKE_TAGS = {"内容不准确", "答非所问", "太笼统", "语气不好", "其他"};
    /** Report goods types: typeId, name, parentId, level, price (coins; 0 for a type), records needed, description. */
    static final String[][] REPORTS = {
            {"1", "我", "0", "1", "0", "1", ""},
            {"2", "TA", "0", "1", "0", "1", ""},
            {"3", "我们", "0", "1", "0", "2", ""},
            {"11", "性格天赋", "1", "2", "0", "1", "从本命盘看你的性格与天赋"},
            {"12", "事业财运", "1", "2", "0", "1", "找到适合你的发展方向"},
            {"21", "TA的内心", "2", "2", "0", "1", "读懂TA的想法与需要"},
            {"31", "关系合盘", "3", "2", "0", "2", "两个人的缘分与相处之道"},
            {"111", "本命性格深度报告", "11", "3", "68", "1", "太阳、月亮、上升与十大行星的完整解读"},
            {"112", "天赋潜能报告", "11", "3", "38", "1", "你的优势与可以发展的潜能"},
            {"121", "事业发展报告", "12", "3", "58", "1", "第十宫、第六宫与土星：你的事业路径"},
            {"122", "财富格局报告", "12", "3", "48", "1", "第二宫、第八宫与木星：你的财富来源"},
            {"211", "TA的爱情观报告", "21", "3", "48", "1", "金星与火星：TA如何去爱"},
            {"311", "双人关系合盘报告", "31", "3", "88", "2", "比较盘：两个人之间的吸引与课题"},
    };
    /** 1V1 question tools: typeId, QaToolTypeEnums name, price (coins). */
    private static final String[][] QUESTION_TOOLS = {{"41", "单人星盘", "30"}, {"42", "双人合盘", "50"}, {"43", "占星骰子", "20"}, {"44", "幸运卡牌", "20"}};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MINUTE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int ORDER_QUESTION = 1;
    private static final int ORDER_REPORT = 2;

    private AstrologyRoutes() {
    }

    static void register() {
        // interpretations and readings
        Server.route("POST", "/api/social/xingpan/content/aggregation", AstrologyRoutes::aggregation);
        Server.route("POST", "/api/social/xingpan/content/hePanAggregation", AstrologyRoutes::hePanAggregation);
        Server.route("POST", "/api/social/xingpan/content/xingPanRecommendContent", AstrologyRoutes::recommend);
        Server.route("POST", "/api/social/xingpan/content/hePanRecommendContent", AstrologyRoutes::recommend);
        Server.route("GET", "/api/upms/xingPanRecommendation/getByStarChart", AstrologyRoutes::recommendImage);
        // fortunes
        Server.route("POST", "/api/xingchen/fate/app/user-fate-daily", ex -> fortune(ex, str(ex.obj(), "userRecordId"), false));
        Server.route("GET", "/api/xingchen/fate/app/fate-daily", ex -> fortune(ex, null, false));
        Server.route("GET", "/api/xingchen/fate/app/fate-week", ex -> fortune(ex, null, true));
        Server.stream("POST", "/api/xingchen/fate/app/fate-daily-stream", ex -> fortuneStream(ex, false));
        Server.stream("POST", "/api/xingchen/fate/app/fate-week-stream", ex -> fortuneStream(ex, true));
        Server.route("POST", "/sign_fortune/week_fortune", AstrologyRoutes::signWeek);
        // AI astrologer
        Server.route("POST", "/api/xingchen/history/app/msg-page-list", AstrologyRoutes::history);
        Server.route("GET", "/api/xingchen/history/app/getLastChatMessage", AstrologyRoutes::lastReply);
        Server.route("GET", "/api/xingchen/chat/isNeedPrologue", AstrologyRoutes::needPrologue);
        Server.stream("GET", "/api/xingchen/chat/prologue", AstrologyRoutes::prologue);
        Server.route("GET", "/api/xingchen/aiPresetQuestion/getQuestionsForApp", AstrologyRoutes::presetQuestions);
        Server.route("GET", "/api/xingchen/aiPresetQuestion/incUsageCount/{id}", AstrologyRoutes::presetUsed);
        Server.stream("POST", "/api/xingchen/chat/sendByStream", AstrologyRoutes::send);
        Server.route("GET", "/api/xingchen/chat/stopChat/{requestId}", AstrologyRoutes::stop);
        Server.route("GET", "/api/xingchen/chat/reset/{userId}", AstrologyRoutes::reset);
        Server.route("POST", "/api/xingchen/chat/postChatMsg", AstrologyRoutes::saveMsg);
        Server.route("POST", "/api/xingchen/chat/inspirationReply", AstrologyRoutes::followUps);
        Server.route("POST", "/api/xingchen/aiAnswerLike/save", ex -> rate(ex, true));
        Server.route("POST", "/api/xingchen/aiAnswerLike/cancelLikes", ex -> rate(ex, false));
        Server.route("GET", "/api/xingchen/aiAnswerLikeTags/getTags", ex -> ex.ok(Server.GSON.toJsonTree(LIKE_TAGS)));
        Server.route("POST", "/api/social/complaint/ai/create", AstrologyRoutes::complaint);
        // reports and 1V1 questions
        Server.route("GET", "/api/order/goods/report/getGoodsTypes", ex -> ex.ok(types("0", ex.userId())));
        Server.route("GET", "/api/order/goods/report/getGoodsTypeByParentId/{parentId}", ex -> ex.ok(types(ex.path("parentId"), ex.userId())));
        Server.route("GET", "/api/order/goods/report/getGoodsByTypeId/{typeId}", ex -> ex.ok(goodsUnder(ex.path("typeId"), ex.userId(), false)));
        Server.route("GET", "/api/order/goods/report/getMore/{typeId}", ex -> ex.ok(goodsUnder(ex.path("typeId"), ex.userId(), true)));
        Server.route("GET", "/api/order/goods/report/detail/{reportId}", AstrologyRoutes::reportDetail);
        Server.route("GET", "/api/order/goods/report/sampleReport/{reportId}", AstrologyRoutes::sample);
        Server.route("GET", "/api/order/goods/report/getAllGoods", AstrologyRoutes::allGoods);
        Server.route("GET", "/api/social/community/app/banner/answerReportList/{type}", AstrologyRoutes::banners);
        Server.route("GET", "/api/upms/dict/getRtAndQaItem/{code}", AstrologyRoutes::texts);
        Server.route("GET", "/api/upms/dict/getAnswerText", AstrologyRoutes::answerText);
        Server.route("GET", "/api/order/payPageConfiguration/listForApp", AstrologyRoutes::payPage);
        Server.route("POST", "/api/order/order/createOrderByReport", AstrologyRoutes::reportOrder);
        Server.route("GET", "/api/order/goods/question/getGoodsAndSku", ex -> ex.ok(questionTools()));
        Server.route("POST", "/api/order/order/createOrderByQuestion", AstrologyRoutes::questionOrder);
    }

    // ---- names as the app writes them ------------------------------------------------------------

    /** A chart point from its English or Chinese name; -1 when unknown. */
    static int point(String name) {
        if (name == null) return -1;
        for (int i = 0; i < ChartRoutes.POINTS.length; i++) {
            if (ChartRoutes.POINTS[i].equalsIgnoreCase(name.trim()) || ChartRoutes.POINT_NAMES[i].equals(name.trim())) return i;
        }
        return -1;
    }

    /** A sign from "白羊", "白羊座" or its index; -1 when unknown. */
    static int sign(String name) {
        if (name == null) return -1;
        String n = name.trim().replace("座", "");
        for (int i = 0; i < 12; i++) if (Astro.SIGNS[i].equals(n)) return i;
        return n.matches("\\d+") && Integer.parseInt(n) < 12 ? Integer.parseInt(n) : -1;
    }

    /** A house number 1-12 from "7", "7宫" or "第7宫"; 0 when unknown. */
    static int house(String name) {
        String digits = name == null ? "" : name.replaceAll("\\D", "");
        int h = digits.isEmpty() ? 0 : Integer.parseInt(digits);
        return h >= 1 && h <= 12 ? h : 0;
    }

    static int aspect(String code) {
        for (int k = 0; k < ChartRoutes.ASPECTS.length; k++) {
            if (String.valueOf(ChartRoutes.ASPECTS[k]).equals(code) || ChartRoutes.ASPECT_NAMES[k].equals(code)) return k;
        }
        return -1;
    }

    private static String aspectMeaning(int k) {
        return k < ASPECT_MEANING.length ? ASPECT_MEANING[k] : "细微的牵动、值得留意";
    }

    // ---- interpretations -------------------------------------------------------------------------

    /**
     * The article that interprets [key] (kept in table "articles" under "_reading", out of the
     * feeds), written on first use.
     */
    static JsonObject reading(String key, String title, String content) {
        for (JsonObject a : Store.rows("articles")) if (key.equals(str(a, "_reading"))) return a;
        JsonObject a = new JsonObject();
        a.addProperty("_reading", key);
        a.addProperty("title", title);
        a.addProperty("content", content);
        a.addProperty("shortOrLongArticle", 1);
        a.addProperty("articleType", 1);
        a.addProperty("pubStatus", 2);
        JsonArray tags = new JsonArray();
        tags.add("星盘解读");
        a.add("sysTags", tags);
        a.addProperty("createTime", Store.now());
        a.addProperty("publishTime", Store.now());
        return Store.insert("articles", a);
    }

    /** XPJDContent: the codes, the title shown and the article with its most liked comment. */
    private static JsonObject content(JsonObject article, String star, String star2, String phase, long viewer) {
        JsonObject c = new JsonObject();
        c.addProperty("starCode", star);
        c.addProperty("starCode2", star2);
        c.addProperty("phaseCode", phase);
        c.addProperty("showName", str(article, "title"));
        c.add("contentDetails", ContentRoutes.view(article, viewer));
        JsonObject top = null;
        for (JsonObject r : ContentRoutes.repliesOf(article.get("id").getAsString())) {
            if (Integer.valueOf(2).equals(integer(r, "level"))) continue;
            if (top == null || ContentRoutes.likes(1, r.get("id").getAsString()).size() > ContentRoutes.likes(1, top.get("id").getAsString()).size()) top = r;
        }
        c.add("topComment", top == null ? null : ContentRoutes.commentView(top, viewer));
        return c;
    }

    private static String pointName(int p) {
        return ChartRoutes.POINT_NAMES[p];
    }

    private static JsonObject planetInSign(int p, int s) {
        return reading("sign:" + p + ":" + s, pointName(p) + "落" + Astro.SIGNS[s] + "座",
                pointName(p) + "代表" + PLANET_MEANING[p] + "。落在" + Astro.SIGNS[s] + "座，它以" + SIGN_STYLE[s]
                        + "的方式表达：" + (p == 0 ? "你的核心性格" : "你的" + PLANET_MEANING[p]) + "带着" + Astro.SIGNS[s] + "座的" + SIGN_STYLE[s] + "。");
    }

    private static JsonObject planetInHouse(int p, int h) {
        return reading("house:" + p + ":" + h, pointName(p) + "落第" + h + "宫",
                pointName(p) + "落在第" + h + "宫，" + PLANET_MEANING[p] + "会在" + HOUSE_MEANING[h - 1] + "的领域里最受关注，"
                        + "这也是你人生中投入" + PLANET_MEANING[p] + "最多的地方。");
    }

    private static JsonObject planetAspect(int a, int k, int b, String between) {
        String title = pointName(a) + ChartRoutes.ASPECT_NAMES[k] + pointName(b);
        return reading("aspect:" + between + a + ":" + k + ":" + b, title,
                between + pointName(a) + "与" + pointName(b) + "成" + ChartRoutes.ASPECT_NAMES[k] + "相（" + ChartRoutes.ASPECTS[k] + "°）："
                        + PLANET_MEANING[a] + "与" + PLANET_MEANING[b] + "之间" + aspectMeaning(k) + "。");
    }

    /** XPJDResponse for a planet in a sign and house, with its aspects. */
    private static void aggregation(Server.Exchange ex) throws Exception {
        long viewer = ContentRoutes.viewer(ex);
        JsonObject body = ex.obj();
        int p = point(str(body, "starCode")), s = sign(str(body, "constellationCode")), h = house(str(body, "palaceCode"));
        if (p < 0 || s < 0) {
            ex.fail(1000, "星体或星座不存在");
            return;
        }
        JsonObject r = new JsonObject();
        JsonObject inSign = planetInSign(p, s);
        r.add("constellation", content(inSign, str(body, "starCode"), null, null, viewer));
        r.add("overview", content(reading("overview:" + p, pointName(p) + "：" + PLANET_MEANING[p],
                pointName(p) + "在星盘中代表" + PLANET_MEANING[p] + "。看它落在的星座可知表达方式，看它落在的宫位可知发力的领域，"
                        + "看它与其他星体的相位可知助力与课题。"), str(body, "starCode"), null, null, viewer));
        r.add("palace", h == 0 ? null : content(planetInHouse(p, h), str(body, "starCode"), null, null, viewer));
        JsonArray phases = new JsonArray();
        for (JsonElement e : arr(body, "phaseList")) {
            JsonObject ph = e.getAsJsonObject();
            int k = aspect(str(ph, "phaseCode")), b = point(str(ph, "starCode"));
            if (k < 0 || b < 0) continue;
            phases.add(content(planetAspect(p, k, b, ""), str(body, "starCode"), str(ph, "starCode"), str(ph, "phaseCode"), viewer));
        }
        r.add("phaseList", phases);
        ex.ok(r);
    }

    /** XPJDResponse for the aspects between two people's charts (a list of HPJDPhase). */
    private static void hePanAggregation(Server.Exchange ex) throws Exception {
        long viewer = ContentRoutes.viewer(ex);
        JsonElement body = ex.json();
        JsonArray phases = new JsonArray();
        for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : arr(body.isJsonObject() ? body.getAsJsonObject() : null, "phaseList")) {
            JsonObject ph = e.getAsJsonObject();
            int a = point(str(ph, "starCode")), k = aspect(str(ph, "phaseCode")), b = point(str(ph, "starCode2"));
            if (a < 0 || k < 0 || b < 0) continue;
            phases.add(content(planetAspect(a, k, b, "你的"), str(ph, "starCode"), str(ph, "starCode2"), str(ph, "phaseCode"), viewer));
        }
        JsonObject r = new JsonObject();
        r.add("phaseList", phases);
        ex.ok(r);
    }

    /** The names a reading request is about: planets, sign, house and aspects, in Chinese. */
    private static List<String> keys(JsonObject body) {
        List<String> keys = new ArrayList<>();
        int p = point(str(body, "starCode")), s = sign(str(body, "constellationCode")), h = house(str(body, "palaceCode"));
        if (p >= 0) keys.add(pointName(p));
        if (s >= 0) keys.add(Astro.SIGNS[s]);
        if (h > 0) keys.add("第" + h + "宫");
        for (JsonElement e : arr(body, "phaseList")) {
            JsonObject ph = e.getAsJsonObject();
            for (String k : new String[]{"starCode", "starCode2"}) if (point(str(ph, k)) >= 0) keys.add(pointName(point(str(ph, k))));
            if (aspect(str(ph, "phaseCode")) >= 0) keys.add(ChartRoutes.ASPECT_NAMES[aspect(str(ph, "phaseCode"))] + "相");
        }
        return keys;
    }

    /** Published articles that speak of the chart's keys, the most matching first. */
    private static void recommend(Server.Exchange ex) throws Exception {
        long viewer = ContentRoutes.viewer(ex);
        JsonObject body = ex.obj();
        List<String> keys = keys(body);
        List<JsonObject> hits = new ArrayList<>();
        Map<JsonObject, Integer> score = new LinkedHashMap<>();
        for (JsonObject a : ContentRoutes.visible(ContentRoutes.published(), viewer)) {
            String text = str(a, "title", "") + str(a, "content", "") + arr(a, "sysTags") + arr(a, "customTags");
            int n = 0;
            for (String k : keys) if (text.contains(k)) n++;
            if (n == 0) continue;
            score.put(a, n);
            hits.add(a);
        }
        hits.sort(Comparator.comparing((JsonObject a) -> -score.get(a)));
        ex.ok(ContentRoutes.articlePage(hits, body, viewer));
    }

    /** AstrolabeRecommendImage for a chart kind: the article of this kind's readings. */
    private static void recommendImage(Server.Exchange ex) throws Exception {
        String name = AccountRoutes.blankToNull(ex.query("name"));
        if (name == null) {
            ex.fail(1000, "星盘类型不能为空");
            return;
        }
        JsonObject a = reading("chart:" + name, name + "怎么看", name + "是观察人生的一个角度：先看太阳、月亮与上升，再看行星落入的宫位与彼此的相位。");
        JsonObject r = new JsonObject();
        r.addProperty("imgUrl", Server.baseUrl() + "/static/xingpan/" + Integer.toHexString(name.hashCode()) + ".png");
        r.addProperty("jumpUrl", "whitepeach://article/" + a.get("id").getAsString());
        ex.ok(r);
    }

    // ---- fortunes --------------------------------------------------------------------------------

    /** A transit of [transit] (ChartRoutes.POINTS) to a natal point in aspect [k], [dev] degrees off. */
    private record Hit(int transit, int natal, int k, double dev, double weight, int nature) {
    }

    /** +1 harmonious, -1 hard; a conjunction takes the nature of the planet that makes it. */
    private static int nature(int k, int transit) {
        if (k == 1 || k == 3) return 1;
        if (k == 2 || k == 4) return -1;
        return transit == 3 || transit == 5 || transit == 0 ? 1 : transit == 4 || transit == 6 || transit == 9 ? -1 : 1;
    }

    /** The transits of the sky at [jd] to a natal chart (planets to planets, ascendant, midheaven), tightest first. */
    private static List<Hit> transits(ChartRoutes.Sky natal, double jd) {
        ChartRoutes.Sky now = ChartRoutes.sky(jd, natal.lat, natal.lon, natal.zone, "Placidus");
        List<Hit> hits = new ArrayList<>();
        int[] natals = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 12, 13};
        for (int t = 0; t < 10; t++) {
            double orb = t == 1 ? 6 : t <= 4 ? 3 : 2;
            for (int n : natals) {
                double sep = Math.abs(Astro.diff(now.lons[t], natal.lons[n]));
                for (int k = 0; k < 5; k++) {
                    double dev = Math.abs(sep - ChartRoutes.ASPECTS[k]);
                    if (dev <= orb) hits.add(new Hit(t, n, k, dev, 1 - dev / orb, nature(k, t)));
                }
            }
        }
        hits.sort(Comparator.comparing((Hit h) -> -h.weight));
        return hits;
    }

    private static String hitName(Hit h) {
        return "行运" + pointName(h.transit) + ChartRoutes.ASPECT_NAMES[h.k] + "本命" + pointName(h.natal);
    }

    /** Scores 0-100 of the five lines from the transits. */
    private static int[] lineScores(List<Hit> hits) {
        double[] s = {60, 60, 60, 60, 60};
        for (Hit h : hits) {
            s[POINT_LINE[h.natal]] += 12 * h.weight * h.nature;
            s[POINT_LINE[h.transit]] += 6 * h.weight * h.nature;
        }
        int[] out = new int[5];
        for (int i = 0; i < 5; i++) out[i] = (int) Math.round(Math.max(5, Math.min(99, s[i])));
        return out;
    }

    /** The natal sky of a readable record, or null. */
    private static ChartRoutes.Sky natal(Server.Exchange ex, String recordId) {
        ChartRoutes.Subject sub = ChartRoutes.subject(ex, recordId);
        return sub == null ? null : ChartRoutes.sky(sub.jd(), sub.lat(), sub.lon(), sub.zone(), "Placidus");
    }

    /** The record a fortune is asked for: the given id, else the user's own record. */
    private static JsonObject fortuneRecord(Server.Exchange ex, String recordId) {
        String id = AccountRoutes.blankToNull(recordId);
        if (id == null) {
            return RecordRoutes.selfRecord(ex.userId());
        }
        return RecordRoutes.readable(id, ex.userId());
    }

    /** The noons of the day (daily) or of Monday to Sunday of this week (weekly), as Julian days. */
    private static List<Double> noons(ZoneId zone, boolean week) {
        LocalDate today = LocalDate.now(zone);
        List<Double> out = new ArrayList<>();
        LocalDate from = week ? today.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)) : today;
        for (int i = 0; i < (week ? 7 : 1); i++) {
            out.add(Astro.julianDay(from.plusDays(i).atTime(12, 0).atZone(zone).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime()));
        }
        return out;
    }

    /** The fortune of a record: its transits and the text the stream writes. */
    private record Fortune(JsonObject record, ChartRoutes.Sky natal, List<Hit> hits, int[] scores, String text, LocalDate from, LocalDate to) {
    }

    private static Fortune compute(Server.Exchange ex, JsonObject record, boolean week) {
        ChartRoutes.Sky natal = natal(ex, record.get("id").getAsString());
        List<Hit> hits = new ArrayList<>();
        List<Double> days = noons(natal.zone, week);
        for (double jd : days) {
            for (Hit h : transits(natal, jd)) {
                boolean known = false;
                for (Hit o : hits) known |= o.transit == h.transit && o.natal == h.natal && o.k == h.k;
                if (!known) hits.add(h);
            }
        }
        hits.sort(Comparator.comparing((Hit h) -> -h.weight));
        int[] scores = lineScores(hits);
        LocalDate from = LocalDate.now(natal.zone);
        if (week) from = from.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDate to = week ? from.plusDays(6) : from;
        ChartRoutes.Sky now = ChartRoutes.sky(days.get(0), natal.lat, natal.lon, natal.zone, "Placidus");
        int moonSign = Astro.signIndex(now.lons[1]), moonHouse = Astro.houseOf(now.lons[1], natal.cusps);
        int total = 0;
        for (int s : scores) total += s;
        StringBuilder sb = new StringBuilder();
        sb.append(str(record, "name", "")).append("，").append(week ? "本周（" + from.format(DAY) + "至" + to.format(DAY) + "）" : "今天（" + from.format(DAY) + "）")
                .append("的综合运势").append(total / 5).append("分。");
        for (int i = 0; i < Math.min(3, hits.size()); i++) {
            Hit h = hits.get(i);
            int line = POINT_LINE[h.natal];
            sb.append(hitName(h)).append("，").append(aspectMeaning(h.k)).append("，").append(LINE_TITLES[line]).append("方面")
                    .append(h.nature > 0 ? GOOD_ADVICE[line] : BAD_ADVICE[line]).append("。");
        }
        sb.append(week ? "本周初" : "今天").append("月亮行经").append(Astro.SIGNS[moonSign]).append("座，落在你的第").append(moonHouse)
                .append("宫，").append(HOUSE_MEANING[moonHouse - 1]).append("相关的事情会更受关注。");
        return new Fortune(record, natal, hits, scores, sb.toString(), from, to);
    }

    /** FortuneEntity of a fortune. */
    private static JsonObject entity(Fortune f, long viewer) {
        JsonObject e = new JsonObject();
        JsonArray tags = new JsonArray(), good = new JsonArray(), bad = new JsonArray(), newTags = new JsonArray();
        for (int i = 0; i < Math.min(3, f.hits.size()); i++) {
            Hit h = f.hits.get(i);
            int line = POINT_LINE[h.natal];
            JsonObject a = reading("transit:" + h.transit + ":" + h.k + ":" + h.natal, hitName(h),
                    "行运" + pointName(h.transit) + "与你的本命" + pointName(h.natal) + "成" + ChartRoutes.ASPECT_NAMES[h.k] + "相：" + aspectMeaning(h.k)
                            + "。" + LINE_TITLES[line] + "方面" + (h.nature > 0 ? GOOD_ADVICE[line] : BAD_ADVICE[line]) + "。");
            JsonObject article = ContentRoutes.view(a, viewer);
            JsonObject t = new JsonObject();
            t.addProperty("id", a.get("id").getAsLong());
            t.addProperty("tagName", hitName(h));
            t.addProperty("tagTitle", LINE_TITLES[line]);
            t.addProperty("tagContent", str(a, "content"));
            t.addProperty("tagType", h.nature > 0 ? "good" : "bad");
            t.addProperty("contentId", a.get("id").getAsString());
            JsonArray phenomena = new JsonArray();
            JsonObject c = new JsonObject();
            c.addProperty("description", hitName(h) + "（误差" + String.format("%.1f", h.dev) + "°）");
            phenomena.add(c);
            t.add("celPhenomList", phenomena);
            for (String k : new String[]{"favoriteCount", "isFavorite", "isLiked", "likeCount", "replyCount"}) t.add(k, article.get(k));
            t.addProperty("totalCount", article.get("likeCount").getAsInt() + article.get("replyCount").getAsInt() + article.get("favoriteCount").getAsInt());
            tags.add(t);
        }
        for (Hit h : f.hits) {
            int line = POINT_LINE[h.natal];
            JsonObject g = new JsonObject();
            g.addProperty("contentId", "");
            g.addProperty("normalContent", (h.nature > 0 ? GOOD_ADVICE[line] : BAD_ADVICE[line]) + "（" + hitName(h) + "）");
            g.addProperty("type", LINE_TITLES[line]);
            JsonArray into = h.nature > 0 ? good : bad;
            if (into.size() < 4) into.add(g);
        }
        for (int i = 0; i < 5; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("contentId", "");
            n.addProperty("title", LINE_TITLES[i]);
            n.addProperty("type", LINE_TERMS[i]);
            n.addProperty("normalContent", LINE_TITLES[i] + f.scores[i] + "分：" + (f.scores[i] >= 60 ? GOOD_ADVICE[i] : BAD_ADVICE[i]));
            newTags.add(n);
        }
        JsonObject almanac = new JsonObject();
        almanac.add("goodList", good);
        almanac.add("badList", bad);
        e.add("fateTags", tags);
        e.add("fateNewTags", newTags);
        e.add("fateAlmanac", almanac);
        e.addProperty("fateAIContent", f.text);
        e.addProperty("startDate", f.from.format(DAY));
        e.addProperty("endDate", f.to.format(DAY));
        return e;
    }

    private static void fortune(Server.Exchange ex, String recordId, boolean week) throws Exception {
        JsonObject record = fortuneRecord(ex, recordId);
        if (record == null) {
            ex.fail(1000, "请先创建档案");
            return;
        }
        ex.ok(entity(compute(ex, record, week), ex.userId()));
    }

    /** Streams the fortune's text as BaseChat chunks (each with the text so far), then the finished one. */
    private static void fortuneStream(Server.Exchange ex, boolean week) throws Exception {
        Fortune f;
        String contentId;
        synchronized (Store.LOCK) {
            JsonObject body = ex.obj();
            JsonObject record = fortuneRecord(ex, str(body, "userRecordId"));
            f = record == null ? null : compute(ex, record, week);
            contentId = f == null ? "" : reading("fortune:" + record.get("id").getAsString() + ":" + f.from + ":" + week,
                    str(record, "name", "") + (week ? "的本周运势" : "的今日运势"), f.text).get("id").getAsString();
        }
        String requestId = Store.randomHex(8);
        try (Server.Sse sse = ex.sse()) {
            if (f == null) {
                sse.data(Server.GSON.toJson(chat(requestId, "请先创建档案，才能查看运势", true, 1000, "请先创建档案", null, contentId)));
                return;
            }
            stream(sse, requestId, f.text, null, contentId, null);
        }
    }

    /** BaseChat: one message of the assistant, finished or not. */
    private static JsonObject chat(String requestId, String content, boolean finished, Integer errorCode, String errorMessage, String question, String contentId) {
        JsonObject msg = new JsonObject();
        msg.addProperty("content", content);
        msg.addProperty("finishReason", finished ? "stop" : "null");
        msg.addProperty("name", "AI星星");
        msg.addProperty("role", "assistant");
        JsonArray messages = new JsonArray();
        messages.add(msg);
        JsonObject choice = new JsonObject();
        choice.add("messages", messages);
        choice.addProperty("stopReason", finished ? "stop" : "");
        JsonArray choices = new JsonArray();
        choices.add(choice);
        JsonObject context = new JsonObject();
        for (String k : new String[]{"answerId", "chatId", "modelRequestId", "queryId", "requestId", "sessionId"}) context.addProperty(k, requestId);
        context.addProperty("characterPk", 0);
        context.addProperty("chatRoomId", 0);
        context.addProperty("enableDataInspection", false);
        context.addProperty("modelName", "stand-in");
        JsonObject usage = new JsonObject();
        usage.addProperty("inputTokens", question == null ? 0 : question.length());
        usage.addProperty("outputTokens", content.length());
        usage.addProperty("pluginTokens", 0);
        usage.addProperty("userTokens", 0);
        JsonObject c = new JsonObject();
        c.add("choices", choices);
        c.add("context", context);
        c.addProperty("requestId", requestId);
        c.add("usage", usage);
        c.addProperty("errorCode", errorCode);
        c.addProperty("errorMessage", errorMessage);
        c.addProperty("question", question);
        c.addProperty("templateFlag", 0);
        c.addProperty("questionType", 0);
        c.addProperty("contentId", contentId);
        return c;
    }

    /** Writes [text] in pieces, each event holding all written so far; stops early when the request is stopped. */
    private static void stream(Server.Sse sse, String requestId, String text, String question, String contentId, JsonObject running) throws Exception {
        int step = 12;
        for (int end = Math.min(step, text.length()); ; end = Math.min(end + step, text.length())) {
            boolean last = end >= text.length();
            if (running != null) {
                synchronized (Store.LOCK) {
                    if (running.get("stopped").getAsBoolean()) return;
                    if (last) running.addProperty("finished", true);
                }
            }
            sse.data(Server.GSON.toJson(chat(requestId, text.substring(0, end), last, null, null, question, contentId)));
            if (last) return;
            Thread.sleep(40);
        }
    }

    /** The weekly fortune of every sign: per day the five lines and the events behind them. */
    private static void signWeek(Server.Exchange ex) throws Exception {
        String d = AccountRoutes.blankToNull(str(ex.obj(), "date"));
        LocalDate day;
        try {
            day = d == null ? LocalDate.now(Store.ZONE) : LocalDate.parse(d.substring(0, 10), DAY);
        } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
            ex.fail(1000, "日期格式不正确");
            return;
        }
        LocalDate monday = day.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        JsonObject out = new JsonObject();
        for (int s = 0; s < 12; s++) {
            // events[day][line] -> term -> score
            List<List<Map<String, Double>>> events = new ArrayList<>();
            double[][] lines = new double[7][5];
            for (int i = 0; i < 7; i++) {
                LocalDate date = monday.plusDays(i);
                double jd = Astro.julianDay(date.atTime(4, 0));
                ChartRoutes.Sky sky = ChartRoutes.sky(jd, 39.9, 116.4, Store.ZONE, "Whole");
                List<Map<String, Double>> perLine = new ArrayList<>();
                for (int l = 0; l < 5; l++) {
                    perLine.add(new LinkedHashMap<>());
                    lines[i][l] = 0.5;
                }
                for (int t = 0; t < 10; t++) {
                    int h = (Astro.signIndex(sky.lons[t]) - s + 12) % 12 + 1;
                    double sep = Math.abs(Astro.diff(sky.lons[t], s * 30 + 15));
                    for (int k = 0; k < 5; k++) {
                        double dev = Math.abs(sep - ChartRoutes.ASPECTS[k]);
                        if (dev > 8) continue;
                        double v = (1 - dev / 8) * nature(k, t) * (t == 1 ? 0.15 : 0.25);
                        int l = POINT_LINE[t];
                        lines[i][l] += v;
                        perLine.get(l).put(pointName(t) + ChartRoutes.ASPECT_NAMES[k] + Astro.SIGNS[s], Math.round((0.5 + v) * 100) / 100.0);
                    }
                    for (int l = 0; l < 5; l++) {
                        for (int lh : LINE_HOUSES[l]) {
                            if (lh != h) continue;
                            double v = nature(0, t) * 0.1;
                            lines[i][l] += v;
                            perLine.get(l).put(pointName(t) + "入第" + h + "宫", Math.round((0.5 + v) * 100) / 100.0);
                        }
                    }
                }
                events.add(perLine);
            }
            JsonArray week = new JsonArray();
            for (int i = 0; i < 7; i++) {
                LocalDate date = monday.plusDays(i);
                JsonObject item = new JsonObject();
                item.addProperty("date", date.atTime(12, 0).format(MINUTE));
                item.addProperty("week", date.getDayOfWeek().getValue() % 7);
                JsonArray ls = new JsonArray();
                JsonObject details = new JsonObject();
                for (int l = 0; l < 5; l++) {
                    JsonObject line = new JsonObject();
                    line.addProperty("term", LINE_TERMS[l]);
                    line.addProperty("score", Math.round(Math.max(5, Math.min(95, lines[i][l] * 100))));
                    ls.add(line);
                    JsonArray items = new JsonArray();
                    for (Map.Entry<String, Double> ev : events.get(i).get(l).entrySet()) {
                        JsonObject it = new JsonObject();
                        it.addProperty("term", ev.getKey());
                        it.addProperty("score", ev.getValue());
                        items.add(it);
                    }
                    // The week's other events of this line, on the day they are strongest, as "virtual" items.
                    for (int j = 0; j < 7; j++) {
                        if (j == i) continue;
                        for (Map.Entry<String, Double> ev : events.get(j).get(l).entrySet()) {
                            if (events.get(i).get(l).containsKey(ev.getKey())) continue;
                            boolean seen = false;
                            for (JsonElement x : items) seen |= ev.getKey().equals(str(x.getAsJsonObject(), "term"));
                            if (seen) continue;
                            JsonObject it = new JsonObject();
                            it.addProperty("term", ev.getKey());
                            it.addProperty("virtualScore", ev.getValue());
                            items.add(it);
                        }
                    }
                    details.add(LINE_TITLES[l], items);
                }
                item.add("lines", ls);
                item.add("details", details);
                week.add(item);
            }
            out.add(Astro.SIGNS[s], week);
        }
        ex.ok(out);
    }

    // ---- the AI astrologer ---------------------------------------------------------------------

    private static List<JsonObject> messagesOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : Store.rows("aiMessages")) {
            if (m.get("fromUserId").getAsLong() == userId && Integer.valueOf(1).equals(integer(m, "visibleFlag"))) out.add(m);
        }
        out.sort(Comparator.comparing((JsonObject m) -> m.get("id").getAsLong()));
        return out;
    }

    /** MsgPageListResponse rows older than msgId, the latest pageSize of them, newest first. */
    private static void history(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Long before = Server.lng(body, "msgId");
        int size = Math.max(1, Server.integer(body, "pageSize") == null ? 20 : Server.integer(body, "pageSize"));
        List<JsonObject> older = new ArrayList<>();
        for (JsonObject m : messagesOf(userId)) if (before == null || m.get("id").getAsLong() < before) older.add(m);
        JsonArray out = new JsonArray();
        JsonObject user = Store.user(userId);
        for (int i = older.size() - 1; i >= Math.max(0, older.size() - size); i--) {
            JsonObject m = older.get(i);
            JsonObject v = Store.pub(m);
            v.addProperty("id", m.get("id").getAsString());
            v.addProperty("userAvatar", str(user, "avatar", ""));
            out.add(v);
        }
        ex.ok(out);
    }

    /** The text of the user's newest AI reply (an answer or the opening words); none (null data) before the first. */
    private static void lastReply(Server.Exchange ex) throws Exception {
        String text = null;
        for (JsonObject m : messagesOf(ex.userId())) if (AccountRoutes.blankToNull(str(m, "replyContent")) != null) text = str(m, "replyContent");
        ex.ok(text);
    }

    /** Whether today's conversation has not begun yet (no message of today since the last reset). */
    private static void needPrologue(Server.Exchange ex) throws Exception {
        String today = LocalDate.now(Store.ZONE).format(DAY);
        boolean talked = false;
        for (JsonObject m : messagesOf(ex.userId())) talked |= str(m, "sendTime", "").startsWith(today);
        ex.ok(!talked);
    }

    private static String chartLine(String name, ChartRoutes.Sky natal) {
        return name + "的太阳在" + Astro.SIGNS[Astro.signIndex(natal.lons[0])] + "座、月亮在" + Astro.SIGNS[Astro.signIndex(natal.lons[1])]
                + "座、上升在" + Astro.SIGNS[Astro.signIndex(natal.lons[12])] + "座";
    }

    /** The opening words: from the user's own chart, or (30001) a request to create it. */
    private static void prologue(Server.Exchange ex) throws Exception {
        String text;
        Integer code = null;
        String requestId = Store.randomHex(8);
        synchronized (Store.LOCK) {
            JsonObject user = ex.user();
            JsonObject self = RecordRoutes.selfRecord(user.get("id").getAsLong());
            if (self == null) {
                code = 30001;
                text = "你好，" + str(user, "nickname", "") + "！我是AI星星。先创建你自己的档案，我才能读懂你的星盘、回答你的问题。";
            } else {
                ChartRoutes.Sky natal = natal(ex, self.get("id").getAsString());
                ChartRoutes.Sky now = ChartRoutes.sky(Astro.julianDay(LocalDateTime.now(ZoneOffset.UTC)), natal.lat, natal.lon, natal.zone, "Placidus");
                int moon = Astro.signIndex(now.lons[1]);
                text = "你好，" + str(user, "nickname", "") + "！我是AI星星。" + chartLine(str(self, "name", ""), natal) + "。今天月亮行经"
                        + Astro.SIGNS[moon] + "座，落在你的第" + Astro.houseOf(now.lons[1], natal.cusps) + "宫。想聊点什么？";
            }
        }
        try (Server.Sse sse = ex.sse()) {
            if (code != null) {
                JsonObject c = chat(requestId, text, true, code, text, null, null);
                c.addProperty("taFlag", false);
                sse.data(Server.GSON.toJson(c));
            } else {
                stream(sse, requestId, text, null, null, null);
            }
        }
    }

    private static void presetQuestions(Server.Exchange ex) throws Exception {
        ex.user();
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < PRESET_QUESTIONS.length; i++) {
            JsonObject q = new JsonObject();
            q.addProperty("id", i + 1);
            q.addProperty("question", PRESET_QUESTIONS[i]);
            q.addProperty("createTime", "2024-01-01 00:00:00");
            q.addProperty("updateTime", "2024-01-01 00:00:00");
            JsonObject used = Store.get("aiPresetUsage", i + 1);
            q.addProperty("_count", used == null ? 0 : used.get("count").getAsInt());
            out.add(q);
        }
        out.sort(Comparator.comparing((JsonObject q) -> -q.get("_count").getAsInt()));
        JsonArray data = new JsonArray();
        for (JsonObject q : out) data.add(Store.pub(q));
        ex.ok(data);
    }

    private static void presetUsed(Server.Exchange ex) throws Exception {
        ex.user();
        Integer id = null;
        try {
            id = Integer.parseInt(ex.path("id"));
        } catch (NumberFormatException ignored) {
            // stays null
        }
        if (id == null || id < 1 || id > PRESET_QUESTIONS.length) {
            ex.fail(1000, "问题不存在");
            return;
        }
        JsonObject used = Store.get("aiPresetUsage", id);
        if (used == null) {
            used = new JsonObject();
            used.addProperty("id", id);
            used.addProperty("count", 0);
            Store.table("aiPresetUsage").put(String.valueOf(id), used);
        }
        used.addProperty("count", used.get("count").getAsInt() + 1);
        ex.ok(true);
    }

    /** The line (LINE_TERMS index) a question is about, -1 for none in particular. */
    static int topic(String question) {
        for (int l = 0; l < LINE_WORDS.length; l++) for (String w : LINE_WORDS[l]) if (question.contains(w)) return l;
        return -1;
    }

    /** The answer to a question, read from a record's natal chart and today's transits. */
    private static String answer(String question, JsonObject record, ChartRoutes.Sky natal) {
        int line = topic(question);
        int p = line < 0 ? 0 : LINE_POINT[line];
        String name = str(record, "name", "");
        int s = Astro.signIndex(natal.lons[p]), h = Astro.houseOf(natal.lons[p], natal.cusps);
        StringBuilder sb = new StringBuilder();
        sb.append("关于「").append(question).append("」：").append(chartLine(name, natal)).append("。");
        sb.append(name).append("的").append(pointName(p)).append("落在").append(Astro.SIGNS[s]).append("座第").append(h).append("宫，")
                .append(PLANET_MEANING[p]).append("带着").append(SIGN_STYLE[s]).append("的色彩，").append(HOUSE_MEANING[h - 1]).append("是它发力的地方。");
        if (line >= 0) {
            int house = LINE_HOUSES[line][0];
            int cuspSign = Astro.signIndex(natal.cusps[house - 1]);
            sb.append("第").append(house).append("宫（").append(HOUSE_MEANING[house - 1]).append("）的宫头在").append(Astro.SIGNS[cuspSign])
                    .append("座，你在这方面").append(SIGN_STYLE[cuspSign]).append("。");
        }
        Hit best = null;
        for (Hit hit : transits(natal, Astro.julianDay(LocalDateTime.now(ZoneOffset.UTC)))) {
            if (hit.natal == p) {
                best = hit;
                break;
            }
        }
        int l = line < 0 ? POINT_LINE[p] : line;
        if (best != null) {
            sb.append("近期行运").append(pointName(best.transit)).append("与你的").append(pointName(p)).append("成").append(ChartRoutes.ASPECT_NAMES[best.k])
                    .append("相，").append(aspectMeaning(best.k)).append("。建议：").append(best.nature > 0 ? GOOD_ADVICE[l] : BAD_ADVICE[l]).append("。");
        } else {
            sb.append("近期没有行星与你的").append(pointName(p)).append("形成紧密相位，节奏平稳。建议：").append(GOOD_ADVICE[l]).append("。");
        }
        return sb.toString();
    }

    /** Answers a UserChat as a stream of BaseChat chunks; 1000 when there is no record to read. */
    private static void send(Server.Exchange ex) throws Exception {
        String requestId = Store.randomHex(8);
        String question, text = null, error = null;
        JsonObject running = new JsonObject();
        running.addProperty("id", requestId);
        running.addProperty("stopped", false);
        running.addProperty("finished", false);
        boolean ta;
        synchronized (Store.LOCK) {
            JsonObject body = ex.obj();
            long userId = ex.userId();
            question = str(body, "content", "").trim();
            JsonObject custom = body.has("customParameters") && body.get("customParameters").isJsonObject() ? body.getAsJsonObject("customParameters") : new JsonObject();
            ta = Boolean.TRUE.equals(custom.has("taFlag") && custom.get("taFlag").getAsBoolean());
            JsonObject record = null;
            for (JsonElement id : arr(custom, "selectUserRecordIds")) {
                record = RecordRoutes.readable(id.getAsString(), userId);
                if (record != null) break;
            }
            if (record == null && !ta) record = RecordRoutes.selfRecord(userId);
            if (question.isEmpty()) {
                error = "问题不能为空";
            } else if (record == null) {
                error = ta ? "请先创建TA的档案，我才能为你解读" : "请先创建你的档案，我才能为你解读星盘";
            } else {
                text = answer(question, record, natal(ex, record.get("id").getAsString()));
                running.addProperty("userId", userId);
                Store.insert("aiRequests", running);
            }
        }
        try (Server.Sse sse = ex.sse()) {
            if (error != null) {
                JsonObject c = chat(requestId, "", true, 1000, error, question, null);
                c.addProperty("taFlag", ta);
                sse.data(Server.GSON.toJson(c));
                return;
            }
            stream(sse, requestId, text, question, null, running);
        }
    }

    /** Stops a running answer of the user; false when it is unknown or already finished. */
    private static void stop(Server.Exchange ex) throws Exception {
        JsonObject r = Store.get("aiRequests", ex.path("requestId"));
        if (r == null || r.get("userId").getAsLong() != ex.userId() || r.get("finished").getAsBoolean()) {
            ex.ok(false);
            return;
        }
        r.addProperty("stopped", true);
        ex.ok(true);
    }

    /** Starts a new conversation: the user's earlier messages are hidden. */
    private static void reset(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        if (!String.valueOf(userId).equals(ex.path("userId"))) {
            ex.fail(1000, "无权操作");
            return;
        }
        for (JsonObject m : messagesOf(userId)) m.addProperty("visibleFlag", 0);
        ex.ok(true);
    }

    /** Keeps a question and its answer (MessageSaveRequest); answers {msgId, sendDate}. */
    private static void saveMsg(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        JsonObject m = new JsonObject();
        for (String k : new String[]{"requestId", "msgClientId", "msgType", "msgContent", "replyContent", "templateFlag", "tokenInput",
                "tokenOutput", "questionType", "presetQuestion", "inspirationReply"}) {
            if (body.has(k)) m.add(k, body.get(k).deepCopy());
        }
        m.addProperty("fromUserId", user.get("id").getAsString());
        m.addProperty("fromUserName", str(user, "nickname", ""));
        m.addProperty("fromUserPhone", str(user, "phone", ""));
        m.addProperty("visibleFlag", 1);
        m.addProperty("state", 1);
        m.addProperty("sendTime", Store.now());
        Store.insert("aiMessages", m);
        JsonObject r = new JsonObject();
        r.addProperty("msgId", m.get("id").getAsString());
        r.addProperty("sendDate", str(m, "sendTime"));
        ex.ok(r);
    }

    /** Follow-up questions on the topic of the question, the first about the asker's own placement. */
    private static void followUps(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        String question = str(ex.obj(), "content", "");
        int line = topic(question);
        JsonArray out = new JsonArray();
        JsonObject self = RecordRoutes.selfRecord(userId);
        int p = line < 0 ? 0 : LINE_POINT[line];
        if (self != null) {
            ChartRoutes.Sky natal = natal(ex, self.get("id").getAsString());
            out.add(Astro.SIGNS[Astro.signIndex(natal.lons[p])] + "座的" + pointName(p) + "对我意味着什么？");
        }
        for (String q : FOLLOW_UPS[line < 0 ? 2 : line]) if (out.size() < 3) out.add(q);
        ex.ok(out);
    }

    /** Rates an answer (AnswerLikeRequest) or takes the rating back (AnswerRequest). */
    private static void rate(Server.Exchange ex, boolean on) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject m = Store.get("aiMessages", str(body, "msgId", str(body, "id")));
        if (m == null || m.get("fromUserId").getAsLong() != userId) {
            ex.fail(1000, "消息不存在");
            return;
        }
        if (on) {
            m.addProperty("rating", str(body, "rating", str(body, "rate")));
            m.addProperty("_tag", str(body, "tag"));
            m.addProperty("_suggestion", str(body, "text"));
        } else {
            m.remove("rating");
            m.remove("_tag");
            m.remove("_suggestion");
        }
        ex.ok(true);
    }

    private static void complaint(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        if (AccountRoutes.blankToNull(str(body, "reason")) == null && AccountRoutes.blankToNull(str(body, "description")) == null) {
            ex.fail(1000, "请选择举报原因");
            return;
        }
        JsonObject c = body.deepCopy();
        c.remove("id");
        c.addProperty("userId", userId);
        c.addProperty("kind", "ai");
        c.addProperty("createTime", Store.now());
        Store.insert("complaints", c);
        ex.ok(true);
    }

    // ---- reports and 1V1 questions ---------------------------------------------------------------

    private static String[] report(String typeId) {
        for (String[] r : REPORTS) if (r[0].equals(typeId)) return r;
        return null;
    }

    private static String firstType(String[] r) {
        while (!"0".equals(r[2])) r = report(r[2]);
        return r[0];
    }

    /** Paid orders of a report by the user. */
    private static boolean bought(String reportId, long userId) {
        for (JsonObject o : Store.table("orders").values()) {
            if (reportId.equals(str(o, "_reportId")) && Long.valueOf(userId).equals(Server.lng(o, "buyerUserId"))
                    && integer(o, "status") != null && integer(o, "status") != 0) return true;
        }
        return false;
    }

    private static int sales(String reportId) {
        int n = 0;
        for (JsonObject o : Store.table("orders").values()) if (reportId.equals(str(o, "_reportId")) && !Integer.valueOf(0).equals(integer(o, "status"))) n++;
        return n;
    }

    private static String image(String what, String id) {
        return Server.baseUrl() + "/static/report/" + what + "_" + id + ".png";
    }

    /** ReportFirstTypeBean / ReportSecondTypeBean of the types under a parent. */
    private static JsonArray types(String parentId, long userId) {
        JsonArray out = new JsonArray();
        for (String[] r : REPORTS) {
            if (!r[2].equals(parentId) || !"0".equals(r[4])) continue;
            JsonObject t = new JsonObject();
            t.addProperty("typeId", r[0]);
            t.addProperty("typeName", r[1]);
            t.addProperty("parentId", r[2]);
            t.addProperty("level", Integer.parseInt(r[3]));
            t.addProperty("goodsType", ORDER_REPORT);
            int children = 0;
            for (String[] c : REPORTS) if (c[2].equals(r[0])) children++;
            t.addProperty("childCount", children);
            t.addProperty("typeImg", image("type", r[0]));
            t.addProperty("typeDescription", r[6]);
            out.add(t);
        }
        return out;
    }

    /** ReportMoreBean of a report for the user. */
    private static JsonObject goods(String[] r, long userId) {
        JsonObject g = new JsonObject();
        g.addProperty("typeId", r[0]);
        g.addProperty("typeName", r[1]);
        g.addProperty("parentId", r[2]);
        g.addProperty("parentTypeName", report(firstType(r))[1]);
        g.addProperty("goodsType", ORDER_REPORT);
        g.addProperty("subReportTitle", r[6]);
        g.addProperty("price", Integer.parseInt(r[4]));
        g.addProperty("reportImg", image("cover", r[0]));
        g.addProperty("reportDetailImg", image("detail", r[0]));
        g.addProperty("isBought", bought(r[0], userId));
        return g;
    }

    /** The reports of a type (its own children, or all under a first type); "more": best sellers first. */
    private static JsonArray goodsUnder(String typeId, long userId, boolean more) {
        List<String[]> list = new ArrayList<>();
        for (String[] r : REPORTS) {
            if ("0".equals(r[4])) continue;
            if (r[2].equals(typeId) || report(r[2])[2].equals(typeId)) list.add(r);
        }
        if (more) list.sort(Comparator.comparing((String[] r) -> -sales(r[0])));
        JsonArray out = new JsonArray();
        for (String[] r : list) out.add(goods(r, userId));
        return out;
    }

    private static void reportDetail(Server.Exchange ex) throws Exception {
        String[] r = report(ex.path("reportId"));
        if (r == null || "0".equals(r[4])) {
            ex.fail(1000, "报告不存在");
            return;
        }
        ex.ok(goods(r, ex.userId()));
    }

    /** The report's text for a chart: the points its type reads, in sign and house. */
    static String reportText(String[] r, String name, ChartRoutes.Sky natal) {
        int[] points = switch (r[0]) {
            case "121" -> new int[]{13, 6, 0};
            case "122" -> new int[]{5, 3, 0};
            case "211", "311" -> new int[]{3, 4, 1};
            case "112" -> new int[]{0, 2, 5};
            default -> new int[]{0, 1, 12, 2, 3, 4};
        };
        StringBuilder sb = new StringBuilder(r[1]).append("：").append(chartLine(name, natal)).append("。");
        for (int p : points) {
            int s = Astro.signIndex(natal.lons[p]), h = Astro.houseOf(natal.lons[p], natal.cusps);
            sb.append(pointName(p)).append("落").append(Astro.SIGNS[s]).append("座第").append(h).append("宫：").append(PLANET_MEANING[p])
                    .append("以").append(SIGN_STYLE[s]).append("的方式，在").append(HOUSE_MEANING[h - 1]).append("中展开。");
        }
        return sb.toString();
    }

    /** The sample: the report written for a sample chart (born 1995-06-15 12:00 in Beijing). */
    private static void sample(Server.Exchange ex) throws Exception {
        String[] r = report(ex.path("reportId"));
        if (r == null || "0".equals(r[4])) {
            ex.fail(1000, "报告不存在");
            return;
        }
        double jd = Astro.julianDay(LocalDateTime.of(1995, 6, 15, 4, 0));
        ChartRoutes.Sky natal = ChartRoutes.sky(jd, 39.9, 116.4, ZoneOffset.ofHours(8), "Placidus");
        JsonObject s = new JsonObject();
        s.addProperty("sampleReportTitle", r[1] + "（样例）");
        s.addProperty("sampleReportContent", reportText(r, "样例", natal));
        ex.ok(s);
    }

    /** HomeReportBean of every report on sale, best sellers first. */
    private static void allGoods(Server.Exchange ex) throws Exception {
        List<String[]> list = new ArrayList<>();
        for (String[] r : REPORTS) if (!"0".equals(r[4])) list.add(r);
        list.sort(Comparator.comparing((String[] r) -> -sales(r[0])));
        JsonArray out = new JsonArray();
        for (String[] r : list) {
            JsonObject g = new JsonObject();
            g.addProperty("typeId", r[0]);
            g.addProperty("typeName", r[1]);
            g.addProperty("isSale", true);
            g.addProperty("parentId", r[2]);
            g.addProperty("goodsType", ORDER_REPORT);
            g.addProperty("subReportTitle", r[6]);
            g.addProperty("price", Integer.parseInt(r[4]));
            g.addProperty("reportImg", image("cover", r[0]));
            g.addProperty("reportDetailImg", image("detail", r[0]));
            g.addProperty("simplifyTitle", r[1].replace("报告", ""));
            g.addProperty("simplifySubTitle", report(firstType(r))[1] + "·" + report(r[2])[1]);
            out.add(g);
        }
        ex.ok(out);
    }

    /** CommunityBanner list: type 1 the question tools, type 2 the best-selling report of each first type. */
    private static void banners(Server.Exchange ex) throws Exception {
        ex.user();
        JsonArray out = new JsonArray();
        if ("1".equals(ex.path("type"))) {
            for (String[] t : QUESTION_TOOLS) out.add(banner("q" + t[0], image("tool", t[0]), t[1] + " " + t[2] + "星币", "whitepeach://question/" + t[0]));
        } else {
            for (String[] first : REPORTS) {
                if (!"0".equals(first[2])) continue;
                List<String[]> list = new ArrayList<>();
                for (String[] r : REPORTS) if (!"0".equals(r[4]) && firstType(r).equals(first[0])) list.add(r);
                list.sort(Comparator.comparing((String[] r) -> -sales(r[0])));
                if (!list.isEmpty()) out.add(banner("r" + list.get(0)[0], image("banner", list.get(0)[0]), first[1], "whitepeach://report/" + list.get(0)[0]));
            }
        }
        ex.ok(out);
    }

    private static JsonObject banner(String id, String pic, String mark, String link) {
        JsonObject b = new JsonObject();
        b.addProperty("id", id);
        b.addProperty("pic", pic);
        b.addProperty("cornerMark", mark);
        b.addProperty("linkURL", link);
        return b;
    }

    private static JsonObject item(String typeId, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("id", typeId);
        d.addProperty("typeId", typeId);
        d.addProperty("typeName", text);
        return d;
    }

    /** ContentBean of the question ("answer") or report page: notices, examples, purchase notes, image. */
    private static void texts(Server.Exchange ex) throws Exception {
        ex.user();
        String code = ex.path("code");
        JsonArray defaults = new JsonArray(), templates = new JsonArray();
        if ("report".equals(code)) {
            defaults.add(item("4", "1. 报告在支付后由系统依据你的档案生成；\\n2. 请确认档案的出生时间与地点准确；\\n3. 虚拟商品，支付后不支持退款。"));
            defaults.add(item("5", image("promotion", "report")));
        } else if ("answer".equals(code)) {
            defaults.add(item("1", "1. 一次只问一个问题；\\n2. 描述越具体，解答越准确。"));
            defaults.add(item("2", "支付后占星师将在24小时内解答，超时未答自动退款。"));
            defaults.add(item("3", String.join("&", FOLLOW_UPS_0[2], FOLLOW_UPS_2[1], FOLLOW_UPS_3[0])));
            for (int i = 0; i < 3; i++) {
                JsonObject t = new JsonObject();
                t.addProperty("id", "t" + i);
                t.addProperty("typeId", String.valueOf(i));
                t.addProperty("typeName", LINE_TITLES[i == 0 ? 0 : i == 1 ? 2 : 3]);
                t.addProperty("typeDescribe", FOLLOW_UPS[i == 0 ? 0 : i == 1 ? 2 : 3][0]);
                templates.add(t);
            }
        } else {
            ex.fail(1000, "字典不存在");
            return;
        }
        JsonObject c = new JsonObject();
        c.add("default", defaults);
        c.add("template", templates);
        ex.ok(c);
    }

    /** QuestContentBean: the question page's notices and each tool's examples. */
    private static void answerText(Server.Exchange ex) throws Exception {
        ex.user();
        JsonArray defaults = new JsonArray();
        defaults.add(item("1", "1. 一次只问一个问题；\\n2. 描述越具体，解答越准确。"));
        defaults.add(item("2", "支付后占星师将在24小时内解答，超时未答自动退款。"));
        JsonObject c = new JsonObject();
        c.add("default", defaults);
        String[][] examples = {{"starMapText", "2", "4"}, {"destinyText", "0", "1"}, {"starDiceText", "2", "3"}, {"luckyCardText", "0", "1"}};
        for (String[] e : examples) {
            JsonObject text = new JsonObject();
            text.add("template", new JsonArray());
            text.add("default", item("3", String.join("&", FOLLOW_UPS[Integer.parseInt(e[1])][0], FOLLOW_UPS[Integer.parseInt(e[2])][0])));
            c.add(e[0], text);
        }
        ex.ok(c);
    }

    /** PaySuccessBean: the steps after paying for a question (1) or a report (2). */
    private static void payPage(Server.Exchange ex) throws Exception {
        ex.user();
        String type = ex.query("type");
        String[] steps = "1".equals(type) ? new String[]{"支付成功", "占星师接单", "24小时内解答"} : new String[]{"支付成功", "生成报告", "在订单中查看"};
        JsonObject p = new JsonObject();
        p.addProperty("id", "pay" + type);
        p.addProperty("type", "1".equals(type) ? ORDER_QUESTION : ORDER_REPORT);
        p.addProperty("describe", "1".equals(type) ? "问题已提交，占星师解答后会通知你" : "报告已生成，可在我的订单中查看");
        p.addProperty("imgUrl", image("paid", String.valueOf(type)));
        JsonArray nodes = new JsonArray();
        for (int i = 0; i < steps.length; i++) {
            JsonObject n = new JsonObject();
            n.addProperty("id", String.valueOf(i + 1));
            n.addProperty("name", steps[i]);
            n.addProperty("describe", (i + 1) + "/" + steps.length);
            nodes.add(n);
        }
        p.add("node", nodes);
        ex.ok(p);
    }

    /** The readable records of DocumentRequest profiles, or null when one is missing. */
    private static List<JsonObject> profiles(JsonObject body, long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : arr(body, "userProfiles")) {
            JsonObject r = RecordRoutes.readable(str(e.getAsJsonObject(), "id"), userId);
            if (r == null) return null;
            out.add(r);
        }
        return out;
    }

    private static JsonObject newOrder(JsonObject buyer, int type, int price, String title, List<JsonObject> records, JsonObject intention) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("status", 0);
        o.addProperty("buyerUserId", buyer.get("id").getAsLong());
        o.addProperty("buyerNickname", str(buyer, "nickname", ""));
        o.addProperty("buyerHxUsername", str(buyer, "hxUsername", ""));
        JsonObject seller = intention == null ? null : Store.user(Server.lng(intention, "userId"));
        if (seller != null) {
            o.addProperty("sellerUserId", seller.get("id").getAsLong());
            o.addProperty("sellerNickname", str(seller, "nickname", ""));
            o.addProperty("sellerHxUsername", str(seller, "hxUsername", ""));
        }
        o.addProperty("originalPrice", price);
        o.addProperty("finalPrice", BigDecimal.valueOf(price));
        o.addProperty("goodsCount", 1);
        o.addProperty("title", title);
        o.addProperty("contentTitle", title);
        JsonArray ids = new JsonArray(), people = new JsonArray();
        for (JsonObject r : records) {
            ids.add(r.get("id").getAsString());
            JsonObject p = new JsonObject();
            p.addProperty("nickname", str(r, "name", ""));
            p.addProperty("relation", integer(r, "relation") == null ? 0 : integer(r, "relation"));
            p.addProperty("userId", r.get("id").getAsLong());
            people.add(p);
        }
        o.add("recordIds", ids);
        o.add("userProfiles", people);
        o.addProperty("createTime", Store.now());
        o.addProperty("orderDate", LocalDate.now(Store.ZONE).format(DAY));
        o.addProperty("payRemainingTime", 15 * 60);
        Store.insert("orders", o);
        o.addProperty("orderId", o.get("id").getAsString());
        return o;
    }

    /**
     * A report order (ReportOrderRequest) waiting for payment; the report is written from the records
     * and kept back until the order is paid (WalletRoutes.payOrder).
     */
    private static void reportOrder(Server.Exchange ex) throws Exception {
        JsonObject buyer = ex.user();
        JsonObject body = ex.obj();
        String[] r = report(str(body, "reportId"));
        if (r == null || "0".equals(r[4])) {
            ex.fail(1000, "报告不存在");
            return;
        }
        List<JsonObject> records = profiles(body, buyer.get("id").getAsLong());
        if (records == null || records.size() < Integer.parseInt(r[5])) {
            ex.fail(1000, "档案人数不足");
            return;
        }
        if (AccountRoutes.blankToNull(str(body, "description")) == null) {
            ex.fail(1000, "请填写现状描述");
            return;
        }
        JsonObject intention = body.has("intentionSellerUser") && body.get("intentionSellerUser").isJsonObject() ? body.getAsJsonObject("intentionSellerUser") : null;
        JsonObject o = newOrder(buyer, ORDER_REPORT, Integer.parseInt(r[4]), r[1], records, intention);
        o.addProperty("_reportId", r[0]);
        o.addProperty("description", str(body, "description"));
        JsonObject first = records.get(0);
        o.addProperty("_reportContent", reportText(r, str(first, "name", ""), natal(ex, first.get("id").getAsString())));
        JsonObject info = new JsonObject();
        info.addProperty("id", o.get("id").getAsString());
        ex.ok(info);
    }

    /** QuestionToolEntityItem of each tool, with its sku. */
    private static JsonArray questionTools() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < QUESTION_TOOLS.length; i++) {
            String[] t = QUESTION_TOOLS[i];
            JsonObject type = new JsonObject();
            type.addProperty("typeId", t[0]);
            type.addProperty("typeName", t[1]);
            JsonObject sku = new JsonObject();
            sku.addProperty("id", "sku" + t[0]);
            sku.addProperty("createTime", "2024-01-01 00:00:00");
            sku.addProperty("isSale", true);
            sku.addProperty("isShow", true);
            sku.addProperty("price", Integer.parseInt(t[2]));
            sku.add("firstType", type);
            sku.add("secondType", type);
            sku.add("thirdType", type);
            JsonObject tool = new JsonObject();
            tool.addProperty("typeId", t[0]);
            tool.addProperty("typeName", t[1]);
            tool.addProperty("parentId", "4");
            tool.addProperty("level", 2);
            tool.addProperty("price", Integer.parseInt(t[2]));
            tool.addProperty("sort", i);
            tool.addProperty("isShow", true);
            tool.addProperty("cardUrl", image("card", t[0]));
            tool.addProperty("diceUrl", image("dice", t[0]));
            tool.add("sku", sku);
            out.add(tool);
        }
        return out;
    }

    /** A 1V1 question order (QuestionAnsRequest) waiting for payment: CreateQuestionRes. */
    private static void questionOrder(Server.Exchange ex) throws Exception {
        JsonObject buyer = ex.user();
        JsonObject body = ex.obj();
        JsonObject sku = body.has("goodsSku") && body.get("goodsSku").isJsonObject() ? body.getAsJsonObject("goodsSku") : null;
        String[] tool = null;
        for (String[] t : QUESTION_TOOLS) if (sku != null && ("sku" + t[0]).equals(str(sku, "id"))) tool = t;
        if (tool == null) {
            ex.fail(1000, "请选择占卜工具");
            return;
        }
        String question = AccountRoutes.blankToNull(str(body, "question"));
        if (question == null) {
            ex.fail(1000, "请填写问题");
            return;
        }
        List<JsonObject> records = profiles(body, buyer.get("id").getAsLong());
        int needed = "单人星盘".equals(tool[1]) ? 1 : "双人合盘".equals(tool[1]) ? 2 : 0;
        if (records == null || records.size() < needed) {
            ex.fail(1000, "请选择档案");
            return;
        }
        String payload = "占星骰子".equals(tool[1]) ? "dices" : "幸运卡牌".equals(tool[1]) ? "cards" : null;
        if (payload != null && arr(body, payload).isEmpty()) {
            ex.fail(1000, "请先使用" + tool[1]);
            return;
        }
        JsonObject intention = body.has("intentionSellerUser") && body.get("intentionSellerUser").isJsonObject() ? body.getAsJsonObject("intentionSellerUser") : null;
        JsonObject o = newOrder(buyer, ORDER_QUESTION, Integer.parseInt(tool[2]), tool[1] + "·1V1问答", records, intention);
        JsonObject content = new JsonObject();
        content.addProperty("consultQuestion", question);
        o.add("orderContent", content);
        o.addProperty("description", str(body, "description", ""));
        if (payload != null) o.add(payload, arr(body, payload).deepCopy());
        JsonObject goodsSku = new JsonObject();
        goodsSku.addProperty("id", str(sku, "id"));
        goodsSku.addProperty("title", tool[1]);
        goodsSku.addProperty("price", Integer.parseInt(tool[2]));
        goodsSku.addProperty("isSale", true);
        o.add("goodsSku", goodsSku);
        ex.ok(Store.pub(o));
    }
}
