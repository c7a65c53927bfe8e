package com.evdavo.whitepeachplanet;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evdavo.whitepeachplanet";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyb";
  public static final int VERSION_CODE = 31;
  public static final String VERSION_NAME = "1.2.1";
  public static final String ENVIRONMENT = "PROD";
  public static final boolean ENABLE_LOGGING = false;
}
