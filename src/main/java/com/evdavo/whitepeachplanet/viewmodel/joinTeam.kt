/*
 * Sends the join request with an invite code and a team id. Unlike loadTeamListIo, it uses no
 * withContext, so it picks no dispatcher itself.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

internal suspend fun GroupViewModel.joinTeamIo(inviteCode: String, teamId: Long): BaseGenericResponse<Any?> =
    API.instance.getService().joinTeam(inviteCode, teamId)
