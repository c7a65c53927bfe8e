// Stand-in for the Alibaba Cloud RTC SDK (AliRTC): com.alivc.rtc.AliRtcEngine, the voice engine.
// There is no RTC server or audio device here: settings are kept, joining a channel always
// succeeds (reported to the event listener on the main thread), and no audio flows, so no remote
// user ever appears. The channel and user of a single-parameter token (Base64 JSON with
// "channelid"/"userid") are read from it when not passed.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class AliRtcEngine {
    public enum AliRTCSdkClientRole {AliRTCSdkInteractive, AliRTCSdkLive}

    public enum AliRTCSdkChannelProfile {AliRTCSdkInteractiveLive}

    public enum AliRtcAudioProfile {AliRtcEngineHighQualityMode, AliRtcEngineStereoHighQualityMode}

    public enum AliRtcAudioScenario {AliRtcSceneDefaultMode, AliRtcSceneMusicMode}

    public enum AliRtcMuteLocalAudioMode {AliRtcMuteAudioModeDefault}

    public enum AliRtcSubscribeState {AliRtcStatsSubscribed}

    public enum AliRtcNetworkQuality {
        AliRtcNetworkExcellent, AliRtcNetworkGood, AliRtcNetworkPoor, AliRtcNetworkBad,
        AliRtcNetworkVeryBad, AliRtcNetworkDisconnected
    }

    public enum AliRtcEngineLocalDeviceType {}

    public enum AliRtcEngineLocalDeviceExceptionType {}

    public enum AliRtcConnectionStatus {}

    public enum AliRtcConnectionStatusChangeReason {}

    public enum AliRtcAudioTrack {}

    public enum AliRtcVideoTrack {}

    public enum AliRtcUserOfflineReason {AliRtcUserOfflineQuit}

    /** Call statistics of a channel session. */
    public static class AliRtcStats {
    }

    /** Settings of a background-music accompaniment. */
    public static class AliRtcAudioAccompanyConfig {
    }

    private static AliRtcEngine instance;

    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private AliRTCSdkChannelProfile channelProfile;
    private AliRTCSdkClientRole clientRole;
    private AliRtcAudioProfile audioProfile;
    private AliRtcAudioScenario audioScenario;
    private boolean micMuted;
    private boolean speakerphone;
    private boolean publishLocalAudio;
    private boolean subscribeAllRemoteAudio;
    private boolean audioOnly;
    private String channel;

    public static synchronized AliRtcEngine getInstance(Context context) {
        if (instance == null) instance = new AliRtcEngine();
        return instance;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        engineNotify = notify;
    }

    public int setChannelProfile(AliRTCSdkChannelProfile profile) {
        channelProfile = profile;
        return 0;
    }

    public int setClientRole(AliRTCSdkClientRole role) {
        clientRole = role;
        return 0;
    }

    public int setAudioProfile(AliRtcAudioProfile profile, AliRtcAudioScenario scenario) {
        audioProfile = profile;
        audioScenario = scenario;
        return 0;
    }

    /**
     * The mode argument is ignored and the mute only sets a field; in the SDK the mode chooses
     * what is muted, and muting acts on captured audio. This setter, like the others here, returns
     * 0, so an error code never reaches the caller.
     */
    public int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) {
        micMuted = mute;
        return 0;
    }

    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    public int publishLocalAudioStream(boolean enable) {
        publishLocalAudio = enable;
        return 0;
    }

    public int setDefaultSubscribeAllRemoteAudioStreams(boolean subscribe) {
        subscribeAllRemoteAudio = subscribe;
        return 0;
    }

    public int subscribeAllRemoteAudioStreams(boolean subscribe) {
        subscribeAllRemoteAudio = subscribe;
        return 0;
    }

    public int setAudioOnlyMode(boolean audioOnly) {
        this.audioOnly = audioOnly;
        return 0;
    }

    public int joinChannel(String token, String channelId, String userId, String userName) {
        JSONObject tokenInfo = decodeToken(token);
        String joinedChannel = channelId != null ? channelId : tokenInfo.optString("channelid", "");
        String joinedUser = userId != null ? userId : tokenInfo.optString("userid", "");
        channel = joinedChannel;
        new Handler(Looper.getMainLooper()).post(() -> {
            AliRtcEngineEventListener listener = eventListener;
            if (listener != null) listener.onJoinChannelResult(0, joinedChannel, joinedUser, 0);
        });
        return 0;
    }

    private static JSONObject decodeToken(String token) {
        try {
            return new JSONObject(new String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public int leaveChannel() {
        if (channel == null) return 0;
        channel = null;
        new Handler(Looper.getMainLooper()).post(() -> {
            AliRtcEngineEventListener listener = eventListener;
            if (listener != null) listener.onLeaveChannelResult(0, new AliRtcStats());
        });
        return 0;
    }

    public void destroy() {
        synchronized (AliRtcEngine.class) {
            if (instance == this) instance = null;
        }
        eventListener = null;
        engineNotify = null;
    }
}
