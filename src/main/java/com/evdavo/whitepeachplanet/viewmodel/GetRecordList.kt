/*
 * Posts a prebuilt request body to the record service's list endpoint and returns the documents
 * response.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import okhttp3.RequestBody

/**
 * The caller must supply the already-encoded filter body.
 */
suspend fun BaseViewModel.getRecordList(requestBody: RequestBody): BaseGenericResponse<DocumentEntity> =
    API.instance.getService<RecordService>().listRecords(requestBody)
