// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.util.EMLog, the SDK's logger
// (writes to logcat).
package com.hyphenate.util;

import android.util.Log;

public class EMLog {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
