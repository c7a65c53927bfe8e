/*
 * Relays a failed send's id, message, code and error to onSendError.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage

internal fun ChatViewModel.invokeOnSendError(id: Int, msg: WrapEMMessage, code: Int, error: String?) = onSendError(id, msg, code, error)
