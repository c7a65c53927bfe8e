/*
 * Sends a document save request through ApiRepository and returns the generic response, which
 * holds a DocumentEntityItem.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.entity.DocumentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveDocumentRequest(saveRequest: DocumentRequest): BaseGenericResponse<DocumentEntityItem> =
    withContext(Dispatchers.IO) {
        ApiRepository.fetchDocument(saveRequest)
    }
