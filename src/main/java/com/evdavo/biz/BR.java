/*
 * Data binding variable ids 0 to 2; two are set in the static block.
 */
package com.evdavo.biz;

public class BR {
  public static final int variableAll;

  public static final int variableFirst;

  public static final int variableSecond = 2;

  static {
    variableAll = 0;
    variableFirst = 1;
  }
}
