/*
 * Runs loadTeamListRequestIo on Dispatchers.IO and returns its paged Group response unchanged.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.BasePageData
import com.evdavo.whitepeachplanet.model.entity.Group
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal suspend fun GroupViewModel.loadTeamListIo(requestBody: RequestBody): BaseGenericResponse<BasePageData<Group>> =
    withContext(Dispatchers.IO) {
        loadTeamListRequestIo(requestBody)
    }
