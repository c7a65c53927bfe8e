package com.evdavo.commondata;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.evdavo.commondata";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "PROD";
  public static final boolean FLAG_ENABLED = false;
}
