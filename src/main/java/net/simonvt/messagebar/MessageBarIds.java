/*
 * Holds three consecutive int constants, 2131297174 through 2131297176.
 */
package net.simonvt.messagebar;

public final class MessageBarIds {
  public static final int mbButton = 2131297174;

  public static final int mbContainer = 2131297175;

  public static final int mbMessage = 2131297176;
}
