/*
 * Builds custom chat-room messages for the current voice room and keeps the displayed list in
 * messages, newest at index 0. Every send goes through sendWithSender or sendGreeting into
 * sendCustomMessage, which packs a ChatRoomMsg into an EMMessage addressed to the room's imRoomId.
 * Local-only messages are inserted at once and their callback runs immediately. Other messages go
 * through the IM client and are inserted only when its status callback reports success. voiceRoom
 * must be set first, since every send returns quietly without it; successful user text is also
 * posted to the backend with sessionId.
 */
package com.evdavo.whitepeachplanet.viewmodel.chat

import android.util.Log
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.model.api.API
import com.evdavo.whitepeachplanet.model.bundle.ChatRoomMessageType
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.model.entity.connection.ChatMsgSaveRequest
import com.evdavo.whitepeachplanet.model.entity.im.ChatRoomMsg
import com.evdavo.whitepeachplanet.model.entity.im.toMap
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.viewmodel.getMessageParams
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.net.utils.Utils

class ChatRoomImpl : IChat {

    override var voiceRoom: AstrologerVoiceRoom? = null
    override var sessionId: Long? = null
    /**
     * Shared by both send paths and the success callback; entries are always inserted at index 0,
     * so the list runs newest first.
     */
    override val messages: SnapshotStateList<EMMessage> = mutableStateListOf()

    override fun sendText(content: String) {
        sendUserText(content)
    }

    /**
     * Posts the room's welcome speech under the astrologer's avatar, nickname, id and type, and
     * inserts it locally only. With no voiceRoom nothing is sent and callback is not run.
     */
    private fun sendGreeting(speech: String, callback: (() -> Unit)? = null) {
        voiceRoom?.let {
            sendCustomMessage(
                speech,
                it.astrologerUserAvatar,
                it.astrologerNickName,
                it.astrologerUserId.toString(),
                it.astrologerType.toString(),
                ChatRoomMessageType.CHATROOM_USER_GREETINGS,
                addLocally = true,
                callback = callback
            )
        }
    }

    // 发送聊天室普通消息
    private fun sendUserText(content: String) {
        this.sendWithSender(
            content,
            ChatRoomMessageType.CHATROOM_USER_TEXT,
            addLocally = false
        )
    }

    private fun sendWithSender(
        content: String,
        type: ChatRoomMessageType,
        addLocally: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // A message carries an astrologer type only when the logged-in user is this room's
        // astrologer; other senders get null. With no voiceRoom the id side becomes the text
        // "null", so the match fails.
        val astrologerType = if (LoginUtils.userId == voiceRoom?.astrologerUserId.toString()){
            voiceRoom?.astrologerType?.toString()
        }else{
            null
        }
        sendCustomMessage(
            content = content,
            avatar = LoginUtils.avatar,
            nickname = LoginUtils.nickname,
            userId = LoginUtils.userId,
            astrologerType,
            type = type,
            addLocally = addLocally,
            callback = callback
        )
    }

    private fun sendCustomMessage(
        content: String,
        avatar: String,
        nickname: String,
        userId: String,
        astrologerType: String? = null,
        type: ChatRoomMessageType,
        addLocally: Boolean = false, // 是否只在本地插入消息，不走环信链路
        callback: (() -> Unit)? = null
    ) {
        // With no room there is no target id, so the message is dropped and callback never runs.
        val voiceRoom = voiceRoom ?: return
        val message =
            EMMessage.createSendMessage(EMMessage.Type.CUSTOM)
        val body = EMCustomMessageBody(type.value)
        val msg = ChatRoomMsg(
            avatar,
            nickname,
            userId,
            content,
            type.value
        )
        msg.astrologerType = astrologerType
        body.params = msg.toMap()
        message.addBody(body)
        message.to = voiceRoom.imRoomId
        message.chatType = EMMessage.ChatType.ChatRoom
        // Attached on both paths; on the network path, success here is the only way the message
        // reaches the list.
        message.attachSendCallback(type, callback)
        if (addLocally) {
            messages.add(0, message)
            callback?.invoke()
        } else {
            EMClient.getInstance().chatManager().sendMessage(message)
        }
    }

