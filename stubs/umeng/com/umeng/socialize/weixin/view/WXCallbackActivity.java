// Stand-in for the Umeng share SDK's WeChat module: com.umeng.socialize.weixin.view.WXCallbackActivity,
// the page WeChat returns to with a share or login result. No WeChat app is present here, so no
// result ever arrives: the page just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
