package com.evdavo.whitepeachplanet.view.aichat

/**
 * Implementations give the input's height in px and whether it is showing.
 */
interface InputStateListener {

    fun onSwipeLeft()

    fun isInputShowing(): Boolean

    fun getInputHeight(): Int
}
