/*
 * Sealed set of drawer view events, so a when over it can be exhaustive.
 */
package com.evdavo.whitepeachplanet.model.event

/**
 *抽屉视图事件
 **/
sealed class DrawerViewEvent {

    /**
     * Holds the message id as a String, unlike ChatHistory's Long.
     */
    data class HistoryConversationListEvent(
        val msgId: String,
    ) : DrawerViewEvent()

    data class YearBackEvent(
        val isShowImage: Boolean, val schemeUrl: String,
    ) :
        DrawerViewEvent()

}
