package com.evdavo.whitepeachplanet.model.enums

/**
 * Kinds of IM message; type is the msgType carried in a message's attributes.
 */
enum class IMMessageEnums(val type: String) {
    TEXT_MSG_TYPE("text"),
    IMAGE_MSG_TYPE("image"),
    VOICE_MSG_TYPE("voice"),
    CALL_MSG_TYPE("call"),
    FINISH_MSG_TYPE("finish"),
    SIGN_MSG_TYPE("sign"),
    FINISH_CUSTOMER_TYPE("finishCustomer"),
    VOICE_CONNECTION_TYPE("voiceConnection");

    val value: String get() = type
}
