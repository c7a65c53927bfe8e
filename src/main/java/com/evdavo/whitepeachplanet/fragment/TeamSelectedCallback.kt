/*
 * Wraps onSelect as a no-argument callback that passes the entity's teamId, which is read when the
 * callback runs.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

class TeamSelectedCallback(
    private val onSelect: (String) -> Unit,
    private val entity: TeamContentEntity,
) : () -> Unit {
    fun notifyTeamSelected() {
        onSelect(entity.teamId)
    }

    override fun invoke() {
        notifyTeamSelected()
    }
}
