/*
 * Checks a TIN code value against a regular expression chosen by the country given at
 * construction. The lookup first consults the map passed in, then the built-in per-country table
 * filled once by the static initialiser, and a value is accepted outright when neither supplies a
 * pattern. The whole value must match, because Matcher.matches is used, and the pattern is
 * compiled again on every call. getErrorString returns one fixed message whatever the country or
 * cause.
 */
package com.fenvetro.dxmobile.markets.model.validation.validators.tin;

import com.fenvetro.dxmarket.client.util.TextUtils;
import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.dxmobile.markets.model.validation.FieldValidationErrorStringProvider;
import com.fenvetro.dxmobile.markets.model.validation.FieldValueValidator;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class TinCodeValidator implements FieldValueValidator {

    /**
     * Built-in patterns keyed by country, filled in the static block and exposed read-only;
     * countries absent from it have no built-in check.
     */
    public static final Map<MarketsCountryEnum, String> TIN_COUNTRIES_REGEX;
    private final FieldValidationErrorStringProvider provider;
    /**
     * Read on every validateValue call, so later changes to the passed map affect results; it must
     * not be null because validateValue calls isEmpty on it.
     */
    private Map<MarketsCountryEnum, String> sbValidationsMap;
    private final MarketsCountryEnum country;

    public TinCodeValidator(
        FieldValidationErrorStringProvider provider,
        Map<MarketsCountryEnum, String> sbValidationsMap,
        MarketsCountryEnum country
    ) {
        this.provider = provider;
        this.sbValidationsMap = sbValidationsMap;
        this.country = country;
    }

    static {
        // LinkedHashMap keeps insertion order, so iterating the table lists countries in the order
        // below.
        Map<MarketsCountryEnum, String> map = new LinkedHashMap<>();
        map.put(MarketsCountryEnum.ANDORRA, "(^F[0-7][0-9]{5}[A-Z]$)|(^E[8-9][0-9]{5}[A-Z]$)");
        map.put(MarketsCountryEnum.ARGENTINA, "^2[03-7][0-9]{9}$");
        map.put(MarketsCountryEnum.ARUBA, "^[0-9]{8}$");
        map.put(MarketsCountryEnum.AUSTRALIA, "(^[0-9]{8}$)|(^[0-9]{9}$)|(^[0-9]{11}$)");
        map.put(MarketsCountryEnum.AUSTRIA, "^[0-9]{9}$");
        map.put(MarketsCountryEnum.BELGIUM, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.BELIZE, "^[0-9]{8}$");
        map.put(MarketsCountryEnum.BRAZIL, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.BULGARIA, "^[0-9]{10}$");
        map.put(MarketsCountryEnum.CANADA, "^[0-9]{9}$");
        // Either seven or eight digits followed by an uppercase K, as in 1234567K, or eight or
        // nine digits with no letter.
        map.put(MarketsCountryEnum.CHILE, "(^[0-9]{7,8}K$)|(^[0-9]{8,9}$)");
        map.put(MarketsCountryEnum.CHINA, "(^[a-zA-Z0-9]{15}$)|(^[a-zA-Z0-9]{18}$)");
        map.put(MarketsCountryEnum.COLOMBIA, "^[1-9][0-9]{9}$");
        map.put(MarketsCountryEnum.COSTA_RICA, "^[0-9]{9}$");
        map.put(MarketsCountryEnum.CROATIA, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.CZECH_REPUBLIC, "^[0-9]{9,10}$");
        map.put(MarketsCountryEnum.DENMARK, "^[0-9]{10}$");
        map.put(MarketsCountryEnum.ESTONIA, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.FAROE_ISLANDS, "^[0-9]{9}$");
        map.put(MarketsCountryEnum.FINLAND, "^[0-9]{10}$");
        map.put(MarketsCountryEnum.FRANCE, "^[0-3][0-9]{12}$");
        map.put(MarketsCountryEnum.GERMANY, "^[0-9]{11}$");
        // One leading digit plus up to five more gives one to six digits in total.
        map.put(MarketsCountryEnum.GIBRALTAR, "^[0-9][0-9]{0,5}$");
        map.put(MarketsCountryEnum.GREECE, "^[0-9]{9,10}$");
        map.put(MarketsCountryEnum.GREENLAND, "^[0-9]{10}$");
        map.put(MarketsCountryEnum.GUERNSEY, "^GY[0-9]{6}$");
        map.put(MarketsCountryEnum.Hungary, "^[0-9]{10,11}$");
        map.put(MarketsCountryEnum.ICELAND, "^[0-9]{10}$");
        // Each alternative in the four-digit group forces one position to be nonzero, so any four
        // digits except 0000 are allowed: ABCPD1234E matches, ABCPD0000E does not.
        map.put(MarketsCountryEnum.INDIA, "^[a-zA-Z]{3}P[a-zA-Z]([1-9][0-9][0-9][0-9]|[0-9][1-9][0-9][0-9]|[0-9][0-9][1-9][0-9]|[0-9][0-9][0-9][1-9])[a-zA-Z]$");
        map.put(MarketsCountryEnum.IRELAND, "^[0-9]{7}[a-zA-Z]{1,2}$");
        map.put(MarketsCountryEnum.ISLE_OF_MAN, "(^H[0-9]{6}$)|(^H[0-9]{8}$)");
        map.put(MarketsCountryEnum.ITALY, "^[a-zA-Z]{6}[a-zA-Z0-9]{10}$");
        map.put(MarketsCountryEnum.JAPAN, "^[0-9]{12}$");
        map.put(MarketsCountryEnum.JERSEY, "^JY[0-9]{6}[A-Da-d]$");
        map.put(MarketsCountryEnum.KOREA_REPUBLIC_OF, "^[0-9]{10}$");
        // The star also matches zero digits, so an empty value passes.
        map.put(MarketsCountryEnum.KUWAIT, "^[0-9]*$"); // no limits
        // Eleven digits: the first is 0 to 3, the third and fourth form 01 to 12, and the seventh
        // is 0 to 2.
        map.put(MarketsCountryEnum.LATVIA, "^[0-3][0-9](0[1-9]|1[0-2])[0-9]{2}[0-2][0-9]{4}$");
        map.put(MarketsCountryEnum.LIECHTENSTEIN, "^[0-9]{1,12}$");
        map.put(MarketsCountryEnum.LITHUANIA, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.LUXEMBOURG, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.MALAYSIA, "^[a-zA-Z0-9]{12,13}$");
        map.put(MarketsCountryEnum.MALTA, "(^[0-9]{7}[a-zA-Z]$)|(^[0-9]{9}$)");
        // Five digits followed by the literal 04, seven characters in all.
        map.put(MarketsCountryEnum.MARSHALL_ISLANDS, "^[0-9]{5}04$");
        map.put(MarketsCountryEnum.MAURITIUS, "^[178][0-9]{7}$");
        map.put(MarketsCountryEnum.MEXICO, "^[a-zA-Z]{4}[0-9]{6}[a-zA-Z0-9]{3}$");
        map.put(MarketsCountryEnum.NAURU, "^[0-9]{9}$");
        map.put(MarketsCountryEnum.NETHERLANDS, "^[a-zA-Z0-9]{9}$");
        map.put(MarketsCountryEnum.NEW_ZEALAND, "^[0-9]{8,9}$");
        map.put(MarketsCountryEnum.NORWAY, "^[0-9]{11}$");
        map.put(MarketsCountryEnum.POLAND, "^[0-9]{10,11}$");
        map.put(MarketsCountryEnum.PORTUGAL, "^[1-4][0-9]{8}$");
        // Thirteen digits: three, then groups limited to 01-12, 01-31 and 01-52, then four more.
        map.put(MarketsCountryEnum.ROMANIA, "^[1-9][0-9]{2}(0[1-9]|1[0-2])(0[1-9]|[1-2][0-9]|3[0-1])(0[1-9]|[1-4][0-9]|5[0-2])[0-9]{4}$");
        map.put(MarketsCountryEnum.RUSSIAN_FEDERATION, "^[0-9]{12}$");
        map.put(MarketsCountryEnum.SAINT_LUCIA, "^[0-9]{1,6}$");
        // Five or more digits with no upper limit.
        map.put(MarketsCountryEnum.SAMOA, "^[0-9]{5,}$");
        map.put(MarketsCountryEnum.SAN_MARINO, "(^[0-9]{9}$)|(^SM[0-9]{5}$)");
        map.put(MarketsCountryEnum.SAUDI_ARABIA, "^[0-9]{10}$");
        map.put(MarketsCountryEnum.SEYCHELLES, "^[0-9]{2}2[0-9]{6}$");
        map.put(MarketsCountryEnum.SINGAPORE, "^[STFG][0-9]{7}[a-zA-Z0-9]$");
        // Nine or ten digits; the third and fourth may be 01-12 or 51-62, the fifth and sixth
        // 01-31.
        map.put(MarketsCountryEnum.SLOVAKIA, "^[0-9]{2}(0[1-9]|1[0-2]|5[1-9]|6[0-2])(0[1-9]|[1-2][0-9]|3[0-1])[0-9]{3,4}$");
        map.put(MarketsCountryEnum.SLOVENIA, "^[0-9]{13}$");
        map.put(MarketsCountryEnum.SOUTH_AFRICA, "^[01239][0-9]{9}$");
        map.put(MarketsCountryEnum.SPAIN, "^[a-zA-Z0-9][0-9]{7}[a-zA-Z]$");
        map.put(MarketsCountryEnum.SWEDEN, "(^[0-9]{10}$)|(^[0-9]{12}$)");
        map.put(MarketsCountryEnum.SWITZERLAND, "(^[0-9]{13}$)|(^[a-zA-Z0-9]{12}$)");
        map.put(MarketsCountryEnum.UNITED_KINGDOM, "(^[a-zA-Z0-9]{9}$)|(^[0-9]{10}$)");
        map.put(MarketsCountryEnum.URUGUAY, "(^[0-9]{9}$)|(^[0-9]{12}$)");
        // Wrapping makes put and remove throw UnsupportedOperationException; the backing map is
        // referenced nowhere else.
        TIN_COUNTRIES_REGEX = Collections.unmodifiableMap(map);
    }

    @Override
    public String getErrorString() {
        return provider.getTINCodeError();
    }

    @Override
    public boolean validateValue(String value) {
        // A regex from the supplied map takes precedence over the built-in one
        String regex = sbValidationsMap.isEmpty() ? "" : sbValidationsMap.get(country);
        if (TextUtils.isEmpty(regex)) {
            regex = TIN_COUNTRIES_REGEX.get(country);
        }
        // With the supplied map empty and country GERMANY, the pattern is eleven digits:
        // 12345678901 passes and 1234567890 fails.
        return TextUtils.isEmpty(regex) || Pattern.compile(regex).matcher(value).matches();
    }
}
