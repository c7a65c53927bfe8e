// Part of the app backend stand-in: the consulting catalogue (service types, each astrologer's prices
// per service and delivery type, appointment schedules) and orders (consultations booked from it,
// paid voice sessions and calls, paid articles): create, list, detail, the order's records, cancel,
// delete, evaluate, the astrologer's confirm and end of service, refunds to the wallet, the order's
// service chat group, and the buyer's purchases. Orders are paid from the wallet (WalletRoutes);
// table "orders", rows in the shape of OrderDetail (id = orderId, status per OrderStateEnum: 0 waiting
// for payment, 1 waiting for service, 2 in service, 3 waiting for evaluation, 4 finished, 5 cancelled,
// 7 refunded).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

public final class OrderRoutes {
    static final int WAIT_PAY = 0;
    static final int WAIT_SERVICE = 1;
    static final int ON_SERVICE = 2;
    static final int WAIT_COMMENT = 3;
    static final int FINISHED = 4;
    static final int CANCELLED = 5;
    static final int REFUNDED = 7;
    /** OrderTypeEnum: the kind of an order as the detail screen reads it. */
    static final int TYPE_CONSULT = 0;
    static final int TYPE_ARTICLE = 2;
    /** How long an unpaid order stays payable, and how many days ahead can be booked. */
    private static final int PAY_MINUTES = 30;
    private static final int BOOK_DAYS = 14;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** Delivery types (OrderTypeEnums): text, voice, picture-and-text chat. */
    static final String[][] DELIVERS = {{"text", "文字"}, {"voice", "语音"}, {"chat", "图文聊天"}};

    /**
     * The service catalogue: {typeId, typeName, parentId, level, needRecordNumber, description}.
     * Level 1 is the field, level 2 the service, level 3 the direction that is priced.
     */
    static final String[][] TYPES = {
            {"1000", "占星咨询", "0", "1", "1", ""},
            {"1100", "个人星盘", "1000", "2", "1", ""},
            {"1101", "本命盘", "1100", "3", "1", "从本命盘看性格、天赋与人生课题。"},
            {"1102", "流年运势", "1100", "3", "1", "结合行运与推运，看一年的重点。"},
            {"1200", "关系合盘", "1000", "2", "2", ""},
            {"1201", "合盘", "1200", "3", "2", "两人星盘对照，看关系的相处模式。"},
            {"2000", "塔罗占卜", "0", "1", "1", ""},
            {"2100", "塔罗牌阵", "2000", "2", "1", ""},
            {"2101", "三张牌阵", "2100", "3", "1", "过去、现在、未来三张牌，解读一个问题。"},
            {"2102", "凯尔特十字", "2100", "3", "1", "十张牌的完整牌阵，适合复杂的问题。"},
    };

    private OrderRoutes() {
    }

    static void register() {
        // catalogue, prices and schedules
        Server.route("GET", "/api/order/goods/goodTypes/{userId}/{type}", OrderRoutes::goodTypes);
        Server.route("GET", "/api/order/goods/getChildByType/{type}/{userId}", OrderRoutes::childByType);
        Server.route("POST", "/api/order/sku/getSku", OrderRoutes::sku);
        Server.route("GET", "/api/order/appointment/getSettings/{userId}", ex -> ex.ok(schedule(Long.parseLong(ex.path("userId")))));
        Server.route("POST", "/api/order/appointment/setting", OrderRoutes::saveSetting);
        Server.route("GET", "/api/order/appointment/getAppointmentInfo/{type}/{userId}", OrderRoutes::appointmentInfo);
        Server.route("GET", "/api/order/appointment/getAppointedTime/{userId}/{date}", OrderRoutes::appointedTime);
        // orders
        Server.route("POST", "/api/order/order/createOrder", OrderRoutes::createOrder);
        Server.route("POST", "/api/order/order/buyer/orderList", ex -> orderList(ex, true));
        Server.route("POST", "/api/order/order/astrologer/orderList", ex -> orderList(ex, false));
        Server.route("GET", "/api/order/order/astrologer/notReadCount", OrderRoutes::notReadCount);
        Server.route("GET", "/api/order/order/getOrder/{orderId}", OrderRoutes::detail);
        Server.route("GET", "/api/order/order/getRecord/{orderId}", OrderRoutes::records);
        Server.route("GET", "/api/order/order/cancel/{orderId}", OrderRoutes::cancel);
        Server.route("DELETE", "/api/order/order/del/{orderId}", OrderRoutes::delete);
        Server.route("POST", "/api/order/order/evaluate", OrderRoutes::evaluate);
        Server.route("POST", "/api/order/order/confirm", OrderRoutes::confirm);
        Server.route("POST", "/api/order/order/endSession", OrderRoutes::endSession);
        Server.route("GET", "/api/order/ordermsg/checkMsg/{orderId}", OrderRoutes::checkMsg);
        Server.route("GET", "/api/im/orderSession/chatgroups/{orderId}", OrderRoutes::chatGroup);
        Server.route("POST", "/api/im/orderSession/chatGroups/sendSignInCard", OrderRoutes::signInCard);
        // refunds
        Server.route("GET", "/api/order/orderConfiguration/getRefundConfig/{type}/{orderId}", OrderRoutes::refundConfig);
        Server.route("POST", "/api/order/pay/applyForRefund", OrderRoutes::applyRefund);
        Server.route("GET", "/api/order/order/app/checkRefundStatus/{orderId}", OrderRoutes::refundStatus);
        // purchases
        Server.route("POST", "/api/order/order/myPurchaseList", OrderRoutes::purchaseList);
        Server.route("GET", "/api/order/order/myPurchase/{orderId}", OrderRoutes::purchase);
        Server.route("POST", "/api/order/order/createOrderByContent", OrderRoutes::articleOrder);
    }

    // ---- the catalogue -------------------------------------------------------------------------

    static String[] type(String typeId) {
        for (String[] t : TYPES) if (t[0].equals(typeId)) return t;
        return null;
    }

    static String deliverName(String typeId) {
        for (String[] d : DELIVERS) if (d[0].equals(typeId)) return d[1];
        return null;
    }

