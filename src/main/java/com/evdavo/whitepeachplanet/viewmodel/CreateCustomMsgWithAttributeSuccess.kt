/*
 * Wraps ChatViewModel.onSendSuccess as a two-argument function value for the attribute message
 * path.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage

private class CreateCustomMsgWithAttributeSuccess(private val receiver: ChatViewModel) : (Int, WrapEMMessage) ->
Unit
{
    override fun invoke(p1: Int, p2: WrapEMMessage) {
        // Both arguments are forwarded unchanged.
        receiver.onSendSuccess(p1, p2)
    }
}
