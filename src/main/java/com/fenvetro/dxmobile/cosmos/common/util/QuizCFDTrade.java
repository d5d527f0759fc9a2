/*
 * Builds two answer sets for the CFD trading quiz question. Each set is a read-only map from
 * MarketsQuestionCFDTradingEnum to a label string resource id, with a list of keys in display
 * order. Both come from one LinkedHashMap: the first set is copied out, then
 * COMPLEX_FINANCIAL_PRODUCTS is given the spread-bets label. The two getters pick a set by the
 * same boolean, with true choosing the spread-bets set.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsQuestionCFDTradingEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class QuizCFDTrade {

    public static final Map<MarketsQuestionCFDTradingEnum, Integer> QUIZ_CFD_TRADE;
    public static final List<MarketsQuestionCFDTradingEnum> QUIZ_CFD_TRADE_LIST;

    public static final Map<MarketsQuestionCFDTradingEnum, Integer> QUIZ_CFD_SPREAD_BETS_TRADE;
    public static final List<MarketsQuestionCFDTradingEnum> QUIZ_CFD_SPREAD_BETS_TRADE_LIST;


    static {
        LinkedHashMap<MarketsQuestionCFDTradingEnum, Integer> map = new LinkedHashMap<>();
        
        map.put(MarketsQuestionCFDTradingEnum.NO_OWNERSHIP, StringResourceIds.quiz_cfd_trade_question_field_no_ownership);
        map.put(MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS, StringResourceIds.quiz_cfd_trade_question_field_complex_prod);
        map.put(MarketsQuestionCFDTradingEnum.ALL, StringResourceIds.quiz_cfd_trade_question_field_all);

        // The HashMap copy stops the later removes and puts on map from reaching this set.
        QUIZ_CFD_TRADE = Collections.unmodifiableMap(new HashMap<MarketsQuestionCFDTradingEnum, Integer>(map));
        QUIZ_CFD_TRADE_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionCFDTradingEnum>(map.keySet()));

        // Removing both keys and re-putting them in the same order appends them back, so the order
        // stays NO_OWNERSHIP, COMPLEX_FINANCIAL_PRODUCTS, ALL. Only COMPLEX_FINANCIAL_PRODUCTS
        // changes its label id; ALL gets the same id again.
        map.remove(MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS);
        map.remove(MarketsQuestionCFDTradingEnum.ALL);
        map.put(MarketsQuestionCFDTradingEnum.COMPLEX_FINANCIAL_PRODUCTS, StringResourceIds.quiz_cfd_trade_question_field_spread_bets_complex_prod);
        map.put(MarketsQuestionCFDTradingEnum.ALL, StringResourceIds.quiz_cfd_trade_question_field_all);
        QUIZ_CFD_SPREAD_BETS_TRADE = Collections.unmodifiableMap(new HashMap<MarketsQuestionCFDTradingEnum, Integer>(map));
        QUIZ_CFD_SPREAD_BETS_TRADE_LIST = Collections.unmodifiableList(new ArrayList<MarketsQuestionCFDTradingEnum>(map.keySet()));
    }
    
    /**
     * Returns the shared read-only list, not a copy; true gives the spread-bets list and false the
     * plain one, and both hold the same three keys in the same order.
     */
    public static List<MarketsQuestionCFDTradingEnum> getQuizCfdTradingStatementList(boolean trading_company_allow) {
        return (trading_company_allow ? QUIZ_CFD_SPREAD_BETS_TRADE_LIST : QUIZ_CFD_TRADE_LIST);
    }

    /**
     * Chooses the map by the same rule as getQuizCfdTradingStatementList, so a list and a map
     * fetched with the same flag agree on labels.
     */
    public static Map<MarketsQuestionCFDTradingEnum, Integer> getQuizLeverageMaxPositionMap(boolean trading_company_allow) {
        return (trading_company_allow ? QUIZ_CFD_SPREAD_BETS_TRADE : QUIZ_CFD_TRADE);
    }
}