    private static JsonObject goodsType(String typeId, String typeName) {
        JsonObject t = new JsonObject();
        t.addProperty("typeId", typeId);
        t.addProperty("typeName", typeName);
        return t;
    }

    /**
     * The astrologer's prices, "thirdTypeId:deliverTypeId" -> price. Until an astrologer saves
     * their own, a seeded astrologer's prices come from their seeded goods (table "goods": the
     * service named in goodsName, the delivery in typeName).
     */
    static Map<String, BigDecimal> prices(long userId) {
        JsonObject saved = Store.get("goodsPrices", userId);
        Map<String, BigDecimal> out = new LinkedHashMap<>();
        if (saved != null) {
            for (Map.Entry<String, JsonElement> e : saved.getAsJsonObject("prices").entrySet()) {
                out.put(e.getKey(), e.getValue().getAsBigDecimal());
            }
            return out;
        }
        for (JsonObject g : Store.table("goods").values()) {
            if (!Long.valueOf(userId).equals(lng(g, "userId"))) continue;
            String name = str(g, "goodsName", "");
            String deliver = str(g, "typeName", "").startsWith("语音") ? "voice" : "text";
            for (String[] t : TYPES) {
                if (t[3].equals("3") && name.contains(t[1])) out.put(t[0] + ":" + deliver, g.get("price").getAsBigDecimal());
            }
        }
        return out;
    }

    static BigDecimal minPrice(long userId) {
        BigDecimal min = null;
        for (BigDecimal p : prices(userId).values()) if (min == null || p.compareTo(min) < 0) min = p;
        return min;
    }

    /** OrderType list: the services the astrologer sells, with the priced directions and deliveries. */
    private static void goodTypes(Server.Exchange ex) throws Exception {
        ex.user();
        Map<String, BigDecimal> prices = prices(Long.parseLong(ex.path("userId")));
        JsonArray list = new JsonArray();
        for (String[] second : TYPES) {
            if (!second[3].equals("2")) continue;
            JsonArray children = new JsonArray();
            for (String[] third : TYPES) {
                if (!third[2].equals(second[0])) continue;
                JsonArray delivers = new JsonArray();
                for (String[] d : DELIVERS) {
                    if (prices.containsKey(third[0] + ":" + d[0])) delivers.add(goodsType(d[0], d[1]));
                }
                if (delivers.size() == 0) continue;
                JsonObject c = goodsType(third[0], third[1]);
                c.addProperty("level", 3);
                c.addProperty("isSale", true);
                c.addProperty("parentId", third[2]);
                c.add("deliverType", delivers);
                children.add(c);
            }
            JsonObject t = goodsType(second[0], second[1]);
            t.addProperty("needRecordNumber", Integer.parseInt(second[4]));
            t.addProperty("parentId", second[2]);
            t.addProperty("level", 2);
            t.addProperty("isSale", children.size() > 0);
            t.add("childType", children);
            list.add(t);
        }
        ex.ok(list);
    }

    /** OrderSettingGoodsBean list: every service and direction, with the astrologer's prices filled in. */
    private static void childByType(Server.Exchange ex) throws Exception {
        ex.user();
        int goodsType = Integer.parseInt(ex.path("type"));
        Map<String, BigDecimal> prices = prices(Long.parseLong(ex.path("userId")));
        JsonArray list = new JsonArray();
        for (String[] second : TYPES) {
            if (!second[3].equals("2")) continue;
            JsonArray children = new JsonArray();
            for (String[] third : TYPES) {
                if (!third[2].equals(second[0])) continue;
                JsonArray delivers = new JsonArray();
                for (String[] d : DELIVERS) {
                    JsonObject di = goodsType(d[0], d[1]);
                    BigDecimal p = prices.get(third[0] + ":" + d[0]);
                    di.addProperty("price", p == null ? null : p.stripTrailingZeros().toPlainString());
                    delivers.add(di);
                }
                JsonObject c = goodsType(third[0], third[1]);
                c.addProperty("level", 3);
                c.addProperty("isSale", true);
                c.addProperty("parentId", third[2]);
                c.add("deliverTypeInfo", delivers);
                c.addProperty("goodsType", goodsType);
                children.add(c);
            }
            JsonObject t = goodsType(second[0], second[1]);
            t.addProperty("level", 2);
            t.addProperty("isSale", true);
            t.addProperty("parentId", second[2]);
            t.addProperty("goodsType", goodsType);
            t.add("childType", children);
            list.add(t);
        }
        ex.ok(list);
    }

    /** OrderPriceBean for one direction and delivery of one astrologer. */
    private static void sku(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject body = ex.obj();
        String third = str(body, "thirdTypeId");
        String deliver = str(body, "deliverTypeId");
        Long seller = lng(body, "sellerUserId");
        JsonObject sku = seller == null ? null : skuOf(seller, third, deliver);
        if (sku == null) {
            ex.fail(1000, "该服务暂未定价");
            return;
        }
        ex.ok(sku);
    }

    static JsonObject skuOf(long seller, String thirdTypeId, String deliverTypeId) {
        String[] third = thirdTypeId == null ? null : type(thirdTypeId);
        BigDecimal price = prices(seller).get(thirdTypeId + ":" + deliverTypeId);
        if (third == null || price == null || !third[3].equals("3")) return null;
        String[] second = type(third[2]);
        String[] first = type(second[2]);
        JsonObject sku = new JsonObject();
        sku.addProperty("id", seller + ":" + thirdTypeId + ":" + deliverTypeId);
        sku.add("firstType", goodsType(first[0], first[1]));
        sku.add("secondType", goodsType(second[0], second[1]));
        sku.add("thirdType", goodsType(third[0], third[1]));
        sku.add("deliverType", goodsType(deliverTypeId, deliverName(deliverTypeId)));
        sku.addProperty("price", price);
        sku.addProperty("title", second[1] + "-" + third[1]);
        sku.addProperty("sellerUserId", seller);
        sku.addProperty("isSale", true);
        sku.addProperty("createTime", Store.now());
        sku.addProperty("updateTime", Store.now());
        return sku;
    }

    // ---- schedules -----------------------------------------------------------------------------

