package com.evdavo.whitepeachplanet.utils.listener

import com.hyphenate.EMChatRoomChangeListener

/**
 * Open base with empty bodies for every chat room callback, so subclasses override only the events
 * they need.
 */
open class ChatRoomMemberChangeListener : EMChatRoomChangeListener {
    override fun onChatRoomDestroyed(p0: String?, p1: String?) {

    }

    override fun onMemberExited(p0: String?, p1: String?, p2: String?) {

    }

    /**
     * Called when the current user is removed from the room; empty here.
     */
    override fun onRemovedFromChatRoom(p0: Int, p1: String?, p2: String?, p3: String?) {
        // 当移除我
    }

    override fun onMuteListAdded(p0: String?, p1: MutableList<String>?, p2: Long) {

    }

    override fun onMuteListRemoved(p0: String?, p1: MutableList<String>?) {

    }

    override fun onWhiteListAdded(p0: String?, p1: MutableList<String>?) {
    }

    override fun onWhiteListRemoved(p0: String?, p1: MutableList<String>?) {
    }

    override fun onAllMemberMuteStateChanged(p0: String?, p1: Boolean) {
    }

    override fun onAdminAdded(p0: String?, p1: String?) {
    }

    override fun onAdminRemoved(p0: String?, p1: String?) {
    }

    override fun onOwnerChanged(p0: String?, p1: String?, p2: String?) {

    }

    override fun onAnnouncementChanged(p0: String?, p1: String?) {

    }
}
