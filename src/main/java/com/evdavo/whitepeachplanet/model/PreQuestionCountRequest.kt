/*
 * Wraps ApiRepository.removePrologueQuestion as a suspend function object and returns its
 * Boolean-typed response unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.PrologueQuestionEntity
import kotlinx.coroutines.CoroutineScope

/**
 * The entity is fixed at construction, so each invocation sends that same entity.
 */
class PreQuestionCountRequest(
    private val entity: PrologueQuestionEntity
): suspend (CoroutineScope) -> BaseGenericResponse<Boolean> {
    override suspend fun invoke(scope: CoroutineScope): BaseGenericResponse<Boolean> {
        return ApiRepository.removePrologueQuestion(entity)
    }
}
