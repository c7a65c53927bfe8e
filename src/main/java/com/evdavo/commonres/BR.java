/*
 * Binding variable ids; 0 is the catch-all id the mapper names _all.
 */
package com.evdavo.commonres;

public class BR {
  public static final int ALL_ID = 0;

  public static final int FIRST_ID = 1;

  public static final int SECOND_ID = 2;
}
