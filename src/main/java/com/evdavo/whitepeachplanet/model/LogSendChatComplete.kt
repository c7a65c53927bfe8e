/*
 * Writes a debug log entry when sending a chat message finishes.
 */
package com.evdavo.whitepeachplanet.model

import com.evdavo.whitepeachplanet.utils.LogUtils

fun AIChatViewModel.logSendChatComplete() {
    LogUtils.logDebug("sendChatMessage", "sendChatMessage complete")
}
