/*
 * Flags a message on the server through postBestFriendMsgFlag, sending the message id and
 * receiving user id in one request body.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.SendMsgBean
import java.util.HashMap

suspend fun ChatViewModel.sendMsg(msgId: String,
                             userId: String,
): BaseGenericResponse<SendMsgBean> {
    val map = HashMap<String, String>()
    map["msgId"] = msgId
    // The userId parameter is sent under the key toUserId.
    map["toUserId"] = userId
    val requestBody = mapToRequestBody(map)
    return API.instance.getService().postBestFriendMsgFlag(requestBody)
}
