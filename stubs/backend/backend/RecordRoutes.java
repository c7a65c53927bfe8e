// Part of the app backend stand-in: birth records ("档案") of a user: list, add or edit, delete,
// detail, pin/unpin, details of a list of ids, and whether the user has a record of their own
// (relation 0). Places are area ids of the location list (seed config "locations").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.str;

final class RecordRoutes {
    static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");
    private static final int DEFAULT_GROUP = 14;

    private RecordRoutes() {
    }

    static void register() {
        Server.route("POST", "/api/xingchen/record/list", RecordRoutes::list);
        Server.route("POST", "/api/xingchen/record/addOrUpdate", RecordRoutes::save);
        Server.route("POST", "/api/xingchen/record/delete", RecordRoutes::delete);
        Server.route("GET", "/api/xingchen/record/detail/{recordId}", RecordRoutes::detail);
        Server.route("POST", "/api/xingchen/record/top", ex -> pin(ex, true));
        Server.route("POST", "/api/xingchen/record/unTop", ex -> pin(ex, false));
        Server.route("POST", "/api/xingchen/record/listDetails", RecordRoutes::listDetails);
        Server.route("GET", "/api/xingchen/record/checkUserRecord", RecordRoutes::checkUserRecord);
        Server.route("GET", "/base/label/group", ex -> ex.ok(Store.config("labelGroups")));
        Server.route("GET", "/base/info_source", ex -> ex.ok(Store.config("infoSources")));
    }

    // ---- reading -------------------------------------------------------------------------------

