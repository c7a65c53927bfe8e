/*
 * Turns a hot group type response into UI state. On success the list is posted to
 * groupViewModel.teamTypes. On the token error code a token error broadcast is sent. Any other
 * response is thrown as a ResponseThrowable, which leaves this function to its caller.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal fun hotGroupTypeListSuccess(
    hotGroupTypeListResponse: BaseGenericResponse<List<TeamTypeEntity>>,
    viewModel: BaseViewModel,
    groupViewModel: GroupViewModel
) {
    when {
        hotGroupTypeListResponse.success -> {
            val list = hotGroupTypeListResponse.data ?: emptyList()
            // A null data field becomes an empty list, so the posted list always starts with
            // TeamTypeEntity.daily(). For example, two types from the server give three entries.
            val newList = listOf(TeamTypeEntity.daily()) + list
            groupViewModel.teamTypes.postValue(newList)
        }
        // 401: the token is no longer valid
        hotGroupTypeListResponse.code == ERROR.TOKEN_ERROR.code -> {
            viewModel.sendTokenErrorBroadcast()
        }
        else -> {
            throw ResponseThrowable(hotGroupTypeListResponse)
        }
    }
}
