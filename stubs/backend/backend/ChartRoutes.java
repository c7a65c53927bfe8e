// Part of the app backend stand-in: chart data on the xingpan host, computed (Astro) from the birth
// date, time, time zone and place of the records named in the request: natal, sky-now, transits,
// solar/lunar returns, solar arc, secondary/tertiary progressions, firdaria, and the two-person
// charts (comparison, composite, time-space midpoint, Marks, and their progressions). Chart
// settings (points shown, orbs, house system) are kept per user, chart kind and style.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static backend.Server.arr;
import static backend.Server.str;

final class ChartRoutes {
    /** The points of a chart: the ten planets, the nodes and the four angles. */
    static final String[] POINTS = {"Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Uranus", "Neptune",
            "Pluto", "North Node", "South Node", "Ascendant", "Midheaven", "Descendant", "IC"};
    static final String[] POINT_NAMES = {"太阳", "月亮", "水星", "金星", "火星", "木星", "土星", "天王星", "海王星", "冥王星",
            "北交点", "南交点", "上升", "中天", "下降", "天底"};
    /** The points of the parameter page's aspect grid, in its row order. */
    private static final String[] PHASE_GRID = {"Sun", "Moon", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Uranus",
            "Neptune", "Pluto", "Ascendant", "Midheaven"};
    static final int[] ASPECTS = {0, 60, 90, 120, 180, 30, 45, 135, 150};
    static final String[] ASPECT_NAMES = {"合", "六合", "刑", "拱", "冲", "十二分", "八分", "补八分", "梅花"};
    private static final String[] RULER = {"Mars", "Venus", "Mercury", "Moon", "Sun", "Mercury", "Venus", "Mars", "Jupiter", "Saturn", "Saturn", "Jupiter"};
    private static final String[] EXALT = {"Sun", "Moon", null, "Jupiter", null, "Mercury", "Saturn", null, null, "Mars", null, "Venus"};
    private static final String[][] TRIPLICITY = {{"Sun", "Jupiter", "Saturn"}, {"Venus", "Moon", "Mars"},
            {"Saturn", "Mercury", "Jupiter"}, {"Venus", "Mars", "Moon"}};
    private static final String[][] TERM_RULERS = {
            {"Jupiter", "Venus", "Mercury", "Mars", "Saturn"}, {"Venus", "Mercury", "Jupiter", "Saturn", "Mars"},
            {"Mercury", "Jupiter", "Venus", "Mars", "Saturn"}, {"Mars", "Venus", "Mercury", "Jupiter", "Saturn"},
            {"Jupiter", "Venus", "Saturn", "Mercury", "Mars"}, {"Mercury", "Venus", "Jupiter", "Mars", "Saturn"},
            {"Saturn", "Mercury", "Jupiter", "Venus", "Mars"}, {"Mars", "Venus", "Mercury", "Jupiter", "Saturn"},
            {"Jupiter", "Venus", "Mercury", "Saturn", "Mars"}, {"Mercury", "Jupiter", "Venus", "Saturn", "Mars"},
            {"Mercury", "Venus", "Jupiter", "Mars", "Saturn"}, {"Venus", "Jupiter", "Mercury", "Mars", "Saturn"}};
    private static final int[][] TERM_ENDS = {{6, 12, 20, 25, 30}, {8, 14, 22, 27, 30}, {6, 12, 17, 24, 30}, {7, 13, 19, 26, 30},
            {6, 11, 18, 24, 30}, {7, 17, 21, 28, 30}, {6, 14, 21, 28, 30}, {7, 11, 19, 24, 30}, {12, 17, 21, 26, 30},
            {7, 14, 22, 26, 30}, {7, 13, 20, 25, 30}, {12, 16, 19, 28, 30}};
    private static final String[] CHALDEAN = {"Saturn", "Jupiter", "Mars", "Sun", "Venus", "Mercury", "Moon"};
    private static final Map<String, Integer> JOY = Map.of("Mercury", 1, "Moon", 3, "Venus", 5, "Mars", 6, "Sun", 9, "Jupiter", 11, "Saturn", 12);
    private static final String[] ELEMENTS = {"火象", "土象", "风象", "水象"};
    private static final String[] MODES = {"基本", "固定", "变动"};

    private ChartRoutes() {
    }

    static void register() {
        for (String kind : new String[]{"self", "time", "xingyun", "solar", "lunar", "arc", "sanxian", "cixian"}) {
            Server.route("POST", "/astrolabe/" + kind + "_data", ex -> single(ex, kind));
        }
        Server.route("POST", "/astrolabe/fada_data", ChartRoutes::fada);
        for (String kind : new String[]{"bijiao", "bici", "bisan", "zuhe", "zuci", "zusan", "shikong", "shici", "shisan", "mapan", "maci", "masan"}) {
            Server.route("POST", "/astrolabe_hepan/" + kind + "_data", ex -> pair(ex, kind));
        }
        Server.route("POST", "/astrolabe_setting/get_setting", ChartRoutes::getSetting);
        Server.route("POST", "/astrolabe_setting/save", ChartRoutes::saveSetting);
        Server.route("POST", "/astrolabe_setting/reset", ChartRoutes::resetSetting);
    }

    // ---- one moment at one place -----------------------------------------------------------------

    /** Positions of POINTS, their daily motion and the house cusps for a moment and place. */
    static final class Sky {
        double jd;
        double lat;
        double lon;
        ZoneId zone;
        double[] lons = new double[POINTS.length];
        double[] speeds = new double[POINTS.length];
        double[] cusps;

        Sky copy() {
            Sky s = new Sky();
            s.jd = jd;
            s.lat = lat;
            s.lon = lon;
            s.zone = zone;
            s.lons = lons.clone();
            s.speeds = speeds.clone();
            s.cusps = cusps.clone();
            return s;
        }

        LocalDateTime local() {
            return Astro.fromJulianDay(jd).atOffset(ZoneOffset.UTC).atZoneSameInstant(zone).toLocalDateTime();
        }
    }