    override fun reset() {
        val isMySelf = LoginUtils.userId == voiceRoom?.astrologerUserId.toString()
        val tip = if (isMySelf){
            "系统：请勿与用户进行线下联系或交易"
        }else{
            "系统：请勿与咨询师进行线下联系或交易"
        }
        val callback = { sendWithSender(tip, ChatRoomMessageType.CHATROOM_SYS_PROMPT, true) }

        // Each local insert goes to index 0 in call order, so for a client the greeting goes in
        // first and the safety prompt then sits above it, giving [prompt, greeting]. An empty or
        // missing speech skips straight to the prompt.
        if (!isMySelf){
            val speech = voiceRoom?.voiceConfigVo?.welcomingSpeech // 聊天室欢迎语
            if (speech.isNullOrEmpty()) {
                callback()
            } else {
                sendGreeting(speech, callback)
            }
        }else{
            callback()
        }
    }

    fun EMMessage.attachSendCallback(
        msgType: ChatRoomMessageType,
        callback: (() -> Unit)? = null
    ) = let { message ->
        message.messageStatusCallback = object : EMCallBack {
            override fun onError(code: Int, error: String?) {
                Log.e("ChatRoomViewModel", "onError code:$code error:$error")
            }

            // On success, inserts the sent message, saves only plain user text to the backend,
            // then runs callback.
            override fun onSuccess() {
                Log.e("ChatRoomViewModel", "chatRoomMsgSend success")
                messages.add(0, message)
                if (msgType == ChatRoomMessageType.CHATROOM_USER_TEXT){
                    saveMessage(msgType, message)
                }
                callback?.invoke()
            }
        }
    }

    fun saveMessage(msgType: ChatRoomMessageType, msg: EMMessage) {
        val app = Utils.getApp() as MyApplication
        msgPostSave(app.getAppViewModel(), msgType, msg)
    }

    /**
     * Runs the save request on the app-wide view model. sessionId falls back to 0 when unset, and
     * userId must be numeric text because toLong throws otherwise. The empty success handler
     * ignores the result.
     */
    private fun msgPostSave(model: BaseViewModel, type: ChatRoomMessageType, message: EMMessage) {
        voiceRoom?.let {
            model.launchWithNullableResult<Boolean>({
                val req = ChatMsgSaveRequest(
                    sessionId = sessionId ?: 0L,
                    roomId = it.roomId,
                    fromUserId = LoginUtils.userId.toLong(),
                    fromUserHxId = LoginUtils.getHxUsername(),
                    fromUserNickName = LoginUtils.nickname,
                    fromUserAvatar = LoginUtils.avatar,
                    imRoomId = it.imRoomId,
                    msgHxId = message.msgId.toString(),
                    msgType = type.value,
                    ext = message.getMessageParams()
                )
                API.service.postVoiceSessionMsg(req)
            }, success = {

            })
        }
    }

    /**
     * Commands are not sent over IM; the content is only inserted locally as a system prompt under
     * the current user's identity.
     */
    override fun sendCommand(content: String) {
        sendWithSender(content, ChatRoomMessageType.CHATROOM_SYS_PROMPT, true)
    }

    /**
     * Inserts a local closing prompt. For non-astrologers it warns about dealings with the host,
     * where reset's prompt names the consultant.
     */
    override fun release() {
        val tipMessage =if(LoginUtils.userId == voiceRoom?.astrologerUserId.toString()){
            "系统：请勿与用户进行线下联系或交易"
        }else{
            "系统：请勿与主播进行线下联系或交易"
        }
        sendWithSender(tipMessage, ChatRoomMessageType.CHATROOM_SYS_PROMPT, true)
    }

}
