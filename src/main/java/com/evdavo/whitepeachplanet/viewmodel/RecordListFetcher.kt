/*
 * Sends a prebuilt request body to the record-list endpoint and returns the server's generic
 * response unchanged, without checking its success flag.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntity
import okhttp3.RequestBody

/**
 * 请求记录列表。
 */
internal suspend fun fetchRecordList(requestBody: RequestBody): BaseGenericResponse<DocumentEntity> {
    // The shared API service is used here through its RecordService type.
    val service: RecordService = API.instance.service
    return service.listRecords(requestBody)
}
