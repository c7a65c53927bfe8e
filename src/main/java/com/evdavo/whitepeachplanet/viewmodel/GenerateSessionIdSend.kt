/*
 * Routes a message to the current session and sends it with an ext pair. The pair holds the
 * session's issueId (empty if null) and the given source type, or SOURCE_MAIN if none is given.
 * After one second it posts the customer-service bean.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.CustomerServiceBean
import com.evdavo.whitepeachplanet.model.entity.SourceTypeEnum
import com.hyphenate.chat.EMMessage
import kotlinx.coroutines.delay

// 生成会话ID并发送消息
suspend fun ChatViewModel.generateSessionIdSend(
    message: EMMessage?,
    customerServiceBean: CustomerServiceBean,
    currentSession: CustomerServiceBean,
    ext: Pair<String, SourceTypeEnum>?,
    chatBusinessType: ChatBusinessTypeEnum?,
    traceableSessionId: String
) {
    // 设置会话ID
    message?.to = currentSession.sessionId
    // 设置自定义扩展字段
    val extNew = ext?.copy(first = currentSession.issueId.orEmpty()) ?: Pair(currentSession.issueId.orEmpty(), SourceTypeEnum.SOURCE_MAIN)
    // Without a message or business type nothing is sent, but the delay and post still run.
    if (message != null && chatBusinessType != null) {
        sendMessage2(message, chatBusinessType, traceableSessionId, extNew)
    }
    delay(1000)
    customerServiceLiveData.postValue(customerServiceBean)
}
