package ua.gartevan.cosmos;

import ua.gartevan.cosmos.utils.TabType;

public final class HomeBetSwitchMap {
  /**
   * Indexed by TabType ordinal. HOME maps to 1 and BET to 2, and every other item stays 0.
   */
  public static final int[] $SwitchMap$ua$kstt$cosmos$utils$NavigationItem = new int[TabType.values().length];

  static {
    $SwitchMap$ua$kstt$cosmos$utils$NavigationItem[TabType.HOME.ordinal()] = 1;
    $SwitchMap$ua$kstt$cosmos$utils$NavigationItem[TabType.BET.ordinal()] = 2;
  }
}
