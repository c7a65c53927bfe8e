/*
 * Enumerates ten actions, each mapped to a fixed camelCase string in action that stays independent
 * of the constant's own name.
 */
package com.evdavo.whitepeachplanet.bean.entity

/**
 * Reordering constants changes their ordinal values but leaves every action string unchanged.
 */
enum class RtcLogAction(val action: String) {
    INIT("init"),
    JOIN_CHANNEL("joinChannel"),
    LEAVE_CHANNEL("leaveChannel"),
    SUBSCRIBE_ALL_REMOTE_AUDIO_STREAMS("subscribeAllRemoteAudioStreams"),
    SET_CLIENT_ROLE("setClientRole"),
    MUTE_LOCAL_MIC("muteLocalMic"),
    START_AUDIO_ACCOMPANY("startAudioAccompany"),
    ON_CONNECTION_STATUS_CHANGE("onConnectionStatusChange"),
    SHOW_STATE("showState"),
    ON_BYE("onBye")
}
