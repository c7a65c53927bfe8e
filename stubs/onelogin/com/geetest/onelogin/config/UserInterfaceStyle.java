// Stand-in for the Geetest OneLogin SDK: com.geetest.onelogin.config.UserInterfaceStyle, the
// status bar text style of the auth page.
package com.geetest.onelogin.config;

public enum UserInterfaceStyle {
    UNSPECIFIED
}
