/*
 * Wraps applyPrologueResult in coroutineScope so it can serve as the suspend success callback; a
 * ResponseThrowable thrown inside propagates out of this call.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun handlePrologueSuccess(
    response: BaseGenericResponse<Boolean>,
    model: BaseViewModel,
    viewModel: AIChatViewModel
) = coroutineScope { applyPrologueResult(response, model, viewModel) }
