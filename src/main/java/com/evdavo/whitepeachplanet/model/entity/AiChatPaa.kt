package com.evdavo.whitepeachplanet.model.entity

/**
 * 相似问 item
 */
data class AiChatPaa(
    val text: String,
    val type: Int
)
