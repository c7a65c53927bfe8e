/*
 * Decides what a tap on a team's join control does, and can also be passed directly as a
 * no-argument callback through invoke.
 */
package com.evdavo.whitepeachplanet.fragment

import com.evdavo.whitepeachplanet.ext.showToastWithDefaults
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

class JoinClickAction(
    private val entity: TeamContentEntity,
    private val fragment: OriginCommunityFragment,
    private val onSelect: (String) -> Unit,
) : () -> Unit {
    fun onJoinClick() {
        if (entity.isJoin) {
            fragment.quitGroup(entity.teamId)
            return
        }
        // Only an explicit true shows the pending-review toast; both false and null fall through
        // to onSelect.
        if (entity.auditFlag == true) {
            "已提交申请，请等待管理员审核~".showToastWithDefaults()
        } else {
            onSelect(entity.teamId)
        }
    }

    override fun invoke() {
        onJoinClick()
    }
}
