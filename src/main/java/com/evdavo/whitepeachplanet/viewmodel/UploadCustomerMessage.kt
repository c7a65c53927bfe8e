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
    // With no custom body or a missing key, each field read from params falls back to an empty
    // string or 0.
    val body = MessageUtils.getCustomBody(msg.emMessage)
    val params = body?.params
    val msgContent = domainTypePair.first
    val type = domainTypePair.second
    // A present userId must parse as a Long or this throws. msgId is a new random UUID on every
    // call, not taken from the chat message. A null source type falls back to SOURCE_MAIN.
    val result = CustomerMessageBean(
        duration = params?.get("duration") ?: "",
        fromUserName = EMClient.getInstance().currentUser,
        fromUserId = params?.get("userId")?.toLong() ?: 0,
        receiveUserName = LoginUtils.nickname,
        readStatue = 1,
        msgContent = msgContent ?: "",
        msgId = UUID.randomUUID().toString(),
        msgRemark = params?.get("content") ?: "",
        msgType = params?.get("msgType") ?: "",
        receiveName = receiveName,
        remoteUrl = params?.get("remoteUrl") ?: "",
        receiveUserPic = receiveUserPic,
        fromUserPic = params?.get("avatar") ?: "",
        conversation = type?.data ?: SourceTypeEnum.SOURCE_MAIN.data
    )
    val json = Gson().toJson(result)
    val body1 = stringToRequestBody(json)
    return API.instance.getService().postCustomerMsg(body1)
}
