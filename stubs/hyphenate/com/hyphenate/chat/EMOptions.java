// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.chat.EMOptions, the client settings.
// This client does not log in by itself at init, so getAutoLogin() is false.
package com.hyphenate.chat;

import com.hyphenate.push.EMPushConfig;

public class EMOptions {
    private String appKey;
    private EMPushConfig pushConfig;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setPushConfig(EMPushConfig pushConfig) {
        this.pushConfig = pushConfig;
    }

    public boolean getAutoLogin() {
        return false;
    }

    public String getVersion() {
        return "relay stand-in";
    }
}
