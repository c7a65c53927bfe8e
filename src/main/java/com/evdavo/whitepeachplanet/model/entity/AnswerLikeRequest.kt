/*
 * Rating request that passes id and rate to AnswerRequest as msgId and rating, adding send date,
 * request id, content and optional tag and text.
 */
package com.evdavo.whitepeachplanet.model.entity

data class AnswerLikeRequest(
    val id: String,
    val rate: String,
    val sendDate: String,
    val requestId: String,
    val msgContent: String,
    val tag: String? = null,
    val text: String? = null
) : AnswerRequest(id, rate)