    private static JsonObject period(String id, String start, String end, int timePeriod) {
        JsonObject p = new JsonObject();
        p.addProperty("appointmentTimeId", id);
        p.addProperty("startTime", start);
        p.addProperty("endTime", end);
        p.addProperty("timePeriod", timePeriod);
        return p;
    }

    /** OrderOtherSettingBean: the saved schedule, or a working-day default. */
    static JsonObject schedule(long userId) {
        JsonObject saved = Store.get("schedules", userId);
        if (saved != null) return Store.pub(saved);
        JsonObject s = new JsonObject();
        s.addProperty("settingsId", String.valueOf(userId));
        s.addProperty("userId", userId);
        JsonArray periods = new JsonArray();
        periods.add(period(userId + "-1", "09:00:00", "10:00:00", 0));
        periods.add(period(userId + "-2", "14:00:00", "15:00:00", 2));
        periods.add(period(userId + "-3", "19:00:00", "20:00:00", 3));
        s.add("timePeriods", periods);
        s.add("restDays", new JsonArray());
        s.addProperty("textOrderNumber", 5);
        s.addProperty("isAcceptOrder", 1);
        s.addProperty("duration", 60);
        s.addProperty("interval", 30);
        return s;
    }

    /** OrderSetting: the astrologer's prices (goodsInfo of the priced directions) and schedule. */
    private static void saveSetting(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject prices = new JsonObject();
        for (JsonElement e : arr(body, "goodsInfo")) {
            JsonObject g = e.getAsJsonObject();
            String typeId = str(g, "typeId");
            String[] t = typeId == null ? null : type(typeId);
            if (t == null) continue;
            for (JsonElement de : arr(g, "deliverType")) {
                JsonObject d = de.getAsJsonObject();
                String price = str(d, "price");
                if (deliverName(str(d, "typeId")) == null || price == null || price.isEmpty()) continue;
                BigDecimal p;
                try {
                    p = new BigDecimal(price.trim());
                } catch (NumberFormatException bad) {
                    ex.fail(1000, "价格格式不正确");
                    return;
                }
                if (p.signum() <= 0) {
                    ex.fail(1000, "价格需大于0");
                    return;
                }
                prices.addProperty(typeId + ":" + str(d, "typeId"), p);
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("id", userId);
        row.add("prices", prices);
        Store.insert("goodsPrices", row);
        JsonObject s = schedule(userId);
        for (String key : new String[]{"timePeriods", "restDays", "textOrderNumber", "duration", "interval", "isAcceptOrder"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) s.add(key, body.get(key));
        }
        JsonArray periods = new JsonArray();
        int n = 0;
        for (JsonElement e : arr(s, "timePeriods")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            if (str(p, "appointmentTimeId") == null) p.addProperty("appointmentTimeId", userId + "-" + (++n + 100));
            periods.add(p);
        }
        s.add("timePeriods", periods);
        s.addProperty("id", userId);
        Store.insert("schedules", s);
        ex.ok("保存成功");
    }

    /** Bookings of an astrologer on a day: appointmentTimeId -> count. */
    private static Map<String, Integer> booked(long seller, String day) {
        Map<String, Integer> out = new LinkedHashMap<>();
        for (JsonObject o : Store.table("orders").values()) {
            if (!Long.valueOf(seller).equals(lng(o, "sellerUserId")) || !day.equals(str(o, "orderDate"))) continue;
            int status = o.get("status").getAsInt();
            if (status == CANCELLED || status == REFUNDED) continue;
            String slot = o.has("appointmentTime") && o.get("appointmentTime").isJsonObject() ? str(o.getAsJsonObject("appointmentTime"), "appointmentTimeId", "") : "";
            out.merge(slot, 1, Integer::sum);
        }
        return out;
    }

    private static boolean isRestDay(JsonObject schedule, LocalDate day) {
        int week = day.getDayOfWeek().getValue();
        for (JsonElement e : arr(schedule, "restDays")) if (e.getAsInt() == week) return true;
        return false;
    }

    /** OrderDate: the bookable days of the next two weeks, for text (type 0) or live (1) services. */
    private static void appointmentInfo(Server.Exchange ex) throws Exception {
        ex.user();
        long seller = Long.parseLong(ex.path("userId"));
        int type = Integer.parseInt(ex.path("type"));
        JsonObject schedule = schedule(seller);
        int perDay = type == 0 ? schedule.get("textOrderNumber").getAsInt() : arr(schedule, "timePeriods").size();
        LocalDate today = LocalDate.now(Store.ZONE);
        JsonArray days = new JsonArray();
        int total = 0;
        for (int i = 0; i < BOOK_DAYS; i++) {
            LocalDate d = today.plusDays(i);
            String day = d.format(DAY);
            int count = 0;
            for (int c : booked(seller, day).values()) count += c;
            total += count;
            JsonObject a = new JsonObject();
            a.addProperty("id", seller + "-" + day);
            a.addProperty("appointmentType", type);
            a.addProperty("workDate", day);
            a.addProperty("week", d.getDayOfWeek().getValue());
            a.addProperty("appointedCount", count);
            a.addProperty("createTime", Store.now());
            a.addProperty("updateTime", Store.now());
            a.addProperty("remainAppointedCount", isRestDay(schedule, d) ? 0 : Math.max(0, perDay - count));
            a.addProperty("isRest", isRestDay(schedule, d));
            days.add(a);
        }
        JsonObject r = new JsonObject();
        r.addProperty("maxAppointCount", perDay);
        r.add("isAcceptOrder", schedule.get("isAcceptOrder"));
        r.add("restDays", schedule.get("restDays"));
        r.addProperty("expireDate", today.plusDays(BOOK_DAYS - 1).format(DAY));
        r.add("appointments", days);
        r.addProperty("appointedCount", total);
        r.add("duration", schedule.get("duration"));
        ex.ok(r);
    }

    /** AppointedTimeInDay: the day's periods, grouped by part of the day, booked ones marked. */
    private static void appointedTime(Server.Exchange ex) throws Exception {
        ex.user();
        long seller = Long.parseLong(ex.path("userId"));
        String day = ex.path("date");
        JsonObject schedule = schedule(seller);
        Map<String, Integer> booked = booked(seller, day);
        Map<Integer, JsonArray> byPart = new LinkedHashMap<>();
        JsonArray taken = new JsonArray();
        int count = 0;
        for (JsonElement e : arr(schedule, "timePeriods")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            boolean isBooked = booked.containsKey(str(p, "appointmentTimeId"));
            p.addProperty("isAppointmented", isBooked);
            if (isBooked) {
                taken.add(p);
                count++;
            }
            byPart.computeIfAbsent(p.get("timePeriod").getAsInt(), k -> new JsonArray()).add(p);
        }
        JsonArray times = new JsonArray();
        for (Map.Entry<Integer, JsonArray> e : byPart.entrySet()) {
            JsonObject t = new JsonObject();
            t.addProperty("timePeriod", e.getKey());
            t.add("appointedPeriods", e.getValue());
            times.add(t);
        }
        JsonObject r = new JsonObject();
        r.addProperty("maxAppointCount", arr(schedule, "timePeriods").size());
        r.addProperty("appointedCount", count);
        r.add("appointPeriods", taken);
        r.add("appointmentTimes", times);
        ex.ok(r);
    }

    // ---- orders --------------------------------------------------------------------------------

    private static JsonObject newOrder(JsonObject buyer, JsonObject seller, int type, BigDecimal price, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.addProperty("status", WAIT_PAY);
        o.addProperty("buyerUserId", buyer.get("id").getAsLong());
        o.addProperty("buyerNickname", str(buyer, "nickname", ""));
        o.addProperty("buyerAvatar", str(buyer, "avatar", ""));
        o.addProperty("buyerHxUsername", str(buyer, "hxUsername", ""));
        if (seller != null) {
            o.addProperty("sellerUserId", seller.get("id").getAsLong());
            o.addProperty("sellerNickname", str(seller, "nickname", ""));
            o.addProperty("sellerAvatar", str(seller, "avatar", ""));
            o.addProperty("sellerHxUsername", str(seller, "hxUsername", ""));
            o.add("astrologerType", seller.get("astrologerType"));
            o.add("astrologerFlag", seller.get("astrologerFlag"));
        }
        o.addProperty("originalPrice", price);
        o.addProperty("finalPrice", price);
        o.addProperty("contentTitle", title);
        o.addProperty("title", title);
        o.addProperty("createTime", Store.now());
        o.addProperty("expireTime", Store.format(LocalDateTime.now(Store.ZONE).plusMinutes(PAY_MINUTES)));
        o.addProperty("sellerIsConfirm", 0);
        o.addProperty("buyerIsConfirm", 0);
        o.addProperty("evaluate", 0);
        o.addProperty("evaluateContent", "");
        o.addProperty("readFlag", 0);
        return o;
    }

    /** Order: a consultation booked from an astrologer's priced service, waiting for payment. */
    private static void createOrder(Server.Exchange ex) throws Exception {
        JsonObject buyer = ex.user();
        long buyerId = buyer.get("id").getAsLong();
        JsonObject body = ex.obj();
        Long sellerId = lng(body, "sellerUserId");
        JsonObject seller = sellerId == null ? null : Store.user(sellerId);
        if (seller == null || !VoiceRoutes.isAstrologer(seller)) {
            ex.fail(1000, "咨询师不存在");
            return;
        }
        if (sellerId == buyerId) {
            ex.fail(1000, "不能向自己下单");
            return;
        }
        if (schedule(sellerId).get("isAcceptOrder").getAsInt() != 1) {
            ex.fail(1000, "咨询师暂停接单");
            return;
        }
        JsonObject goodsSku = body.has("goodsSku") && body.get("goodsSku").isJsonObject() ? body.getAsJsonObject("goodsSku") : new JsonObject();
        String third = goodsSku.has("thirdType") ? str(goodsSku.getAsJsonObject("thirdType"), "typeId") : null;
        String deliver = goodsSku.has("deliverType") ? str(goodsSku.getAsJsonObject("deliverType"), "typeId") : null;
        JsonObject sku = skuOf(sellerId, third, deliver);
        if (sku == null) {
            ex.fail(1000, "该服务暂未定价");
            return;
        }
        String question = str(body, "consultQuestion", "").trim();
        if (question.isEmpty()) {
            ex.fail(1000, "请填写问题");
            return;
        }
        String day = str(body, "orderDate");
        LocalDate date;
        try {
            date = LocalDate.parse(day == null ? "" : day.substring(0, Math.min(10, day.length())), DAY);
        } catch (Exception bad) {
            ex.fail(1000, "请选择预约日期");
            return;
        }
        LocalDate today = LocalDate.now(Store.ZONE);
        if (date.isBefore(today) || date.isAfter(today.plusDays(BOOK_DAYS - 1)) || isRestDay(schedule(sellerId), date)) {
            ex.fail(1000, "该日期不可预约");
            return;
        }
        JsonObject slot = body.has("appointmentTime") && body.get("appointmentTime").isJsonObject() ? body.getAsJsonObject("appointmentTime") : null;
        if (slot != null && booked(sellerId, date.format(DAY)).containsKey(str(slot, "appointmentTimeId", ""))) {
            ex.fail(1000, "该时段已被预约");
            return;
        }
        String[] second = type(type(third)[2]);
        int need = Integer.parseInt(second[4]);
        JsonArray recordIds = new JsonArray();
        List<String> names = new ArrayList<>();
        for (JsonElement e : arr(body, "userProfiles")) {
            String rid = str(e.getAsJsonObject(), "id");
            JsonObject record = rid == null ? null : RecordRoutes.readable(rid, buyerId);
            if (record == null) {
                ex.fail(1000, "档案不存在");
                return;
            }
            recordIds.add(rid);
            names.add(str(record, "name", ""));
        }
        if (recordIds.size() < need) {
            ex.fail(1000, need == 2 ? "至少添加2个咨询人" : "请添加咨询人");
            return;
        }
        BigDecimal price = sku.get("price").getAsBigDecimal();
        JsonObject o = newOrder(buyer, seller, TYPE_CONSULT, price, sku.get("title").getAsString());
        o.addProperty("_kind", "consult");
        for (String k : new String[]{"firstType", "secondType", "thirdType", "deliverType"}) o.add(k, sku.get(k));
        o.addProperty("skuId", sku.get("id").getAsString());
        o.addProperty("consultQuestion", question);
        o.addProperty("consultDirection", type(third)[1]);
        o.addProperty("consultPerson", String.join("、", names));
        o.add("recordIds", recordIds);
        o.addProperty("orderDate", date.format(DAY));
        if (slot != null) {
            o.add("appointmentTime", slot);
            o.addProperty("startTime", date.format(DAY) + " " + str(slot, "startTime", ""));
            o.addProperty("endTime", date.format(DAY) + " " + str(slot, "endTime", ""));
            // The service chat opens at the booked start (the order page's "进入咨询").
            o.add("joinChatTime", o.get("startTime"));
        }
        o.addProperty("consultTime", date.format(DAY) + (slot == null ? "" : " " + hourMinute(str(slot, "startTime", "")) + "-" + hourMinute(str(slot, "endTime", ""))));
        Store.insert("orders", o);
        o.addProperty("orderId", o.get("id").getAsString());
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsString());
        ex.ok(r);
    }

    /** "HH:mm" of a slot's "HH:mm:ss". */
    private static String hourMinute(String time) {
        return time.length() > 5 ? time.substring(0, 5) : time;
    }

    /** A paid voice-room session's order (AstrologerVoiceOrderResult as createOrderByVoice answers). */
    static JsonObject voiceOrder(JsonObject buyer, JsonObject session, BigDecimal price, int deductionType) {
        JsonObject seller = Store.user(session.get("astrologerUserId").getAsLong());
        JsonObject o = newOrder(buyer, seller, 5, price, "语音连线");
        o.addProperty("_kind", "voice");
        o.addProperty("status", FINISHED);
        o.addProperty("paymentTime", Store.now());
        o.addProperty("voiceSessionId", session.get("id").getAsLong());
        o.addProperty("deductionType", deductionType);
        Store.insert("orders", o);
        o.addProperty("orderId", o.get("id").getAsString());
        return o;
    }

    static JsonObject voiceOrderResult(JsonObject o) {
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsString());
        r.add("type", o.get("type"));
        JsonObject content = new JsonObject();
        content.add("voiceSessionId", o.get("voiceSessionId"));
        r.add("orderContent", content);
        r.addProperty("originalPrice", o.get("originalPrice").getAsBigDecimal().intValue());
        r.addProperty("finalPrice", o.get("finalPrice").getAsBigDecimal().intValue());
        r.addProperty("paymentType", 0);
        r.add("sellerUser", party(o, "seller"));
        r.add("buyerUser", party(o, "buyer"));
        r.addProperty("orderDate", o.get("createTime").getAsString().substring(0, 10));
        r.add("paymentTime", o.get("paymentTime"));
        r.add("status", o.get("status"));
        r.add("createTime", o.get("createTime"));
        r.add("updateTime", o.get("createTime"));
        r.addProperty("delFlag", "0");
        r.add("readFlag", o.get("readFlag"));
        return r;
    }

