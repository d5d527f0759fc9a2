/*
 * Filters and orders instrument search results for display. prepareLists upper-cases the request's
 * search text and keeps the subscribed instruments whose symbols contain it, either directly or
 * after dropping every character outside A-Z. It sorts those with InstrumentSubstringComparator.
 * It then collects the response's instruments whose symbols are not already in the subscription.
 * Symbol matching between the two lists ignores case and goes through itemIndex.
 */
package com.fenvetro.dxmarket.client.model.instrument;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentsResponseTO;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class InstrumentSearchHelper {
    /**
     * Regex matching any character other than A to Z; containsIgnoreSymbols deletes these
     * characters before its second check.
     */
    private static final String SYMBOLS = "[^A-Z]";

    /**
     * The caller must pass substring already upper-cased, because only the symbol is converted
     * here. Example: "eur/usd" with "EURU" fails the direct check on "EUR/USD" but passes on the
     * stripped "EURUSD".
     */
    private static boolean containsIgnoreSymbols(String symbol, String substring) {
        symbol = symbol.toUpperCase();
        return symbol.contains(substring) ||
                symbol.replaceAll(SYMBOLS, "").contains(substring);
    }

    public static boolean hasInstrument(List<?> list, InstrumentTO instrument) {
        int index = itemIndex(list, instrument);
        return index >= 0;
    }

    private static int itemIndex(List<?> list, InstrumentTO instrument) {
        return itemIndex(list, instrument.getSymbol());
    }

    // ==== PUBLIC HELPER METHODS ====

    public static PreparedSearchResult prepareLists(InstrumentsResponseTO response, List<InstrumentTO> subscription) {
        ListTO<InstrumentTO> instruments = response.getInstruments();

        String substring = response.getRequest().getSubstring();
        substring = substring.toUpperCase();

        ListTO<InstrumentTO> firstList = new ListTO<>();

        for (int i = 0; i < subscription.size(); i++) {
            InstrumentTO instrument = subscription.get(i);
            if (containsIgnoreSymbols(instrument.getSymbol(), substring)) {
                firstList.add(instrument);
            }
        }

        Collections.sort(firstList, new InstrumentSubstringComparator(substring));

        List<InstrumentTO> secondList = new ArrayList<>();
        for (int i = 0; i < instruments.size(); i++) {
            InstrumentTO instr = instruments.get(i);
            // The second list is not filtered by the search text; it only leaves out symbols found
            // in the subscription.
            if (! hasInstrument(subscription, instr)) {
                secondList.add(instr);
            }
        }

        return new PreparedSearchResult(firstList, secondList);
    }

    /**
     * Returns the first position whose symbol equals the given one ignoring case, or -1 if none
     * does. Every element is cast to InstrumentTO, so a list holding other types throws
     * ClassCastException.
     */
    private static int itemIndex(List<?> list, String symbol) {
        int pos = 0;
        for (int i = 0; i < list.size(); i++) {
            InstrumentTO ins = (InstrumentTO)list.get(i);
            if (ins.getSymbol().equalsIgnoreCase(symbol)) {
                return pos;
            }
            pos++;
        }
        return -1;
    }
}
