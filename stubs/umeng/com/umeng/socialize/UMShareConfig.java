// Stand-in for the Umeng share SDK: com.umeng.socialize.UMShareConfig, share/login options.
package com.umeng.socialize;

public class UMShareConfig {
    /** Logins here never reach a platform (see UMShareAPI), so the option changes nothing. */
    public UMShareConfig isNeedAuthOnGetUserInfo(boolean need) {
        return this;
    }
}
