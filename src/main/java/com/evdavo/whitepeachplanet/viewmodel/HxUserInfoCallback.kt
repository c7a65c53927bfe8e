/*
 * Logs the outcome of an EMValueCallBack<String>: the held EMUserInfo's id, nickname and avatar
 * URL on success, otherwise the error message.
 */
package com.evdavo.whitepeachplanet.viewmodel

import android.util.Log
import com.hyphenate.EMValueCallBack
import com.hyphenate.chat.EMUserInfo

class HxUserInfoCallback(private val info: EMUserInfo) : EMValueCallBack<String> {
    override fun onSuccess(value: String?) {
        Log.i("环信SDK", "更新user成功: userID:${info.userId} nickname:${info.nickname} avatarUrl:${info.avatarUrl}")
    }

    /**
     * The numeric error code is not logged.
     */
    override fun onError(error: Int, errorMsg: String) {
        Log.i("环信SDK", "error : $errorMsg")
    }
}
