/*
 * Enumerates three voice states: buffering, ready and failed.
 */
package com.evdavo.whitepeachplanet.bean.entity

enum class VoiceState {
    BUFFERING,
    READY,
    FAIL,
}
