/*
 * Posts a pair of true and a fixed message to the app-wide network tip event.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.MyApplication

private fun notifyNetworkDisconnected() {
    MyApplication.getInstance().getAppViewModel().getNetworkTipEvent().setValue(Pair(true, "当前网络已断开，请检查设置"))
}
