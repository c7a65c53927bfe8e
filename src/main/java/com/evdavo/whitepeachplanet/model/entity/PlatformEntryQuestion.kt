/*
 * Holds one entry-questionnaire question with its options; every Option field has a default, so an
 * Option can be built from any subset of arguments.
 */
package com.evdavo.whitepeachplanet.model.entity

/**
 * 平台入驻问卷问题实体类
 */
data class PlatformEntryQuestion(
    val id: Int,
    val maxSelectNum: Int,
    val options: List<Option>,
    val question: String,
    val type: Int
) {
    data class Option(
        val desc: String = "",
        val hint: String = "",
        val maxLen: Int = 0,
        val type: String = ""
    )
}