    private static JsonObject party(JsonObject o, String who) {
        JsonObject p = new JsonObject();
        p.add("userId", o.get(who + "UserId"));
        p.add("nickname", o.get(who + "Nickname"));
        p.add("hxUsername", o.get(who + "HxUsername"));
        p.add("avatar", o.get(who + "Avatar"));
        p.add("isConfirm", o.get(who + "IsConfirm"));
        return p;
    }

    /** A paid 1:1 call's order. */
    static JsonObject callOrder(JsonObject buyer, JsonObject seller, BigDecimal price) {
        JsonObject o = newOrder(buyer, seller, 6, price, "语音通话");
        o.addProperty("_kind", "call");
        o.addProperty("status", WAIT_SERVICE);
        o.addProperty("paymentTime", Store.now());
        Store.insert("orders", o);
        o.addProperty("orderId", o.get("id").getAsString());
        return o;
    }

    /** Whether [userId] bought (and paid for) the article [contentId]. For the content routes. */
    public static boolean hasPaidContent(long userId, String contentId) {
        for (JsonObject o : Store.table("orders").values()) {
            if ("article".equals(str(o, "_kind")) && Long.valueOf(userId).equals(lng(o, "buyerUserId"))
                    && String.valueOf(contentId).equals(str(o, "contentId")) && o.get("status").getAsInt() != WAIT_PAY
                    && o.get("status").getAsInt() != CANCELLED && o.get("status").getAsInt() != REFUNDED) return true;
        }
        return false;
    }

