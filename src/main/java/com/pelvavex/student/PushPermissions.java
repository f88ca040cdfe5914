/*
 * Holds one constant permission name, nested in its own holder class.
 */
package com.pelvavex.student;

public final class PushPermissions {

  public static final class MiPushPermission {

    public static final String miPushReceivePermission = "com.pelvavex.student.permission.MIPUSH_RECEIVE";
  }
}
