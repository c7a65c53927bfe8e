/*
 * One content entry; omitted normalContent falls back to fixed Chinese text.
 */
package com.evdavo.whitepeachplanet.model.entity

data class GoodBadList(
    val contentId: String = "",
    val normalContent: String = "处在一个一点就着的情绪状态当中，容易受外界影响，小心哦",
    val type: String = ""
)
