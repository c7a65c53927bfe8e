/*
 * Chat room message whose properties each read the map key with the same name.
 */
package com.evdavo.whitepeachplanet.model.entity.im

class ChatRoomMsgData(val attr: Map<String, String>): IChatRoomMsg{
    override val content by attr
    override val msgType by attr
    override val nickName by attr
    override val userId by attr
    override val avatar by attr
    /**
     * Read once at construction, and a missing key gives null, whereas the delegated properties
     * above throw on a missing key.
     */
    override val astrologerType = attr["astrologerType"]
}
