/*
 * Holds one talk-type entry with nullable fields, plus a factory for a fixed entry.
 */
package com.evdavo.whitepeachplanet.model.entity

data class SubjectTalkTypeItem(
    val createTime: String?,
    val id: String?,
    val name: String?,
    val sort: Int?
) {
    companion object {
        /**
         * Builds a fresh entry named 日榜, with no create time or sort.
         */
        fun daily(): SubjectTalkTypeItem {
            return SubjectTalkTypeItem(
                null,
                "",
                "日榜",
                null
            )
        }
    }
}
