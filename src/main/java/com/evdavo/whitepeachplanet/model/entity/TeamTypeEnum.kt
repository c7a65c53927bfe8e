/*
 * Maps integer team type codes to enum constants that carry a description.
 */
package com.evdavo.whitepeachplanet.model.entity

enum class TeamTypeEnum(val type: Int, val desc: String) {
    GROUP(1, "组长"),
    STAR(2, "官方");

    val isGroup: Boolean
        get() = type == GROUP.type

    companion object {
        /**
         * Null or unmatched types fall back to GROUP, so find(5) and find(null) both return GROUP.
         */
        fun find(type: Int?): TeamTypeEnum {
            return entries.find { it.type == type } ?: GROUP
        }
    }
}
