package com.evdavo.whitepeachplanet.model.enums

/**
 * Comment order; value is the sort sent with a comment list request, title the label shown.
 */
enum class CommentSortEnums(val value: Int, val title: String) {
    SORT_BY_LIKE(1, "按热度"),
    SORT_BY_TIME(2, "按时间")
}