    static Sky sky(double jd, double lat, double lon, ZoneId zone, String houseSystem) {
        Sky s = new Sky();
        s.jd = jd;
        s.lat = lat;
        s.lon = lon;
        s.zone = zone;
        for (int i = 0; i < 10; i++) {
            s.lons[i] = Astro.longitude(i, jd);
            s.speeds[i] = Astro.speed(i, jd);
        }
        s.lons[10] = Astro.meanNode(jd);
        s.lons[11] = Astro.norm(s.lons[10] + 180);
        s.speeds[10] = s.speeds[11] = -0.053;
        s.cusps = Astro.houses(jd, lat, lon, houseSystem);
        setAngles(s);
        return s;
    }

    private static void setAngles(Sky s) {
        s.lons[12] = s.cusps[0];
        s.lons[13] = s.cusps[9];
        s.lons[14] = Astro.norm(s.cusps[0] + 180);
        s.lons[15] = Astro.norm(s.cusps[9] + 180);
    }

    /** The same sky with every point and cusp moved by an arc (solar arc directions). */
    private static Sky directed(Sky natal, double arc) {
        Sky s = natal.copy();
        for (int i = 0; i < s.lons.length; i++) s.lons[i] = Astro.norm(s.lons[i] + arc);
        for (int i = 0; i < 12; i++) s.cusps[i] = Astro.norm(s.cusps[i] + arc);
        return s;
    }

    /** Midpoint composite: each point and cusp at the nearer midpoint of the two. */
    private static Sky composite(Sky a, Sky b) {
        Sky s = a.copy();
        for (int i = 0; i < s.lons.length; i++) {
            s.lons[i] = Astro.norm(a.lons[i] + Astro.diff(a.lons[i], b.lons[i]) / 2);
            s.speeds[i] = (a.speeds[i] + b.speeds[i]) / 2;
        }
        for (int i = 0; i < 12; i++) s.cusps[i] = Astro.norm(a.cusps[i] + Astro.diff(a.cusps[i], b.cusps[i]) / 2);
        setAngles(s);
        s.lons[11] = Astro.norm(s.lons[10] + 180);
        s.jd = (a.jd + b.jd) / 2;
        return s;
    }

    /** Time-space midpoint of two skies (Davison). */
    private static Sky midpoint(Sky a, Sky b, String houseSystem) {
        double lat = (a.lat + b.lat) / 2;
        double lon = a.lon + Astro.diff(a.lon, b.lon) / 2;
        return sky((a.jd + b.jd) / 2, lat, lon, a.zone, houseSystem);
    }

    /** Secondary (a day for a year) or tertiary (a day for a month) progression to a date. */
    private static Sky progressed(Sky natal, double jdAt, boolean tertiary, String houseSystem) {
        double ageDays = jdAt - natal.jd;
        double jd = natal.jd + ageDays / (tertiary ? 27.321661 : 365.242190);
        return sky(jd, natal.lat, natal.lon, natal.zone, houseSystem);
    }

    // ---- requests ------------------------------------------------------------------------------

    /** The chart's subject: the record's birth moment, birth place, residence place and zone. */
    record Subject(JsonObject record, double jd, double lat, double lon, double resLat, double resLon, ZoneId zone) {
    }

    static Subject subject(Server.Exchange ex, String id) {
        if (id == null) return null;
        JsonObject r = RecordRoutes.readable(id, ex.userId());
        if (r == null) return null;
        JsonObject birth = r.getAsJsonObject("birth");
        ZoneId zone = zone(str(birth, "timeZone"));
        LocalDateTime local = LocalDateTime.parse(str(birth, "date"), RecordRoutes.BIRTH);
        if (Boolean.TRUE.equals(r.has("dst") && r.get("dst").getAsBoolean())) local = local.minusHours(1);
        double jd = Astro.julianDay(local.atZone(zone).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime());
        JsonObject bp = RecordRoutes.place(r.get("birthPlace"));
        JsonObject rp = RecordRoutes.place(r.get("residencePlace"));
        if (rp == null) rp = bp;
        return new Subject(r, jd, bp.get("lat").getAsDouble(), bp.get("lon").getAsDouble(),
                rp.get("lat").getAsDouble(), rp.get("lon").getAsDouble(), zone);
    }

    /** A time zone as the app writes it: "GMT+8", "UTC-5:30", "东8"/"西5", "+8", or a zone id; blank = UTC+8. */
    static ZoneId zone(String tz) {
        if (tz == null || tz.trim().isEmpty()) return ZoneOffset.ofHours(8);
        String z = tz.trim().replace("东", "+").replace("西", "-").replace("GMT", "").replace("UTC", "");
        try {
            if (z.isEmpty() || z.equals("0")) return ZoneOffset.UTC;
            if (z.matches("[+-]?\\d{1,2}(:\\d{2})?")) {
                if (!z.startsWith("+") && !z.startsWith("-")) z = "+" + z;
                String[] hm = z.substring(1).split(":");
                int sign = z.startsWith("-") ? -1 : 1;
                return ZoneOffset.ofHoursMinutes(sign * Integer.parseInt(hm[0]), sign * (hm.length > 1 ? Integer.parseInt(hm[1]) : 0));
            }
            return ZoneId.of(tz.trim());
        } catch (DateTimeException | NumberFormatException e) {
            return null;
        }
    }

    /** The request's "date" ("yyyy-MM-dd HH:mm[:ss]", in the zone given) as a Julian day; now when absent. */
    private static double dateJd(JsonObject body, ZoneId zone) {
        String d = AccountRoutes.blankToNull(str(body, "date"));
        LocalDateTime local;
        if (d == null) {
            local = LocalDateTime.now(zone);
        } else {
            String t = d.trim().replace('T', ' ').replace('/', '-');
            if (t.length() == 10) t += " 12:00";
            try {
                local = LocalDateTime.parse(t.substring(0, 16), RecordRoutes.BIRTH);
            } catch (DateTimeParseException | StringIndexOutOfBoundsException e) {
                throw new IllegalArgumentException("日期格式不正确: " + d);
            }
        }
        return Astro.julianDay(local.atZone(zone).withZoneSameInstant(ZoneOffset.UTC).toLocalDateTime());
    }

    private static String recordId(JsonObject body, String key) {
        String id = AccountRoutes.blankToNull(str(body, key));
        if (id == null && key.equals("recordId")) {
            String outer = AccountRoutes.blankToNull(str(body, "outerId"));
            if (outer != null && !outer.contains(",")) id = outer;
        }
        return id;
    }