    /** Order for a priced article (createOrderByContent: contentId), paid from the wallet. */
    private static void articleOrder(Server.Exchange ex) throws Exception {
        JsonObject buyer = ex.user();
        long buyerId = buyer.get("id").getAsLong();
        String contentId = str(ex.obj(), "contentId");
        JsonObject article = contentId == null ? null : Store.get("articles", contentId);
        BigDecimal price = article != null && article.has("price") && !article.get("price").isJsonNull() ? article.get("price").getAsBigDecimal() : BigDecimal.ZERO;
        if (article == null || price.signum() <= 0) {
            ex.fail(1000, "文章不存在或无需付费");
            return;
        }
        if (hasPaidContent(buyerId, contentId)) {
            ex.fail(1000, "已购买该文章");
            return;
        }
        JsonObject author = Store.user(article.get("userId").getAsLong());
        JsonObject o = null;
        for (JsonObject old : Store.table("orders").values()) {
            if ("article".equals(str(old, "_kind")) && Long.valueOf(buyerId).equals(lng(old, "buyerUserId"))
                    && contentId.equals(str(old, "contentId")) && old.get("status").getAsInt() == WAIT_PAY) o = old;
        }
        if (o == null) {
            o = newOrder(buyer, author, TYPE_ARTICLE, price, str(article, "title", ""));
            o.addProperty("_kind", "article");
            o.addProperty("contentId", contentId);
            if (author != null) {
                o.addProperty("authorUserId", author.get("id").getAsString());
                o.addProperty("authorName", str(author, "nickname", ""));
            }
            Store.insert("orders", o);
            o.addProperty("orderId", o.get("id").getAsString());
        }
        // The app creates the order once the wallet dialog found the balance enough: it is paid
        // from the wallet at once (the app calls nothing else), or refused as 1007 when short.
        if (!WalletRoutes.debit(buyerId, price, str(article, "title", "文章解锁"))) {
            ex.fail(WalletRoutes.BALANCE_SHORT, "钱包余额不足");
            return;
        }
        o.addProperty("status", FINISHED);
        o.addProperty("paymentTime", Store.now());
        JsonObject r = new JsonObject();
        r.addProperty("id", o.get("id").getAsString());
        r.addProperty("type", TYPE_ARTICLE);
        r.addProperty("sellerUserId", str(o, "sellerUserId", ""));
        ex.ok(r);
    }

