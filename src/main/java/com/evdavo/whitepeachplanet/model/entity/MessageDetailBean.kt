/*
 * Immutable holder for one message's id, title, content and publish time.
 */
package com.evdavo.whitepeachplanet.model.entity

data class MessageDetailBean(
    val content: String,
    val id: Long,
    val pubTime: String,
    val title: String,
)
