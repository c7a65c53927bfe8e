/*
 * Builds a message save request from a chat entry, its index, the wrapped message and the
 * related-question data, fills the sender fields from LoginUtils, and returns the repository's map
 * response.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.entity.BaseChat
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.MessageSaveRequest
import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.utils.LoginUtils

internal suspend fun saveMsgInfo(
    chatMessageBody: BaseChat,
    index: Int,
    wrapMsg: WrapMsg,
    relatedQuestionsList: String,
    relatedQuestionFrom: String
): BaseGenericResponse<Map<String, String>> {
        // A null question becomes an empty string and missing usage counts become 0, so a chat
        // with no usage is saved with tokenInput 0 and tokenOutput 0. Index 3 is sent as
        // msgClientId "3", and visibleFlag is always 1.
        val messageSaveRequest = MessageSaveRequest(
        fromUserId = LoginUtils.userId,
        visibleFlag = 1,
        requestId = chatMessageBody.requestId,
        msgContent = chatMessageBody.question ?: "",
        msgClientId = index.toString(),
        replyContent = relatedQuestionsList,
        fromUserName = LoginUtils.nickname,
        fromUserPhone = LoginUtils.phone,
        msgType = relatedQuestionFrom,
        templateFlag = chatMessageBody.templateFlag,
        tokenInput = chatMessageBody.usage?.inputTokens ?:0,
        tokenOutput = chatMessageBody.usage?.outputTokens?:0,
        questionType = chatMessageBody.questionType,
        presetQuestion = wrapMsg.preQuestion,
            inspirationReply = wrapMsg.inspirationReply,
        )
    return ApiRepository.saveMessage(messageSaveRequest)
}