    private static boolean isClassical(JsonObject body) {
        return "Classical".equalsIgnoreCase(str(body, "type"));
    }

    private static void single(Server.Exchange ex, String kind) throws Exception {
        JsonObject body = ex.obj();
        Subject p = subject(ex, recordId(body, "recordId"));
        if (p == null) {
            ex.fail(1000, "档案不存在");
            return;
        }
        boolean classical = isClassical(body);
        boolean dbl = "double".equals(str(body, "style")) || kind.equals("xingyun");
        String category = category(kind) + ("double".equals(str(body, "style")) ? "_double" : "");
        JsonObject setting = setting(ex.userOrNull(), classical ? "Classical" : "Modern", category);
        String hs = str(setting, "houseType", "Placidus");
        boolean atBirthPlace = "Birth".equals(str(setting, "fanZhaoPlace"));
        double lat = atBirthPlace ? p.lat() : p.resLat(), lon = atBirthPlace ? p.lon() : p.resLon();
        Sky natal = sky(p.jd(), p.lat(), p.lon(), p.zone(), hs);
        double at;
        try {
            at = dateJd(body, p.zone());
        } catch (IllegalArgumentException e) {
            ex.fail(1000, e.getMessage());
            return;
        }
        Sky inner = natal, outer = null;
        switch (kind) {
            case "time" -> inner = sky(at, p.resLat(), p.resLon(), p.zone(), hs);
            case "xingyun" -> outer = sky(at, p.resLat(), p.resLon(), p.zone(), hs);
            case "solar", "lunar" -> {
                int body0 = kind.equals("solar") ? 0 : 1;
                double start = at - (kind.equals("solar") ? 366 : 28);
                double ret = Astro.nextReturn(body0, natal.lons[body0], start);
                while (true) {
                    double next = Astro.nextReturn(body0, natal.lons[body0], ret + (kind.equals("solar") ? 300 : 20));
                    if (next > at || next <= ret) break;
                    ret = next;
                }
                Sky r = sky(ret, lat, lon, p.zone(), hs);
                if (dbl) {
                    inner = r;
                    outer = natal;
                } else {
                    inner = r;
                }
            }
            case "arc", "sanxian", "cixian" -> {
                // Solar arc: the progressed Sun's advance over the natal Sun, applied to every point.
                Sky moved = kind.equals("arc")
                        ? directed(natal, Astro.norm(progressed(natal, at, false, hs).lons[0] - natal.lons[0]))
                        : progressed(natal, at, kind.equals("sanxian"), hs);
                if (dbl) outer = moved; else inner = moved;
            }
            default -> {
                // natal chart
            }
        }
        ex.ok(bean(inner, outer, setting, classical));
    }

    private static void pair(Server.Exchange ex, String kind) throws Exception {
        JsonObject body = ex.obj();
        String id1 = recordId(body, "recordId1"), id2 = recordId(body, "recordId2");
        String outerId = AccountRoutes.blankToNull(str(body, "outerId"));
        if ((id1 == null || id2 == null) && outerId != null && outerId.contains(",")) {
            String[] ids = outerId.split(",");
            if (id1 == null) id1 = ids[0];
            if (id2 == null && ids.length > 1) id2 = ids[1];
        }
        Subject a = subject(ex, id1), b = subject(ex, id2);
        if (a == null || b == null) {
            ex.fail(1000, "档案不存在");
            return;
        }
        boolean classical = isClassical(body);
        String category = kind + ("double".equals(str(body, "style")) ? "_double" : "");
        JsonObject setting = setting(ex.userOrNull(), classical ? "Classical" : "Modern", category);
        String hs = str(setting, "houseType", "Placidus");
        Sky na = sky(a.jd(), a.lat(), a.lon(), a.zone(), hs);
        Sky nb = sky(b.jd(), b.lat(), b.lon(), b.zone(), hs);
        double at;
        try {
            at = dateJd(body, a.zone());
        } catch (IllegalArgumentException e) {
            ex.fail(1000, e.getMessage());
            return;
        }
        Sky inner, outer = null;
        switch (kind) {
            case "bijiao" -> {
                inner = na;
                outer = nb;
            }
            case "bici", "bisan" -> {
                inner = na;
                outer = progressed(nb, at, kind.equals("bisan"), hs);
            }
            case "zuhe" -> inner = composite(na, nb);
            case "zuci", "zusan" -> inner = composite(progressed(na, at, kind.equals("zusan"), hs), progressed(nb, at, kind.equals("zusan"), hs));
            case "shikong" -> inner = midpoint(na, nb, hs);
            case "shici", "shisan" -> inner = progressed(midpoint(na, nb, hs), at, kind.equals("shisan"), hs);
            case "mapan" -> inner = midpoint(na, midpoint(na, nb, hs), hs);
            default -> inner = progressed(midpoint(na, midpoint(na, nb, hs), hs), at, kind.equals("masan"), hs);
        }
        ex.ok(bean(inner, outer, setting, classical));
    }

    static String category(String kind) {
        return switch (kind) {
            case "self" -> "benming";
            case "time" -> "tianxiang";
            case "solar" -> "rifan";
            case "lunar" -> "yuefan";
            case "arc" -> "rihu";
            default -> kind;
        };
    }

    // ---- the AstrolabeBean ---------------------------------------------------------------------

