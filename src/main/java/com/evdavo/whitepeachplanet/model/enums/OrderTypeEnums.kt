/*
 * Order types are keyed by typeId; value and type both return typeId.
 */
package com.evdavo.whitepeachplanet.model.enums

/**
 * Delivery type of a consulting order.
 */
enum class OrderTypeEnums(val typeId: String, val typeName: String) {
    TEXT("text", "文字"),
    VOICE("voice", "语音"),
    CHAT("chat", "图文聊天");

    val value: String get() = typeId

    val type: String get() = typeId

    companion object {
        /**
         * A null or unknown id, e.g. "audio", returns null.
         */
        fun fromTypeId(typeId: String?): OrderTypeEnums? = entries.firstOrNull { it.typeId == typeId }
    }
}
