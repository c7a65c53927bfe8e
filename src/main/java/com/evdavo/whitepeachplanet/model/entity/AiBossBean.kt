/*
 * Immutable message record; every field has a default, so construction needs no arguments.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AiBossBean(
    val msgContent: String = "",
    val responseType: Int = 0,
    val sendTime: String = "",
    val state: Int = 0
)
