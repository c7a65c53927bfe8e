// Stand-in for the Umeng share SDK's Douyin module: com.umeng.socialize.douyin.DYCallbackActivity,
// the page Douyin returns to with a share or login result. No Douyin app is present here, so no
// result ever arrives: the page just closes.
package com.umeng.socialize.douyin;

import android.app.Activity;
import android.os.Bundle;

public class DYCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
