/*
 * Wraps ApiRepository.fetchStringValue as a suspend function object taking a CoroutineScope, and
 * returns its String-typed response unchanged.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import kotlinx.coroutines.CoroutineScope

internal class LoginOutRequest: suspend (CoroutineScope) -> BaseGenericResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): BaseGenericResponse<String> {
        return ApiRepository.fetchStringValue()
    }
}
