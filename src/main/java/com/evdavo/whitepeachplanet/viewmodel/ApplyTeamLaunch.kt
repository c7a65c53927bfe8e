/*
 * Wires one team application through handleResponseException: ApplyTeamDispatch makes the IO call,
 * ApplyTeamSuccessScope handles the response, ApplyTeamError routes failures, and ApplyTeamFinish
 * closes the dialog.
 */
package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.BaseViewModel
import kotlinx.coroutines.CoroutineScope

internal class ApplyTeamLaunch(
    private val model: BaseViewModel,
    private val showLoading: Boolean,
    private val map: HashMap<String, Any>,
    private val groupViewModel: GroupViewModel,
    private val teamId: String
) {
    suspend fun run(scope: CoroutineScope) {
        model.handleResponseException(
            {
                ApplyTeamDispatch(map).run()
            },
            { response ->
                ApplyTeamSuccessScope(model, groupViewModel).invoke(response)
            },
            {
                ApplyTeamError(groupViewModel, teamId).invoke(it)
            },
            {
                // Gets the same showLoading value as handleResponseException, so the dialog is
                // dismissed only when loading was requested.
                ApplyTeamFinish(showLoading, model).run()
            },
            showLoading

        )
    }
}
