/*
 * Fetches the document item for one request id from ApiRepository, running the repository call on
 * the IO dispatcher and returning its response to the caller unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitInfoFetch(private val requestId: String) {
    suspend operator fun invoke():BaseGenericResponse<DocumentEntityItem> = withContext(Dispatchers.IO) {
        ApiRepository.fetchDocumentItem(requestId)
    }
}