    private static List<JsonObject> recordsOf(long userId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : Store.table("records").values()) {
            if (r.get("userId").getAsLong() == userId) out.add(r);
        }
        // Pinned first (latest pin first), then newest first.
        out.sort(Comparator.comparing((JsonObject r) -> str(r, "_top", "")).reversed()
                .thenComparing(Comparator.comparing((JsonObject r) -> r.get("id").getAsLong()).reversed()));
        return out;
    }

    static JsonObject selfRecord(long userId) {
        for (JsonObject r : Store.table("records").values()) {
            if (r.get("userId").getAsLong() == userId && Integer.valueOf(0).equals(integer(r, "relation"))) return r;
        }
        return null;
    }

    /**
     * A record the user may read: their own, or one attached to an order (table "orders", field
     * "recordIds") in which they are buyer or seller.
     */
    static JsonObject readable(String id, long userId) {
        JsonObject r = Store.get("records", id);
        if (r == null) return null;
        if (r.get("userId").getAsLong() == userId) return r;
        for (JsonObject o : Store.table("orders").values()) {
            boolean party = Long.valueOf(userId).equals(Server.lng(o, "buyerUserId")) || Long.valueOf(userId).equals(Server.lng(o, "sellerUserId"));
            if (!party) continue;
            for (JsonElement rid : arr(o, "recordIds")) {
                if (rid.getAsString().equals(id)) return r;
            }
        }
        return null;
    }

    /** DocumentEntityItem as sent: the record plus the name of its group. */
    static JsonObject item(JsonObject r) {
        JsonObject o = Store.pub(r);
        String group = "";
        for (JsonElement g : Store.config("labelGroups").getAsJsonArray()) {
            if (String.valueOf(integer(r, "groupId")).equals(str(g.getAsJsonObject(), "id"))) group = str(g.getAsJsonObject(), "name", "");
        }
        o.addProperty("group", group);
        o.addProperty("isTop", r.has("_top"));
        return o;
    }

    private static void list(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        String name = AccountRoutes.blankToNull(str(body, "name"));
        Set<String> groups = new LinkedHashSet<>();
        for (JsonElement g : arr(body, "labelIds")) groups.add(g.getAsString());
        if (str(body, "groupId") != null) groups.add(str(body, "groupId"));
        JsonArray data = new JsonArray();
        JsonObject self = null;
        for (JsonObject r : recordsOf(userId)) {
            if (Integer.valueOf(0).equals(integer(r, "relation"))) {
                self = item(r);
                continue;
            }
            if (name != null && !str(r, "name", "").contains(name)) continue;
            if (!groups.isEmpty() && !groups.contains(String.valueOf(integer(r, "groupId")))) continue;
            data.add(item(r));
        }
        JsonObject entity = new JsonObject();
        entity.add("data", data);
        entity.add("self", self);
        ex.ok(entity);
    }

    private static void detail(Server.Exchange ex) throws Exception {
        JsonObject r = readable(ex.path("recordId"), ex.userId());
        if (r == null) {
            ex.fail(1000, "档案不存在");
            return;
        }
        ex.ok(item(r));
    }

    private static void listDetails(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonArray out = new JsonArray();
        for (String id : ids(ex.json())) {
            JsonObject r = readable(id, userId);
            if (r != null) out.add(item(r));
        }
        ex.ok(out);
    }

    private static void checkUserRecord(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject self = selfRecord(userId);
        JsonObject o = new JsonObject();
        o.addProperty("hasRecord", !recordsOf(userId).isEmpty());
        o.add("self", self == null ? null : item(self));
        o.addProperty("updateTime", self == null ? null : str(self, "updateTime"));
        ex.ok(o);
    }

    // ---- writing -------------------------------------------------------------------------------

    private static void save(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        JsonObject body = ex.obj();
        String error = validate(body);
        if (error != null) {
            ex.fail(1000, error);
            return;
        }
        String id = AccountRoutes.blankToNull(str(body, "id"));
        JsonObject r;
        if (id != null) {
            r = Store.get("records", id);
            if (r == null || r.get("userId").getAsLong() != userId) {
                ex.fail(1000, "档案不存在");
                return;
            }
        } else {
            Integer relation = integer(body, "relation");
            r = relation != null && relation == 0 ? selfRecord(userId) : null;
            if (r == null) {
                r = new JsonObject();
                r.addProperty("userId", userId);
                r.addProperty("createTime", Store.now());
                Store.insert("records", r);
                r.addProperty("id", r.get("id").getAsString());
            }
        }
        Integer relation = integer(body, "relation");
        if (relation != null && relation == 0) {
            JsonObject self = selfRecord(userId);
            if (self != null && self != r) {
                ex.fail(1000, "已有本人档案");
                return;
            }
        }
        for (String k : new String[]{"name", "sex", "relation", "birth", "birthPlace", "residencePlace", "dst", "taFlag"}) {
            if (body.has(k) && !body.get(k).isJsonNull()) r.add(k, body.get(k).deepCopy());
        }
        r.addProperty("groupId", integer(body, "groupId") == null ? DEFAULT_GROUP : integer(body, "groupId"));
        if (!r.has("residencePlace")) r.add("residencePlace", r.get("birthPlace").deepCopy());
        if (!r.has("dst")) r.addProperty("dst", false);
        r.addProperty("updateTime", Store.now());
        // The user's own record holds the user's birth: it is the profile's birthday too (to the
        // second, as the profile page reads and writes it).
        if (Integer.valueOf(0).equals(integer(r, "relation"))) ex.user().addProperty("birthday", str(r.getAsJsonObject("birth"), "date") + ":00");
        ex.ok(item(r));
    }

    /** A problem with the record sent, or null. */
    private static String validate(JsonObject body) {
        String name = AccountRoutes.blankToNull(str(body, "name"));
        if (name == null || name.length() > 20) return "请填写档案名称（20字以内）";
        JsonObject birth = body.has("birth") && body.get("birth").isJsonObject() ? body.getAsJsonObject("birth") : null;
        if (birth == null) return "请填写出生时间";
        try {
            LocalDateTime t = LocalDateTime.parse(str(birth, "date", ""), BIRTH);
            if (t.getYear() < 1800 || t.getYear() > 2100) return "出生时间超出范围";
        } catch (DateTimeParseException e) {
            return "出生时间格式不正确";
        }
        if (ChartRoutes.zone(str(birth, "timeZone")) == null) return "时区不正确";
        if (place(body.get("birthPlace")) == null) return "请选择出生地点";
        if (body.has("residencePlace") && !body.get("residencePlace").isJsonNull() && place(body.get("residencePlace")) == null) return "现居地点不存在";
        return null;
    }

    /** The area of a Place ({placeId, mode}) in the location list: {name, id, lat, lon}, or null. */
    static JsonObject place(JsonElement placeEl) {
        if (placeEl == null || !placeEl.isJsonObject()) return null;
        String id = str(placeEl.getAsJsonObject(), "placeId");
        if (id == null) return null;
        if (id.endsWith(".0")) id = id.substring(0, id.length() - 2);
        for (JsonElement p : Store.config("locations").getAsJsonArray()) {
            for (JsonElement c : arr(p.getAsJsonObject(), "city")) {
                for (JsonElement a : arr(c.getAsJsonObject(), "area")) {
                    if (id.equals(str(a.getAsJsonObject(), "id"))) return a.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static void delete(Server.Exchange ex) throws Exception {
        long userId = ex.userId();
        List<String> ids = ids(ex.json());
        int removed = 0;
        for (String id : ids) {
            JsonObject r = Store.get("records", id);
            if (r == null || r.get("userId").getAsLong() != userId) continue;
            if (Integer.valueOf(0).equals(integer(r, "relation"))) {
                ex.fail(1000, "本人档案不能删除");
                return;
            }
        }
        for (String id : ids) {
            JsonObject r = Store.get("records", id);
            if (r != null && r.get("userId").getAsLong() == userId) {
                Store.remove("records", id);
                removed++;
            }
        }
        if (removed == 0) {
            ex.fail(1000, "档案不存在");
            return;
        }
        ex.ok(removed);
    }

    private static void pin(Server.Exchange ex, boolean top) throws Exception {
        long userId = ex.userId();
        int changed = 0;
        for (String id : ids(ex.json())) {
            JsonObject r = Store.get("records", id);
            if (r == null || r.get("userId").getAsLong() != userId) continue;
            if (top) r.addProperty("_top", Store.now() + "#" + Store.nextId()); else r.remove("_top");
            changed++;
        }
        if (changed == 0) {
            ex.fail(1000, "档案不存在");
            return;
        }
        ex.ok(true);
    }

    /** Record ids from a body: a list, or an object with id / recordId / ids / recordIds. */
    static List<String> ids(JsonElement body) {
        List<String> out = new ArrayList<>();
        if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) out.add(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString());
        } else if (body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            for (String k : new String[]{"id", "recordId"}) if (str(o, k) != null) out.add(str(o, k));
            for (String k : new String[]{"ids", "recordIds"}) for (JsonElement e : arr(o, k)) out.add(e.getAsString());
        }
        out.removeIf(s -> s == null || s.isEmpty());
        return out;
    }
}
