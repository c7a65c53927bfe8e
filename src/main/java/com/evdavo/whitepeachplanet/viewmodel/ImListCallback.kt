/*
 * Receives a page of chat conversations from the Hyphenate SDK and writes its details to the error
 * log. The first loaded message of each conversation is logged field by field, then the whole list
 * is serialized with Gson.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import com.google.gson.Gson
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMConversation
import com.hyphenate.chat.EMCursorResult
import com.hyphenate.chat.EMCustomMessageBody

class ImListCallback : EMValueCallBack<EMCursorResult<EMConversation>> {
    override fun onSuccess(result: EMCursorResult<EMConversation>) {
        // The !! throws a NullPointerException if the result arrives without data.
        val data = result.data!!
        data.forEach { em ->
            val message = em.allMessages.firstOrNull()
            // The safe cast gives null for any body that is not a custom message, so params appear
            // only for custom messages.
            val eMCustomMessageBody = message?.body as? EMCustomMessageBody
            Log.e(
                "item message",
                "userName ${message?.userName ?: ""}"
            )
            Log.e(
                "item message",
                "from ${message?.from ?: ""}"
            )
            Log.e(
                "item message",
                "body ${Gson().toJson(message?.body ?: "{}")}"
            )
            Log.e(
                "item message",
                "type ${Gson().toJson(message?.type ?: "{}")}"
            )
            Log.e(
                "item message",
                "params ${eMCustomMessageBody?.params}"
            )
            Log.e(
                "item message",
                "body type ${Gson().toJson(message?.type ?: "{}")}"
            )
            Log.e(
                "item message",
                "chatType ${Gson().toJson(message?.chatType ?: "{}")}"
            )
            Log.e(
                "item message",
                "ext ${message?.ext() ?: ""}"
            )
        }
        Log.e("conversations", "conversations ${data.size}")
        Log.e("item ", Gson().toJson(data))
        val id = result.cursor

    }

    override fun onError(error: Int, errorMsg: String) {
    }

}
