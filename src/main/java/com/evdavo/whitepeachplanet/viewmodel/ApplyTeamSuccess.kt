/*
 * Interprets the applyTeam response: success marks the group's application as pending, a token
 * error sends the token broadcast, and any other failure is thrown as a ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR

internal class ApplyTeamSuccess(
    private val response: BaseGenericResponse<String>,
    private val model: BaseViewModel,
    private val groupViewModel: GroupViewModel
) {
    fun run() {
        if (response.success) {
            val tid = response.data
            groupViewModel.pendingState.postValue(true)
        } else {
            // 401 means the login token is no longer valid
            if (response.code == ERROR.TOKEN_ERROR.code) {
                model.sendTokenErrorBroadcast()
            } else {
                // Leaves run by exception, passing through ApplyTeamSuccessScope to whoever
                // invoked it.
                throw ResponseThrowable(response)
            }
        }
    }
}
