/*
 * Builds a custom chat message locally and starts delivering it at once through a group or
 * single-chat request object chosen by chat type. createCustomMessage fills a string-to-string
 * field map, wraps the message in a loading state and hands it to newGroupSend or newSend. Those
 * run the request on the IO dispatcher inside launchUI and handleResponseException. Apart from a
 * token error, each outcome they handle sets the same wrapper to complete_state and posts it with
 * its list position, so the caller's copy of the returned wrapper changes after it is returned.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.evdavo.whitepeachplanet.model.api.ApiRepository
import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.IMSingleChatResponse
import com.evdavo.whitepeachplanet.model.entity.ImGroupChatRequest
import com.evdavo.whitepeachplanet.model.entity.ImSingleChatRequest
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.google.gson.Gson
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.ResponseThrowable
import evdavo.taobaibai.base.basemvvm.ERROR
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import java.util.HashMap

/**
 * Builds custom IM messages and sends them through ApiRepository instead of the chat SDK. Results
 * come back through sendResultLiveData as (message, position) pairs.
 */
class ImChatViewModel : ChatViewModel() {

    /**
     * Sends the message as a side effect before returning it; position is never read here, only
     * echoed back in the posted pair so the caller can find the row to refresh.
     */
    fun createCustomMessage(
        conversationId: String, msgType: String, content: String, duration: String,
        quoteMessageId: String, chatType: EMMessage.ChatType, showTime: Boolean, position: Int,
        businessTypeEnum: ChatBusinessTypeEnum, bundle: BusinessChatBundle?,
        msgDays: String = "", level: String = ""
    ): WrapEMMessage {
        // The SDK assigns the local msgId here, and that id is reused below as the message id in
        // the request.
        val message = EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        message.setAttribute("", "")
        val body = EMCustomMessageBody(msgType)
        val map: MutableMap<String, String> = HashMap()
        val avatar = LoginUtils.avatar;
        val nickName = LoginUtils.nickname;
        val userId = LoginUtils.userId;

        // Every key is always written, even when its value is blank, so receivers can rely on the
        // full key set; msgDays and level default to empty strings.
        map["msgType"] = msgType
        map["msgDays"] = msgDays
        map["level"] = level
        map["content"] = content
        map["avatar"] = avatar
        map["nickName"] = nickName
        map["userId"] = userId
        map["duration"] = duration
        map["quoteMessageId"] = quoteMessageId
        // A quote preview is attached only for customer chats with a non-empty quote id, and only
        // if the quoted message is found locally; otherwise the quoteMessage key is simply absent.
        if (businessTypeEnum.isCustomerChat() && quoteMessageId.isNotEmpty()) {
            //客服的引用消息
            val quoteMsg = EMClient.getInstance().chatManager().getMessage(quoteMessageId)
            if (quoteMsg != null) {
                val quoteMsgMap: MutableMap<String, String?> = HashMap()
                quoteMsgMap["msgID"] = quoteMsg.msgId
                quoteMsgMap["msgPreview"] = MessageUtils.getContent(quoteMsg)
                quoteMsgMap["msgSender"] = MessageUtils.getNickName(quoteMsg)
                quoteMsgMap["msgType"] = MessageUtils.getMsgType(quoteMsg)
                // The nested map is serialized to a JSON string so the outer map keeps its
                // String-to-String type.
                map["quoteMessage"] = Gson().toJson(quoteMsgMap)
            }
        }
        map["remoteUrl"] = ""
        // The boolean is encoded as "1" or "0" because every param value must be a string.
        map["showTime"] = if (showTime) "1" else "0"
        body.params = map
        message.addBody(body)
        message.to = conversationId
        message.chatType = chatType
        // The wrapper starts in loading_state; only the result callbacks below move it to
        // complete_state.
        val wrapEMMessage = WrapEMMessage(message, "loading_state")
        Log.e("createCustomMsg", "createCustomMsg $conversationId")
        // Any chat type other than GroupChat, including ChatRoom, takes the single-chat request
        // path.
        if (chatType == EMMessage.ChatType.GroupChat) {
            val imGroupChatRequest = ImGroupChatRequest(
                LoginUtils.userId,
                EMClient.getInstance().currentUser,
                LoginUtils.nickname,
                LoginUtils.avatar,
                conversationId,
                wrapEMMessage.emMessage.msgId.toString(),
                msgType,
                map
            )
            newGroupSend(imGroupChatRequest, wrapEMMessage, position)
        } else {
            // Recipient id, nickname and avatar come from the bundle; a null bundle sends empty
            // strings for all three.
            val imSingleChatRequest = ImSingleChatRequest(
                LoginUtils.userId,
                EMClient.getInstance().currentUser,
                LoginUtils.nickname,
                LoginUtils.avatar,
                bundle?.toId ?: "",
                conversationId,
                bundle?.toNickName ?: "",
                bundle?.toAvatar ?: "",
                wrapEMMessage.emMessage.msgId.toString(),
                msgType,
                map
            )
            // The send is launched asynchronously, so this method returns before any result is
            // posted.
            newSend(imSingleChatRequest, wrapEMMessage, position)
        }
        return wrapEMMessage;
    }


