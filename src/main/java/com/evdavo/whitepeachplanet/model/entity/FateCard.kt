/*
 * Holds a card record whose mutable properties all default to null, so an empty card can be built
 * and filled in later.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FateCard(
    var cardDesc: String? = null,
    var cardPic: String? = null,
    var conditions: List<Condition>? = null,
    var createTime: String? = null,
    var delFlag: Int? = null,
    var teamId: String? = null,
    var id: Long? = null
)
