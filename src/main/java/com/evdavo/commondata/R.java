package com.evdavo.commondata;

public final class R {
  public static final class string {
    public static int stringId=2131886243;
  }
}
