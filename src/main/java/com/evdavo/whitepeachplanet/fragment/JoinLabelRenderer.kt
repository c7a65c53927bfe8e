/*
 * Draws a team's small join label, showing "已加入" or "加入" depending on the entity's isJoin flag.
 */
package com.evdavo.whitepeachplanet.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp

import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

class JoinLabelRenderer(
    private val entity: TeamContentEntity,
) {
    /**
     * Extension on RowScope, so it can only be called inside a Row's content.
     */
    @Composable
    fun RowScope.renderJoinLabel() {
        Text(
            text = if (entity.isJoin) "已加入" else "加入",
            fontSize = 12.sp
        )
    }
}
