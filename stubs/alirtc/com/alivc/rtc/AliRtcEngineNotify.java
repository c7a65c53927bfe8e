// Stand-in for the Alibaba Cloud RTC SDK (AliRTC): com.alivc.rtc.AliRtcEngineNotify, told of remote
// users in the channel (none ever appears here: see AliRtcEngine).
package com.alivc.rtc;

public abstract class AliRtcEngineNotify {
    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                             AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onRemoteUserOffLineNotify(String uid, AliRtcEngine.AliRtcUserOfflineReason reason) {
    }

    public void onRemoteUserOnLineNotify(String uid, int elapsed) {
    }
}
