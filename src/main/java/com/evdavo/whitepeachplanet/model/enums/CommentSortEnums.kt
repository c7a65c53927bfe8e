package com.evdavo.whitepeachplanet.model.enums

/**
 * Comment order; value is the sort sent with a comment list request.
 */
enum class CommentSortEnums(val value: Int) {
    SORT_BY_LIKE(1),
    SORT_BY_TIME(2)
}
