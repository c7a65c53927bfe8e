/*
 * Reports a failed chat send by flagging the network as down and republishing the message marked
 * as failed.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.model.entity.WrapMsg
import com.evdavo.whitepeachplanet.model.enums.ChatMsgTypeEnum
import com.evdavo.whitepeachplanet.utils.LogUtils
import evdavo.taobaibai.net.network.retrofit.RetrofitEngine

fun AIChatViewModel.handleSendChatFailure(msg: WrapMsg, question: String) {
    LogUtils.logError("sendChatMessage", "sendChatMessage error")
    RetrofitEngine.networkLiveData.postValue(false)
    loadingLiveData.postValue(true)
    // These fields are set before the post, so observers receive the failed state together with
    // the original question.
    msg.chatMsgType = ChatMsgTypeEnum.fail
    msg.question = question
    messageLiveData.postValue(msg)
}
