/*
 * Calls cancelCancellation on the service with the verification code, sending an empty reason when
 * reason is null.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

class CancellationTask(private val reason: String?, private val verifyCode: String) {

    suspend fun run(): BaseGenericResponse<Boolean> = API.service.cancelCancellation(reason?:"", verifyCode)
}
