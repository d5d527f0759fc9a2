/*
 * Maps three sign-up answers about FX and CFD products to their label resource ids and exposes the
 * same answers as a read-only list. Their order is set by insertion in the static initializer.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaTrueAboutCFDEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaCorrectAboutFXAndCFD {

    public static final Map<MarketsStaTrueAboutCFDEnum, Integer> MARKETS_STA_CORRECT_ABOUT_CFD;

    public static final List<MarketsStaTrueAboutCFDEnum> MARKETS_STA_CORRECT_ABOUT_CFD_LIST;

    static {
        LinkedHashMap<MarketsStaTrueAboutCFDEnum, Integer> correctAboutFXAndCFD = new LinkedHashMap<MarketsStaTrueAboutCFDEnum, Integer>();
        // BOTH_OF_ABOVE is inserted last and labelled with the all-of-above resource, so it must
        // stay after the answers it refers to for the list to read correctly.
        correctAboutFXAndCFD.put(MarketsStaTrueAboutCFDEnum.COMPLEX_PRODUCTS, StringResourceIds.sign_up_they_are_complex_products);
        correctAboutFXAndCFD.put(MarketsStaTrueAboutCFDEnum.UNDERSTANDING_RISKS, StringResourceIds.sign_up_you_should_not_trading_without_underst_risks);
        correctAboutFXAndCFD.put(MarketsStaTrueAboutCFDEnum.BOTH_OF_ABOVE, StringResourceIds.sign_up_all_of_above);

        // Nothing else keeps a reference to the backing map.
        MARKETS_STA_CORRECT_ABOUT_CFD = Collections.unmodifiableMap(correctAboutFXAndCFD);

        ArrayList<MarketsStaTrueAboutCFDEnum> correctAboutFXAndCFDList = new ArrayList<MarketsStaTrueAboutCFDEnum>(correctAboutFXAndCFD.keySet());

        MARKETS_STA_CORRECT_ABOUT_CFD_LIST = Collections.unmodifiableList(correctAboutFXAndCFDList);
    }
}
