// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMChatManager. Keeps each
// logged-in user's conversations in memory, sends messages to the app backend's relay and polls it
// for messages addressed to the user (or to a group or chat room the user is in), storing them and
// calling the registered listeners. Command messages reach the listeners but are not stored, as
// in the SDK. Network work runs on EMClient's single IM thread, in order; callbacks come from it.
package com.hyphenate.chat;

import android.util.Log;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.EMValueCallBack;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private static final String TAG = "EMChatManager";

    /** One user's local data: conversations and the last relay sequence number seen. */
    private static class Store {
        final Map<String, EMConversation> conversations = new LinkedHashMap<>();
        long lastSeq;
    }

    private final EMClient client;
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Store> stores = new HashMap<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Store store() {
        String user = client.getCurrentUser();
        String key = user == null ? "" : user;
        Store store = stores.get(key);
        if (store == null) {
            store = new Store();
            stores.put(key, store);
        }
        return store;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String user = client.getCurrentUser();
        if (user != null) message.setFrom(user);
        message.setStatus(EMMessage.Status.INPROGRESS);
        if (message.getType() != EMMessage.Type.CMD) {
            conversationOf(message).appendMessage(message);
        }
        client.execute(() -> {
            if (!client.isLoggedIn()) {
                fail(message, EMClient.USER_NOT_LOGIN, "not logged in");
                return;
            }
            try {
                EMRelay.post("/im/relay/send", message.toRelayJson());
            } catch (Exception e) {
                fail(message, EMClient.SERVER_NOT_REACHABLE, e.toString());
                return;
            }
            message.setStatus(EMMessage.Status.SUCCESS);
            EMCallBack callback = message.getMessageStatusCallback();
            if (callback != null) callback.onSuccess();
        });
    }

    private static void fail(EMMessage message, int code, String error) {
        message.setStatus(EMMessage.Status.FAIL);
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) callback.onError(code, error);
    }

    /** The conversation, or null when there is none. */
    public synchronized EMConversation getConversation(String id) {
        return store().conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        Map<String, EMConversation> conversations = store().conversations;
        EMConversation conversation = conversations.get(id);
        if (conversation == null && createIfNotExists && id != null) {
            conversation = new EMConversation(id, type == null ? EMConversation.EMConversationType.Chat : type);
            conversations.put(id, conversation);
        }
        return conversation;
    }

    private EMConversation conversationOf(EMMessage message) {
        return getConversation(message.conversationId(), EMConversation.typeOf(message.getChatType()), true);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(store().conversations);
    }

    public synchronized EMMessage getMessage(String messageId) {
        for (EMConversation conversation : store().conversations.values()) {
            EMMessage message = conversation.getMessage(messageId, false);
            if (message != null) return message;
        }
        return null;
    }

    public synchronized boolean updateMessage(EMMessage message) {
        EMConversation conversation = store().conversations.get(message.conversationId());
        if (conversation == null || !conversation.contains(message.getMsgId())) return false;
        conversation.replaceMessage(message);
        return true;
    }

    /** Stores a message locally without sending it. */
    public void saveMessage(EMMessage message) {
        conversationOf(message).insertMessage(message);
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return store().conversations.remove(id) != null;
    }

    /** The relay keeps no conversation list, so this deletes the local copy. */
    public void deleteConversationFromServer(String id, EMConversation.EMConversationType type, boolean isDeleteServerMessages, EMCallBack callBack) {
        client.execute(() -> {
            deleteConversation(id, true);
            if (callBack != null) callBack.onSuccess();
        });
    }

    /**
     * Fetches what the relay holds for the user, then returns one page of the conversations that
     * have messages, newest first. The cursor is the index of the next page ("" after the last).
     */
    public void asyncFetchConversationsFromServer(int limit, String cursor, EMValueCallBack<EMCursorResult<EMConversation>> callBack) {
        client.execute(() -> {
            if (!client.isLoggedIn()) {
                callBack.onError(EMClient.USER_NOT_LOGIN, "not logged in");
                return;
            }
            try {
                pollNow();
            } catch (Exception e) {
                callBack.onError(EMClient.SERVER_NOT_REACHABLE, e.toString());
                return;
            }
            List<EMConversation> list = new ArrayList<>();
            for (EMConversation c : getAllConversations().values()) {
                if (c.getLastMessage() != null) list.add(c);
            }
            list.sort((a, b) -> Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime()));
            int start = cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor);
            int end = Math.min(list.size(), start + Math.max(limit, 0));
            start = Math.min(start, end);
            callBack.onSuccess(new EMCursorResult<>(new ArrayList<>(list.subList(start, end)), end < list.size() ? String.valueOf(end) : ""));
        });
    }

    public void asyncFilterConversationsFromDB(EMCustomConversationFilter filter, boolean cleanConversationsCache, EMValueCallBack<List<EMConversation>> callBack) {
        client.execute(() -> {
            List<EMConversation> list = new ArrayList<>();
            for (EMConversation c : getAllConversations().values()) {
                if (filter == null || filter.filter(c)) list.add(c);
            }
            callBack.onSuccess(list);
        });
    }

    /** Periodic poll (EMClient): failures are only logged. */
    void pollQuietly() {
        try {
            pollNow();
        } catch (Exception e) {
            Log.w(TAG, "relay poll failed: " + e);
        }
    }

    /** Takes the user's new messages from the relay, stores them and tells the listeners. */
    void pollNow() throws Exception {
        String user = client.getCurrentUser();
        if (user == null || !client.isLoggedIn()) return;
        Store store = store();
        Set<String> rooms = new LinkedHashSet<>(client.chatroomManager().joinedRoomIds());
        synchronized (this) {
            for (EMConversation c : store.conversations.values()) {
                if (c.getType() != EMConversation.EMConversationType.Chat) rooms.add(c.conversationId());
            }
        }
        String query = "/im/relay/poll?user=" + EMRelay.encode(user) + "&after=" + store.lastSeq;
        if (!rooms.isEmpty()) query += "&rooms=" + EMRelay.encode(String.join(",", rooms));
        JSONArray array = EMRelay.get(query).optJSONArray("messages");
        if (array == null || !user.equals(client.getCurrentUser())) return;
        List<EMMessage> received = new ArrayList<>();
        List<EMMessage> commands = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.getJSONObject(i);
            store.lastSeq = Math.max(store.lastSeq, json.optLong("seq"));
            EMMessage message = EMMessage.fromRelayJson(json);
            // A group or room message comes back to its own sender too.
            if (user.equals(message.getFrom())) continue;
            if (message.getType() == EMMessage.Type.CMD) {
                commands.add(message);
            } else {
                EMConversation conversation = conversationOf(message);
                if (conversation.contains(message.getMsgId())) continue;
                conversation.appendMessage(message);
                received.add(message);
            }
        }
        for (EMMessageListener listener : listeners) {
            try {
                if (!received.isEmpty()) listener.onMessageReceived(new ArrayList<>(received));
                if (!commands.isEmpty()) listener.onCmdMessageReceived(new ArrayList<>(commands));
            } catch (RuntimeException e) {
                Log.e(TAG, "message listener failed", e);
            }
        }
    }
}
