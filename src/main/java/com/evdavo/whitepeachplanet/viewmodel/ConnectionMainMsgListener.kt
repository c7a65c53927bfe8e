package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage

class ConnectionMainMsgListener(private val model: ConnectionMainViewModel) : EMMessageListener {
    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach { msg ->
            if (msg.to == model.voiceRoom?.imRoomId) {
                // action is null when the message has no cmd body and is passed on as is.
                val action = MessageUtils.getCmdBody(msg)?.action()
                // Result unused; the call throws if the "ext" attribute is missing
                msg.getStringAttribute("ext")
                model.checkSessionState(action)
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
