/*
 * Requests the details of the user whose id LoginUtils holds, converted to Long, and returns the
 * whole User response as the message setting.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.User
import com.evdavo.whitepeachplanet.utils.LoginUtils

suspend fun getMessageSetting(): BaseGenericResponse<User> {
    val userId = LoginUtils.userId.toLong()
    return API.instance.service.getUserDetails(userId)
}
