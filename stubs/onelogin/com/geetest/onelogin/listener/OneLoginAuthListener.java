// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.listener.OneLoginAuthListener, asked
// before a one-tap login goes on.
package com.geetest.onelogin.listener;

import android.content.Context;

public interface OneLoginAuthListener {
    void onAuthButtonClick(Context context, OneLoginAuthCallback callback);
}
