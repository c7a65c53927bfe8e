// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.push.EMPushHelper. No vendor push
// service exists here, so no push token is ever bound and getPushToken() stays null.
package com.hyphenate.push;

public class EMPushHelper {
    private static final EMPushHelper instance = new EMPushHelper();

    private PushListener pushListener;

    public static EMPushHelper getInstance() {
        return instance;
    }

    public void setPushListener(PushListener pushListener) {
        this.pushListener = pushListener;
    }

    public String getPushToken() {
        return null;
    }
}
