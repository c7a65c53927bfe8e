// Stand-in for the Umeng share SDK: com.umeng.socialize.UMShareAPI. Sharing and third-party login
// go through the platform's own app (WeChat, Weibo, Douyin, QQ), and none is present here: a
// platform counts as not installed, and a login reports UmengErrorCode.NotInstall to its listener
// on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.UmengErrorCode;

public class UMShareAPI {
    /** The action code of a user-profile request, as passed to UMAuthListener. */
    private static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI instance = new UMShareAPI();


    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GET_PROFILE, new Throwable(UmengErrorCode.NotInstall.getMessage()));
        });
    }

    /** No platform app was started, so no result can belong to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
