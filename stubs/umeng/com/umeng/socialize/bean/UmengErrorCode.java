// Stand-in for the Umeng share SDK: com.umeng.socialize.bean.UmengErrorCode, why a share or
// third-party login failed.
package com.umeng.socialize.bean;

public enum UmengErrorCode {
    NotInstall("target app is not installed");

    private final String message;

    UmengErrorCode(String message) {
        this.message = message;
    }

    public String getMessage() {
        return "UmengError " + name() + ": " + message;
    }
}
