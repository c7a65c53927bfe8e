package com.evdavo.whitepeachplanet.model.entity

/**
 * Sealed UI events: one shows or hides a dim overlay, the other carries a card's title, index and
 * size.
 */
sealed class XPUIEvent {
    data class ShowOrDismissDimEvent(val isShow: Boolean) : XPUIEvent()
    data class CardDataEvent(val cardTitle: String, val cardIndex: Int, val cardSize: Int) :
        XPUIEvent()
}
