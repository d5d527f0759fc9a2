/*
 * Defines two read-only option sets for origin of funds. Each set is a map from
 * MarketsOriginOfFundsEnum to a label string resource id, plus a list of the keys in insertion
 * order. The first set has three entries, and the 2018 set has five, splitting card and wire
 * transfer into EU and non-EU keys. Both are filled once in the static initializer.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsOriginOfFundsEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class OriginOfFunds {

    public static final Map<MarketsOriginOfFundsEnum, Integer> ORIGIN_OF_FUNDS;
    public static final List<MarketsOriginOfFundsEnum> ORIGIN_OF_FUNDS_LIST;

    /**
     * Shares only EWALLET_METHODS, with the same resource id, with ORIGIN_OF_FUNDS; its card and
     * wire keys do not appear in the first set.
     */
    public static final Map<MarketsOriginOfFundsEnum, Integer> ORIGIN_OF_FUNDS_2018;
    public static final List<MarketsOriginOfFundsEnum> ORIGIN_OF_FUNDS_LIST_2018;


    static {
        // Two separate LinkedHashMaps, so each set keeps its own contents and order.
        LinkedHashMap<MarketsOriginOfFundsEnum, Integer> map = new LinkedHashMap<>();
        LinkedHashMap<MarketsOriginOfFundsEnum, Integer> map2 = new LinkedHashMap<>();

        map.put(MarketsOriginOfFundsEnum.CREDIT_CARD, StringResourceIds.origin_of_funds_field_credit_card);
        map.put(MarketsOriginOfFundsEnum.EWALLET_METHODS, StringResourceIds.origin_of_funds_field_e_wallet_methods);
        map.put(MarketsOriginOfFundsEnum.WIRE_TRANSFER, StringResourceIds.origin_of_funds_field_wire_transfer);

        map2.put(MarketsOriginOfFundsEnum.CREDIT_CARD_EU, StringResourceIds.payment_method_cc_eu);
        map2.put(MarketsOriginOfFundsEnum.CREDIT_CARD_NON_EU, StringResourceIds.payment_method_cc_not_eu);
        map2.put(MarketsOriginOfFundsEnum.EWALLET_METHODS, StringResourceIds.origin_of_funds_field_e_wallet_methods);
        map2.put(MarketsOriginOfFundsEnum.WIRE_TRANSFER_EU, StringResourceIds.payment_method_wire_t_eu);
        map2.put(MarketsOriginOfFundsEnum.WIRE_TRANSFER_NON_EU, StringResourceIds.payment_method_wire_t_not_eu);

        ORIGIN_OF_FUNDS = Collections.unmodifiableMap(map);
        // Each list is a fresh ArrayList of the keys, so its order is fixed at class load: three
        // entries here, and five for the 2018 list.
        ORIGIN_OF_FUNDS_LIST = Collections.unmodifiableList(new ArrayList<MarketsOriginOfFundsEnum>(map.keySet()));
        ORIGIN_OF_FUNDS_2018 = Collections.unmodifiableMap(map2);
        ORIGIN_OF_FUNDS_LIST_2018 = Collections.unmodifiableList(new ArrayList<MarketsOriginOfFundsEnum>(map2.keySet()));
    }

}
