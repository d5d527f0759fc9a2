/*
 * Builds a lookup table from each LinkType ordinal to a fixed case number from 1 to 25. Indexing
 * by ordinal at class initialization means the numbers stay tied to the named constants, not to
 * their position in the enum. The array is created and filled once, the first time this class is
 * initialized. Readers index it with ordinal(); a constant left out of the list reads 0.
 */
package ua.gartevan.cosmos.action;

import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;

public final class DeepLinkTypeSwitchMap {
  /**
   * The length is taken from LinkType.values() at run time, so every ordinal is a valid index.
   * Slots not assigned below keep Java's default of 0.
   */
  public static final int[] $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType = new int[CosmosDeepLinkingModel.LinkType.values().length];

  static {
    // Each assignment writes to the slot at that constant's ordinal. For example, whatever
    // DEPOSIT's ordinal is, that slot reads 1 afterwards.
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.DEPOSIT.ordinal()] = 1;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.UPLOAD_DOCUMENTS.ordinal()] = 2;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.PENDING_BONUS.ordinal()] = 3;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.WITHDRAWAL.ordinal()] = 4;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.FULL_REGISTRATION.ordinal()] = 5;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.POPULAR.ordinal()] = 6;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.SMS_VERIFICATION.ordinal()] = 7;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.OPEN_POSITIONS.ordinal()] = 8;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.FAVORITES.ordinal()] = 9;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.POSITION_HISTORY.ordinal()] = 10;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.FAQ.ordinal()] = 11;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.ORDERS.ordinal()] = 12;
    // The two INSTRUMENT_ entries get adjacent numbers, 13 and 14, in the order they are listed,
    // whatever their order in LinkType.
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.INSTRUMENT_CATEGORY.ordinal()] = 13;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.INSTRUMENT_DETAILS.ordinal()] = 14;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.TRADE.ordinal()] = 15;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.CC_VERIFY.ordinal()] = 16;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.LEVERAGE_SETTINGS.ordinal()] = 17;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.ACCOUNT_LEVEL_SETTINGS.ordinal()] = 18;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.SPREAD_REBATE.ordinal()] = 19;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.MY_ACCOUNT.ordinal()] = 20;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.ACCOUNT_CLASSIFICATION.ordinal()] = 21;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.PRO_APP_FORM.ordinal()] = 22;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.MULTIPLE_QUIZZES.ordinal()] = 23;
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.NEWS.ordinal()] = 24;
    // This last entry takes 25. The numbers 1 to 25 are each used once, in listing order. If
    // LinkType has more than these 25 constants, the extra slots read 0.
    $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.SWITCH_TO_DEMO_LOW_SCORED.ordinal()] = 25;
  }
}
