// Stand-in for the Getui push SDK's vivo module: com.igexin.assist.control.vivo.VivoPushManager.
package com.igexin.assist.control.vivo;

import android.content.Context;
import android.os.Build;

public class VivoPushManager {
    /** Whether this is a vivo phone. */
    public static boolean checkVivoDevice(Context context) {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
