// Stand-in for the Alibaba Cloud RTC SDK (AliRTC): com.alivc.rtc.AliRtcEngineEventListener, told
// of the local user's channel events.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void OnLocalDeviceException(AliRtcEngine.AliRtcEngineLocalDeviceType deviceType,
                                       AliRtcEngine.AliRtcEngineLocalDeviceExceptionType exceptionType, String msg) {
    }

    public void onAudioSubscribeStateChanged(String uid, AliRtcEngine.AliRtcSubscribeState oldState,
                                             AliRtcEngine.AliRtcSubscribeState newState, int elapseSinceLastState, String channel) {
    }

    public void onOccurError(int error, String message) {
    }

    public void onConnectionStatusChange(AliRtcEngine.AliRtcConnectionStatus status,
                                         AliRtcEngine.AliRtcConnectionStatusChangeReason reason) {
    }

    public void onJoinChannelResult(int result, String channel, String userId, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }

    public void onNetworkQualityChanged(String uid, AliRtcEngine.AliRtcNetworkQuality upQuality,
                                        AliRtcEngine.AliRtcNetworkQuality downQuality) {
    }
}
