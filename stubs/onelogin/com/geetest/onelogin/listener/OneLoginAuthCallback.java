// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.listener.OneLoginAuthCallback, the
// app's answer whether one-tap login may go on (privacy terms accepted).
package com.geetest.onelogin.listener;

public interface OneLoginAuthCallback {
    void onOLAuthCallback(boolean authorized);
}