    /**
     * 发送群从消息
     */
    fun newGroupSend(
        imSingleChatRequest: ImGroupChatRequest,
        wrapMsg: WrapEMMessage,
        position: Int
    ) {
        launchUI {
            handleResponseException(
                {
                    // The network request runs off the main thread, while the result handling
                    // below runs in the launchUI scope.
                    withContext(Dispatchers.IO) {
                        ApiRepository.sendGroupChatMessage(imSingleChatRequest)
                    }
                },
                {
                    coroutineScope {
                        // Success posts complete_state in both branches, whatever the type of
                        // data.
                        if (it.success) {
                            if (it.data is IMSingleChatResponse) {
                                val data = it.data
                                wrapMsg.state = "complete_state"
                                sendResultLiveData.postValue(Pair(wrapMsg, position))
                            } else {//不抛弃数据已经传输成功了就通知成功了
                                wrapMsg.state = "complete_state"
                                sendResultLiveData.postValue(Pair(wrapMsg, position))
                            }
                        } else {
                            // A token error only broadcasts and posts nothing, so the wrapper
                            // stays in loading_state; any other failing code is thrown as a
                            // ResponseThrowable.
                            if (it.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                throw ResponseThrowable(it)
                            }
                        }
                    }
                },
                {
                    //发送消息失败
                    wrapMsg.state = "complete_state"
                    // Failure also ends in complete_state, and the message status is left
                    // untouched here, so the posted pair looks the same as after a success.
                    sendResultLiveData.postValue(Pair(wrapMsg, position))
                },
                {
                    if (false) dismissDialog()
                },
                false
            )
        }
    }

    /**
     * 发送单聊消息
     */
    fun newSend(
        imSingleChatRequest: ImSingleChatRequest,
        wrapMsg: WrapEMMessage,
        position: Int
    ) {
        launchUI {
            handleResponseException(
                {
                    withContext(Dispatchers.IO) {
                        // Same flow as newGroupSend, but with the single-chat request.
                        ApiRepository.sendSingleChatMessage(imSingleChatRequest)
                    }
                },
                {
                    coroutineScope {
                        // Success marks the single-chat message complete whether or not data is an
                        // IMSingleChatResponse.
                        if (it.success) {
                            if (it.data is IMSingleChatResponse) {
                                val data = it.data
                            }
                            wrapMsg.state = "complete_state"
                            sendResultLiveData.postValue(Pair(wrapMsg, position))
                        } else {
                            if (it.code == ERROR.TOKEN_ERROR.code) {
                                sendTokenErrorBroadcast()
                            } else {
                                // As in the group path, a token error leaves the wrapper in
                                // loading_state and posts nothing.
                                throw ResponseThrowable(it)
                            }
                        }
                    }
                },
                {
                    //发送消息失败
                    wrapMsg.state = "complete_state"
                    // Unlike the group path, failure also sets the SDK message status to FAIL,
                    // which is how a failed single-chat message can be told apart from a sent one.
                    wrapMsg.emMessage.status = EMMessage.Status.FAIL
                    sendResultLiveData.postValue(Pair(wrapMsg, position))
                },
                {
                    if (false) {
                        dismissDialog()
                    }
                },
                false
            )
        }
    }
}
