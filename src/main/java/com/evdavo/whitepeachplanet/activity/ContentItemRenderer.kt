/*
 * On each composition, it aligns the activity's selected team type with search mode. When search
 * is off, it reloads groups.
 */
package com.evdavo.whitepeachplanet.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity

/**
 * HotGroupActivity 中 ContentView 的分类内容
 * searchActive 为 true 时清空选中分类，否则选中当前分类；searchActive 为 false 时重新加载小组
 */
class ContentItemRenderer(private val activity: HotGroupActivity) {

  @Composable
  fun renderItem(itemType: TeamTypeEntity) {
    // This runs on every recomposition, so the selection is rewritten each time, not only when it
    // changes.
    if (activity.searchActive.value) {
      activity.selectedTeamType = null
    } else {
      activity.selectedTeamType = itemType
    }
    // The effect restarts only when searchActive flips and also on first composition. resetAndLoad
    // runs on the starts where search is off.
    LaunchedEffect(activity.searchActive.value) {
      if (!activity.searchActive.value) {
        activity.resetAndLoad()
      }
    }
  }
}