    private static JsonObject bean(Sky inner, Sky outer, JsonObject setting, boolean classical) {
        double first = Astro.norm(180 - inner.cusps[0]);
        Map<String, JsonObject> open = opened(setting);
        JsonArray stars = stars(inner, first, false);
        JsonArray outers = outer == null ? new JsonArray() : stars(outer, first, true);
        for (JsonElement s : stars) houseOf(s.getAsJsonObject(), inner.cusps);
        for (JsonElement s : outers) houseOf(s.getAsJsonObject(), inner.cusps);
        // A two-ring chart's inner stars list their aspects to the outer ring (what it is read for).
        phases(stars, outer == null ? stars : outers, open, outer == null);
        if (outer != null) {
            phases(outers, stars, open, false);
            benMing(stars, outers, open);
        }
        scores(stars);
        scores(outers);
        JsonObject b = new JsonObject();
        b.add("star", stars);
        b.add("filterSettingStar", onlyOpen(stars, open));
        JsonArray openStars = onlyOpen(stars, open);
        b.add("paramsAstrolabeFilter", openStars);
        JsonArray withPhase = new JsonArray();
        JsonArray planets = new JsonArray();
        for (JsonElement s : openStars) {
            if (Arrays.asList(PHASE_GRID).contains(str(s.getAsJsonObject(), "name"))) withPhase.add(s);
            if (Arrays.asList(Astro.PLANETS).contains(str(s.getAsJsonObject(), "name"))) planets.add(s);
        }
        b.add("paramsPhaseFilter", withPhase);
        b.add("paramsPlanetFilter", planets);
        b.add("house", houses(inner, stars, first, open));
        b.add("outerStar", outers);
        b.add("filterSettingOutStar", onlyOpen(outers, open));
        b.add("struct", patterns(stars, open));
        b.add("statements", statements(stars));
        b.addProperty("firstDegree", round(first));
        JsonArray dignity = dignities(inner, stars);
        b.add("dignity", dignity);
        b.add("filterDignity", onlyOpen(dignity, open, "star"));
        JsonArray accidental = accidentals(inner, stars);
        b.add("accidental", accidental);
        b.add("filterAccidental", onlyOpen(accidental, open, "star"));
        b.add("mutualReception", receptions(inner));
        b.add("outerDignity", outer == null ? new JsonArray() : dignities(outer, outers));
        b.addProperty("date", inner.local().format(RecordRoutes.BIRTH));
        return b;
    }

