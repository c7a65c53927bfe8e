/*
 * Loads a team's base info and posts it to groupViewModel.teamInfo. The request runs on the IO
 * dispatcher inside viewModel.handleResponseException. A failed response with the token error code
 * sends a token-error broadcast, and any other failure is thrown as a ResponseThrowable. Errors
 * are shown through returnView, and the loading dialog is dismissed on completion only when
 * showLoading is true.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.entity.TeamInfo
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

//getTeamInfo
suspend fun launchTeamInfo(
    viewModel: BaseViewModel,
    showLoading: Boolean,
    teamId: String,
    groupViewModel: GroupViewModel,
    returnView: BaseViewModel
) {
    viewModel.handleResponseException({
        withContext(Dispatchers.IO) {
            API.instance.service.getTeamBaseInfo(teamId)
        }
    }, success = {
        coroutineScope {
            if (it.success) {
                val data = it.data
                // A successful response whose data is not a TeamInfo, null included, leaves
                // teamInfo unchanged.
                if (data is TeamInfo) groupViewModel.teamInfo.postValue(data)
            } else {
                // 401 means the login token is no longer valid
                if (it.code == ERROR.TOKEN_ERROR.code) viewModel.sendTokenErrorBroadcast() else throw ResponseThrowable(it)
            }
        }
    }, error = { e ->
        returnView.showError(e.msg, e.code)
    }, complete = { if (showLoading) viewModel.uiChange.dismissDialogEvent.call() }, isShowDialog = showLoading)

}
