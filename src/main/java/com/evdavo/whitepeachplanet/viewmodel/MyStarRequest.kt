/*
 * Makes a suspending call to the service's getMyStar and returns the same response type as
 * HomeStarRequest.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem

class  MyStarRequest {
    suspend operator fun invoke(): BaseGenericResponse<List<StarResponseItem>> =  API.instance.getService().getMyStar()
}
