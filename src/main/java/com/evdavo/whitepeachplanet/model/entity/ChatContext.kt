/*
 * Immutable value bundling the identifiers and flags of one chat exchange, with field-by-field
 * equality and copying.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ChatContext(
    val answerId: String,
    val characterPk: Int,
    val chatId: String,
    val chatRoomId: Int,
    val enableDataInspection: Boolean,
    val modelName: String,
    val modelRequestId: String,
    val queryId: String,
    val requestId: String,
    val sessionId: String
)
