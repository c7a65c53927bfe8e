/*
 * Fetches one record's detail from RecordService, running the suspended call on the IO dispatcher
 * and returning the service's response as is.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.api.RecordService
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 获取记录详情 */
internal suspend fun AstrolabeViewModel.fetchRecordDetail(recordId: String): BaseGenericResponse<DocumentEntityItem> = withContext(
    Dispatchers.IO) {
  return@withContext API.instance.getService<RecordService>().getRecordDetail(
      recordId)
}
