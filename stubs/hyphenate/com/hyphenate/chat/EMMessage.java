// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMMessage, one IM message with
// its addressing, body, extension attributes and delivery state. It is relayed between users
// through the app backend (see EMChatManager).
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    /**
     * Only five of the SDK's message types exist here; the SDK also has VIDEO, LOCATION and FILE,
     * among others.
     */
    public enum Type {TXT, IMAGE, VOICE, CUSTOM, CMD}

    public enum ChatType {Chat, GroupChat, ChatRoom}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    public enum Direct {SEND, RECEIVE}

    /** Error code of an attribute that is missing or of another type. */
    static final int ATTRIBUTE_NOT_FOUND = 500;

    private String msgId = UUID.randomUUID().toString();
    private final Type type;
    private final Direct direct;
    private ChatType chatType = ChatType.Chat;
    private Status status = Status.CREATE;
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private long localTime = msgTime;
    private boolean unread;
    private boolean listened;
    private EMMessageBody body;
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private transient EMCallBack messageStatusCallback;

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMClient.getInstance().getCurrentUser();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setChatType(ChatType chatType) {
        this.chatType = chatType;
    }

    public Status status() {
        return status;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public String getFrom() {
        return from;
    }

    void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** The other party of a one-to-one message: the sender of a received one, else the receiver. */
    public String getUserName() {
        return direct == Direct.RECEIVE ? from : to;
    }

    /** The conversation the message belongs to: the peer in a one-to-one chat, else the group or room. */
    public String conversationId() {
        return chatType == ChatType.Chat ? getUserName() : to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public long localTime() {
        return localTime;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isListened() {
        return listened;
    }

    public void setListened(boolean listened) {
        this.listened = listened;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void addBody(EMMessageBody body) {
        this.body = body;
    }

    public EMCallBack getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.messageStatusCallback = callback;
    }

    public void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, int value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, long value) {
        attributes.put(key, value);
    }

    /**
     * This stub has no boolean getter, unlike the SDK's getBooleanAttribute. A stored boolean can
     * be read back only through ext() or getStringAttribute, which gives "true" or "false".
     */
    public void setAttribute(String key, boolean value) {
        attributes.put(key, value);
    }

    public void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /** The extension attributes, keyed by name. */
    public Map<String, Object> ext() {
        return attributes;
    }

    public String getStringAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value == null) throw missing(key);
        return value.toString();
    }

    public String getStringAttribute(String key, String defaultValue) {
        Object value = attributes.get(key);
        return value == null ? defaultValue : value.toString();
    }

    public int getIntAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (!(value instanceof Number)) throw missing(key);
        return ((Number) value).intValue();
    }

    public int getIntAttribute(String key, int defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).intValue() : defaultValue;
    }

    public long getLongAttribute(String key, long defaultValue) {
        Object value = attributes.get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public JSONObject getJSONObjectAttribute(String key) throws HyphenateException {
        Object value = attributes.get(key);
        if (value instanceof JSONObject) return (JSONObject) value;
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                throw new HyphenateException(ATTRIBUTE_NOT_FOUND, key + " is not a JSON object");
            }
        }
        throw missing(key);
    }

    private static HyphenateException missing(String key) {
        return new HyphenateException(ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
    }

    /** The message as the relay carries it (POST /im/relay/send). */
    JSONObject toRelayJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("from", from);
        json.put("to", to);
        json.put("chatType", chatType.name());
        json.put("msgId", msgId);
        json.put("type", type.name());
        json.put("body", body == null ? new JSONObject() : body.toJson());
        JSONObject attrs = new JSONObject();
        for (Map.Entry<String, Object> e : attributes.entrySet()) {
            attrs.put(e.getKey(), e.getValue());
        }
        json.put("attributes", attrs);
        json.put("time", msgTime);
        return json;
    }

    /** A message received from the relay (GET /im/relay/poll). */
    static EMMessage fromRelayJson(JSONObject json) {
        EMMessage message = new EMMessage(Type.valueOf(json.optString("type", Type.CUSTOM.name())), Direct.RECEIVE);
        message.msgId = json.optString("msgId", message.msgId);
        message.from = json.optString("from", null);
        message.to = json.optString("to", null);
        message.chatType = ChatType.valueOf(json.optString("chatType", ChatType.Chat.name()));
        message.msgTime = json.optLong("time", message.msgTime);
        message.status = Status.SUCCESS;
        message.unread = true;
        JSONObject body = json.optJSONObject("body");
        if (body == null) body = new JSONObject();
        // Only CMD messages get a command body. Every other type, TXT, IMAGE and VOICE included,
        // is rebuilt as an EMCustomMessageBody from the relay JSON, unlike the SDK, which gives
        // text, image and voice messages their own body classes.
        message.body = message.type == Type.CMD ? EMCmdMessageBody.fromJson(body) : EMCustomMessageBody.fromJson(body);
        JSONObject attrs = json.optJSONObject("attributes");
        if (attrs != null) {
            Iterator<String> keys = attrs.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                message.attributes.put(key, attrs.opt(key));
            }
        }
        return message;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
