// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMChatRoomManager. Joining a
// room makes the relay deliver the room's messages to this user (EMChatManager passes the joined
// rooms when polling) until the user leaves it or logs out. The relay keeps no member roster, so
// no membership events are reported.
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final EMClient client;
    private final Map<String, EMChatRoom> joinedRooms = new LinkedHashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMChatRoomManager(EMClient client) {
        this.client = client;
    }

    public void joinChatRoom(String roomId, boolean leaveOtherRooms, String ext, EMValueCallBack<EMChatRoom> callBack) {
        client.execute(() -> {
            if (!client.isLoggedIn()) {
                callBack.onError(EMClient.USER_NOT_LOGIN, "not logged in");
                return;
            }
            EMChatRoom room;
            synchronized (this) {
                if (leaveOtherRooms) joinedRooms.clear();
                room = new EMChatRoom(roomId);
                joinedRooms.put(roomId, room);
            }
            callBack.onSuccess(room);
        });
    }

    /** Leaving also drops the room's conversation, so its messages are no longer fetched. */
    public void leaveChatRoom(String roomId) {
        synchronized (this) {
            joinedRooms.remove(roomId);
        }
        client.chatManager().deleteConversation(roomId, true);
    }

    void leaveAll() {
        for (String roomId : joinedRoomIds()) {
            leaveChatRoom(roomId);
        }
    }

    /** The joined room, or null. */
    public synchronized EMChatRoom getChatRoom(String roomId) {
        return joinedRooms.get(roomId);
    }

    synchronized List<String> joinedRoomIds() {
        return new ArrayList<>(joinedRooms.keySet());
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChatRoomListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }
}
