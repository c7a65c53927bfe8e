package com.evdavo.whitepeachplanet.model.enums

/**
 * Rating of an AI answer; code is the feedback type sent to the server.
 */
enum class ChatLikeEnum(val code: Int) {
    DEFAULT(0),
    THUMBS_UP(1),
    THUMBS_DOWN(2);

    fun isThumbsUpSelected(): Boolean = this == THUMBS_UP

    fun isThumbsDownSelected(): Boolean = this == THUMBS_DOWN

    /** Once an answer is rated, only the chosen rating's button stays shown. */
    fun isThumbsUpVisible(): Boolean = this != THUMBS_DOWN

    fun isThumbsDownVisible(): Boolean = this != THUMBS_UP
}
