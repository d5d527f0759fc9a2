package ua.gartevan.cosmos;

import ua.gartevan.cosmos.utils.NavigationItem;

public final class HomeBetSwitchMap {
  /**
   * Indexed by NavigationItem ordinal. HOME maps to 1 and BET to 2, and every other item stays 0.
   */
  public static final int[] $SwitchMap$ua$kstt$cosmos$utils$NavigationItem = new int[NavigationItem.values().length];

  static {
    $SwitchMap$ua$kstt$cosmos$utils$NavigationItem[NavigationItem.HOME.ordinal()] = 1;
    $SwitchMap$ua$kstt$cosmos$utils$NavigationItem[NavigationItem.BET.ordinal()] = 2;
  }
}
