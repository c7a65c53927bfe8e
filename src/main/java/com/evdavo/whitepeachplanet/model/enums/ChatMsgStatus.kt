/*
 * Five plain states, with ordinals from IDLE 0 through FAIL 4.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class ChatMsgStatus {
    IDLE,
    ANSWERING,
    PAUSED,
    COMPLETE,
    FAIL
}
