// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.common.OSSLog, the SDK's
// log switch (uploads are logged to logcat once enabled).
package com.alibaba.sdk.android.oss.common;

import android.util.Log;

public class OSSLog {
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logDebug(String msg) {
        if (enabled) Log.d("OSS-Android-SDK", msg);
    }
}
