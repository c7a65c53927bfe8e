package com.evdavo.whitepeachplanet.model.enums

/**
 * Rating of an AI answer; code is the feedback type sent to the server.
 */
enum class ChatLikeEnum(val code: Int) {
    DEFAULT(0),
    THUMBS_UP(1),
    THUMBS_DOWN(2)
}
