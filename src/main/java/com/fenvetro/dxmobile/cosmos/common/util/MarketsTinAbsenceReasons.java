/*
 * Defines at class load a read-only map from each reason for lacking a TIN to its string resource
 * id, and a read-only list of the reasons in insertion order: not issued, unable to obtain, not
 * required.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeTinAbsenceReasonEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MarketsTinAbsenceReasons {
    public static final Map<TradeTinAbsenceReasonEnum, Integer> MARKETS_TIN_ABSENSE_REASONS;
    public static final List<TradeTinAbsenceReasonEnum> MARKETS_TIN_ABSENSE_REASONS_LIST;


    static {
        Map<TradeTinAbsenceReasonEnum, Integer> mapTemp;
        mapTemp = new LinkedHashMap<>();

        mapTemp.put(TradeTinAbsenceReasonEnum.DOES_NOT_ISSUE, signup_tin_reason_not_issue);
        mapTemp.put(TradeTinAbsenceReasonEnum.UNABLE_TO_OBTAIN, signup_tin_reason_unable_to_obtain);
        mapTemp.put(TradeTinAbsenceReasonEnum.NOT_REQUIRED, signup_tin_reason_not_required);


        MARKETS_TIN_ABSENSE_REASONS = Collections.unmodifiableMap(mapTemp);

        // Built from the key set after the map is complete, so the list holds exactly the three
        // reasons above.
        MARKETS_TIN_ABSENSE_REASONS_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }

}
