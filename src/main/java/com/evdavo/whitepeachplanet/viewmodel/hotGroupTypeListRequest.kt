/*
 * Fetches the hot group type list. hotGroupTypeListRequestBlock only delegates to
 * hotGroupTypeListRequest, which runs fetchHotGroupTypeList on Dispatchers.IO and then resumes the
 * caller on its own dispatcher.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun hotGroupTypeListRequestBlock(): BaseGenericResponse<List<TeamTypeEntity>> =
    hotGroupTypeListRequest()

internal suspend fun hotGroupTypeListRequest(): BaseGenericResponse<List<TeamTypeEntity>> =
    withContext(Dispatchers.IO) {
        fetchHotGroupTypeList()
    }
