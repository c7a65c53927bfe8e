/*
 * Integer ids for data binding variables, numbered zero through two.
 */
package com.evdavo.basePush;

public class BR {
  public static final int variableAll = 0;

  public static final int variableFirst = 1;

  public static final int variableSecond = 2;
}
