/*
 * Immutable id, name and sort triple describing one team type entry.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TeamTypeEntity(
    val id: String,
    val name: String,
    val sort: Int
) {
    companion object {
        /**
         * Builds a new instance on every call, with sort 0.
         */
        fun daily(): TeamTypeEntity {
            return TeamTypeEntity(id = "", name = "日榜", sort = 0)
        }
    }
}
