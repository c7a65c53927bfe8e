/*
 * Data class for a tool entry: numeric id, name, url, and an optional type.
 */
package com.evdavo.whitepeachplanet.model.entity

data class ThirdTool(
    val id: Int,
    val name: String,
    val url: String,
    val type: Int?,
)
