// Part of the app backend stand-in: the diamond wallet. A wallet starts at zero. Diamonds come only
// from a recharge order that the payment vendor reports paid; no vendor reaches this server, so
// every recharge order stays unpaid here. They go out when an order is paid from the balance. Test
// payments stay refused, as on the production server.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static backend.Server.integer;
import static backend.Server.str;

public final class WalletRoutes {
    static final int PAY_ALIPAY = 1;
    static final int PAY_WECHAT = 2;
    /** Recharge order states, and the PayStatusResponse.status values (0 = paid). */
    static final int PAID = 0;
    static final int UNPAID = 1;
    /** Wallet log trade types. */
    static final int TRADE_RECHARGE = 1;
    static final int TRADE_PAY = 2;
    static final int TRADE_REFUND = 3;
    /** The order code the app reads as "balance too low". */
    public static final int BALANCE_SHORT = 1007;

    private WalletRoutes() {
    }

    static void register() {
        Server.route("GET", "/api/order/wallet/app/info/{deviceType}", WalletRoutes::info);
        Server.route("POST", "/api/order/walletLog/app/log/page", WalletRoutes::logPage);
        Server.route("POST", "/api/order/wallet/app/recharge", WalletRoutes::recharge);
        Server.route("POST", "/api/order/pay/app/pay", WalletRoutes::pay);
        Server.route("POST", "/api/order/pay/app/pay/query", WalletRoutes::query);
        Server.route("GET", "/api/order/pay/getPayType", WalletRoutes::payTypes);
        Server.route("GET", "/api/order/pay/app/order/pay/{orderId}", WalletRoutes::payOrder);
        Server.route("GET", "/api/order/pay/app/order/pay/{orderId}/{orderType}", WalletRoutes::payOrder);
        Server.route("GET", "/api/order/pay/testPay/{orderId}", ex -> ex.fail(1000, "测试支付已关闭"));
    }

    // ---- the wallet ----------------------------------------------------------------------------

    /** The user's wallet row {id, userId, balance, createTime, updateTime}, made at zero on first use. */
    public static JsonObject wallet(long userId) {
        for (JsonObject w : Store.table("wallets").values()) {
            if (w.get("userId").getAsLong() == userId) return w;
        }
        JsonObject w = new JsonObject();
        w.addProperty("userId", userId);
        w.addProperty("balance", BigDecimal.ZERO);
        w.addProperty("createTime", Store.now());
        w.addProperty("updateTime", Store.now());
        return Store.insert("wallets", w);
    }

    public static BigDecimal balance(long userId) {
        return wallet(userId).get("balance").getAsBigDecimal();
    }

    /**
     * Takes an amount from the user's balance for an order (logged as a payment); false, and no
     * change, when the balance is too low. For other areas' order routes.
     */
    public static boolean debit(long userId, BigDecimal amount, String tradeName) {
        JsonObject w = wallet(userId);
        BigDecimal balance = w.get("balance").getAsBigDecimal();
        if (amount.signum() < 0 || balance.compareTo(amount) < 0) return false;
        move(w, amount.negate(), TRADE_PAY, tradeName);
        return true;
    }

    /** Gives an amount back to the user's balance (logged as an order refund). For order routes. */
    public static void credit(long userId, BigDecimal amount, String tradeName) {
        if (amount.signum() > 0) move(wallet(userId), amount, TRADE_REFUND, tradeName);
    }

    private static void move(JsonObject w, BigDecimal amount, int tradeType, String tradeName) {
        w.addProperty("balance", w.get("balance").getAsBigDecimal().add(amount));
        w.addProperty("updateTime", Store.now());
        JsonObject log = new JsonObject();
        log.addProperty("userId", w.get("userId").getAsLong());
        log.addProperty("tradeType", tradeType);
        log.addProperty("tradeName", tradeName);
        log.addProperty("virtualCoin", amount);
        log.addProperty("createTime", Store.now());
        Store.insert("walletLogs", log);
        log.addProperty("logId", log.get("id").getAsLong());
    }

