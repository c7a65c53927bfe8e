/*
 * Stores a wrapped chat message in the local conversation keyed by its recipient.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.hyphenate.chat.EMClient

fun ChatViewModel.insertCmdMsg(message: WrapEMMessage) {
    val convertV2 = EMClient.getInstance().chatManager().getConversation(message.emMessage.to)
    convertV2.appendMessage(message.emMessage)
    // Marking after the append keeps the newly stored message from counting as unread.
    convertV2.markAllMessagesAsRead()
}
