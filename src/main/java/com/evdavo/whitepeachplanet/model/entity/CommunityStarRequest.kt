/*
 * Fetches the community star list from the API service and returns the unchecked response; the
 * caller must inspect success and handle errors.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.CommunityStar

suspend fun CommunityViewModel.getCommunityStar(): BaseGenericResponse<List<CommunityStar>> {
    return API.instance.service.getCommunityStarList()
}
