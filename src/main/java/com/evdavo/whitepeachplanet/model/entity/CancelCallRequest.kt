/*
 * Identifies the receiving user and the notification id of the call to cancel.
 */
package com.evdavo.whitepeachplanet.model.entity

data class CancelCallRequest(
    val receiverUserId: String,
    val notifyId: Int
)
