/*
 * Maps the two sign-up answers on market knowledge to their label resource ids and provides them
 * as a read-only list, ordered as inserted.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsStaKnowledgeOfMarketsEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MarketsStaKnowledgeOfMarkets {

    public static final Map<MarketsStaKnowledgeOfMarketsEnum, Integer> MARKETS_STA_KNOWLEDGE_OF_MARKETS;

    public static final List<MarketsStaKnowledgeOfMarketsEnum> MARKETS_STA_KNOWLEDGE_OF_MARKETS_LIST;

    static {
        // CAN_BE_PACTICED becomes list index 0 and DO_NOT_NEED_KNOWLEDGE index 1, because the
        // LinkedHashMap keeps insertion order.
        LinkedHashMap<MarketsStaKnowledgeOfMarketsEnum, Integer> knowledgeOfMarkets = new LinkedHashMap<MarketsStaKnowledgeOfMarketsEnum, Integer>();
        knowledgeOfMarkets.put(MarketsStaKnowledgeOfMarketsEnum.CAN_BE_PACTICED, StringResourceIds.sign_up_trading_can_be_processed_via_demo);
        knowledgeOfMarkets.put(MarketsStaKnowledgeOfMarketsEnum.DO_NOT_NEED_KNOWLEDGE, StringResourceIds.sign_up_you_do_not_need_any_prior_knowledge);

        // The list is copied from this same map's keys, so both hold the same two entries, and
        // callers can change neither.
        MARKETS_STA_KNOWLEDGE_OF_MARKETS = Collections.unmodifiableMap(knowledgeOfMarkets);

        ArrayList<MarketsStaKnowledgeOfMarketsEnum> knowledgeOfMarketsList = new ArrayList<MarketsStaKnowledgeOfMarketsEnum>(knowledgeOfMarkets.keySet());

        MARKETS_STA_KNOWLEDGE_OF_MARKETS_LIST = Collections.unmodifiableList(knowledgeOfMarketsList);
    }
}
