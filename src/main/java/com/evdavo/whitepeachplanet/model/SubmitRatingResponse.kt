/*
 * Passes a rating request to the repository as a final answer when sendAnswer is true, otherwise
 * as a draft, returning the response unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.AnswerRequest
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse

suspend fun AIChatViewModel.submitRatingResponse(sendAnswer: Boolean, request: AnswerRequest): BaseGenericResponse<Any> {
    return if (sendAnswer) {
        ApiRepository.submitAnswer(request)
    } else {
        ApiRepository.submitAnswerDraft(request)
    }
}
