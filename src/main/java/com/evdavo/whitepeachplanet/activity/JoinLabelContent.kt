/*
 * Shows the label of a group's join button, based on its join state.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.evdavo.whitepeachplanet.model.entity.TeamContentEntity

/**
 * HotGroupActivity 中 GroupItem 加入按钮的文字
 */
class JoinLabelContent(private val entity: TeamContentEntity) {

  @Composable
  fun renderJoinLabel(scope: RowScope) {
    // isJoin is read during composition, so the label changes only when this recomposes with
    // updated data.
    Text(
      text = if (entity.isJoin) "已加入" else "加入",
      fontSize = 12.sp,
    )
  }
}
