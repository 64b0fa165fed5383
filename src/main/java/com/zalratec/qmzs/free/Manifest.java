/*
 * Holds one custom permission name as a string constant for use in code.
 */
package com.zalratec.qmzs.free;

public final class Manifest {
  public static final class permission {
    public static final String MIPUSH_RECEIVE = "com.zalratec.qmzs.free.permission.MIPUSH_RECEIVE";
  }
}
