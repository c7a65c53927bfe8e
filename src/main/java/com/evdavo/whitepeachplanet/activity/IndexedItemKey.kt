package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.model.entity.TeamTypeEntity

/**
 * HotGroupActivity 中 GroupType 列表 itemsIndexed 的按下标取值
 * 访问对应下标的元素，始终返回 null
 */
class IndexedItemKey(private val items: List<TeamTypeEntity>) {
  operator fun invoke(index: Int): Any? {
    items[index]
    // A null key lets the lazy list key each item by its position.
    return null
  }
}
