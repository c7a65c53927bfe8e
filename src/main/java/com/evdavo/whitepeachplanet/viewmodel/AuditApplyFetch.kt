/*
 * Posts an already built request body to the service's auditTeamApply endpoint and returns its
 * response directly.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import okhttp3.RequestBody

internal class AuditApplyFetch(private val body: RequestBody) {
    suspend fun run(): BaseGenericResponse<Any> = API.instance.getService().auditTeamApply(body)
}
