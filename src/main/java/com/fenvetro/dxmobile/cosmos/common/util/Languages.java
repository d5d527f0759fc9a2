/*
 * Holds a fixed table of selectable languages, each mapped to a record carrying a label resource
 * id and one or more three-letter language codes. The same languages are also kept as an ordered
 * read-only list. getPosition turns a Locale into an index into that list by matching the locale's
 * three-letter language code against every record's codes, so callers get a list position rather
 * than an enum. Both collections are filled once in the static initializer and do not change
 * afterwards.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsLanguageEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class Languages {

    /**
     * Read-only view of the insertion-ordered map; the backing map is a local variable, so no
     * other code can add or remove entries.
     */
    public static final Map<MarketsLanguageEnum, LanguageRecord> LANGUAGES;

    /**
     * Keys of LANGUAGES in insertion order; an index into this list is what getPosition returns.
     */
    public static final List<MarketsLanguageEnum> LANGUAGES_LIST;

    static {
        // Insertion order defines every list index, so adding, removing or reordering an entry
        // shifts the positions getPosition returns, including the English fallback.
        LinkedHashMap<MarketsLanguageEnum, LanguageRecord> languages = new LinkedHashMap<MarketsLanguageEnum, LanguageRecord>();
        // A record may list several codes, and a match on any one of them selects that language;
        // for example, both fre and fra select FRENCH.
        languages.put(MarketsLanguageEnum.ALBANIAN, new LanguageRecord(StringResourceIds.language_albanian, "alb", "sqi"));
        languages.put(MarketsLanguageEnum.ARABIC, new LanguageRecord(StringResourceIds.language_arabic, "ara"));
        languages.put(MarketsLanguageEnum.BULGARIAN, new LanguageRecord(StringResourceIds.language_bulgarian, "bul"));
        languages.put(MarketsLanguageEnum.CATALAN, new LanguageRecord(StringResourceIds.language_catalan, "cat"));
        languages.put(MarketsLanguageEnum.CHINESE, new LanguageRecord(StringResourceIds.language_chinese, "chi", "zho"));
        languages.put(MarketsLanguageEnum.CROATIAN, new LanguageRecord(StringResourceIds.language_croatian, "hrv"));
        languages.put(MarketsLanguageEnum.CZECH, new LanguageRecord(StringResourceIds.language_czech, "cez", "cze", "ces"));
        languages.put(MarketsLanguageEnum.DANISH, new LanguageRecord(StringResourceIds.language_danish, "dan"));
        languages.put(MarketsLanguageEnum.DUTCH, new LanguageRecord(StringResourceIds.language_dutch, "dut", "nld"));
        languages.put(MarketsLanguageEnum.ENGLISH, new LanguageRecord(StringResourceIds.language_english, "eng"));
        languages.put(MarketsLanguageEnum.ESTONIAN, new LanguageRecord(StringResourceIds.language_estonian, "est"));
        languages.put(MarketsLanguageEnum.FINNISH, new LanguageRecord(StringResourceIds.language_finnish, "fin"));
        languages.put(MarketsLanguageEnum.FRENCH, new LanguageRecord(StringResourceIds.language_french, "fre", "fra"));
        languages.put(MarketsLanguageEnum.GALICIAN, new LanguageRecord(StringResourceIds.language_galician, "glg"));
        languages.put(MarketsLanguageEnum.GERMAN, new LanguageRecord(StringResourceIds.language_german, "deu", "ger"));
        languages.put(MarketsLanguageEnum.GREEK, new LanguageRecord(StringResourceIds.language_greek, "grk", "gre", "ell"));
        languages.put(MarketsLanguageEnum.HINDI, new LanguageRecord(StringResourceIds.language_hindi, "hin"));
        languages.put(MarketsLanguageEnum.HUNGARIAN, new LanguageRecord(StringResourceIds.language_hungarian, "hun"));
        languages.put(MarketsLanguageEnum.INDONESIAN, new LanguageRecord(StringResourceIds.language_indonesian, "ind"));
        languages.put(MarketsLanguageEnum.ITALIAN, new LanguageRecord(StringResourceIds.language_italian, "ita", "itc"));
        languages.put(MarketsLanguageEnum.JAPANESE, new LanguageRecord(StringResourceIds.language_japanese, "jpn", "jpx"));
        languages.put(MarketsLanguageEnum.KOREAN, new LanguageRecord(StringResourceIds.language_korean, "kor"));
        languages.put(MarketsLanguageEnum.LATVIAN, new LanguageRecord(StringResourceIds.language_latvian, "lav"));
        languages.put(MarketsLanguageEnum.LITHUANIAN, new LanguageRecord(StringResourceIds.language_lithuanian, "lit"));
        languages.put(MarketsLanguageEnum.MALTESE, new LanguageRecord(StringResourceIds.language_maltese, "mlt"));
        languages.put(MarketsLanguageEnum.NORWEGIAN, new LanguageRecord(StringResourceIds.language_norwegian, "nor", "nno", "nob"));
        languages.put(MarketsLanguageEnum.PERSIAN, new LanguageRecord(StringResourceIds.language_persian, "fas", "per"));
        languages.put(MarketsLanguageEnum.POLISH, new LanguageRecord(StringResourceIds.language_polish, "pol"));
        languages.put(MarketsLanguageEnum.PORTUGUESE, new LanguageRecord(StringResourceIds.language_portuguese, "por"));
        languages.put(MarketsLanguageEnum.ROMANIAN, new LanguageRecord(StringResourceIds.language_romanian, "rum", "ron"));
        languages.put(MarketsLanguageEnum.RUSSIAN, new LanguageRecord(StringResourceIds.language_russian, "rus"));
        languages.put(MarketsLanguageEnum.SERBIAN, new LanguageRecord(StringResourceIds.language_serbian, "srp"));
        languages.put(MarketsLanguageEnum.SLOVAK, new LanguageRecord(StringResourceIds.language_slovak, "slo", "slk"));
        languages.put(MarketsLanguageEnum.SLOVENIAN, new LanguageRecord(StringResourceIds.language_slovenian, "slv"));
        languages.put(MarketsLanguageEnum.SPANISH, new LanguageRecord(StringResourceIds.language_spanish, "spa"));
        languages.put(MarketsLanguageEnum.SWEDISH, new LanguageRecord(StringResourceIds.language_swedish, "swe"));
        languages.put(MarketsLanguageEnum.TAGALOG, new LanguageRecord(StringResourceIds.language_tagalog, "tgl"));
        languages.put(MarketsLanguageEnum.THAI, new LanguageRecord(StringResourceIds.language_thai, "tha"));
        languages.put(MarketsLanguageEnum.TURKISH, new LanguageRecord(StringResourceIds.language_turkish, "tur"));
        languages.put(MarketsLanguageEnum.UKRAINIAN, new LanguageRecord(StringResourceIds.language_ukrainian, "ukr"));
        languages.put(MarketsLanguageEnum.VIETNAMESE, new LanguageRecord(StringResourceIds.language_vietnamese, "vie"));

        LANGUAGES = Collections.unmodifiableMap(languages);

        ArrayList<MarketsLanguageEnum> languagesList = new ArrayList<MarketsLanguageEnum>(languages.keySet());

        LANGUAGES_LIST = Collections.unmodifiableList(languagesList);
    }

    /**
     * Scans languages in list order and returns the index of the first one whose codes contain the
     * locale's three-letter language code. For a locale whose code is fra, ALBANIAN through
     * FINNISH (indexes 0 to 11) fail and FRENCH at 12 matches, so 12 is returned. A null locale
     * throws before the scan, and Locale.getISO3Language throws MissingResourceException when no
     * three-letter code exists.
     */
    public static int getPosition(Locale locale) {
        String iso3language = locale.getISO3Language();
        for (int i = 0; i < LANGUAGES_LIST.size(); i++) {
            // String.equals is case-sensitive, so the codes stored above must be lowercase like
            // those getISO3Language returns.
            for (String iso : LANGUAGES.get(LANGUAGES_LIST.get(i)).getIso()) {
                if (iso3language.equals(iso)) {
                    return i;
                }
            }
        }
        // position of ENGLISH in LANGUAGES_LIST
        return 9;
    }
}
