/*
 * Wraps one suspend service call that reports whether the current user is inactive.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

class ActiveReport {

    suspend fun run(): BaseGenericResponse<Boolean> = API.service.isInactiveUser()
}
