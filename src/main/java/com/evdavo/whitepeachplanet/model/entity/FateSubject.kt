/*
 * Holds a subject's id and name, both nullable and read-only.
 */
package com.evdavo.whitepeachplanet.model.entity

data class FateSubject(
    // 主体id
    val subjectId: Long?,

    // 主体名称
    val subjectName: String?,
)
