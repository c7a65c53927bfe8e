/*
 * Runs the audit of a team application from AuditApplyFetch on Dispatchers.IO and returns the
 * untyped response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

internal class AuditApplyDispatch(private val body: RequestBody) {
    suspend fun run(): BaseGenericResponse<Any> = withContext(Dispatchers.IO) {
        AuditApplyFetch(body).run()
    }
}
