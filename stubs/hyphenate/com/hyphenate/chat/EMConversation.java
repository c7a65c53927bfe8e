// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMConversation, the messages
// exchanged with one peer, group or chat room, kept in memory in time order, with an unread count.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages are kept only in this in-memory list, not in the SDK's local database, so they are lost
 * when the process ends. The "FromDB" reads take from this list.
 */
public class EMConversation {
    public enum EMConversationType {Chat, GroupChat, ChatRoom}

    private final String conversationId;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    static EMConversationType typeOf(EMMessage.ChatType chatType) {
        switch (chatType) {
            case GroupChat:
                return EMConversationType.GroupChat;
            case ChatRoom:
                return EMConversationType.ChatRoom;
            default:
                return EMConversationType.Chat;
        }
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        int count = 0;
        for (EMMessage m : messages) {
            if (m.isUnread()) count++;
        }
        return count;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) {
            m.setUnread(false);
        }
    }

    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getLatestMessageFromOthers() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).direct() == EMMessage.Direct.RECEIVE) return messages.get(i);
        }
        return null;
    }

    /**
     * Up to pageSize messages older than the one with startMsgId (the newest ones when startMsgId
     * is empty), oldest first.
     */
    public synchronized List<EMMessage> loadMoreMsgFromDB(String startMsgId, int pageSize) {
        int end = messages.size();
        if (startMsgId != null && !startMsgId.isEmpty()) {
            end = indexOf(startMsgId);
            if (end < 0) return new ArrayList<>();
        }
        return new ArrayList<>(messages.subList(Math.max(0, end - pageSize), end));
    }

    public synchronized EMMessage getMessage(String messageId, boolean markAsRead) {
        int i = indexOf(messageId);
        if (i < 0) return null;
        EMMessage message = messages.get(i);
        if (markAsRead) message.setUnread(false);
        return message;
    }

    /** Adds the message at the end, whatever its time. */
    public synchronized void appendMessage(EMMessage message) {
        removeMessage(message.getMsgId());
        messages.add(message);
    }

    /** Adds the message at its place by time. */
    public synchronized void insertMessage(EMMessage message) {
        removeMessage(message.getMsgId());
        int i = messages.size();
        while (i > 0 && messages.get(i - 1).getMsgTime() > message.getMsgTime()) i--;
        messages.add(i, message);
    }

    public synchronized void removeMessage(String messageId) {
        int i = indexOf(messageId);
        if (i >= 0) messages.remove(i);
    }

    synchronized boolean contains(String messageId) {
        return indexOf(messageId) >= 0;
    }

    synchronized void replaceMessage(EMMessage message) {
        int i = indexOf(message.getMsgId());
        if (i >= 0) messages.set(i, message);
    }

    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(messageId)) return i;
        }
        return -1;
    }
}
