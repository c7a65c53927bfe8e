/*
 * Immutable log record where every field has a default, and only url and sse accept null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class LogEntity(
    val url: String? = "",
    val time: String = "",
    val requestHead: String = "",
    val responseHead: String = "",
    val content: String = "",
    val sse: List<String>? = null,
)
