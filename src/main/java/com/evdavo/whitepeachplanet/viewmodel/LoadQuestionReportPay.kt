/*
 * Requests the pay result for an order, always tagged with the ORDER_ANSWER_TYPE code, and returns
 * the service's wrapped response unchanged to the caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.QuestionPayResult
import com.evdavo.whitepeachplanet.model.enums.AnswerReportOrderEnums

suspend fun QuestionViewModel.loadQuestionReportPay(orderId: String):BaseGenericResponse<QuestionPayResult> = API.instance.getService()
    .getQuestionPayResult(orderId,AnswerReportOrderEnums.ORDER_ANSWER_TYPE.code)
