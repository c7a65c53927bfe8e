// Stand-in for the Easemob (Hyphenate) IM SDK: com.hyphenate.push.EMPushType, the vendor push
// channels the SDK can bind.
package com.hyphenate.push;

public enum EMPushType {
    NORMAL, MIPUSH, HMSPUSH, MEIZUPUSH, OPPOPUSH, VIVOPUSH, HONORPUSH;

    public String getName() {
        return name();
    }
}
