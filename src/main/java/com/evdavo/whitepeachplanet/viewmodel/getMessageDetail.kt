/*
 * Fetches one system message's detail by passing the given string unchanged to the API service's
 * getSystemMsgDetail.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageDetailBean

suspend fun getMessageDetail(it: String): BaseGenericResponse<MessageDetailBean> {
    return API.instance.service.getSystemMsgDetail(it)
}
