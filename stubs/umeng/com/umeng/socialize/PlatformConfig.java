// Stand-in for the Umeng share SDK: com.umeng.socialize.PlatformConfig, the platforms' app keys.
// No platform app is present here (see UMShareAPI), so the keys are not used and not kept.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setWXFileProvider(String authority) {
    }

    public static void setQQFileProvider(String authority) {
    }

    public static void setSinaFileProvider(String authority) {
    }

    public static void setBytedance(String clientKey, String appId, String appSecret, String fileProvider) {
    }
}
