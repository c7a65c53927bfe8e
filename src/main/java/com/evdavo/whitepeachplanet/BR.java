/*
 * Defines three fixed integer ids: ALL is 0, ITEM is 1 and VIEW_MODEL is 2.
 */
package com.evdavo.whitepeachplanet;

public class BR {
  public static final int ALL = 0;

  public static final int ITEM = 1;

  public static final int VIEW_MODEL = 2;
}
