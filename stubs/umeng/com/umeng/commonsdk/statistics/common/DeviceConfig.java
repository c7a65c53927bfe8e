// Stand-in for the Umeng common SDK: com.umeng.commonsdk.statistics.common.DeviceConfig, device
// identifiers. The Android ID is read from the system settings; IMEI and MAC are not given to apps,
// so they are null.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getImeiNew(Context context) {
        return null;
    }

    public static String getMac(Context context) {
        return null;
    }
}
