package com.evdavo.whitepeachplanet.model.enums

/**
 * Parts of the question page that the first-use guide points at.
 */
enum class QaGuideType(val displayName: String) {
    TOOL_INPUT("提问"),
    TOOL_CONNECTION("连线"),
    TOOL_REPORT("报告"),
    TOOL_QUESTION_TYPE_LIST("问题类型"),
    TOOL_SINGLE_ASTROLABE("单人星盘"),
    TOOL_DOUBLE_ASTROLABE("双人合盘"),
    TOOL_DICES("占星骰子"),
    TOOL_CARDS("幸运卡牌");

    /** Key of the part in the guide's rect map; a tool's key is its tool name. */
    val type: String get() = displayName
    val value: String get() = type
    val key: String get() = type
}