    private static JsonArray stars(Sky s, double first, boolean isOut) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < POINTS.length; i++) {
            JsonObject star = new JsonObject();
            star.addProperty("name", POINTS[i]);
            star.addProperty("degree", round(s.lons[i]));
            star.addProperty("xyDegree", round(Astro.norm(s.lons[i] + first)));
            star.addProperty("textDegree", round(Astro.norm(s.lons[i] + first)));
            star.addProperty("signDegree", Astro.signDegree(s.lons[i]));
            star.addProperty("signName", Astro.SIGNS[Astro.signIndex(s.lons[i])]);
            star.addProperty("state", i < 12 && s.speeds[i] < 0 && i > 1 && i < 10 ? "逆" : "顺");
            star.addProperty("speed", s.speeds[i]);
            star.addProperty("isOut", isOut);
            star.addProperty("isSelected", false);
            JsonObject d = i < 7 ? essential(POINTS[i], s.lons[i], isDay(s)) : null;
            star.addProperty("classicalScore", d == null ? 0 : d.get("score").getAsLong());
            star.add("status", d == null ? new JsonArray() : d.get("status").deepCopy());
            for (String k : new String[]{"phaseList", "filterRepeatPhase", "filterSettingPhase", "filterParameterPhase", "filterBenMingPhase"}) {
                star.add(k, new JsonArray());
            }
            out.add(star);
        }
        return out;
    }

    private static void houseOf(JsonObject star, double[] cusps) {
        star.addProperty("house", Astro.houseOf(star.get("degree").getAsDouble(), cusps));
    }

    private static boolean isDay(Sky s) {
        int h = Astro.houseOf(s.lons[0], s.cusps);
        return h >= 7;
    }

    /** Point key -> its setting entry ({key, open, allowance}) across planets, axes and nodes. */
    private static Map<String, JsonObject> opened(JsonObject setting) {
        Map<String, JsonObject> m = new java.util.HashMap<>();
        for (String list : new String[]{"planets", "fourAxis", "virtualNodes", "phase"}) {
            for (JsonElement e : arr(setting, list)) m.put((list.equals("phase") ? "phase:" : "") + str(e.getAsJsonObject(), "key"), e.getAsJsonObject());
        }
        return m;
    }

    private static boolean isOpen(Map<String, JsonObject> open, String key) {
        JsonObject e = open.get(key);
        return e != null && e.has("open") && e.get("open").getAsBoolean();
    }

    private static double allowance(Map<String, JsonObject> open, String key, double fallback) {
        JsonObject e = open.get(key);
        return e != null && e.has("allowance") && !e.get("allowance").isJsonNull() ? e.get("allowance").getAsDouble() : fallback;
    }

    private static JsonArray onlyOpen(JsonArray list, Map<String, JsonObject> open) {
        return onlyOpen(list, open, "name");
    }

    private static JsonArray onlyOpen(JsonArray list, Map<String, JsonObject> open, String nameKey) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) if (isOpen(open, str(e.getAsJsonObject(), nameKey))) out.add(e);
        return out;
    }

    /** The aspect between two points, or null: Phase {name, phase, phaseName, degreeDiff, state}. */
    private static JsonObject aspect(JsonObject a, JsonObject b, Map<String, JsonObject> open, boolean onlyOpen) {
        String na = str(a, "name"), nb = str(b, "name");
        if (na.equals(nb) && a.get("isOut").getAsBoolean() == b.get("isOut").getAsBoolean()) return null;
        if ((na.equals("North Node") && nb.equals("South Node")) || (na.equals("South Node") && nb.equals("North Node"))) return null;
        // The four angles stand in fixed relation to one another: no aspects among them.
        if (isAngle(na) && isAngle(nb) && a.get("isOut").getAsBoolean() == b.get("isOut").getAsBoolean()) return null;
        double la = a.get("degree").getAsDouble(), lb = b.get("degree").getAsDouble();
        double sep = Math.abs(Astro.diff(la, lb));
        double planetOrb = (allowance(open, na, 8) + allowance(open, nb, 8)) / 2;
        for (int k = 0; k < ASPECTS.length; k++) {
            String key = "phase:" + ASPECTS[k];
            if (onlyOpen && !isOpen(open, key)) continue;
            double orb = Math.min(allowance(open, key, k < 5 ? 8 : 2), planetOrb);
            double dev = Math.abs(sep - ASPECTS[k]);
            if (dev > orb) continue;
            double relSpeed = b.get("speed").getAsDouble() - a.get("speed").getAsDouble();
            double later = Math.abs(Math.abs(Astro.diff(la, lb + relSpeed * 0.01)) - ASPECTS[k]);
            JsonObject p = new JsonObject();
            p.addProperty("name", nb);
            p.addProperty("phase", String.valueOf(ASPECTS[k]));
            p.addProperty("phaseName", ASPECT_NAMES[k]);
            p.addProperty("degreeDiff", round(dev));
            p.addProperty("state", relSpeed == 0 ? "" : later < dev ? "入相" : "出相");
            return p;
        }
        return null;
    }

    private static boolean isAngle(String name) {
        return name.equals("Ascendant") || name.equals("Midheaven") || name.equals("Descendant") || name.equals("IC");
    }

    /** Aspects of each star in `from` to the stars of `to` (same list: within one ring). */
    private static void phases(JsonArray from, JsonArray to, Map<String, JsonObject> open, boolean single) {
        for (int i = 0; i < from.size(); i++) {
            JsonObject a = from.get(i).getAsJsonObject();
            JsonArray all = new JsonArray(), repeat = new JsonArray(), setting = new JsonArray(), params = new JsonArray();
            for (int j = 0; j < to.size(); j++) {
                JsonObject b = to.get(j).getAsJsonObject();
                if (from == to && i == j) continue;
                JsonObject p = aspect(a, b, open, false);
                if (p == null) continue;
                all.add(p);
                if (from != to || j > i) repeat.add(p);
                if (isOpen(open, str(a, "name")) && isOpen(open, str(b, "name")) && isOpen(open, "phase:" + str(p, "phase"))) {
                    setting.add(p);
                    if (from != to || j > i) params.add(p);
                }
            }
            a.add("phaseList", all);
            a.add("filterRepeatPhase", repeat);
            a.add("filterSettingPhase", setting);
            a.add("filterParameterPhase", params);
            if (single) a.add("filterBenMingPhase", setting.deepCopy());
        }
    }

    /** In a two-ring chart: each inner star's aspects to the outer ring, and each outer star's to the inner. */
    private static void benMing(JsonArray inner, JsonArray outer, Map<String, JsonObject> open) {
        for (JsonElement e : inner) {
            JsonObject a = e.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonElement o : outer) {
                JsonObject p = aspect(a, o.getAsJsonObject(), open, true);
                if (p != null && isOpen(open, str(a, "name")) && isOpen(open, str(o.getAsJsonObject(), "name"))) list.add(p);
            }
            a.add("filterBenMingPhase", list);
        }
        for (JsonElement o : outer) {
            o.getAsJsonObject().add("filterBenMingPhase", o.getAsJsonObject().get("filterSettingPhase").deepCopy());
        }
    }

    private static JsonArray houses(Sky s, JsonArray stars, double first, Map<String, JsonObject> open) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < 12; i++) {
            double cusp = s.cusps[i], next = s.cusps[(i + 1) % 12];
            JsonObject h = new JsonObject();
            h.addProperty("house", i + 1);
            h.addProperty("degree", round(cusp));
            h.addProperty("xyDegree", round(Astro.norm(cusp + first)));
            h.addProperty("startDegree", round(Astro.norm(cusp + first)));
            h.addProperty("endDegree", round(Astro.norm(next + first)));
            h.addProperty("textDegree", round(Astro.norm(cusp + Astro.norm(next - cusp) / 2 + first)));
            h.addProperty("signDegree", Astro.signDegree(cusp));
            h.addProperty("signName", Astro.SIGNS[Astro.signIndex(cusp)]);
            List<String> inside = new ArrayList<>();
            for (JsonElement e : stars) {
                JsonObject st = e.getAsJsonObject();
                if (st.get("house").getAsInt() == i + 1 && isOpen(open, str(st, "name")) && !str(st, "name").matches("Ascendant|Midheaven|Descendant|IC")) inside.add(str(st, "name"));
            }
            h.addProperty("star", String.join(",", inside));
            String ruler = RULER[Astro.signIndex(cusp)];
            h.addProperty("dignityStar", ruler);
            int rulerIndex = Arrays.asList(POINTS).indexOf(ruler);
            h.addProperty("flyingStar", Astro.houseOf(s.lons[rulerIndex], s.cusps));
            out.add(h);
        }
        return out;
    }

    // ---- dignities, patterns, statements -------------------------------------------------------

    /** Essential dignity of a classical planet at a longitude: Dignity fields plus score and status. */
    private static JsonObject essential(String planet, double lon, boolean day) {
        int sign = Astro.signIndex(lon);
        double within = Astro.norm(lon) % 30;
        JsonObject d = new JsonObject();
        d.addProperty("star", planet);
        d.addProperty("sign", Astro.SIGNS[sign]);
        d.addProperty("signDegree", Astro.signDegree(lon));
        d.addProperty("ruler", RULER[sign]);
        d.addProperty("exalt", EXALT[sign] == null ? "" : EXALT[sign]);
        d.addProperty("detri", RULER[(sign + 6) % 12]);
        d.addProperty("fall", EXALT[(sign + 6) % 12] == null ? "" : EXALT[(sign + 6) % 12]);
        String[] trip = TRIPLICITY[sign % 4];
        JsonArray tripList = new JsonArray();
        for (String t : trip) tripList.add(t);
        d.add("triplicity", tripList);
        String term = TERM_RULERS[sign][4];
        for (int k = 0; k < 5; k++) {
            if (within < TERM_ENDS[sign][k]) {
                term = TERM_RULERS[sign][k];
                break;
            }
        }
        d.addProperty("term", term);
        String face = CHALDEAN[(2 + sign * 3 + (int) (within / 10)) % 7];
        d.addProperty("face", face);
        long score = 0;
        JsonArray status = new JsonArray();
        if (planet.equals(RULER[sign])) { score += 5; status.add("入庙"); }
        if (planet.equals(EXALT[sign])) { score += 4; status.add("入旺"); }
        if (planet.equals(day ? trip[0] : trip[1]) || planet.equals(trip[2])) { score += 3; status.add("三分"); }
        if (planet.equals(term)) { score += 2; status.add("界"); }
        if (planet.equals(face)) { score += 1; status.add("面"); }
        if (planet.equals(RULER[(sign + 6) % 12])) { score -= 5; status.add("落陷"); }
        if (planet.equals(EXALT[(sign + 6) % 12])) { score -= 4; status.add("失势"); }
        if (score <= 0 && status.isEmpty()) { score = -5; status.add("游走"); }
        d.addProperty("score", score);
        d.add("status", status);
        return d;
    }

    private static JsonArray dignities(Sky s, JsonArray stars) {
        JsonArray out = new JsonArray();
        boolean day = isDay(s);
        for (int i = 0; i < 7; i++) out.add(essential(POINTS[i], s.lons[i], day));
        return out;
    }

    private static JsonArray accidentals(Sky s, JsonArray stars) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject a = new JsonObject();
            String name = POINTS[i];
            int house = stars.get(i).getAsJsonObject().get("house").getAsInt();
            a.addProperty("star", name);
            a.addProperty("house", house);
            a.addProperty("sign", Astro.SIGNS[Astro.signIndex(s.lons[i])]);
            a.addProperty("signDegree", Astro.signDegree(s.lons[i]));
            double fromSun = Astro.diff(s.lons[0], s.lons[i]);
            a.addProperty("east", i == 0 ? "" : fromSun < 0 ? "东升" : "西降");
            a.addProperty("happy", JOY.containsKey(name) && JOY.get(name) == house ? "喜乐" : "");
            a.addProperty("lost", s.speeds[i] < 0 ? "逆行" : "");
            double dist = Math.abs(fromSun);
            a.addProperty("sunStatus", i == 0 ? "" : dist <= 17.0 / 60 ? "日核" : dist <= 8.5 ? "焦伤" : dist <= 17 ? "日光下" : "");
            out.add(a);
        }
        return out;
    }

    private static JsonArray receptions(Sky s) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < 7; i++) {
            for (int j = i + 1; j < 7; j++) {
                int si = Astro.signIndex(s.lons[i]), sj = Astro.signIndex(s.lons[j]);
                boolean domI = POINTS[j].equals(RULER[si]), domJ = POINTS[i].equals(RULER[sj]);
                boolean exI = POINTS[j].equals(EXALT[si]), exJ = POINTS[i].equals(EXALT[sj]);
                if (!((domI || exI) && (domJ || exJ))) continue;
                JsonObject m = new JsonObject();
                m.addProperty("star1", POINTS[i]);
                m.addProperty("star2", POINTS[j]);
                m.addProperty("status", domI && domJ ? "本垣互容" : exI && exJ ? "擢升互容" : "混合互容");
                JsonArray st = new JsonArray();
                st.add(domI ? "入庙" : "入旺");
                st.add(domJ ? "入庙" : "入旺");
                m.add("status2", st);
                out.add(m);
            }
        }
        return out;
    }

    /** Grand trines, T-squares, grand crosses and stelliums among the open planets. */
    private static JsonArray patterns(JsonArray stars, Map<String, JsonObject> open) {
        List<JsonObject> ps = new ArrayList<>();
        for (int i = 0; i < 10; i++) if (isOpen(open, POINTS[i])) ps.add(stars.get(i).getAsJsonObject());
        JsonArray out = new JsonArray();
        int n = ps.size();
        for (int a = 0; a < n; a++) for (int b = a + 1; b < n; b++) for (int c = b + 1; c < n; c++) {
            JsonObject x = ps.get(a), y = ps.get(b), z = ps.get(c);
            if (near(x, y, 120) && near(y, z, 120) && near(x, z, 120)) out.add(struct("大三角", x, y, z));
            for (JsonObject[] t : new JsonObject[][]{{x, y, z}, {x, z, y}, {y, z, x}}) {
                if (near(t[0], t[1], 180) && near(t[0], t[2], 90) && near(t[1], t[2], 90)) out.add(struct("T三角", t[0], t[1], t[2]));
            }
        }
        for (int a = 0; a < n; a++) for (int b = a + 1; b < n; b++) for (int c = b + 1; c < n; c++) for (int d = c + 1; d < n; d++) {
            JsonObject[] q = {ps.get(a), ps.get(b), ps.get(c), ps.get(d)};
            int opp = 0, sq = 0;
            for (int i = 0; i < 4; i++) for (int j = i + 1; j < 4; j++) {
                if (near(q[i], q[j], 180)) opp++;
                if (near(q[i], q[j], 90)) sq++;
            }
            if (opp == 2 && sq == 4) out.add(struct("大十字", q));
        }
        for (String sign : Astro.SIGNS) {
            List<JsonObject> in = new ArrayList<>();
            for (JsonObject p : ps) if (sign.equals(str(p, "signName"))) in.add(p);
            if (in.size() >= 3) out.add(struct("星群", in.toArray(new JsonObject[0])));
        }
        return out;
    }

    private static boolean near(JsonObject a, JsonObject b, int angle) {
        double sep = Math.abs(Astro.diff(a.get("degree").getAsDouble(), b.get("degree").getAsDouble()));
        return Math.abs(sep - angle) <= (angle == 0 ? 8 : 7);
    }

    private static JsonObject struct(String name, JsonObject... members) {
        JsonObject s = new JsonObject();
        s.addProperty("name", name);
        JsonArray detail = new JsonArray();
        for (JsonObject m : members) {
            JsonObject d = new JsonObject();
            d.add("star", m.get("name"));
            d.add("sign", m.get("signName"));
            d.add("house", m.get("house"));
            detail.add(d);
        }
        s.add("detail", detail);
        return s;
    }

    /**
     * Each star's strength out of 100 (AstrolabeScore): 50, plus 3 per point of essential dignity,
     * plus 4 per easy aspect (sextile, trine) and minus 4 per hard one (square, opposition) in the
     * aspects it is read by; its features are its dignities.
     */
    private static void scores(JsonArray stars) {
        for (JsonElement e : stars) {
            JsonObject s = e.getAsJsonObject();
            double score = 50 + 3 * s.get("classicalScore").getAsLong();
            for (JsonElement p : arr(s, "filterBenMingPhase")) {
                String phase = str(p.getAsJsonObject(), "phase");
                if (phase.equals("60") || phase.equals("120")) score += 4;
                if (phase.equals("90") || phase.equals("180")) score -= 4;
            }
            JsonArray features = new JsonArray();
            for (JsonElement st : arr(s, "status")) {
                JsonObject f = new JsonObject();
                f.add("key", st);
                f.add("showName", st);
                f.addProperty("open", true);
                features.add(f);
            }
            JsonObject a = new JsonObject();
            a.add("name", s.get("name"));
            a.addProperty("score", Math.max(0, Math.min(100, score)));
            a.add("features", features);
            s.add("astrolabeScore", a);
        }
    }

    /** Element and modality tallies of the planets and the ascendant (AstrolabeScore). */
    private static JsonArray statements(JsonArray stars) {
        double[] score = new double[7];
        List<List<String>> members = new ArrayList<>();
        for (int k = 0; k < 7; k++) members.add(new ArrayList<>());
        for (int i = 0; i <= 12; i++) {
            if (i == 10 || i == 11) continue;
            JsonObject s = stars.get(i).getAsJsonObject();
            int sign = Astro.signIndex(s.get("degree").getAsDouble());
            double w = i <= 1 || i == 12 ? 2 : 1;
            score[sign % 4] += w;
            score[4 + sign % 3] += w;
            members.get(sign % 4).add(POINTS[i]);
            members.get(4 + sign % 3).add(POINTS[i]);
        }
        JsonArray out = new JsonArray();
        for (int k = 0; k < 7; k++) {
            JsonObject a = new JsonObject();
            a.addProperty("name", k < 4 ? ELEMENTS[k] : MODES[k - 4]);
            a.addProperty("score", score[k]);
            JsonArray features = new JsonArray();
            for (String m : members.get(k)) {
                JsonObject f = new JsonObject();
                f.addProperty("key", m);
                f.addProperty("showName", POINT_NAMES[Arrays.asList(POINTS).indexOf(m)]);
                f.addProperty("open", true);
                features.add(f);
            }
            a.add("features", features);
            out.add(a);
        }
        return out;
    }

    private static double round(double v) {
        return Math.round(v * 10000.0) / 10000.0;
    }

    // ---- firdaria ------------------------------------------------------------------------------

    private static final String[] DAY_ORDER = {"Sun", "Venus", "Mercury", "Moon", "Saturn", "Jupiter", "Mars", "North Node", "South Node"};
    private static final String[] NIGHT_ORDER = {"Moon", "Saturn", "Jupiter", "Mars", "Sun", "Venus", "Mercury", "North Node", "South Node"};
    private static final String[] NIGHT_ORDER_NODES_AFTER_MARS = {"Moon", "Saturn", "Jupiter", "Mars", "North Node", "South Node", "Sun", "Venus", "Mercury"};
    private static final Map<String, Integer> FIRDAR_YEARS = Map.of("Sun", 10, "Venus", 8, "Mercury", 13, "Moon", 9,
            "Saturn", 11, "Jupiter", 12, "Mars", 7, "North Node", 3, "South Node", 2);

    /** AstrolabeFadaYunModel: the 75-year firdaria cycle holding the date, with sub-periods. */
    private static void fada(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        Subject p = subject(ex, recordId(body, "recordId"));
        if (p == null) {
            ex.fail(1000, "档案不存在");
            return;
        }
        boolean classical = isClassical(body);
        JsonObject setting = setting(ex.userOrNull(), classical ? "Classical" : "Modern", "fada");
        Sky natal = sky(p.jd(), p.lat(), p.lon(), p.zone(), str(setting, "houseType", "Placidus"));
        double at;
        try {
            at = dateJd(body, p.zone());
        } catch (IllegalArgumentException e) {
            ex.fail(1000, e.getMessage());
            return;
        }
        boolean day = isDay(natal);
        String[] order = day ? DAY_ORDER : "NodesAfterMars".equals(str(setting, "faDaPlanetOrder")) ? NIGHT_ORDER_NODES_AFTER_MARS : NIGHT_ORDER;
        double age = (at - natal.jd) / 365.242190;
        double cycleStart = Math.max(0, Math.floor(age / 75) * 75);
        LocalDateTime birth = natal.local();
        JsonArray periods = new JsonArray();
        String daYun = "", xiaoYun = "";
        double start = cycleStart;
        for (String ruler : order) {
            double years = FIRDAR_YEARS.get(ruler);
            double end = start + years;
            boolean inProcess = age >= start && age < end;
            JsonObject period = new JsonObject();
            period.addProperty("daYun", ruler);
            period.addProperty("startAge", start);
            period.addProperty("endAge", end);
            period.addProperty("startDate", dateAtAge(birth, start));
            period.addProperty("endDate", dateAtAge(birth, end));
            period.addProperty("inProcess", inProcess);
            for (String k : new String[]{"startDegree", "textDegree", "endDegree", "ageDegree"}) period.addProperty(k, 0.0);
            JsonArray subs = new JsonArray();
            if (!ruler.endsWith("Node")) {
                int from = Arrays.asList(CHALDEAN).indexOf(ruler);
                for (int k = 0; k < 7; k++) {
                    String sub = CHALDEAN[(from + k) % 7];
                    double s0 = start + years * k / 7, s1 = start + years * (k + 1) / 7;
                    boolean subIn = age >= s0 && age < s1;
                    JsonObject o = new JsonObject();
                    o.addProperty("daYun", ruler);
                    o.addProperty("xiaoYun", sub);
                    o.addProperty("startAge", s0);
                    o.addProperty("endAge", s1);
                    o.addProperty("startDate", dateAtAge(birth, s0));
                    o.addProperty("endDate", dateAtAge(birth, s1));
                    o.addProperty("inProcess", subIn);
                    for (String key : new String[]{"startDegree", "textDegree", "endDegree"}) o.addProperty(key, 0.0);
                    subs.add(o);
                    if (subIn) xiaoYun = sub;
                }
            } else if (inProcess) {
                xiaoYun = ruler;
            }
            period.add("outerData", subs);
            periods.add(period);
            if (inProcess) daYun = ruler;
            start = end;
        }
        JsonObject model = new JsonObject();
        model.addProperty("daYun", daYun);
        model.addProperty("xiaoYun", xiaoYun);
        model.add("daYunDataVO", periods);
        model.add("astrolabeDataVO", bean(natal, null, setting, classical));
        model.addProperty("pointDegree", 0.0);
        ex.ok(model);
    }

    private static String dateAtAge(LocalDateTime birth, double years) {
        long minutes = Math.round(years * 365.242190 * 24 * 60);
        return birth.plus(Duration.ofMinutes(minutes)).format(RecordRoutes.BIRTH);
    }

    // ---- settings ------------------------------------------------------------------------------

    /** The user's setting for a chart kind and style, or the defaults (AstrolabeSettingBean). */
    static JsonObject setting(JsonObject user, String type, String category) {
        if (user != null) {
            for (JsonObject s : Store.table("astrolabeSettings").values()) {
                if (s.get("userId").getAsLong() == user.get("id").getAsLong() && type.equals(str(s, "astrolabeType")) && category.equals(str(s, "astrolabeCategory"))) {
                    return withChoices(s.deepCopy());
                }
            }
        }
        JsonObject d = defaults(type);
        d.addProperty("astrolabeCategory", category);
        if (user != null) d.addProperty("userId", user.get("id").getAsLong());
        return withChoices(d);
    }

    private static JsonObject defaults(String type) {
        boolean classical = type.equals("Classical");
        JsonObject d = new JsonObject();
        d.addProperty("astrolabeType", classical ? "Classical" : "Modern");
        d.addProperty("houseType", classical ? "WholeSign" : "Placidus");
        d.addProperty("faDaPlanetOrder", "NodesLast");
        d.addProperty("fanZhaoPlace", "Residence");
        double[] modernOrbs = {10, 10, 7, 7, 7, 7, 7, 5, 5, 5};
        double[] classicalOrbs = {15, 12, 7, 7, 8, 12, 10, 5, 5, 5};
        JsonArray planets = new JsonArray();
        for (int i = 0; i < 10; i++) planets.add(entry(POINTS[i], POINT_NAMES[i], !classical || i < 7, classical ? classicalOrbs[i] : modernOrbs[i]));
        d.add("planets", planets);
        JsonArray axes = new JsonArray();
        for (int i = 12; i < 16; i++) axes.add(entry(POINTS[i], POINT_NAMES[i], i < 14, 5));
        d.add("fourAxis", axes);
        JsonArray nodes = new JsonArray();
        nodes.add(entry("North Node", "北交点", true, 3));
        nodes.add(entry("South Node", "南交点", classical, 3));
        d.add("virtualNodes", nodes);
        JsonArray phase = new JsonArray();
        for (int k = 0; k < ASPECTS.length; k++) {
            phase.add(entry(String.valueOf(ASPECTS[k]), ASPECT_NAMES[k], k < 5, k < 5 ? (classical ? 10 : (ASPECTS[k] == 60 ? 6 : 8)) : 2));
        }
        d.add("phase", phase);
        return d;
    }

    private static JsonObject entry(String key, String showName, boolean open, double allowance) {
        JsonObject e = new JsonObject();
        e.addProperty("key", key);
        e.addProperty("showName", showName);
        e.addProperty("open", open);
        e.addProperty("allowance", allowance);
        return e;
    }

    /** Adds the lists of choices the settings screen offers. */
    private static JsonObject withChoices(JsonObject s) {
        s.add("allHostType", choices("Placidus", "普拉西度", "Porphyry", "波菲利", "Equal", "等宫制", "WholeSign", "整宫制"));
        s.add("allFaDaPlanetOrderList", choices("NodesLast", "月交点置末", "NodesAfterMars", "月交点随火星"));
        s.add("allFanZhaoPlaceList", choices("Residence", "现居地", "Birth", "出生地"));
        return s;
    }

    private static JsonArray choices(String... keyAndName) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < keyAndName.length; i += 2) {
            JsonObject c = new JsonObject();
            c.addProperty("key", keyAndName[i]);
            c.addProperty("showName", keyAndName[i + 1]);
            a.add(c);
        }
        return a;
    }

    private static void getSetting(Server.Exchange ex) throws Exception {
        JsonObject body = ex.obj();
        String type = "Classical".equalsIgnoreCase(str(body, "astrolabeType")) ? "Classical" : "Modern";
        ex.ok(setting(ex.user(), type, str(body, "astrolabeCategory", "benming")));
    }

    private static void saveSetting(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        String type = "Classical".equalsIgnoreCase(str(body, "astrolabeType")) ? "Classical" : "Modern";
        String category = str(body, "astrolabeCategory", "benming");
        String hs = str(body, "houseType", "Placidus");
        if (!hs.matches("Placidus|Porphyry|Equal|WholeSign")) {
            ex.fail(1000, "不支持的宫位制");
            return;
        }
        JsonObject row = null;
        for (JsonObject s : Store.table("astrolabeSettings").values()) {
            if (s.get("userId").getAsLong() == user.get("id").getAsLong() && type.equals(str(s, "astrolabeType")) && category.equals(str(s, "astrolabeCategory"))) row = s;
        }
        JsonObject base = row != null ? row : defaults(type);
        JsonObject saved = new JsonObject();
        if (row != null) saved.add("id", row.get("id"));
        saved.addProperty("userId", user.get("id").getAsLong());
        saved.addProperty("astrolabeType", type);
        saved.addProperty("astrolabeCategory", category);
        saved.addProperty("houseType", hs);
        for (String k : new String[]{"planets", "fourAxis", "virtualNodes", "phase"}) {
            saved.add(k, body.has(k) && body.get(k).isJsonArray() ? body.get(k).deepCopy() : base.get(k).deepCopy());
        }
        for (String k : new String[]{"faDaPlanetOrder", "fanZhaoPlace"}) {
            saved.addProperty(k, str(body, k, str(base, k)));
        }
        Store.insert("astrolabeSettings", saved);
        ex.ok(withChoices(saved.deepCopy()));
    }

    private static void resetSetting(Server.Exchange ex) throws Exception {
        JsonObject user = ex.user();
        JsonObject body = ex.obj();
        String type = "Classical".equalsIgnoreCase(str(body, "astrolabeType")) ? "Classical" : "Modern";
        String category = str(body, "astrolabeCategory", "benming");
        Store.table("astrolabeSettings").values().removeIf(s -> s.get("userId").getAsLong() == user.get("id").getAsLong()
                && type.equals(str(s, "astrolabeType")) && category.equals(str(s, "astrolabeCategory")));
        ex.ok(setting(user, type, category));
    }
}