    private static boolean isBuyer(JsonObject o, long userId) {
        return Long.valueOf(userId).equals(lng(o, "buyerUserId"));
    }

    private static boolean isSeller(JsonObject o, long userId) {
        return Long.valueOf(userId).equals(lng(o, "sellerUserId"));
    }

    /** The order if [userId] is a party to it, else null (answering "订单不存在"). */
    private static JsonObject own(Server.Exchange ex, long userId, String orderId) throws Exception {
        JsonObject o = orderId == null ? null : Store.get("orders", orderId);
        if (o == null || !(isBuyer(o, userId) || isSeller(o, userId))) {
            ex.fail(1000, "订单不存在");
            return null;
        }
        return o;
    }

    /** An unpaid order past its payment time is cancelled. */
    private static void expire(JsonObject o) {
        if (o.get("status").getAsInt() != WAIT_PAY) return;
        String expire = str(o, "expireTime");
        if (expire != null && LocalDateTime.parse(expire, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")).isBefore(LocalDateTime.now(Store.ZONE))) {
            o.addProperty("status", CANCELLED);
            o.addProperty("cancelTime", Store.now());
        }
    }

    private static void orderList(Server.Exchange ex, boolean asBuyer) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Integer status = integer(body, "status");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.table("orders").values()) {
            if (!"consult".equals(str(o, "_kind"))) continue;
            if (asBuyer ? !isBuyer(o, userId) || o.has("_buyerDeleted") : !isSeller(o, userId) || o.has("_sellerDeleted")) continue;
            expire(o);
            if (status != null && status != -1 && o.get("status").getAsInt() != status) continue;
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
        Integer current = integer(body, "current");
        Integer size = integer(body, "size");
        int c = current == null ? 1 : current;
        int s = size == null ? 20 : size;
        JsonArray list = new JsonArray();
        for (int i = (c - 1) * s; i < Math.min(rows.size(), c * s); i++) list.add(listItem(rows.get(i), asBuyer));
        ex.ok(list);
    }

    private static JsonObject listItem(JsonObject o, boolean asBuyer) {
        JsonObject i = new JsonObject();
        i.addProperty("orderId", o.get("id").getAsString());
        i.add("type", o.get("type"));
        i.addProperty("contentTitle", str(o, "contentTitle", ""));
        i.addProperty("consultQuestion", str(o, "consultQuestion", ""));
        i.add("finalPrice", o.get("finalPrice"));
        i.add("originalPrice", o.get("originalPrice"));
        i.addProperty("refundPrice", o.has("refundPrice") ? o.get("refundPrice").getAsBigDecimal() : BigDecimal.ZERO);
        i.addProperty("sellerNickname", str(o, "sellerNickname", ""));
        i.addProperty("buyerNickname", str(o, "buyerNickname", ""));
        i.add("status", o.get("status"));
        for (String k : new String[]{"expireTime", "paymentTime", "refundTime", "cancelTime", "createTime", "orderDate", "startTime", "endTime"}) {
            i.addProperty(k, str(o, k, ""));
        }
        i.addProperty("refundStatus", o.has("refundStatus") ? o.get("refundStatus").getAsInt() : 0);
        i.addProperty("deliverType", o.has("deliverType") ? str(o.getAsJsonObject("deliverType"), "typeId", "") : "");
        i.add("sellerIsConfirm", o.get("sellerIsConfirm"));
        i.addProperty("readFlag", asBuyer ? 1 : o.get("readFlag").getAsInt());
        return i;
    }

    private static void notReadCount(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        int n = 0;
        for (JsonObject o : Store.table("orders").values()) {
            if ("consult".equals(str(o, "_kind")) && isSeller(o, userId) && o.get("readFlag").getAsInt() == 0 && o.get("status").getAsInt() != WAIT_PAY) n++;
        }
        ex.ok(n);
    }

    /** OrderDetail, as the buyer or the seller sees it (the seller's view marks the order read). */
    private static void detail(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        expire(o);
        if (isSeller(o, userId)) o.addProperty("readFlag", 1);
        ex.ok(detailView(o));
    }

    /** DocumentEntityItem list: the order's own records, as the record list gives them, for its buyer and astrologer. */
    private static void records(Server.Exchange ex) throws Exception {
        JsonObject o = own(ex, ex.userId(), ex.path("orderId"));
        if (o == null) return;
        JsonArray list = new JsonArray();
        for (JsonElement rid : arr(o, "recordIds")) {
            JsonObject r = Store.get("records", rid.getAsString());
            if (r != null) list.add(RecordRoutes.item(r));
        }
        ex.ok(list);
    }

