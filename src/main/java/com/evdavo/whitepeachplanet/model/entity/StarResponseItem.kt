/*
 * Holds one response item's fields, each nullable with a null default so any may be absent, plus
 * helpers that read the integer admin and leader flags as booleans.
 */
package com.evdavo.whitepeachplanet.model.entity

data class StarResponseItem(
    var headImage: String? = null,
    var id: Long? = null,
    var introduction: String? = null,
    var isAdmin: Int? = null,
    var joinIntroduction: String? = null,
    var joinSet: Int? = null,
    var name: String? = null,
    var constellationFlag: Int? = null,
    var constellation: String? = null,
    var browserCount: Int? = null,
    var isLeader: Int? = null,
    var socialMaxImage: String? = null,
    var socialMediumImage: String? = null,
    var socialMinImage: String? = null
) {
    /**
     * True only when the flag equals 1, so null, 0 and any other value give false.
     */
    fun isAdmin(): Boolean = isAdmin == 1

    /**
     * Same rule as isAdmin(): a null or non-1 flag reads as false.
     */
    fun isLeader(): Boolean = isLeader == 1
}
