// Stand-in for the vivo push SDK: com.vivo.push.PushClient. vivo push needs the push service of a
// vivo phone; there is none here, so no registration id is ever issued (getRegId fails).
package com.vivo.push;

import android.content.Context;

import com.vivo.push.listener.IPushQueryActionListener;

public class PushClient {
    /** Error code of a query on a device without the vivo push service. */
    private static final int NO_PUSH_SERVICE = 101;

    private static final PushClient instance = new PushClient();

    public static PushClient getInstance(Context context) {
        return instance;
    }

    /** The SDK checks its manifest entries here; the stand-in has none to check. */
    public void checkManifest() {
    }

    public void getRegId(IPushQueryActionListener listener) {
        listener.onFail(NO_PUSH_SERVICE);
    }
}
