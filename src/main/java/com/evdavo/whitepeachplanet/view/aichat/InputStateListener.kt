package com.evdavo.whitepeachplanet.view.aichat

/**
 * Implementations define what each getInputState value means.
 */
interface InputStateListener {

    fun onInputStateChanged()

    fun isInputEnabled(): Boolean

    fun getInputState(): Int
}
