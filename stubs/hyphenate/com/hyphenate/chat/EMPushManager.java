// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMPushManager, the offline push
// settings (display style, nickname, vendor device token). They are kept here; the relay sends no
// offline pushes.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.exceptions.HyphenateException;

public class EMPushManager {
    public enum DisplayStyle {SimpleBanner, MessageSummary}

    private DisplayStyle displayStyle = DisplayStyle.SimpleBanner;
    private String pushNickname;
    private String deviceToken;

    public synchronized void updatePushDisplayStyle(DisplayStyle style) throws HyphenateException {
        displayStyle = style;
    }

    public synchronized void updatePushNickname(String nickname) throws HyphenateException {
        pushNickname = nickname;
    }

    public void asyncUpdatePushNickname(String nickname, EMCallBack callBack) {
        EMClient.getInstance().execute(() -> {
            try {
                updatePushNickname(nickname);
                callBack.onSuccess();
            } catch (HyphenateException e) {
                callBack.onError(e.getErrorCode(), e.getDescription());
            }
        });
    }

    public void bindDeviceToken(String notifierName, String deviceToken, EMCallBack callBack) {
        EMClient.getInstance().execute(() -> {
            synchronized (this) {
                this.deviceToken = deviceToken;
            }
            callBack.onSuccess();
        });
    }
}
