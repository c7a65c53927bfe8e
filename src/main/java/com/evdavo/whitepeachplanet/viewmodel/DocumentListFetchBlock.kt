/*
 * Suspending helper that returns the demo document list response from ApiRepository as is, leaving
 * dispatcher and error handling to callers.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity

internal suspend fun documentListFetchBlock(): BaseGenericResponse<DocumentEntity> {
    // fetch document list
    return ApiRepository.fetchDemoDocument()

}
