/*
 * Removes the logged-in user's favorite for one content id.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.utils.LoginUtils

//取消收藏
suspend fun cancelCollection(contentId:String) : BaseGenericResponse<Any?> {
    // toLong throws NumberFormatException when the stored user id is not numeric.
    val userId = LoginUtils.getUserId().toLong()
     return API.instance.service.removeFavoriteByContentId(
        contentId,
        userId
    )
}
