/*
 * Turns each deep link type into a small fixed number so code can branch on link type with one
 * array lookup. The array has one slot per enum constant, indexed by ordinal. The static block
 * fills twenty-six slots with 1 through 26. A caller reads the slot for a link's ordinal and
 * switches on that number. Any constant not listed keeps the array default 0, which differs from
 * every assigned number.
 */
package ua.gartevan.cosmos.old.features.connectors.deeplink;

import com.fenvetro.dxmobile.cosmos.link.CosmosDeepLinkingModel;

// Maps deep link type ordinals to switch case indices.
public final class LinkTypeSwitchMap {
    /**
     * Sizing by values().length makes every ordinal a valid index. Looking up a null link type
     * throws NullPointerException at the ordinal() call.
     */
    public static final int[] $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType = new int[CosmosDeepLinkingModel.LinkType.values().length];

    static {
        // Case numbers follow listing order here, not the enum's ordinals. DEPOSIT gets 1 whatever
        // its ordinal is, so reordering the enum keeps its case number. Any switch reading this
        // array depends on these exact values, so renumbering here changes which branch runs.
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.DEPOSIT.ordinal()] = 1;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.UPLOAD_DOCUMENTS.ordinal()] = 2;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.PENDING_BONUS.ordinal()] = 3;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.WITHDRAWAL.ordinal()] = 4;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.FULL_REGISTRATION.ordinal()] = 5;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.POPULAR.ordinal()] = 6;
        // Each constant is assigned once, so no two ordinals share a case number. For example, if
        // SMS_VERIFICATION had ordinal 3, slot 3 would hold 7 and the lookup would select case 7.
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.SMS_VERIFICATION.ordinal()] = 7;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.OPEN_POSITIONS.ordinal()] = 8;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.FAVORITES.ordinal()] = 9;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.POSITION_HISTORY.ordinal()] = 10;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.FAQ.ordinal()] = 11;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.ORDERS.ordinal()] = 12;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.INSTRUMENT_CATEGORY.ordinal()] = 13;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.INSTRUMENT_DETAILS.ordinal()] = 14;
        // Slots are written in listing order, but the write positions follow ordinals. TRADE's
        // value lands wherever its ordinal points, not at index 15.
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.TRADE.ordinal()] = 15;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.MARGIN_CALL.ordinal()] = 16;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.CC_VERIFY.ordinal()] = 17;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.LEVERAGE_SETTINGS.ordinal()] = 18;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.ACCOUNT_LEVEL_SETTINGS.ordinal()] = 19;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.SPREAD_REBATE.ordinal()] = 20;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.MY_ACCOUNT.ordinal()] = 21;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.ACCOUNT_CLASSIFICATION.ordinal()] = 22;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.PRO_APP_FORM.ordinal()] = 23;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.MULTIPLE_QUIZZES.ordinal()] = 24;
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.NEWS.ordinal()] = 25;
        // SWITCH_TO_DEMO_LOW_SCORED takes the highest number, 26. If the enum had 30 constants,
        // four slots would stay 0.
        $SwitchMap$com$fenvetro$dxmobile$cosmos$link$CosmosDeepLinkingModel$LinkType[CosmosDeepLinkingModel.LinkType.SWITCH_TO_DEMO_LOW_SCORED.ordinal()] = 26;
    }
}
