/*
 * Holds a chat line's text and connection state, defaulting to empty text in USER state.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

import com.evdavo.whitepeachplanet.model.enums.ConnectState

open class ChartItem(
    var message: String = "",
    var connectState: ConnectState = ConnectState.USER
) {
    fun isUp() = connectState == ConnectState.UP
    fun isUser() = connectState == ConnectState.USER
}
