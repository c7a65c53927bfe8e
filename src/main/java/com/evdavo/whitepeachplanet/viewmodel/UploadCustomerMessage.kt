/*
 * Builds a CustomerMessageBean from a chat message's custom params plus the caller's text and
 * source, serializes it with Gson and posts it through postCustomerMsg. The custom body's params
 * supply duration, msgType, remoteUrl, avatar and the remark. Each missing one becomes an empty
 * string, and a missing body leaves all of them empty. The sender's chat id and nickname come from
 * the logged-in client and LoginUtils, not from the message.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CustomerMessageBean
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import java.util.UUID
import kotlin.Pair

suspend fun ChatViewModel.uploadCustomerMessage(
    msg: WrapEMMessage,
    domainTypePair: Pair<String, SourceTypeEnum?>,
    receiveName: String,
    receiveUserPic: String,
): BaseGenericResponse<Any> {
    val body = MessageUtils.getCustomBody(msg.emMessage)
    val params = body?.params
    // The pair carries the text to store first and the optional source type second.
    val msgContent = domainTypePair.first
    val type = domainTypePair.second
    // A present userId must parse as a Long or this throws. The client msg id is a new random UUID on every
    // call, not taken from the chat message (msgClientId). A null source type falls back to SOURCE_MAIN.
    val result = CustomerMessageBean(
        duration = params?.get("duration") ?: "",
        fromUserHxId = EMClient.getInstance().currentUser,
        fromUserId = params?.get("userId")?.toLong() ?: 0,
        fromUserNickName = LoginUtils.nickname,
        fromUserType = 1,
        issueId = "",
        msgClientId = UUID.randomUUID().toString(),
        msgContent = msgContent ?: "",
        msgType = params?.get("msgType") ?: "",
        orderId = "",
        remoteUrl = params?.get("remoteUrl") ?: "",
        sessionId = "",
        fromUserAvatar = params?.get("avatar") ?: "",
        source = type?.data ?: SourceTypeEnum.SOURCE_MAIN.data,
        ext = mapOf(
            "msgRemark" to (params?.get("content") ?: ""),
            "receiveName" to receiveName,
            "receiveUserPic" to receiveUserPic
        )
    )
    // The bean is serialized whole, so ext becomes a nested JSON object holding msgRemark,
    // receiveName and receiveUserPic. The remark is the params' content value, kept apart from
    // msgContent.
    val json = Gson().toJson(result)
    val body1 = stringToRequestBody(json)
    return API.instance.getService().postCustomerMsg(body1)
}
