/*
 * Requests the first page of the team list on the IO dispatcher, putting fixed paging and filter
 * values into a request body and returning the unchecked response.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.viewmodel.CommunityViewModel
import com.evdavo.whitepeachplanet.viewmodel.BaseViewModel
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CommunityViewModel.myTeamListRequest(): BaseGenericResponse<BasePageData<Group>> = withContext(Dispatchers.IO) {
    // Page 1 with size 100 means only one page of up to 100 records is requested.
    val map = mapOf("current" to 1, "type" to 3, "size" to 100, "teamType" to 1)
    val body = BaseViewModel.createRequestBody(map)
    API.instance.service.getTeamList(body)
}
