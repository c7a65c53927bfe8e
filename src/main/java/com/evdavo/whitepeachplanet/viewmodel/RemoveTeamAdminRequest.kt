/*
 * Forwards the team id and admin user id to the service's removeTeamMember call.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API

suspend fun removeTeamAdminRequest(teamId: String, adminUserId: Long) = API.instance.service.removeTeamMember(
    teamId, adminUserId
)
