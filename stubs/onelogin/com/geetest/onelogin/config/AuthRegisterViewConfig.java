// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.config.AuthRegisterViewConfig, a
// custom view added to the auth page. The page is never shown here (see OneLoginHelper).
package com.geetest.onelogin.config;

import android.view.View;

import com.geetest.onelogin.listener.CustomInterface;

public class AuthRegisterViewConfig {
    private AuthRegisterViewConfig() {
    }

    public static class Builder {
        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public Builder setCustomInterface(CustomInterface customInterface) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
