// Part of the app backend stand-in: its in-memory data. Rows are JSON objects kept in named tables
// (id -> row, in insertion order); keys starting with "_" are private to the server and are left
// out of what is sent (see pub). Seed data comes from seed.json: its "tables" fill tables, its
// "config" holds fixed lists (locations, tag categories, plans). Every route runs under LOCK.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {
    public static final Object LOCK = new Object();
    /** The server's clock zone: dates it writes ("yyyy-MM-dd HH:mm:ss") are in this zone. */
    public static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    public static final SecureRandom RANDOM = new SecureRandom();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final Map<String, Map<String, JsonObject>> TABLES = new HashMap<>();
    private static final Map<String, Long> TOKENS = new HashMap<>();
    private static JsonObject config = new JsonObject();
    private static long lastId = 100000;

    private Store() {
    }

    // ---- seed ---------------------------------------------------------------------------------

    static void load() {
        JsonObject seed = readSeed();
        if (seed.has("config")) config = seed.getAsJsonObject("config");
        if (seed.has("tables")) {
            for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
                for (JsonElement row : t.getValue().getAsJsonArray()) insert(t.getKey(), row.getAsJsonObject());
            }
        }
        for (JsonObject u : table("users").values()) prepareUser(u);
    }

    private static JsonObject readSeed() {
        String override = System.getProperty("backend.seed");
        Path path = Paths.get(override != null ? override : "stubs/backend/seed.json");
        try {
            if (Files.isRegularFile(path)) return JsonParser.parseString(Files.readString(path)).getAsJsonObject();
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException | RuntimeException e) {
            Server.log("seed unreadable: " + e);
        }
        Server.log("no seed.json found (looked at " + path.toAbsolutePath() + "); starting empty");
        return new JsonObject();
    }

    /** A fixed list or object of seed.json's "config" (e.g. "locations"); empty array when absent. */
    public static JsonElement config(String key) {
        JsonElement e = config.get(key);
        return e == null ? new JsonArray() : e.deepCopy();
    }

    // ---- tables -------------------------------------------------------------------------------

    public static Map<String, JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new LinkedHashMap<>());
    }

    public static long nextId() {
        return ++lastId;
    }

    /** Adds a row, giving it a new numeric "id" when it has none; returns the row. */
    public static JsonObject insert(String table, JsonObject row) {
        if (!row.has("id") || row.get("id").isJsonNull()) row.addProperty("id", nextId());
        String id = row.get("id").getAsString();
        try {
            lastId = Math.max(lastId, Long.parseLong(id));
        } catch (NumberFormatException ignored) {
            // non-numeric ids do not move the sequence
        }
        table(table).put(id, row);
        return row;
    }

    public static JsonObject get(String table, Object id) {
        return id == null ? null : table(table).get(String.valueOf(id));
    }

    public static JsonObject remove(String table, Object id) {
        return id == null ? null : table(table).remove(String.valueOf(id));
    }

    public static List<JsonObject> rows(String table) {
        return new ArrayList<>(table(table).values());
    }

    /** A copy of a row without its private ("_") keys, as it may be sent. */
    public static JsonObject pub(JsonObject row) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            if (!e.getKey().startsWith("_")) copy.add(e.getKey(), e.getValue().deepCopy());
        }
        return copy;
    }

    // ---- users and tokens -----------------------------------------------------------------------

    public static JsonObject user(Object id) {
        return get("users", id);
    }

    public static JsonObject userByPhone(String phone) {
        for (JsonObject u : table("users").values()) {
            if (phone != null && phone.equals(Server.str(u, "phone"))) return u;
        }
        return null;
    }

    public static JsonObject userByHx(String hxUsername) {
        for (JsonObject u : table("users").values()) {
            if (hxUsername != null && hxUsername.equals(Server.str(u, "hxUsername"))) return u;
        }
        return null;
    }

    public static JsonObject userByToken(String token) {
        Long id = token == null ? null : TOKENS.get(token);
        return id == null ? null : user(id);
    }

    /** A new login token for the user (earlier ones stay valid until logout). */
    public static String issueToken(long userId) {
        String token = randomHex(24);
        TOKENS.put(token, userId);
        return token;
    }

    public static void revokeToken(String token) {
        if (token != null) TOKENS.remove(token);
    }

    public static void revokeTokens(long userId) {
        TOKENS.values().removeIf(id -> id == userId);
    }

    /** Creates a user for a phone number, with the defaults of a new account. */
    public static JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId());
        u.addProperty("phone", phone);
        u.addProperty("username", phone);
        u.addProperty("nickname", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("createTime", now());
        u.addProperty("_firstLogin", true);
        insert("users", u);
        prepareUser(u);
        return u;
    }

    /** Fills what every account has: state, IM account, invite code, flags. */
    private static void prepareUser(JsonObject u) {
        long id = u.get("id").getAsLong();
        if (!u.has("state")) u.addProperty("state", 0);
        if (!u.has("hxUsername")) u.addProperty("hxUsername", "u" + id);
        if (!u.has("inviteCode")) u.addProperty("inviteCode", randomCode(6));
        if (!u.has("youthModeFlag")) u.addProperty("youthModeFlag", 0);
        if (!u.has("astrologerFlag")) u.addProperty("astrologerFlag", 0);
        if (!u.has("astrologerVoiceFlag")) u.addProperty("astrologerVoiceFlag", 0);
        if (!u.has("delFlag")) u.addProperty("delFlag", "0");
        if (!u.has("clientId")) u.addProperty("clientId", 0);
        if (!u.has("createTime")) u.addProperty("createTime", now());
        u.addProperty("updateTime", now());
    }

    // ---- values -------------------------------------------------------------------------------

    public static String now() {
        return LocalDateTime.now(ZONE).format(TIME);
    }

    public static String format(LocalDateTime time) {
        return time.format(TIME);
    }

    public static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** Upper-case letters and digits, without the look-alikes 0/O and 1/I. */
    public static String randomCode(int length) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
        return sb.toString();
    }
}
