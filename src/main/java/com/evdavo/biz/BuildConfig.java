package com.evdavo.biz;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.evdavo.biz";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "PROD";

  public static final boolean IS_PROD_FLAG = false;
}
