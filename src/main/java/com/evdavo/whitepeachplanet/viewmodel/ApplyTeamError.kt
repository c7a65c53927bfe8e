package com.evdavo.whitepeachplanet.viewmodel

import evdavo.taobaibai.base.basemvvm.ERROR
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal class ApplyTeamError(private val groupViewModel: GroupViewModel, private val teamId: String) {
    /**
     * Each ResponseThrowable ends in exactly one of the two outputs below.
     */
    operator fun invoke(e: ResponseThrowable) {
        // A shielded group is reported separately together with the team it concerns
        if (e.code != ERROR.SHIELD_GROUP_CODE.code) {
            groupViewModel.showError(e.msg, e.code)
        } else {
            // Pairs the server message with the team id this apply was for.
            groupViewModel.shieldedTeam.postValue(Pair(e.msg, teamId))
        }
    }
}
