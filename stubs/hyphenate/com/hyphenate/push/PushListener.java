// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.push.PushListener, consulted and told
// while the SDK binds a vendor push token.
package com.hyphenate.push;

public abstract class PushListener {
    public boolean isSupportPush(EMPushType pushType, EMPushConfig pushConfig) {
        return pushConfig != null && pushConfig.getEnabledPushTypes().contains(pushType);
    }

    public abstract void onError(EMPushType pushType, long errorCode);

    public void onBindTokenSuccess(EMPushType pushType, String token) {
    }
}
