/*
 * Records an order-related chat message on the server. It reads the message's custom params, maps
 * the chat type to a number, builds an OrderMsgSaveBean, serializes it with Gson and posts it
 * through createOrderMsg.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.OrderMsgSaveBean
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage.ChatType

suspend fun ChatViewModel.uploadOrderMessage(
    msg: WrapEMMessage,
    type: ChatType,
    receiveId: String?,
    orderInfo: String,
    orderId: String,
): BaseGenericResponse<Any> {
    val body = MessageUtils.getCustomBody(msg.emMessage)
    val params = body?.params
    // Chat maps to 0, GroupChat to 1 and ChatRoom to 2. The when has no else branch, so it must
    // cover every ChatType value to compile.
    val chatType = when (type) {
        ChatType.Chat -> 0
        ChatType.GroupChat -> 1
        ChatType.ChatRoom -> 2
    }
    // LoginUtils.userId must parse as a Long. A null or empty receiveId becomes 0, any other value
    // must parse as a Long, and orderInfo is sent as groupId.
    val result = OrderMsgSaveBean(
        fromUserId = LoginUtils.userId.toLong(),
        hxFromUserId = EMClient.getInstance().currentUser,
        toUserId = receiveId.run { if (this.isNullOrEmpty()) 0 else this.toLong() },
        groupId = orderInfo,
        chatType = chatType,
        orderId = orderId,
        fromUserAvatar = params?.get("avatar") ?: "",
        payload = params
    )
    val json = Gson().toJson(result)
    val body1 = stringToRequestBody(json)
    return API.instance.getService().createOrderMsg(body1)
}
