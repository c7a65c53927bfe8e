/*
 * Callback for sending a call message: on success it wraps the message with the state
 * "complete_state" and posts it as a CallMsgEvent on the default EventBus.
 */
package com.evdavo.whitepeachplanet.chat

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus

/**
 * 消息发送成功后，将消息封装成wrapMsg并通过EventBus发出
 */
class SendPhoneCallCallback(private val message: EMMessage) : EMCallBack {
    override fun onSuccess() {
        val wrapMsg = WrapEMMessage(message, "complete_state")
        EventBus.getDefault().post(CallMsgEvent(wrapMsg))
    }

    override fun onError(code: Int, error: String?) {

    }


}