    static JsonObject detailView(JsonObject o) {
        JsonObject d = Store.pub(o);
        d.addProperty("orderId", o.get("id").getAsString());
        for (String k : new String[]{"buyerNickname", "consultDirection", "consultPerson", "consultTime", "createTime", "sellerNickname",
                "evaluateContent", "sellerHxUsername", "buyerHxUsername", "nearStartTime"}) {
            if (!d.has(k)) d.addProperty(k, "");
        }
        JsonObject none = goodsType("", "");
        for (String k : new String[]{"firstType", "secondType", "thirdType", "deliverType"}) if (!d.has(k)) d.add(k, none);
        if (!d.has("sellerUserId")) d.addProperty("sellerUserId", 0);
        if (!d.has("refundPrice")) d.addProperty("refundPrice", 0);
        if (!d.has("refundAmount")) d.add("refundAmount", d.get("refundPrice"));
        d.addProperty("currentTime", Store.now());
        long remaining = 0;
        if (o.get("status").getAsInt() == WAIT_PAY && str(o, "expireTime") != null) {
            LocalDateTime expire = LocalDateTime.parse(str(o, "expireTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            remaining = Math.max(0, java.time.Duration.between(LocalDateTime.now(Store.ZONE), expire).getSeconds());
        }
        d.addProperty("payRemainingTime", remaining);
        JsonArray profiles = new JsonArray();
        long buyer = o.get("buyerUserId").getAsLong();
        for (JsonElement rid : arr(o, "recordIds")) {
            JsonObject r = Store.get("records", rid.getAsString());
            if (r == null) continue;
            JsonObject p = new JsonObject();
            p.addProperty("nickname", str(r, "name", ""));
            p.addProperty("relation", r.has("groupId") && !r.get("groupId").isJsonNull() ? r.get("groupId").getAsLong() : 0);
            p.addProperty("userId", buyer);
            profiles.add(p);
        }
        d.add("userProfiles", profiles);
        if (!d.has("nearStartDeductRatio")) d.addProperty("nearStartDeductRatio", 0);
        if (!d.has("astrologerType")) d.addProperty("astrologerType", 0);
        if (!d.has("astrologerFlag")) d.addProperty("astrologerFlag", 0);
        return d;
    }

    /** The buyer cancels an order not yet paid. */
    private static void cancel(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        expire(o);
        if (!isBuyer(o, userId) || o.get("status").getAsInt() != WAIT_PAY) {
            ex.fail(1000, o.get("status").getAsInt() == CANCELLED ? "订单已取消" : "订单已支付，请申请退款");
            return;
        }
        o.addProperty("status", CANCELLED);
        o.addProperty("cancelTime", Store.now());
        ex.ok("取消成功");
    }

    /** A party removes a closed order from their own list. */
    private static void delete(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        expire(o);
        int status = o.get("status").getAsInt();
        if (status != FINISHED && status != CANCELLED && status != REFUNDED && status != 6) {
            ex.fail(1000, "订单进行中，不能删除");
            return;
        }
        o.addProperty(isBuyer(o, userId) ? "_buyerDeleted" : "_sellerDeleted", true);
        ex.ok(true);
    }

    /** EvaluateRequest: the buyer rates a served order (1-5), which finishes it. */
    private static void evaluate(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject o = own(ex, userId, str(body, "orderId"));
        if (o == null) return;
        Integer stars = integer(body, "evaluate");
        if (!isBuyer(o, userId) || o.get("status").getAsInt() != WAIT_COMMENT) {
            ex.fail(1000, "当前订单不能评价");
            return;
        }
        if (stars == null || stars < 1 || stars > 5) {
            ex.fail(1000, "请选择评分");
            return;
        }
        o.addProperty("evaluate", stars);
        o.addProperty("evaluateContent", str(body, "content", ""));
        o.addProperty("status", FINISHED);
        ex.ok("评价成功");
    }

    /**
     * A party signs the service card (orderId, cardMsgId): when both have, the service starts. The
     * card, as it now stands, goes into the service group again.
     */
    private static void confirm(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, str(ex.obj(), "orderId"));
        if (o == null) return;
        int status = o.get("status").getAsInt();
        if (status != WAIT_SERVICE && status != ON_SERVICE) {
            ex.fail(1000, "订单未支付或已结束");
            return;
        }
        o.addProperty(isSeller(o, userId) ? "sellerIsConfirm" : "buyerIsConfirm", 1);
        if (o.get("sellerIsConfirm").getAsInt() == 1 && o.get("buyerIsConfirm").getAsInt() == 1 && status == WAIT_SERVICE) {
            o.addProperty("status", ON_SERVICE);
        }
        postCard(o);
        ex.ok(true);
    }

    /** Either party ends the service; the buyer may then evaluate. */
    private static void endSession(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, str(ex.obj(), "orderId"));
        if (o == null) return;
        int status = o.get("status").getAsInt();
        if (status != WAIT_SERVICE && status != ON_SERVICE) {
            ex.fail(1000, "当前订单不能结束服务");
            return;
        }
        o.addProperty("status", WAIT_COMMENT);
        o.addProperty("realEndTime", Store.now());
        ex.ok(true);
    }

    /** Whether the order's service chat may be entered (paid and not closed). */
    private static void checkMsg(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        int status = o.get("status").getAsInt();
        ex.ok(status == WAIT_SERVICE || status == ON_SERVICE || status == WAIT_COMMENT);
    }

    /** OrderChatBean: the order's service group (made on first request once paid). */
    private static void chatGroup(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        if (o.get("status").getAsInt() == WAIT_PAY || o.get("status").getAsInt() == CANCELLED) {
            ex.fail(1000, "订单未支付");
            return;
        }
        if (!o.has("groupId")) o.addProperty("groupId", "order" + o.get("id").getAsString());
        JsonObject r = new JsonObject();
        r.add("groupId", o.get("groupId"));
        r.add("buyer", party(o, "buyer"));
        r.add("seller", party(o, "seller"));
        ex.ok(r);
    }

    /**
     * SendSignCardBean: the order's sign-in card. The chat asks for it on opening, with
     * isCompensateSend 1 when it holds no card yet: the card is then sent into the service group.
     */
    private static void signInCard(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject o = own(ex, userId, str(body, "orderId"));
        if (o == null) return;
        if (o.get("status").getAsInt() != WAIT_SERVICE && o.get("status").getAsInt() != ON_SERVICE) {
            ex.fail(1000, "订单未支付或已结束");
            return;
        }
        if (!o.has("groupId")) o.addProperty("groupId", "order" + o.get("id").getAsString());
        JsonObject card = Integer.valueOf(1).equals(integer(body, "isCompensateSend")) ? postCard(o) : card(o, str(o, "cardMsgId", ""));
        card.addProperty("msgType", "signInCard");
        ex.ok(card);
    }

