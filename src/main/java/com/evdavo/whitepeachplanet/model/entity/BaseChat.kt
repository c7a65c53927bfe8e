/*
 * Chat reply payload with choices, context and request id; usage, error, question and data may be
 * null.
 */
package com.evdavo.whitepeachplanet.model.entity

data class BaseChat(
    val choices: List<Choice>,
    val context: ChatContext,
    val requestId: String,
    val usage: Usage?,
    val errorCode: Int?,
    val errorMessage: String?,
    val question: String?,
    val data: Data?,
    val templateFlag:Int=0,
    val questionType:Int = 0,
    var taFlag : Boolean? = null,
    var contentId:String? = null,
)
