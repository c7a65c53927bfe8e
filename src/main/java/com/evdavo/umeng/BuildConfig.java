package com.evdavo.umeng;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evdavo.umeng";
  public static final String BUILD_TYPE = "release";
  public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
  public static final String UMENG_APP_SECRET = "YOUR_UMENG_APP_SECRET";
  public static final String FLAVOR = "PROD";
  public static final boolean FLAG_ENABLED = false;
  public static final String CHANNEL_NAME = "";
  public static final String CHANNEL_TAG = "";

  public static final String WEIBO_APP_ID = "YOUR_WEIBO_APP_ID";
  public static final String WEIBO_APP_SECRET = "YOUR_WEIBO_APP_SECRET";

  public static final String PUSH_APP_SECRET = "YOUR_PUSH_APP_SECRET";

  public static final String WECHAT_APP_ID="YOUR_WECHAT_APP_ID";
  public static final String WECHAT_APP_SECRET="YOUR_WECHAT_APP_SECRET";
}
