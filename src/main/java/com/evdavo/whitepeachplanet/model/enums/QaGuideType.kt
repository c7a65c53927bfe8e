package com.evdavo.whitepeachplanet.model.enums

/**
 * Parts of the question page that the first-use guide points at.
 */
enum class QaGuideType(val type: Int, val displayName: String) {
    TOOL_INPUT(0, "提问"),
    TOOL_CONNECTION(1, "连线"),
    TOOL_REPORT(2, "报告"),
    TOOL_QUESTION_TYPE_LIST(3, "问题类型"),
    TOOL_SINGLE_ASTROLABE(4, "单人星盘"),
    TOOL_DOUBLE_ASTROLABE(5, "双人合盘"),
    TOOL_DICES(6, "占星骰子"),
    TOOL_CARDS(7, "幸运卡牌");

    val value: Int get() = type
}
