/*
 * Adapts a two-argument callback into an index-only one by looking up the item in items.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity

/**
 * HotGroupActivity 中 GroupType 列表 itemsIndexed 的按下标回调
 * 以下标和对应元素调用传入的函数并返回其结果
 */
class IndexedItemInvoker(
  private val function: (Int, TeamTypeEntity) -> Any,
  private val items: List<TeamTypeEntity>,
) {
  /**
   * Out-of-range indices throw.
   */
  operator fun invoke(index: Int): Any = function(index, items[index])
}
