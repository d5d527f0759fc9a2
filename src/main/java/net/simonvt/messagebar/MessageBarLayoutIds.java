/*
 * Holds one compile-time int constant that callers inline when compiled.
 */
package net.simonvt.messagebar;

public final class MessageBarLayoutIds {
  public static final int mb__messagebar = 2131493106;
}
