/*
 * Routes incoming chat SDK messages that are addressed to the current voice room's IM room id.
 * Ordinary messages go to the view model's message list, and messages for other rooms are ignored.
 * For command messages, the "ext" JSON attribute is parsed into a ConnectionEventEntity and passed
 * with the command action to vm.updateSessionState.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.entity.connection.ConnectionEventEntity
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.net.utils.GsonUtils
import evdavo.taobaibai.net.utils.LogUtils

class ConnectionMainViewModelMsgListener(private val vm: ConnectionMainViewModel) :
    EMMessageListener {
    override fun onMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach {
            if (it.to == vm.voiceRoom?.imRoomId) {
                // Inserting at index 0 keeps the list newest-first: a batch of A then B ends as B,
                // A.
                vm.messages.add(0, it)
            }
        }
    }

    override fun onCmdMessageReceived(messages: MutableList<EMMessage>?) {
        messages?.forEach {
            if (it.to == vm.voiceRoom?.imRoomId) {
                val body = MessageUtils.getCmdBody(it)
                val action = body?.action()
                // If the attribute is missing, ext is null. Any parse or update exception is
                // caught below and skips only this message, and the loop continues.
                val ext = it.getStringAttribute("ext", null)
                try {
                    val connectionEventEntity =
                        GsonUtils.fromJson<ConnectionEventEntity>(
                            ext,
                            ConnectionEventEntity::class.java
                        )
                    LogUtils.e("onCmdMessageReceived", "action ${action} ${ext}")
                    vm.updateSessionState(action, connectionEventEntity)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
