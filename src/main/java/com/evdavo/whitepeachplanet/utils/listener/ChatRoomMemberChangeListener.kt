/*
 * An open base for Hyphenate chat-room event callbacks. Every override has an empty body, so a
 * subclass can be registered with the SDK and override only the room events it needs, such as
 * member exits, removal, mute or whitelist changes, admin or owner changes and announcements.
 * Ignored events simply do nothing.
 */
package com.evdavo.whitepeachplanet.utils.listener

import com.hyphenate.EMChatRoomChangeListener

open class ChatRoomMemberChangeListener : EMChatRoomChangeListener {
    override fun onChatRoomDestroyed(roomId: String?, roomName: String?) {

    }

    override fun onMemberExited(roomId: String?, roomName: String?, participant: String?) {

    }

    /**
     * Left empty like the rest; a subclass that must react when the current user is removed from a
     * room overrides this one.
     */
    override fun onRemovedFromChatRoom(reason: Int, roomId: String?, roomName: String?, participant: String?) {
        // 当移除我
    }

    override fun onMuteListAdded(chatRoomId: String?, mutes: MutableList<String>?, expireTime: Long) {

    }

    override fun onMuteListRemoved(chatRoomId: String?, mutes: MutableList<String>?) {

    }

    override fun onWhiteListAdded(chatRoomId: String?, whitelist: MutableList<String>?) {
    }

    override fun onWhiteListRemoved(chatRoomId: String?, whitelist: MutableList<String>?) {
    }

    override fun onAllMemberMuteStateChanged(chatRoomId: String?, isMuted: Boolean) {
    }

    override fun onAdminAdded(chatRoomId: String?, admin: String?) {
    }

    override fun onAdminRemoved(chatRoomId: String?, admin: String?) {
    }

    override fun onOwnerChanged(chatRoomId: String?, newOwner: String?, oldOwner: String?) {

    }

    override fun onAnnouncementChanged(chatRoomId: String?, announcement: String?) {

    }
}
