/*
 * Filter with a required bizUserId; session, time range and messageIds are optional, null by
 * default.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Where(
    val bizUserId: String,
    val sessionId: String? = null,
    val startTime: String? = null,
    val endTime:String? = null,
    val messageIds: String? = null
)
