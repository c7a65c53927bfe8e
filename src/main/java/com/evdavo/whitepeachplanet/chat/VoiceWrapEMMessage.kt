/*
 * Holds a chat message with its list position and animation-playing flag.
 */
package com.evdavo.whitepeachplanet.chat

import com.hyphenate.chat.EMMessage

class VoiceWrapEMMessage(val message: EMMessage, var position: Int, var isAnimPlaying : Boolean){

}
