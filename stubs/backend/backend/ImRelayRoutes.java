// Part of the app backend stand-in: the message relay that the IM stand-in (stubs/hyphenate, EMRelay)
// uses in place of the IM vendor's server. A sent message gets the next sequence number; a poll
// returns, after a given number, the messages addressed to the user and those of the rooms/groups
// it names. Logging in checks the IM token that /api/im/hxUser/getUserToken gave that account.
// The server's own messages into a group (an order's sign-in card) come from the IM's "admin".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class ImRelayRoutes {
    private static final Set<String> CHAT_TYPES = Set.of("Chat", "GroupChat", "ChatRoom");
    private static final Set<String> TYPES = Set.of("TXT", "IMAGE", "VOICE", "VIDEO", "FILE", "LOCATION", "CUSTOM", "CMD");
    private static final List<JsonObject> MESSAGES = new ArrayList<>();
    private static long seq;

    private ImRelayRoutes() {
    }

    static void register() {
        Server.route("GET", "/im/relay/login", ImRelayRoutes::login);
        Server.route("POST", "/im/relay/send", ImRelayRoutes::send);
        Server.route("GET", "/im/relay/poll", ImRelayRoutes::poll);
    }

    private static void login(Server.Exchange ex) throws Exception {
        JsonObject answer = new JsonObject();
        answer.addProperty("ok", AccountRoutes.imTokenValid(ex.query("user"), ex.query("token")));
        ex.json(200, answer);
    }

    private static void send(Server.Exchange ex) throws Exception {
        JsonObject m = ex.obj();
        String from = Server.str(m, "from");
        String to = Server.str(m, "to");
        String chatType = Server.str(m, "chatType", "Chat");
        String type = Server.str(m, "type", "");
        if (from == null || to == null || to.isEmpty() || !CHAT_TYPES.contains(chatType) || !TYPES.contains(type)) {
            error(ex, 400, "message needs from, to, a chatType and a type");
            return;
        }
        if (Store.userByHx(from) == null || (chatType.equals("Chat") && Store.userByHx(to) == null)) {
            error(ex, 404, "unknown IM account");
            return;
        }
        JsonObject stored = m.deepCopy();
        stored.addProperty("seq", ++seq);
        if (!stored.has("time")) stored.addProperty("time", System.currentTimeMillis());
        if (!stored.has("body") || !stored.get("body").isJsonObject()) stored.add("body", new JsonObject());
        if (!stored.has("attributes") || !stored.get("attributes").isJsonObject()) stored.add("attributes", new JsonObject());
        MESSAGES.add(stored);
        JsonObject answer = new JsonObject();
        answer.addProperty("seq", seq);
        ex.json(200, answer);
    }

    /**
     * A message the server itself sends (as the IM vendor's server API does, from "admin"), e.g. a
     * command into a chat room or a card into an order's group; callers hold Store.LOCK, as the
     * routes do.
     */
    static void post(String msgId, String to, String chatType, String type, JsonObject body, JsonObject attributes) {
        JsonObject m = new JsonObject();
        m.addProperty("from", "admin");
        m.addProperty("to", to);
        m.addProperty("chatType", chatType);
        m.addProperty("msgId", msgId);
        m.addProperty("type", type);
        m.add("body", body);
        m.add("attributes", attributes);
        m.addProperty("time", System.currentTimeMillis());
        m.addProperty("seq", ++seq);
        MESSAGES.add(m);
    }

    private static void poll(Server.Exchange ex) throws Exception {
        String user = ex.query("user");
        if (user == null || Store.userByHx(user) == null) {
            error(ex, 404, "unknown IM account");
            return;
        }
        long after = 0;
        try {
            after = Long.parseLong(ex.query("after") == null ? "0" : ex.query("after"));
        } catch (NumberFormatException ignored) {
            // read as 0: everything
        }
        String roomList = ex.query("rooms");
        Set<String> rooms = roomList == null || roomList.isEmpty() ? Set.of() : new HashSet<>(Arrays.asList(roomList.split(",")));
        JsonArray out = new JsonArray();
        for (JsonObject m : MESSAGES) {
            if (m.get("seq").getAsLong() <= after) continue;
            String chatType = Server.str(m, "chatType");
            String to = Server.str(m, "to");
            boolean mine = chatType.equals("Chat") ? user.equals(to) : rooms.contains(to);
            if (mine) out.add(m);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", out);
        ex.json(200, answer);
    }

    private static void error(Server.Exchange ex, int status, String message) throws Exception {
        JsonObject e = new JsonObject();
        e.addProperty("error", message);
        ex.json(status, e);
    }
}
