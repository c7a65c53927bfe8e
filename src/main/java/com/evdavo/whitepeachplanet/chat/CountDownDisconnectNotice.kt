/*
 * Posts a network-disconnected toast message to the application-wide connection view model.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.MyApplication

internal fun countDownDisconnectNotice() {
    MyApplication.instance.connectionViewModel.toastEvent.value = Pair(true, "当前网络已断开，请检查设置")
}
