/*
 * Passes the given request body to getTeamList and returns the paged Group response. It picks no
 * dispatcher itself; loadTeamListIo supplies Dispatchers.IO.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.Group
import okhttp3.RequestBody

internal suspend fun GroupViewModel.loadTeamListRequestIo(requestBody: RequestBody): BaseGenericResponse<BasePageData<Group>> =
    API.instance.getService().getTeamList(requestBody)
