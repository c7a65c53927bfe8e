/*
 * Wraps ChatViewModel.onSendError as a function value that takes four arguments, for callers that
 * expect such a callback.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage

private class CreateCustomMsgError(private val receiver: ChatViewModel) : (Int, WrapEMMessage, Int, String?) -> Unit
{
    override fun invoke(p1: Int, p2: WrapEMMessage, p3: Int, p4: String?) {
        // All four arguments are forwarded unchanged and in the same order.
        receiver.onSendError(p1,p2,p3,p4)
    }
}
