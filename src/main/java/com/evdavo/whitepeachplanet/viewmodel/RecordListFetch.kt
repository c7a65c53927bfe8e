/*
 * Fetch step for the record list, which sends the given RequestBody through the shared API
 * service's listRecords call and returns the typed response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class RecordListFetch (
    private val body:RequestBody
): suspend (kotlinx.coroutines.CoroutineScope) -> com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse<com.evdavo.whitepeachplanet.model.entity.DocumentEntity>{
    override suspend fun invoke(scope: CoroutineScope): BaseGenericResponse<DocumentEntity> {
        // Runs the call on the IO dispatcher instead of the caller's dispatcher, then resumes the
        // caller with its result.
        return  withContext(Dispatchers.IO) {
            com.evdavo.whitepeachplanet.model.api.API.instance.getService().listRecords(body)
        }
    }

}
