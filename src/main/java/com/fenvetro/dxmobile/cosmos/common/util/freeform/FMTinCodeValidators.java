package com.fenvetro.dxmobile.cosmos.common.util.freeform;

import com.fenvetro.dxmobile.cosmos.common.util.Countries;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Class that stores pairs <country, regex for TIN code>
 */
public class FMTinCodeValidators {

    //TIN code validators by country
    public final static Map<MarketsCountryEnum, String> TIN_COUNTRIES_REGEX =
            new LinkedHashMap<>();

    /**
     * Update TIN codes validators from the given map
     *
     * @param taxIdsValidators Map for country_code->regex_to_validate.
     */
    public static void updateTinValidators(Map<String, String> taxIdsValidators) {
        // An empty map leaves the current validators as they are, and a null map throws. Entries
        // are only added or replaced, never removed.
        if (taxIdsValidators.isEmpty())
            return;

        for (String jsonCountryCode : taxIdsValidators.keySet()) {
            // Keys are lowercased before lookup, and codes that Countries.getCountry cannot
            // resolve are skipped. "DE" and "de" hit the same country, and the one iterated last
            // wins.
            MarketsCountryEnum enumCountryCode = Countries.getCountry(jsonCountryCode.toLowerCase());
            if (enumCountryCode != null) {
                String tinRegex = taxIdsValidators.get(jsonCountryCode);
                TIN_COUNTRIES_REGEX.put(enumCountryCode, tinRegex);
            }
        }
    }

}
