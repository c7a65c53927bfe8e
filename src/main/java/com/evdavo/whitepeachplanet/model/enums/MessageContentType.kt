package com.evdavo.whitepeachplanet.model.enums

/**
 * Type of a saved AI chat message.
 */
enum class MessageContentType(val value: String) {
    TEXT("text"),
    PROLOGUE("prologue")
}
