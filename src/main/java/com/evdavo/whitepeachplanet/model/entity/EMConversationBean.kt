/*
 * Wraps a chat EMConversation with display data for one conversation entry.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.hyphenate.chat.EMConversation

class EMConversationBean(val conversation: EMConversation?, val nickName: String, val userId: String, val conType:Int = 0) {
    var avatar: String? = null
    var lastAIMsg: String? = null
    var astrologerType: Int? = null
    var astrologerFlag: Int? = null
    var isIntimate: Boolean = false
    var day: String? = null
    var level: String? = null
    var upToDateTime: Long? = null

    /**
     * Returns zero when no conversation is attached.
     */
    fun unReadMsgCount(): Int = conversation?.unreadMsgCount ?: 0
}
