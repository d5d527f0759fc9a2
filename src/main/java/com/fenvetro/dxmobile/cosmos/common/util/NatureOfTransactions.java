/*
 * Keeps a read-only map from each nature-of-transactions choice to its string resource id, filled
 * once at class load, and a read-only list of the choices in the same order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsNatureOfTransactionsEnum;

import static app.resources.StringResourceIds.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NatureOfTransactions {

    public static final Map<MarketsNatureOfTransactionsEnum, Integer> NATURE_OF_TRANSACTIONS;
    public static final List<MarketsNatureOfTransactionsEnum> NATURE_OF_TRANSACTIONS_LIST;

    static {
        Map<MarketsNatureOfTransactionsEnum, Integer> mapTemp = new LinkedHashMap<>();

        mapTemp.put( MarketsNatureOfTransactionsEnum.SHORT_TERM_INVESTMENT, nature_of_transactions_field_short_term_investment );
        mapTemp.put( MarketsNatureOfTransactionsEnum.LONG_TERM_INVESTMENT, nature_of_transactions_field_long_term_investment );
        mapTemp.put( MarketsNatureOfTransactionsEnum.OTHER, nature_of_transactions_field_other );

        NATURE_OF_TRANSACTIONS = Collections.unmodifiableMap( mapTemp );
        // The list follows the LinkedHashMap's order, so index 0 is SHORT_TERM_INVESTMENT and
        // index 2 is OTHER.
        NATURE_OF_TRANSACTIONS_LIST = Collections.unmodifiableList(new ArrayList<>(mapTemp.keySet()));
    }
}
