// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMChatRoom, a joined chat room.
// The relay keeps no member roster, so the count is the one member known here: this user.
package com.hyphenate.chat;

public class EMChatRoom {
    private final String id;

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public int getMemberCount() {
        return 1;
    }
}
