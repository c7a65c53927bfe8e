// Stand-in for the OPPO/HeyTap push SDK: com.heytap.msp.push.HeytapPushManager. HeyTap push needs
// the push service of an OPPO-family phone; there is none here, so initialising registers nothing.
package com.heytap.msp.push;

import android.content.Context;

public class HeytapPushManager {
    public static void init(Context context, boolean debug) {
    }
}