    private static void info(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject w = wallet(userId);
        JsonObject bean = new JsonObject();
        bean.addProperty("walletId", w.get("id").getAsLong());
        bean.add("balance", w.get("balance"));
        JsonArray plans = new JsonArray();
        String device = ex.path("deviceType");
        for (JsonElement p : Store.config("rechargePlans").getAsJsonArray()) {
            String type = str(p.getAsJsonObject(), "type");
            if (type == null || type.equalsIgnoreCase(device)) plans.add(p);
        }
        bean.add("planList", plans);
        bean.addProperty("isClose", false);
        ex.ok(bean);
    }

    private static void logPage(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Integer tradeType = integer(body, "tradeType");
        List<JsonObject> logs = new ArrayList<>();
        for (JsonObject l : Store.table("walletLogs").values()) {
            if (l.get("userId").getAsLong() != userId) continue;
            if (tradeType != null && tradeType != 0 && l.get("tradeType").getAsInt() != tradeType) continue;
            logs.add(0, l);
        }
        Integer current = integer(body, "current");
        Integer size = integer(body, "size");
        ex.ok(Server.page(logs, current == null ? 1 : current, size == null ? 10 : size));
    }

    // ---- recharge ------------------------------------------------------------------------------

    /** A recharge order for a plan (planId) or a custom number of diamonds (virtualCoin), unpaid. */
    private static JsonObject newRecharge(long userId, JsonObject body) {
        Long planId = Server.lng(body, "planId");
        BigDecimal coins = null;
        BigDecimal amount = null;
        if (planId != null) {
            for (JsonElement p : Store.config("rechargePlans").getAsJsonArray()) {
                JsonObject plan = p.getAsJsonObject();
                if (planId.equals(Server.lng(plan, "planId"))) {
                    coins = plan.get("virtualCoin").getAsBigDecimal();
                    amount = plan.get("amount").getAsBigDecimal();
                }
            }
        } else if (Server.lng(body, "virtualCoin") != null && Server.lng(body, "virtualCoin") > 0) {
            coins = BigDecimal.valueOf(Server.lng(body, "virtualCoin"));
            JsonElement rate = Store.config("coinsPerYuan");
            BigDecimal perYuan = rate.isJsonPrimitive() ? rate.getAsBigDecimal() : BigDecimal.TEN;
            amount = coins.divide(perYuan, 2, java.math.RoundingMode.UP);
        }
        if (coins == null) return null;
        JsonObject order = new JsonObject();
        order.addProperty("userId", userId);
        if (planId != null) order.addProperty("planId", planId);
        order.addProperty("virtualCoin", coins);
        order.addProperty("amount", amount);
        Integer payType = integer(body, "payType");
        order.addProperty("payType", payType == null ? PAY_ALIPAY : payType);
        order.addProperty("status", UNPAID);
        order.addProperty("createTime", Store.now());
        return Store.insert("rechargeOrders", order);
    }

