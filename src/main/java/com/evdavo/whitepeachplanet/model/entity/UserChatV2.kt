/*
 * Holds one chat message; only msgContent and fromUserId must be given, other fields have
 * defaults.
 */
package com.evdavo.whitepeachplanet.model.entity

data class UserChatV2(
    val sessionId: String? = null,
    val msgContent: String,
    val fromUserId: String,
    val triggerType: Int = 0,
    val recordIds: List<String>? = null
)
