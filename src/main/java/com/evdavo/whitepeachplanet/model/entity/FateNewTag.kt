package com.evdavo.whitepeachplanet.model.entity

// 新的 tag
data class FateNewTag(
    val contentId: String?,
    val normalContent: String?,
    val title: String?,
    val type: String?,
)
