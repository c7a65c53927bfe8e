/*
 * Prologue question record; all four fields are nullable, so any may be missing.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PrologueQuestionEntity(
    val createTime: String?,
    val id: Long?,
    val question: String?,
    val updateTime: String?
)
