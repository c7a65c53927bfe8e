/*
 * Loads the content item for the ANSWER_CONTENT request type and hands back the raw wrapped
 * response, leaving error handling to whoever calls it.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ContentBean
import com.evdavo.whitepeachplanet.model.enums.AnswerReportRequestTypeEnums

suspend fun QuestionViewModel.loadRtAndQaItem(): BaseGenericResponse<ContentBean> = API.instance.getService()
    .getRtAndQaItem(AnswerReportRequestTypeEnums.ANSWER_CONTENT.type)
