/*
 * Asks the server to clear the community message count of one message category for the logged-in
 * user, returning the raw response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageEnum
import com.evdavo.whitepeachplanet.utils.LoginUtils

suspend fun cleanMessageCount(me: MessageEnum): BaseGenericResponse<Any> {
    return API.service.cleanCommunityMsgCount(LoginUtils.userId.toLong(), me.data)
}