    private static JsonObject card(JsonObject o, String cardMsgId) {
        JsonObject card = new JsonObject();
        for (String who : new String[]{"buyer", "seller"}) {
            card.add(who + "HxUsername", o.get(who + "HxUsername"));
            card.add(who + "IsConfirm", o.get(who + "IsConfirm"));
            card.add(who + "Nickname", o.get(who + "Nickname"));
            card.add(who + "UserId", o.get(who + "UserId"));
            card.add(who + "Avatar", o.get(who + "Avatar"));
        }
        card.addProperty("cardMsgId", cardMsgId);
        card.add("groupId", o.get("groupId"));
        return card;
    }

    /**
     * Sends the order's sign-in card into its service group through the IM relay: a custom message
     * of msgType "sign" whose string params are the card's fields (OrderSignBean).
     */
    private static JsonObject postCard(JsonObject o) {
        if (!o.has("groupId")) o.addProperty("groupId", "order" + o.get("id").getAsString());
        JsonObject card = card(o, "card" + Store.nextId());
        o.add("cardMsgId", card.get("cardMsgId"));
        JsonObject params = new JsonObject();
        params.addProperty("msgType", "sign");
        for (Map.Entry<String, JsonElement> e : card.entrySet()) {
            params.addProperty(e.getKey(), e.getValue() == null || e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        JsonObject body = new JsonObject();
        body.addProperty("event", "sign");
        body.add("params", params);
        ImRelayRoutes.post(card.get("cardMsgId").getAsString(), str(o, "groupId"), "GroupChat", "CUSTOM", body, new JsonObject());
        return card;
    }

    // ---- refunds -------------------------------------------------------------------------------

    /** OrderFundConfigBean: seconds before the start within which a fee is kept, and that fee in percent. */
    private static void refundConfig(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        JsonObject r = new JsonObject();
        r.addProperty("refundTime", 24 * 3600);
        r.addProperty("deductionRatio", nearStart(o) ? 20 : 0);
        ex.ok(r);
    }

    private static boolean nearStart(JsonObject o) {
        String start = str(o, "startTime");
        if (start == null || start.length() < 16) return false;
        LocalDateTime s = LocalDateTime.parse(start.substring(0, 16), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        return s.isBefore(LocalDateTime.now(Store.ZONE).plusHours(24));
    }

    /** ReFundBean: the buyer of a paid, not yet served order gets the price (less any fee) back to the wallet. */
    private static void applyRefund(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        JsonObject o = own(ex, userId, str(body, "orderId"));
        if (o == null) return;
        if (!isBuyer(o, userId) || o.get("status").getAsInt() != WAIT_SERVICE || o.has("refundStatus")) {
            ex.fail(1000, "当前订单不能申请退款");
            return;
        }
        String reason = str(body, "reason", "").trim();
        if (reason.isEmpty()) {
            ex.fail(1000, "请填写退款原因");
            return;
        }
        BigDecimal price = o.get("finalPrice").getAsBigDecimal();
        BigDecimal refund = nearStart(o) ? price.multiply(BigDecimal.valueOf(80)).divide(BigDecimal.valueOf(100)) : price;
        WalletRoutes.credit(userId, refund, "订单退款");
        o.addProperty("reason", reason);
        o.add("refundImages", body.has("images") && !body.get("images").isJsonNull() ? body.get("images") : new JsonArray());
        o.addProperty("refundStatus", 1);
        o.addProperty("refundPrice", refund);
        o.addProperty("refundAmount", refund);
        o.addProperty("refundTime", Store.now());
        o.addProperty("status", refund.compareTo(price) == 0 ? REFUNDED : 6);
        ex.ok("退款成功");
    }

    /** Whether a refund was already asked for this order. */
    private static void refundStatus(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = own(ex, userId, ex.path("orderId"));
        if (o == null) return;
        ex.ok(o.has("refundStatus"));
    }

    // ---- purchases -----------------------------------------------------------------------------

    /** QuestionReportOrderBean list: the user's paid orders of a type (body: type, current, size). */
    private static void purchaseList(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Integer type = integer(body, "type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : Store.table("orders").values()) {
            if (!isBuyer(o, userId) || o.get("status").getAsInt() == WAIT_PAY || o.get("status").getAsInt() == CANCELLED) continue;
            if (type != null && o.get("type").getAsInt() != type) continue;
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> o.get("id").getAsLong()).reversed());
        Integer current = integer(body, "current");
        Integer size = integer(body, "size");
        int c = current == null ? 1 : current;
        int s = size == null ? 10 : size;
        JsonArray list = new JsonArray();
        for (int i = (c - 1) * s; i < Math.min(rows.size(), c * s); i++) list.add(purchaseView(rows.get(i)));
        ex.ok(list);
    }

    private static JsonObject purchaseView(JsonObject o) {
        JsonObject p = new JsonObject();
        p.addProperty("orderId", o.get("id").getAsString());
        p.addProperty("contentTitle", str(o, "contentTitle", ""));
        p.addProperty("finalPrice", o.get("finalPrice").getAsBigDecimal().intValue());
        p.addProperty("originalPrice", o.get("originalPrice").getAsBigDecimal().intValue());
        for (String k : new String[]{"buyerNickname", "buyerAvatar", "paymentTime", "createTime", "sellerAvatar", "sellerNickname", "sellerHxUsername"}) {
            p.addProperty(k, str(o, k, ""));
        }
        p.addProperty("sellerUserId", str(o, "sellerUserId", ""));
        p.addProperty("description", str(o, "consultQuestion", ""));
        JsonArray records = new JsonArray();
        for (JsonElement rid : arr(o, "recordIds")) {
            JsonObject r = Store.get("records", rid.getAsString());
            if (r != null) records.add(RecordRoutes.item(r));
        }
        p.add("userProfiles", records);
        return p;
    }

    private static void purchase(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject o = Store.get("orders", ex.path("orderId"));
        if (o == null || !isBuyer(o, userId)) {
            ex.fail(1000, "订单不存在");
            return;
        }
        ex.ok(purchaseView(o));
    }

}
