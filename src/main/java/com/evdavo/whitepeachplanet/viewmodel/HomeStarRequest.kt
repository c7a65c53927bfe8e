/*
 * Makes a suspending call to the API service's getHomeStarList and returns its generic response
 * wrapping a StarResponseItem list.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.StarResponseItem

class  HomeStarRequest {
    suspend operator fun invoke(): BaseGenericResponse<List<StarResponseItem>> =  API.instance.getService().getHomeStarList()
}
