// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.activity.OneLoginWebActivity, the
// SDK's page that shows a terms document. a(...) is the SDK's own (obfuscated) name for opening it.
package com.geetest.onelogin.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

public class OneLoginWebActivity extends Activity {
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_URL = "url";

    /** Opens the page with the given title and address; the flag's meaning is not known from the callers. */
    public static void a(Activity activity, String title, String url, boolean flag) {
        activity.startActivity(new Intent(activity, OneLoginWebActivity.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_URL, url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra(EXTRA_URL);
        if (url != null) webView.loadUrl(url);
    }
}
