/*
 * Forwards the team id, admin user id and status to the service's setTeamAdmin call.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

suspend fun setTeamAdminRequest(teamId: String, adminUserId: Long,status: Int) = API.instance.service.setTeamAdmin(
    teamId, adminUserId,status
)
