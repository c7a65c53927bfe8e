package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.im.ChatRoomMsgData
import com.evdavo.whitepeachplanet.model.entity.im.IChatRoomMsg
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.net.utils.GsonUtils

fun EMMessage.getMessageEvent(): String? {
    val typedMsg = getCustomMessageBody()
    return typedMsg?.event()
}

fun EMMessage.toChatRoomMsg(): IChatRoomMsg? {
    // A message with no custom body or no params maps to null rather than to an empty
    // ChatRoomMsgData.
    this.getMessageParams()?.let {
        return ChatRoomMsgData(it)
    }
    return null
}
fun EMMessage.getCustomMessageBody(): EMCustomMessageBody? {
    return MessageUtils.getCustomBody(this)
}

fun EMMessage.getMessageEventOrEmpty(): String {
    val typedMsg = getCustomMessageBody()
   // Missing custom body or missing event both collapse to an empty string.
   return typedMsg?.event()?:""
}
fun EMMessage.getMessageParams():MutableMap<String, String>? {
    val typedMsg = getCustomMessageBody()
    return typedMsg?.params
}

fun EMMessage.getMessageParamsJson():String {
    // Params may be null here and are passed on unchecked.
    val params = getMessageParams()
     return GsonUtils.toJson(params)
}
