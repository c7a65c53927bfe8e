/*
 * Requests the logged-in user's system-message list, with the message id the view model last
 * recorded.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageSystemBean
import com.evdavo.whitepeachplanet.utils.LoginUtils

suspend fun getSystemMessageRequest(message: MessageViewModel): BaseGenericResponse<MessageSystemBean> {
    //create a request body
    val map = HashMap<String, Any>()
    map["userId"] = LoginUtils.userId
    // msgId is omitted while currentMsgId is null; once saveSystemMessages records id 42, the next
    // request sends msgId 42.
    message.currentMsgId?.let { map["msgId"] = it }
    val requestBody = message.mapToRequestBody(map)
    return API.instance.service.getSystemMsgList(
        requestBody
    )
}
