package com.evdavo.whitepeachplanet.model.enums

/**
 * Tab of the message page.
 */
enum class MessageViewEnum(val type: Int) {
    SERVICE(0),
    REPLY(1),
    AT(2),
    LIKE(3),
    NOTICE(4);

    val value: Int get() = type
}
