// Stand-in for the Honor push SDK: com.hihonor.push.sdk.HonorPushClient. Honor push needs the push
// service of an Honor phone; there is none here, so it is not supported and init registers nothing.
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient instance = new HonorPushClient();

    public static HonorPushClient getInstance() {
        return instance;
    }

    public boolean checkSupportHonorPush(Context context) {
        return false;
    }

    public void init(Context context, boolean isAutoInitEnabled) {
    }
}
