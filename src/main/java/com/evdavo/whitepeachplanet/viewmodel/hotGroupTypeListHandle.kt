/*
 * Wraps the success step in coroutineScope, so it runs as a suspending call whose scope waits for
 * any child coroutines before it returns. The response is passed on unchanged to
 * hotGroupTypeListSuccess.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.coroutineScope

internal suspend fun hotGroupTypeListHandle(
    hotGroupTypeListResponse: BaseGenericResponse<List<TeamTypeEntity>>,
    viewModel: BaseViewModel,
    groupViewModel: GroupViewModel
) = coroutineScope {
    hotGroupTypeListSuccess(hotGroupTypeListResponse, viewModel, groupViewModel)
}
