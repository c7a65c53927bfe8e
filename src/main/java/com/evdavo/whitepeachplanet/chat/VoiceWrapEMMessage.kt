package com.evdavo.whitepeachplanet.chat

import com.hyphenate.chat.EMMessage

/**
 * Holder for a voice message with its list row and animation state.
 */
class VoiceWrapEMMessage(val msg: EMMessage, var itemPosition: Int, var isAnimPlaying : Boolean){

}
