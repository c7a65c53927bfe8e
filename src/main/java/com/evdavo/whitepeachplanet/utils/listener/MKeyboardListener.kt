/*
 * Adds separate keyboard-height-changed and keyboard-hidden callbacks to the soft keyboard
 * listener.
 */
package com.evdavo.whitepeachplanet.utils.listener

import com.evdavo.whitepeachplanet.utils.input.SoftKeyBoardListener

interface MKeyboardListener : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    fun onKeyboardHeightChanged(height: Int)
    fun onKeyboardHidden()
}
