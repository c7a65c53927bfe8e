/*
 * Joins a Hyphenate chat room for a voice room and keeps a viewer count current in the shared
 * ConnectionMainViewModel, whose message list it also exposes. initChatRoom sets the room, joins
 * it and registers the member listener. The listener's join and exit events re-read the count only
 * for the current room, and onCleared unregisters it. The top-level EMMessage extensions read the
 * custom message body's event and params. They return null, or an empty event, when there is no
 * custom body.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evdavo.whitepeachplanet.MyApplication
import com.evdavo.whitepeachplanet.model.entity.connection.AstrologerVoiceRoom
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.evdavo.whitepeachplanet.model.entity.im.IChatRoomMsg
import com.evdavo.whitepeachplanet.model.entity.im.ChatRoomMsgData
import com.evdavo.whitepeachplanet.utils.listener.ChatRoomMemberChangeListener
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMChatRoom
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMCustomMessageBody
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.Utils

class ChatRoomViewModel : BaseViewModel() {

    private var currentRoom: AstrologerVoiceRoom? = null
    private var sessionId: Long? = null
    /**
     * Read from the application object, so this is the same instance wherever connectionViewModel
     * is reached, not one owned by this view model.
     */
    private val connectionViewModel: ConnectionMainViewModel = (Utils.getApp() as MyApplication).connectionViewModel
    private val messages: SnapshotStateList<EMMessage> = connectionViewModel.messages

    fun setCurrentRoom(room: AstrologerVoiceRoom?) {
        currentRoom = room
    }

    private val chatRoomChangeListener = object : ChatRoomMemberChangeListener() {
        override fun onMemberExited(roomId: String?, participant: String?, ext: String?) {
            currentRoom?.let { room ->
                if (room.imRoomId == roomId && roomId != null) {
                    refreshMemberCount(roomId)
                }
            }
        }

        override fun onMemberJoined(roomId: String?, participant: String?, ext: String?) {
            currentRoom?.let { room ->
                if (room.imRoomId == roomId && roomId != null) {
                    refreshMemberCount(roomId)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        EMClient.getInstance().chatroomManager().removeChatRoomListener(chatRoomChangeListener)
    }

    fun getCurrentRoom(): AstrologerVoiceRoom? = currentRoom

    fun getSessionId(): Long? = sessionId

    fun setSessionId(id: Long?) {
        sessionId = id
    }

    fun getConnectionViewModel(): ConnectionMainViewModel = connectionViewModel

    fun initChatRoom(roomInfo: AstrologerVoiceRoom, skipReset: Boolean) {
        //进入聊天室
        currentRoom = roomInfo
        val imRoomId = roomInfo.imRoomId
        // The join result arrives asynchronously. Reset runs only after a successful join, and
        // only when skipReset is false.
        EMClient.getInstance().chatroomManager().joinChatRoom(imRoomId, true, "", object : EMValueCallBack<EMChatRoom> {
            override fun onSuccess(room: EMChatRoom?) {
                Log.e(TAG, "initChat onSuccess $imRoomId ${room?.memberCount}")
                updateMemberCount(room?.memberCount ?: 0)
                if (!skipReset) {
                    connectionViewModel.reset()
                }
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                Log.e(TAG, "onError $imRoomId  errorCode:$errorCode errorMsg:$errorMsg ")
            }
        })

        // 监听聊天室成员变化
        EMClient.getInstance().chatroomManager().addChatRoomChangeListener(chatRoomChangeListener)
    }

    fun updateMemberCount(i: Int) {
        currentRoom?.let {
            val config = it.voiceConfigVo
            if (config?.isAllowedViewer() == true) {
                // The count minus one, floored at zero: 5 members give 4, 1 gives 0, and a
                // reported 0 also gives 0. Nothing is written unless the room's config allows
                // viewers.
                connectionViewModel.secondsState.intValue = (i - 1).coerceAtLeast(0)
            }
        }
    }

    companion object {
        const val TAG = "ChatRoomViewModel"
    }

    fun getMessages(): SnapshotStateList<EMMessage> {
        return messages
    }

    fun refreshMemberCount(roomId: String) {
        // Reads the SDK's chat room object for the id and pushes its member count through the same
        // viewer rule.
        val chatRoom = EMClient.getInstance().chatroomManager().getChatRoom(roomId)
        updateMemberCount(chatRoom.memberCount)
    }
}

fun EMMessage.getMessageEvent(): String? {
    val typedMsg = getCustomMessageBody()
    return typedMsg?.event()
}

/**
 * Wraps the params in ChatRoomMsgData, or returns null when the message has no custom body or no
 * params.
 */
fun EMMessage.toChatRoomMsg(): IChatRoomMsg? {
    this.getMessageParams()?.let {
        return ChatRoomMsgData(it)
    }
    return null
}
fun EMMessage.getCustomMessageBody(): EMCustomMessageBody? {
    return MessageUtils.getCustomBody(this)
}

fun EMMessage.getMessageEventOrEmpty(): String {
    val typedMsg = getCustomMessageBody()
   return typedMsg?.event()?:""
}
fun EMMessage.getMessageParams():MutableMap<String, String>? {
    val typedMsg = getCustomMessageBody()
    return typedMsg?.params
}

/**
 * Serializes only the params map of the custom body; toJson below does the same through the params
 * property.
 */
fun EMMessage.getMessageParamsJson():String {
    val params = getMessageParams()
     return GsonUtils.toJson(params)
}

val EMMessage.customBody get() = getCustomMessageBody()

val EMMessage.params get() = customBody?.params

val EMMessage.event get() = customBody?.event() ?: ""

fun EMMessage.toJson() = GsonUtils.toJson(params)
