package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEventEntity
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.net.utils.GsonUtils

class ConnectionMainMsgListener(private val model: ConnectionMainViewModel) : EMMessageListener {
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach { msg ->
            if (msg.to == model.voiceRoom?.imRoomId) {
                // action is null when the message has no cmd body and is passed on as is.
                val action = MessageUtils.getCmdBody(msg)?.action()
                // ext is null if the "ext" attribute is missing
                val ext = msg.getStringAttribute("ext", null)
                model.checkSessionState(action)
                // An event that tells the seconds left of the trial or paid time restarts that
                // countdown; a malformed ext is skipped.
                runCatching { GsonUtils.fromJson(ext, ConnectionEventEntity::class.java).remainingTime?.toInt() }
                    .getOrNull()?.let { model.startRemainingCountDown(it) }
            }
        }
    }

    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach { msg ->
            if (msg.to == model.voiceRoom?.imRoomId) {
                // Each message is inserted at index 0, so the list runs newest first.
                model.messages.add(0, msg)
            }
        }
    }
}
