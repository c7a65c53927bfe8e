/*
 * Posts a CallMsgEvent marked "complete_state" on the default EventBus once an IM call message
 * sends successfully.
 */
package com.evdavo.whitepeachplanet.chat

import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMMessage
import org.greenrobot.eventbus.EventBus

class PhoneCallIMMsgCallback(private val message: EMMessage) : EMCallBack {
    override fun onSuccess() {
        val wrappedMessage =
            WrapEMMessage(message, "complete_state")
        val event = CallMsgEvent(wrappedMessage)
        EventBus.getDefault().post(event)
    }

    /**
     * Failures post no event.
     */
    override fun onError(code: Int, error: String?) {

    }
}
