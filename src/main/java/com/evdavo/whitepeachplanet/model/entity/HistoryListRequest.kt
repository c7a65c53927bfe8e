/*
 * Holds the paging values current and size plus a Long userId, all required with no defaults.
 */
package com.evdavo.whitepeachplanet.model.entity

data class HistoryListRequest (
    val current : Int,
    val size : Int,
    val userId : Long
)