    private static void recharge(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject order = newRecharge(userId, ex.obj());
        if (order == null) {
            ex.fail(1000, "充值方案不存在");
            return;
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("id", order.get("id").getAsLong());
        bean.addProperty("userId", userId);
        bean.addProperty("balance", balance(userId));
        bean.add("createTime", order.get("createTime"));
        bean.add("updateTime", order.get("createTime"));
        ex.ok(bean);
    }

    /** PayResponseBean: the order id and the vendor's pay parameters for the app's pay SDK. */
    private static void pay(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        Integer payType = integer(body, "payType");
        if (payType == null || (payType != PAY_ALIPAY && payType != PAY_WECHAT)) {
            ex.fail(1000, "不支持的支付方式");
            return;
        }
        JsonObject order = newRecharge(userId, body);
        if (order == null) {
            ex.fail(1000, "充值方案不存在");
            return;
        }
        String orderId = order.get("id").getAsString();
        String amount = order.get("amount").getAsBigDecimal().toPlainString();
        JsonObject bean = new JsonObject();
        bean.addProperty("orderId", orderId);
        if (payType == PAY_ALIPAY) {
            // Unlike an order string signed with the Alipay server SDK, this one has no sign or
            // sign_type field. out_trade_no is the recharge order id and total_amount is its price
            // as a plain decimal: for example, 100 diamonds at 10 per yuan gives 10.00.
            String orderStr = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + orderId
                    + "&total_amount=" + amount + "&subject=" + URLEncoder.encode(order.get("virtualCoin").getAsString() + "钻石", StandardCharsets.UTF_8)
                    + "&timestamp=" + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8);
            JsonObject ali = new JsonObject();
            ali.addProperty("orderStr", orderStr);
            bean.add("aliPayResult", ali);
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "stand-in");
            wx.addProperty("partnerId", "stand-in");
            // WeChat issues the prepay id from its unified order call, but here it is "wx"
            // followed by the order id, so order 42 gives wx42.
            wx.addProperty("prepayId", "wx" + orderId);
            wx.addProperty("packageVal", "Sign=WXPay");
            wx.addProperty("nonceStr", Store.randomHex(8));
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // WeChat signs app pay parameters over all the fields with the merchant key. This sign
            // instead is the first 32 characters of AccountRoutes.sha256 over the order id joined
            // to the amount, upper-cased.
            wx.addProperty("sign", AccountRoutes.sha256(orderId + amount).substring(0, 32).toUpperCase());
            bean.add("wxPayResult", wx);
        }
        ex.ok(bean);
    }

    private static void query(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject order = Store.get("rechargeOrders", str(ex.obj(), "orderId"));
        if (order == null || order.get("userId").getAsLong() != userId) {
            ex.fail(1000, "订单不存在");
            return;
        }
        JsonObject status = new JsonObject();
        status.add("status", order.get("status"));
        ex.ok(status);
    }

    private static void payTypes(Server.Exchange ex) throws Exception {
        ex.user();
        JsonObject types = new JsonObject();
        JsonObject ali = new JsonObject();
        ali.addProperty("enable", true);
        ali.addProperty("name", "支付宝");
        ali.addProperty("type", PAY_ALIPAY);
        JsonObject wx = new JsonObject();
        wx.addProperty("enable", true);
        wx.addProperty("name", "微信支付");
        wx.addProperty("type", PAY_WECHAT);
        types.add("alipay", ali);
        types.add("wechatPay", wx);
        ex.ok(types);
    }

    // ---- paying an order from the balance ------------------------------------------------------

    /**
     * Pays an order (table "orders", rows as OrderDetail: id = orderId, buyerUserId, finalPrice,
     * status 0 = waiting for payment, becoming 1) from the buyer's balance. OrderPayBean /
     * PayStatus / QuestionPayResult: no errorCode when paid, 1007 when the balance is too low. A
     * report order's text, held back until then, joins the order once it is paid.
     */
    private static void payOrder(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject order = Store.get("orders", ex.path("orderId"));
        JsonObject result = new JsonObject();
        if (order == null || Server.lng(order, "buyerUserId") == null || Server.lng(order, "buyerUserId") != userId) {
            ex.fail(1000, "订单不存在");
            return;
        }
        if (integer(order, "status") != null && integer(order, "status") != 0) {
            ex.fail(1000, "订单已支付或已关闭");
            return;
        }
        BigDecimal price = order.has("finalPrice") ? order.get("finalPrice").getAsBigDecimal() : BigDecimal.ZERO;
        if (!debit(userId, price, str(order, "title", "订单支付"))) {
            result.addProperty("errorCode", BALANCE_SHORT);
            result.addProperty("msg", "钱包余额不足");
            ex.ok(result);
            return;
        }
        order.addProperty("status", 1);
        order.addProperty("paymentTime", Store.now());
        if (order.has("_reportContent")) order.add("reportContent", order.remove("_reportContent"));
        result.addProperty("msg", "支付成功");
        ex.ok(result);
    }
}
