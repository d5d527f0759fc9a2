/*
 * Orders instruments for search results. Exact symbol matches come first, then symbols that start
 * with the search text, then all others. Within each group, symbols are sorted alphabetically
 * ignoring case.
 */
package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;

import java.util.Comparator;

class InstrumentSubstringComparator implements Comparator {
    private static final int MATCH_EQUALS = 1;
    private static final int MATCH_STARTS = 2;
    private static final int MATCH_CONTAINS = 3;

    private final String substring;

    public InstrumentSubstringComparator(String substring) {
        this.substring = substring;
    }

    /**
     * Both checks are case-sensitive against the stored substring. Example with "EUR": "EUR" gives
     * 1, "EURUSD" gives 2 and "USDEUR" gives 3, and the smaller level sorts first.
     */
    private static int getMatchLevel(String symbol, String substring) {
        if (symbol.equals(substring))
            return MATCH_EQUALS;
        if (symbol.startsWith(substring))
            return MATCH_STARTS;
        return MATCH_CONTAINS;
    }

    @Override
    public int compare(Object o1, Object o2) {
        InstrumentTO s1 = (InstrumentTO)o1;
        InstrumentTO s2 = (InstrumentTO)o2;
        int res = getMatchLevel(s1.getSymbol(), substring) - getMatchLevel(s2.getSymbol(), substring);
        return res == 0 ? s1.getSymbol().compareToIgnoreCase(s2.getSymbol()) : res;
    }
}
