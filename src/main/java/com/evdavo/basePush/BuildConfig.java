package com.evdavo.basePush;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.evdavo.basePush";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "PROD";

  public static final boolean IS_PROD_FLAG = false;

  public static final String PUSH_KEY = "YOUR_PUSH_KEY";

  public static final String PUSH_SECRET = "YOUR_PUSH_SECRET";

  public static final String PUSH_APP_ID = "YOUR_PUSH_APP_ID";

  public static final String PUSH_TOKEN = "YOUR_PUSH_TOKEN";
}
