/*
 * Carries a filter type plus tag and target id lists, defaulting empty.
 */
package com.evdavo.whitepeachplanet.model.entity

data class RequestShieldBody (
    var filterType: Int = 0,
    var tags: List<String> = listOf(), /** 标签列表 */
    var targetIds: List<String> = listOf()
)
