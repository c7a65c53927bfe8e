/*
 * Wraps the single msgClientId string from a single-chat response.
 */
package com.evdavo.whitepeachplanet.model.entity

data class IMSingleChatResponse(
    val msgClientId: String
)
