/*
 * Maps three CFD-related sign-up answers to the resource ids of their labels and exposes the
 * answers as a read-only list in insertion order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaCfdStandForEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaCfdStandFor {

    public static final Map<MarketsStaCfdStandForEnum, Integer> MARKETS_STA_CFD_STAND;

    public static final List<MarketsStaCfdStandForEnum> MARKETS_STA_CFD_STAND_LIST;

    static {
        // Insertion order sets list positions: CONTRACTS_FOR_DIFFERENCE is index 0,
        // COMMISSION_FOR_DIVIDEND 1 and CONTRACTS_FROM_DEED 2.
        LinkedHashMap<MarketsStaCfdStandForEnum, Integer> cfdStandFor = new LinkedHashMap<MarketsStaCfdStandForEnum, Integer>();
        cfdStandFor.put(MarketsStaCfdStandForEnum.CONTRACTS_FOR_DIFFERENCE, StringResourceIds.sign_up_contracts_for_difference);
        cfdStandFor.put(MarketsStaCfdStandForEnum.COMMISSION_FOR_DIVIDEND, StringResourceIds.sign_up_commission_for_dividend);
        cfdStandFor.put(MarketsStaCfdStandForEnum.CONTRACTS_FROM_DEED, StringResourceIds.sign_up_contracts_from_deed);

        // The map stays local, so after initialisation only the unmodifiable view exists and the
        // entries cannot change.
        MARKETS_STA_CFD_STAND = Collections.unmodifiableMap(cfdStandFor);

        ArrayList<MarketsStaCfdStandForEnum> cfdStandForList = new ArrayList<MarketsStaCfdStandForEnum>(cfdStandFor.keySet());

        MARKETS_STA_CFD_STAND_LIST = Collections.unmodifiableList(cfdStandForList);
    }
}
