/*
 * Immutable value pairing typeName with typeDesc; both default to empty strings.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestionDeliverType(
    val typeName: String = "",
    val typeDesc: String = ""
)
