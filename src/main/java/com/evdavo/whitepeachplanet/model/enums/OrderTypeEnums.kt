package com.evdavo.whitepeachplanet.model.enums

/**
 * Delivery type of a consulting order.
 */
enum class OrderTypeEnums(val typeId: String, val typeName: String) {
    TEXT("1", "文字"),
    VOICE("2", "语音"),
    CHAT("3", "图文聊天");

    val value: String get() = typeId

    val type: String get() = typeId

    companion object {
        fun fromTypeId(typeId: String?): OrderTypeEnums? = entries.firstOrNull { it.typeId == typeId }
    }
}
