/*
 * Immutable pairing of a message list with a stop-reason string.
 */
package com.evdavo.whitepeachplanet.model.entity

data class Choice(
    val messages: List<Message>,
    val stopReason: String
)
