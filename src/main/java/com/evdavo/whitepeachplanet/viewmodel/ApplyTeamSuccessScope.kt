/*
 * Runs ApplyTeamSuccess inside a coroutineScope, so a suspending success callback can call it and
 * any exception it throws propagates out of invoke.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal class ApplyTeamSuccessScope(
    private val model: BaseViewModel,
    private val groupViewModel: GroupViewModel
) {
    suspend operator fun invoke(response: BaseGenericResponse<String>) {
        coroutineScope {
            ApplyTeamSuccess(response, model, groupViewModel).run()
        }
    }
}
