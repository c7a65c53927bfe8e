/*
 * Extensions on EMMessage derive params, event and JSON from the custom body MessageUtils returns;
 * each getter recomputes that body on every access.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.im.ChatRoomMsgData
import com.evdavo.whitepeachplanet.model.entity.im.IChatRoomMsg
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.net.utils.GsonUtils

fun EMMessage.toChatRoomMsg() : IChatRoomMsg? {
    return this.params?.let { ChatRoomMsgData(it) }
}

fun EMMessage.getMessageEvent() : String?{
    return this.customBody?.event()
}

val EMMessage.customBody get() = MessageUtils.getCustomBody(this)

val EMMessage.params get() = customBody?.params

/**
 * Unlike getMessageEvent, gives an empty string instead of null.
 */
val EMMessage.event get() = customBody?.event() ?: ""

fun EMMessage.toJson() = GsonUtils.toJson(params)
