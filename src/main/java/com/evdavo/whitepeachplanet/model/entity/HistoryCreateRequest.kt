/*
 * Holds a content ID string and a Long user ID, both required with no defaults.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HistoryCreateRequest (
    val contentId: String,
    val userId: Long
)
