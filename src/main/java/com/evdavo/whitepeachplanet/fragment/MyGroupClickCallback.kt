/*
 * When invoked, passes the teamId of the captured group to onTeamSelected.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.Group

class MyGroupClickCallback(
    private val onTeamSelected: (String) -> Unit,
    private val group: Group
) : Function0<Unit> {
    override fun invoke() {
        onTeamSelected(group.teamId)
    }
}
