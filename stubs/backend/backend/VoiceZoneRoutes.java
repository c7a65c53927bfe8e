// Part of the app backend stand-in: the consulting zones of the connect screens. A zone is a
// counselor category of the accounts (tagCategoryList: id, categoryName); its list holds the
// counselors of that category that pass the screen's filters (RequestAstrologerMore: zone, live
// only, nickname, price range on the lowest service price, sex, tools, fields, styles, signs).
// The price ranges offered by the filter are seed.json's config ("priceRanges").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.Server.arr;
import static backend.Server.integer;
import static backend.Server.lng;
import static backend.Server.str;

final class VoiceZoneRoutes {
    private VoiceZoneRoutes() {
    }

    static void register() {
        Server.route("POST", "/api/im/voiceZone/list", VoiceZoneRoutes::zones);
        Server.route("POST", "/api/im/voiceZone/astrologerList", VoiceZoneRoutes::astrologers);
        Server.route("GET", "/api/im/voiceZone/priceRanges", ex -> ex.ok(Store.config("priceRanges")));
    }

    /** The counselor's zones: category id -> name. */
    private static Map<Long, String> zonesOf(JsonObject user) {
        Map<Long, String> out = new LinkedHashMap<>();
        for (JsonElement e : arr(user, "tagCategoryList")) {
            Long id = lng(e.getAsJsonObject(), "id");
            if (id != null) out.put(id, str(e.getAsJsonObject(), "categoryName", ""));
        }
        return out;
    }

    /** Whether any wanted id is among the ids of the setting's list; no wanted id matches all. */
    private static boolean anyId(JsonObject q, String key, JsonObject setting, String listKey) {
        JsonArray wanted = arr(q, key);
        if (wanted.size() == 0) return true;
        for (JsonElement have : arr(setting, listKey)) {
            Long id = have.isJsonObject() ? lng(have.getAsJsonObject(), "id") : null;
            for (JsonElement w : wanted) if (id != null && id == w.getAsLong()) return true;
        }
        return false;
    }

    /** Whether the counselor (user, its AstrologerListBean.Record r) passes the request q. */
    private static boolean matches(JsonObject user, JsonObject r, JsonObject q) {
        long id = user.get("id").getAsLong();
        Long zone = lng(q, "zoneId");
        if (zone != null && !zonesOf(user).containsKey(zone)) return false;
        if (Integer.valueOf(1).equals(integer(q, "liveStatus")) && r.get("onlineFlag").getAsInt() != 1) return false;
        String nickname = str(q, "nickname", "").trim();
        if (!nickname.isEmpty() && !str(user, "nickname", "").contains(nickname)) return false;
        // The request's sex is 1 for men and 0 for women
        Integer sex = integer(q, "sex");
        if (sex != null && (sex == 1) != Integer.valueOf(1).equals(integer(user, "sex"))) return false;
        Integer from = integer(q, "priceRangeStart");
        Integer to = integer(q, "priceRangeEnd");
        if (from != null || to != null) {
            if (!r.has("minPrice")) return false;
            BigDecimal p = r.get("minPrice").getAsBigDecimal();
            if (from != null && p.compareTo(BigDecimal.valueOf(from)) < 0) return false;
            if (to != null && p.compareTo(BigDecimal.valueOf(to)) > 0) return false;
        }
        JsonObject s = ConsultRoutes.setting(id);
        JsonArray signs = arr(q, "skilledConstellations");
        boolean sign = signs.size() == 0;
        for (JsonElement w : signs) sign |= arr(s, "skilledConstellations").contains(w);
        return sign && anyId(q, "skilledToolsIds", s, "skilledTools") && anyId(q, "skilledFieldIds", s, "skilledField")
                && anyId(q, "homeStyleIds", s, "style");
    }

    /** AstrologerVoiceInfo of a counselor. */
    private static JsonObject voiceInfo(JsonObject user, JsonObject r) {
        long id = user.get("id").getAsLong();
        JsonObject s = ConsultRoutes.setting(id);
        JsonObject room = VoiceRoutes.openRoom(id);
        JsonObject v = new JsonObject();
        v.addProperty("astrologerUserId", id);
        v.addProperty("astrologerUserNickName", str(r, "nickname", ""));
        v.addProperty("astrologerUserAvatar", str(r, "avatar", ""));
        v.add("astrologerType", r.get("astrologerType"));
        v.add("astrologerSex", user.get("sex"));
        v.addProperty("liveStatus", room == null ? 0 : 1);
        v.addProperty("roomTitle", room == null ? "" : str(VoiceRoutes.conf(id), "roomTitle", ""));
        if (room != null) v.add("voiceStatus", room.get("voiceStatus"));
        v.add("favorableRate", r.get("favorableRate"));
        v.addProperty("isAcceptOrder", r.get("acceptOrderFlag").getAsInt() == 1);
        if (r.has("minPrice")) v.addProperty("consultantPrice", r.get("minPrice").getAsBigDecimal().intValue());
        for (String k : new String[]{"skilledField", "skilledTools", "style", "workYears", "consultantHours", "caseNumber"}) v.add(k, s.get(k));
        return v;
    }

    /** The counselors passing the request, as [user, record] pairs. */
    private static List<JsonObject[]> matching(Server.Exchange ex) throws Exception {
        long me = ex.userId();
        JsonObject q = ex.obj();
        List<JsonObject[]> out = new ArrayList<>();
        for (JsonObject u : Store.table("users").values()) {
            if (!VoiceRoutes.isAstrologer(u) || u.get("id").getAsLong() == me) continue;
            JsonObject r = ConsultRoutes.record(u);
            if (matches(u, r, q)) out.add(new JsonObject[]{u, r});
        }
        return out;
    }

    /** ConnectionRecommendBeanV3 list: each zone that has a matching counselor, with them. */
    private static void zones(Server.Exchange ex) throws Exception {
        Long wanted = lng(ex.obj(), "zoneId");
        Map<Long, JsonObject> zones = new LinkedHashMap<>();
        for (JsonObject[] m : matching(ex)) {
            for (Map.Entry<Long, String> z : zonesOf(m[0]).entrySet()) {
                if (wanted != null && !wanted.equals(z.getKey())) continue;
                JsonObject zone = zones.computeIfAbsent(z.getKey(), k -> {
                    JsonObject o = new JsonObject();
                    o.addProperty("zoneId", k);
                    o.addProperty("zoneName", z.getValue());
                    o.add("astrologerVoiceInfos", new JsonArray());
                    return o;
                });
                zone.getAsJsonArray("astrologerVoiceInfos").add(voiceInfo(m[0], m[1]));
            }
        }
        JsonArray out = new JsonArray();
        zones.values().forEach(out::add);
        ex.ok(out);
    }

    /** AstrologerListBean.Record list of the matching counselors. */
    private static void astrologers(Server.Exchange ex) throws Exception {
        JsonArray out = new JsonArray();
        for (JsonObject[] m : matching(ex)) out.add(m[1]);
        ex.ok(out);
    }
}
