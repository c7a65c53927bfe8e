/*
 * Adapts an EMValueCallBack conversation query to a coroutine Continuation, resuming it with the
 * cursor's data.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class ConversationsCallback(private val continuation: Continuation<List<EMConversation>>) :
    EMValueCallBack<EMCursorResult<EMConversation>> {
    override fun onSuccess(result: EMCursorResult<EMConversation>) {

        continuation.resume(result.data)
    }

    override fun onError(error: Int, errorMsg: String) {

        // Errors resume with an empty list rather than an exception, so callers cannot tell
        // failure from having no conversations.
        continuation.resume(emptyList())
    }


}
