package com.evdavo.whitepeachplanet.model.enums

/**
 * Divination tool; type is the tools type the server uses, typeName its name.
 */
enum class QaToolTypeEnums(val type: Int, val typeName: String) {
    TOOL_SINGLE_ASTROLABE(1, "单人星盘"),
    TOOL_DOUBLE_ASTROLABE(2, "双人合盘"),
    TOOL_DICES(3, "占星骰子"),
    TOOL_CARDS(4, "幸运卡牌");

    /** The tool type as the server writes it. */
    val code: String get() = type.toString()

    val typeCode: String get() = code
}
