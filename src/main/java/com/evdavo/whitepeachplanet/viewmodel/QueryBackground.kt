/*
 * Requests dictionary items under the fixed key "background" as image resources; unlike its
 * neighbours, it is a top-level function, not an AstrologerHomeViewModel extension.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ImageResource

//背景图
internal suspend fun queryBackground(): BaseGenericResponse<List<ImageResource>> {
    return API.instance.service.getDictItem("background")
}
