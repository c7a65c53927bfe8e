/*
 * Sealed event types carrying an input view height, an extend flag, or a keyboard height.
 */
package com.evdavo.whitepeachplanet.model.event

sealed class AIInputViewEvent {
    data class InputViewEvent(val height: Int): AIInputViewEvent()
    data class StateChange(val extend: Boolean): AIInputViewEvent()
    data class KeyBoardEvent(val height: Int): AIInputViewEvent()
}
