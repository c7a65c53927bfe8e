/*
 * Sealed set of drawer click events, whose one case, ChatHistory, carries a Long message id.
 */
package com.evdavo.whitepeachplanet.model.event

/**
 *抽屉点击事件
 **/
sealed class DrawerClickEvent {

    data class ChatHistory(
        val msgId: Long,
    ) : DrawerClickEvent()

}
