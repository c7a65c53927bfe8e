/*
 * Relays a successful send's id and message to onSendSuccess.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage

internal fun ChatViewModel.invokeOnSendSuccess(id: Int, em: WrapEMMessage) = onSendSuccess(id, em)
