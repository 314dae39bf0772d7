/*
 * Holds one permission name as a string constant, Manifest.permission.C2D_MESSAGE.
 */
package com.jalvolix;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.hyphenate.chatuidemo.permission.C2D_MESSAGE";
  }
}
