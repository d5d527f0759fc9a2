/*
 * Keeps a fixed, ordered table that maps each MarketsCountryEnum value to a CountryRecord (title
 * string resource id, lowercase two-letter code, number) and answers lookups in both directions
 * over it. A static initializer fills the table once. SORTED_COUNTRIES starts in table order and
 * is reordered by localized title only when sortCountries runs. ALLOWED_COUNTRIES stays empty
 * until updateAllowedCountriesList fills it. getCountriesPosition indexes table order, and
 * getAllowedCountriesPosition indexes the allowed list. Code lookups compare against getIso
 * exactly, except getCountryRecord(String), which ignores case.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import android.content.Context;

import app.resources.StringResourceIds;

import com.fenvetro.dxmobile.markets.api.signup.MarketsCountryEnum;
import com.fenvetro.mobtr.api.ListTO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hold the list of countries and their details.
 */

public final class Countries {

  /**
   * Returned by getCountryRecord(String) only when the code passed in is null; a non-null code
   * that matches no record yields null instead, so callers must handle both outcomes.
   */
  private static final CountryRecord EMPTY_COUNTRY_RECORD = new CountryRecord(-1, "", 0);
  /**
   * Unmodifiable view over a LinkedHashMap, so iteration follows the order of the put calls below.
   * getCountriesPosition and getCountryRecord scan values() in that order, and the index they
   * count from is the table position, not an alphabetical one.
   */
  public static final Map<MarketsCountryEnum, CountryRecord> COUNTRIES;
  /**
   * Mutable ArrayList shared by every caller. It holds table order until sortCountries sorts it in
   * place by localized title. Its order then stays until the next sortCountries call, and
   * excludeCountryList copies whatever order it has at that moment.
   */
  public static final List<MarketsCountryEnum> SORTED_COUNTRIES;
  /**
   * Empty after class loading and filled at most once by updateAllowedCountriesList, because that
   * method does nothing once the list holds any entry. getAllowedCountry and
   * getAllowedCountriesPosition scan it and find nothing before it is filled.
   */
  public static final List<MarketsCountryEnum> ALLOWED_COUNTRIES;
  /**
   * Returned by getCountry(Context, ...) and getCountryISO when the enum value has no entry in
   * COUNTRIES, including a null argument, since LinkedHashMap.get(null) returns null here.
   */
  public static final String NO_DATA = "";

  static {
    // LinkedHashMap keeps first-insertion order. A later put with a key that is already present
    // replaces that key's record but leaves the key at its original position, so positions depend
    // only on where a key first appears.
    Map<MarketsCountryEnum, CountryRecord> countryMap = new LinkedHashMap();
    // Each entry is key, then CountryRecord(title string resource id, code compared by getIso,
    // number). Only the first two fields are read in this class, through getTitleId and getIso.
    countryMap.put(MarketsCountryEnum.AFGHANISTAN, new CountryRecord(StringResourceIds.country_afghanistan, "af", 93));
    countryMap.put(MarketsCountryEnum.ALAND_ISLANDS, new CountryRecord(StringResourceIds.country_aland_islands, "ax", 358));
    countryMap.put(MarketsCountryEnum.ALBANIA, new CountryRecord(StringResourceIds.country_albania, "al", 355));
    countryMap.put(MarketsCountryEnum.ALGERIA, new CountryRecord(StringResourceIds.country_algeria, "dz", 213));
    countryMap.put(MarketsCountryEnum.AMERICAN_SAMOA, new CountryRecord(StringResourceIds.country_american_samoa,"as", 1684));
    countryMap.put(MarketsCountryEnum.ANDORRA, new CountryRecord(StringResourceIds.country_andorra, "ad", 376));
    countryMap.put(MarketsCountryEnum.ANGOLA, new CountryRecord(StringResourceIds.country_angola, "ao", 244));
    countryMap.put(MarketsCountryEnum.ANGUILLA, new CountryRecord(StringResourceIds.country_anguilla, "ai", 1264));
    countryMap.put(MarketsCountryEnum.ANTARCTICA, new CountryRecord(StringResourceIds.country_antarctica, "aq", 672));
    countryMap.put(MarketsCountryEnum.ANTIGUA_AND_BARBUDA, new CountryRecord(StringResourceIds.country_antigua_and_barbuda, "ag", 1268));
    countryMap.put(MarketsCountryEnum.ARGENTINA, new CountryRecord(StringResourceIds.country_argentina, "ar", 54));
    countryMap.put(MarketsCountryEnum.ARMENIA, new CountryRecord(StringResourceIds.country_armenia, "am", 374));
    countryMap.put(MarketsCountryEnum.ARUBA, new CountryRecord(StringResourceIds.country_aruba, "aw", 297));
    countryMap.put(MarketsCountryEnum.AUSTRALIA, new CountryRecord(StringResourceIds.country_australia, "au", 61));
    countryMap.put(MarketsCountryEnum.AUSTRIA, new CountryRecord(StringResourceIds.country_austria, "at", 43));
    countryMap.put(MarketsCountryEnum.AZERBAIJAN, new CountryRecord(StringResourceIds.country_azerbaijan, "az", 994));
    countryMap.put(MarketsCountryEnum.BAHAMAS, new CountryRecord(StringResourceIds.country_bahamas, "bs", 1242));
    countryMap.put(MarketsCountryEnum.BAHRAIN, new CountryRecord(StringResourceIds.country_bahrain, "bh", 973));
    countryMap.put(MarketsCountryEnum.BANGLADESH, new CountryRecord(StringResourceIds.country_bangladesh, "bd", 880));
    countryMap.put(MarketsCountryEnum.BARBADOS, new CountryRecord(StringResourceIds.country_barbados, "bb", 1246));
    countryMap.put(MarketsCountryEnum.BELARUS, new CountryRecord(StringResourceIds.country_belarus, "by", 375));
    countryMap.put(MarketsCountryEnum.BELGIUM, new CountryRecord(StringResourceIds.country_belgium, "be", 32));
    countryMap.put(MarketsCountryEnum.BELIZE, new CountryRecord(StringResourceIds.country_belize, "bz", 501));
    countryMap.put(MarketsCountryEnum.BENIN, new CountryRecord(StringResourceIds.country_benin, "bj", 229));
    countryMap.put(MarketsCountryEnum.BERMUDA, new CountryRecord(StringResourceIds.country_bermuda, "bm", 1441));
    countryMap.put(MarketsCountryEnum.BHUTAN, new CountryRecord(StringResourceIds.country_bhutan, "bt", 975));
    countryMap.put(MarketsCountryEnum.BOLIVIA, new CountryRecord(StringResourceIds.country_bolivia, "bo", 591));
    countryMap.put(MarketsCountryEnum.BONAIRE_SINT_EUSTATIUS_AND_SABA, new CountryRecord(StringResourceIds.country_bonaire_sint_eustatius_and_saba, "bq", 599));
    countryMap.put(MarketsCountryEnum.BOSNIA_AND_HERZEGOVINA, new CountryRecord(StringResourceIds.country_bosnia_and_herzegovina, "ba", 387));
    countryMap.put(MarketsCountryEnum.BOTSWANA, new CountryRecord(StringResourceIds.country_botswana, "bw", 267));
    countryMap.put(MarketsCountryEnum.BOUVET_ISLAND, new CountryRecord(StringResourceIds.country_bouvet_island, "bv", 267));
    countryMap.put(MarketsCountryEnum.BRAZIL, new CountryRecord(StringResourceIds.country_brazil, "br", 55));
    countryMap.put(MarketsCountryEnum.BRITISH_INDIAN_OCEAN_TERRITORY, new CountryRecord(StringResourceIds.country_british_indian_ocean_territory, "io", 1284));
    countryMap.put(MarketsCountryEnum.BRUNEI_DARUSSALAM, new CountryRecord(StringResourceIds.country_brunei_darussalam, "bn", 673));
    countryMap.put(MarketsCountryEnum.BULGARIA, new CountryRecord(StringResourceIds.country_bulgaria, "bg", 359));
    countryMap.put(MarketsCountryEnum.BURKINA_FASO, new CountryRecord(StringResourceIds.country_burkina_faso, "bf", 226));
    countryMap.put(MarketsCountryEnum.BURUNDI, new CountryRecord(StringResourceIds.country_burundi, "bi", 257));
    countryMap.put(MarketsCountryEnum.CAMBODIA, new CountryRecord(StringResourceIds.country_cambodia, "kh", 855));
    countryMap.put(MarketsCountryEnum.CAMEROON, new CountryRecord(StringResourceIds.country_cameroon, "cm", 237));
    // Canada, Dominican Republic, Kazakhstan and Puerto Rico are the only entries that pass two
    // extra booleans to CountryRecord. Every other entry uses the three-argument constructor, and
    // nothing in this class reads those booleans.
    countryMap.put(MarketsCountryEnum.CANADA, new CountryRecord(StringResourceIds.country_canada, "ca", 1, false, true));
    countryMap.put(MarketsCountryEnum.CAPE_VERDE, new CountryRecord(StringResourceIds.country_cape_verde, "cv", 238));
    countryMap.put(MarketsCountryEnum.CAYMAN_ISLANDS, new CountryRecord(StringResourceIds.country_cayman_islands, "ky", 1345));
    countryMap.put(MarketsCountryEnum.CENTRAL_AFRICAN_REPUBLIC, new CountryRecord(StringResourceIds.country_central_african_republic, "cf", 236));
    countryMap.put(MarketsCountryEnum.CHAD, new CountryRecord(StringResourceIds.country_chad, "td", 235));
    countryMap.put(MarketsCountryEnum.CHILE, new CountryRecord(StringResourceIds.country_chile, "cl", 56));
    countryMap.put(MarketsCountryEnum.CHINA, new CountryRecord(StringResourceIds.country_china, "cn", 86));
    countryMap.put(MarketsCountryEnum.CHRISTMAS_ISLAND, new CountryRecord(StringResourceIds.country_christmas_island, "cx", 61));
    countryMap.put(MarketsCountryEnum.COCOS_ISLANDS, new CountryRecord(StringResourceIds.country_cocos_islands, "cc", 61891));
    countryMap.put(MarketsCountryEnum.COLOMBIA, new CountryRecord(StringResourceIds.country_colombia, "co", 57));
    countryMap.put(MarketsCountryEnum.COMOROS, new CountryRecord(StringResourceIds.country_comoros, "km", 269));
    countryMap.put(MarketsCountryEnum.CONGO, new CountryRecord(StringResourceIds.country_congo, "cg", 242));
    countryMap.put(MarketsCountryEnum.CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE, new CountryRecord(StringResourceIds.country_congo_the_democratic_republic_of_the, "cd", 243));
    countryMap.put(MarketsCountryEnum.COOK_ISLANDS, new CountryRecord(StringResourceIds.country_cook_islands, "ck", 682));
    countryMap.put(MarketsCountryEnum.COSTA_RICA, new CountryRecord(StringResourceIds.country_costa_rica, "cr", 506));
    countryMap.put(MarketsCountryEnum.COTE_DIVOIRE, new CountryRecord(StringResourceIds.country_cote_divoire, "ci", 225));
    countryMap.put(MarketsCountryEnum.CROATIA, new CountryRecord(StringResourceIds.country_croatia, "hr", 385));
    countryMap.put(MarketsCountryEnum.CUBA, new CountryRecord(StringResourceIds.country_cuba, "cu", 53));
    countryMap.put(MarketsCountryEnum.CURACAO, new CountryRecord(StringResourceIds.country_curacao, "cw", 599));
    countryMap.put(MarketsCountryEnum.CYPRUS, new CountryRecord(StringResourceIds.country_cyprus, "cy", 357));
    countryMap.put(MarketsCountryEnum.CZECH_REPUBLIC, new CountryRecord(StringResourceIds.country_czech_republic, "cz", 420));
    countryMap.put(MarketsCountryEnum.COTE_DIVOIRE, new CountryRecord(StringResourceIds.country_cote_divoire, "ci", 225));
    countryMap.put(MarketsCountryEnum.DENMARK, new CountryRecord(StringResourceIds.country_denmark, "dk", 45));
    countryMap.put(MarketsCountryEnum.DJIBOUTI, new CountryRecord(StringResourceIds.country_djibouti, "dj", 253));
    countryMap.put(MarketsCountryEnum.DOMINICA, new CountryRecord(StringResourceIds.country_dominica, "dm", 1767));
    countryMap.put(MarketsCountryEnum.DOMINICAN_REPUBLIC, new CountryRecord(StringResourceIds.country_dominican_republic, "do", 1, false, true));
    countryMap.put(MarketsCountryEnum.EAST_TIMOR, new CountryRecord(StringResourceIds.country_east_timor, "tl", 670));
    countryMap.put(MarketsCountryEnum.ECUADOR, new CountryRecord(StringResourceIds.country_ecuador, "ec", 593));
    countryMap.put(MarketsCountryEnum.EGYPT, new CountryRecord(StringResourceIds.country_egypt, "eg", 20));
    countryMap.put(MarketsCountryEnum.EL_SALVADOR, new CountryRecord(StringResourceIds.country_el_salvador, "sv", 503));
    countryMap.put(MarketsCountryEnum.EQUATORIAL_GUINEA, new CountryRecord(StringResourceIds.country_equatorial_guinea, "gq", 240));
    countryMap.put(MarketsCountryEnum.ERITREA, new CountryRecord(StringResourceIds.country_eritrea, "er", 291));
    countryMap.put(MarketsCountryEnum.ESTONIA, new CountryRecord(StringResourceIds.country_estonia, "ee", 372));
    countryMap.put(MarketsCountryEnum.ETHIOPIA, new CountryRecord(StringResourceIds.country_ethiopia, "et", 251));
    countryMap.put(MarketsCountryEnum.FALKLAND_ISLANDS, new CountryRecord(StringResourceIds.country_falkland_islands, "fk", 500));
    countryMap.put(MarketsCountryEnum.FAROE_ISLANDS, new CountryRecord(StringResourceIds.country_faroe_islands, "fo", 298));
    countryMap.put(MarketsCountryEnum.FIJI, new CountryRecord(StringResourceIds.country_fiji, "fj", 679));
    countryMap.put(MarketsCountryEnum.FINLAND, new CountryRecord(StringResourceIds.country_finland, "fi", 358));
    countryMap.put(MarketsCountryEnum.FRANCE, new CountryRecord(StringResourceIds.country_france, "fr", 33));
    countryMap.put(MarketsCountryEnum.FRENCH_GUIANA, new CountryRecord(StringResourceIds.country_french_guiana, "gf", 594));
    countryMap.put(MarketsCountryEnum.FRENCH_POLYNESIA, new CountryRecord(StringResourceIds.country_french_polynesia,"pf", 689));
    countryMap.put(MarketsCountryEnum.FRENCH_SOUTHERN_TERRITORIES, new CountryRecord(StringResourceIds.country_french_southern_territories, "tf", 689));
    countryMap.put(MarketsCountryEnum.GABON, new CountryRecord(StringResourceIds.country_gabon, "ga", 241));
    countryMap.put(MarketsCountryEnum.GAMBIA, new CountryRecord(StringResourceIds.country_gambia, "gm", 220));
    countryMap.put(MarketsCountryEnum.Georgia, new CountryRecord(StringResourceIds.country_georgia, "ge", 995));
    countryMap.put(MarketsCountryEnum.GERMANY, new CountryRecord(StringResourceIds.country_germany, "de", 49));
    countryMap.put(MarketsCountryEnum.GHANA, new CountryRecord(StringResourceIds.country_ghana, "gh", 233));
    countryMap.put(MarketsCountryEnum.GIBRALTAR, new CountryRecord(StringResourceIds.country_gibraltar, "gi", 350));
    countryMap.put(MarketsCountryEnum.GREECE, new CountryRecord(StringResourceIds.country_greece, "gr", 30));
    countryMap.put(MarketsCountryEnum.GREENLAND, new CountryRecord(StringResourceIds.country_greenland, "gl", 299));
    countryMap.put(MarketsCountryEnum.GRENADA, new CountryRecord(StringResourceIds.country_grenada, "gd", 1473));
    countryMap.put(MarketsCountryEnum.GUADELOUPE, new CountryRecord(StringResourceIds.country_guadeloupe, "gp", 590));
    countryMap.put(MarketsCountryEnum.GUAM, new CountryRecord(StringResourceIds.country_guam, "gu", 1671));
    countryMap.put(MarketsCountryEnum.GUATEMALA, new CountryRecord(StringResourceIds.country_guatemala, "gt", 502));
    countryMap.put(MarketsCountryEnum.GUERNSEY, new CountryRecord(StringResourceIds.country_guernsey, "gg", 441481));
    countryMap.put(MarketsCountryEnum.GUINEA, new CountryRecord(StringResourceIds.country_guinea, "gn", 224));
    countryMap.put(MarketsCountryEnum.GUINEA_BISSAU, new CountryRecord(StringResourceIds.country_guinea_bissau, "gw", 245));
    countryMap.put(MarketsCountryEnum.GUYANA, new CountryRecord(StringResourceIds.country_guyana, "gy", 592));
    countryMap.put(MarketsCountryEnum.HAITI, new CountryRecord(StringResourceIds.country_haiti, "ht", 509));
    countryMap.put(MarketsCountryEnum.HEARD_ISLAND_AND_MCDONALD_ISLANDS, new CountryRecord(StringResourceIds.country_heard_island_and_mcdonald_islands, "hm", 672));
    countryMap.put(MarketsCountryEnum.HONDURAS, new CountryRecord(StringResourceIds.country_honduras, "hn", 504));
    countryMap.put(MarketsCountryEnum.HONG_KONG, new CountryRecord(StringResourceIds.country_hong_kong, "hk", 852));
    countryMap.put(MarketsCountryEnum.Hungary, new CountryRecord(StringResourceIds.country_hungary, "hu", 36));
    countryMap.put(MarketsCountryEnum.ICELAND, new CountryRecord(StringResourceIds.country_iceland, "is", 354));
    countryMap.put(MarketsCountryEnum.INDIA, new CountryRecord(StringResourceIds.country_india, "in", 91));
    countryMap.put(MarketsCountryEnum.INDONESIA, new CountryRecord(StringResourceIds.country_indonesia, "id", 62));
    countryMap.put(MarketsCountryEnum.IRAN, new CountryRecord(StringResourceIds.country_iran, "ir", 98));
    countryMap.put(MarketsCountryEnum.IRAQ, new CountryRecord(StringResourceIds.country_iraq, "iq", 964));
    countryMap.put(MarketsCountryEnum.IRELAND, new CountryRecord(StringResourceIds.country_ireland, "ie", 353));
    // Several records share the same third value, for example 44 here, on JERSEY and on
    // UNITED_KINGDOM. Every lookup in this class keys on the enum or the code string, never on
    // that number, so shared numbers cannot make one lookup return another country.
    countryMap.put(MarketsCountryEnum.ISLE_OF_MAN, new CountryRecord(StringResourceIds.country_isle_of_man, "im", 44));
    countryMap.put(MarketsCountryEnum.ISRAEL, new CountryRecord(StringResourceIds.country_israel, "il", 972));
    countryMap.put(MarketsCountryEnum.ITALY, new CountryRecord(StringResourceIds.country_italy, "it", 39));
    countryMap.put(MarketsCountryEnum.JAMAICA, new CountryRecord(StringResourceIds.country_jamaica, "jm", 1876));
    countryMap.put(MarketsCountryEnum.JAPAN, new CountryRecord(StringResourceIds.country_japan, "jp", 81));
    countryMap.put(MarketsCountryEnum.JERSEY, new CountryRecord(StringResourceIds.country_jersey, "je", 44));
    countryMap.put(MarketsCountryEnum.JORDAN, new CountryRecord(StringResourceIds.country_jordan, "jo", 962));
    countryMap.put(MarketsCountryEnum.KAZAKHSTAN, new CountryRecord(StringResourceIds.country_kazakhstan, "kz", 7, false, true));
    countryMap.put(MarketsCountryEnum.KENYA, new CountryRecord(StringResourceIds.country_kenya, "ke", 254));
    countryMap.put(MarketsCountryEnum.KIRIBATI, new CountryRecord(StringResourceIds.country_kiribati, "ki", 686));
    countryMap.put(MarketsCountryEnum.KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF, new CountryRecord(StringResourceIds.country_korea, "kp", 850));
    countryMap.put(MarketsCountryEnum.KOREA_REPUBLIC_OF, new CountryRecord(StringResourceIds.country_south_korea, "kr", 82));
    countryMap.put(MarketsCountryEnum.KUWAIT, new CountryRecord(StringResourceIds.country_kuwait, "kw", 965));
    countryMap.put(MarketsCountryEnum.KYRGYZSTAN, new CountryRecord(StringResourceIds.country_kyrgyzstan, "kg", 996));
    countryMap.put(MarketsCountryEnum.LAO_PEOPLE_DEMOCRATIC_REPUBLIC, new CountryRecord(StringResourceIds.country_laos, "la", 856));
    countryMap.put(MarketsCountryEnum.LATVIA, new CountryRecord(StringResourceIds.country_latvia, "lv", 371));
    countryMap.put(MarketsCountryEnum.LEBANON, new CountryRecord(StringResourceIds.country_lebanon, "lb", 961));
    countryMap.put(MarketsCountryEnum.LESOTHO, new CountryRecord(StringResourceIds.country_lesotho, "ls", 266));
    countryMap.put(MarketsCountryEnum.LIBERIA, new CountryRecord(StringResourceIds.country_liberia, "lr", 231));
    countryMap.put(MarketsCountryEnum.LIBYAN, new CountryRecord(StringResourceIds.country_libyan, "ly", 218));
    countryMap.put(MarketsCountryEnum.LIECHTENSTEIN, new CountryRecord(StringResourceIds.country_liechtenstein, "li", 423));
    countryMap.put(MarketsCountryEnum.LITHUANIA, new CountryRecord(StringResourceIds.country_lithuania, "lt", 370));
    countryMap.put(MarketsCountryEnum.LUXEMBOURG, new CountryRecord(StringResourceIds.country_luxembourg, "lu", 352));
    countryMap.put(MarketsCountryEnum.MACAO, new CountryRecord(StringResourceIds.country_macao, "mo", 853));
    countryMap.put(MarketsCountryEnum.THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA, new CountryRecord(StringResourceIds.macedonia, "mk", 389));
    countryMap.put(MarketsCountryEnum.MADAGASCAR, new CountryRecord(StringResourceIds.country_madagascar, "mg", 261));
    countryMap.put(MarketsCountryEnum.MALAWI, new CountryRecord(StringResourceIds.country_malawi, "mw", 265));
    countryMap.put(MarketsCountryEnum.MALAYSIA, new CountryRecord(StringResourceIds.country_malaysia, "my", 60));
    countryMap.put(MarketsCountryEnum.MALDIVES, new CountryRecord(StringResourceIds.country_maldives, "mv", 960));
    countryMap.put(MarketsCountryEnum.MALI, new CountryRecord(StringResourceIds.country_mali, "ml", 223));
    countryMap.put(MarketsCountryEnum.MALTA, new CountryRecord(StringResourceIds.country_malta, "mt", 356));
    countryMap.put(MarketsCountryEnum.MARSHALL_ISLANDS, new CountryRecord(StringResourceIds.country_marshall_islands, "mh", 692));
    countryMap.put(MarketsCountryEnum.MARTINIQUE, new CountryRecord(StringResourceIds.country_martinique, "mq", 596));
    countryMap.put(MarketsCountryEnum.MAURITANIA, new CountryRecord(StringResourceIds.country_mauritania, "mr", 222));
    countryMap.put(MarketsCountryEnum.MAURITIUS, new CountryRecord(StringResourceIds.country_mauritius, "mu", 230));
    countryMap.put(MarketsCountryEnum.MAYOTTE, new CountryRecord(StringResourceIds.country_mayotte, "yt", 262));
    countryMap.put(MarketsCountryEnum.MEXICO, new CountryRecord(StringResourceIds.country_mexico, "mx", 52));
    countryMap.put(MarketsCountryEnum.MICRONESIA, new CountryRecord(StringResourceIds.country_micronesia, "fm", 691));
    countryMap.put(MarketsCountryEnum.MOLDOVA_REPUBLIC_OF, new CountryRecord(StringResourceIds.country_moldova, "md", 373));
    countryMap.put(MarketsCountryEnum.MONACO, new CountryRecord(StringResourceIds.country_monaco, "mc", 377));
    countryMap.put(MarketsCountryEnum.MONGOLIA, new CountryRecord(StringResourceIds.country_mongolia, "mn", 976));
    countryMap.put(MarketsCountryEnum.MONTENEGRO, new CountryRecord(StringResourceIds.country_montenegro, "me", 382));
    countryMap.put(MarketsCountryEnum.MONTSERRAT, new CountryRecord(StringResourceIds.country_montserrat, "ms", 1664));
    countryMap.put(MarketsCountryEnum.MOROCCO, new CountryRecord(StringResourceIds.country_morocco, "ma", 212));
    countryMap.put(MarketsCountryEnum.MOZAMBIQUE, new CountryRecord(StringResourceIds.country_mozambique, "mz", 258));
    countryMap.put(MarketsCountryEnum.MYANMAR, new CountryRecord(StringResourceIds.country_myanmar, "mm", 95));
    countryMap.put(MarketsCountryEnum.NAMIBIA, new CountryRecord(StringResourceIds.country_namibia, "na", 264));
    countryMap.put(MarketsCountryEnum.NAURU, new CountryRecord(StringResourceIds.country_nauru, "nr", 674));
    countryMap.put(MarketsCountryEnum.NEPAL, new CountryRecord(StringResourceIds.country_nepal, "np", 977));
    countryMap.put(MarketsCountryEnum.NETHERLANDS, new CountryRecord(StringResourceIds.country_netherlands, "nl", 31));
    countryMap.put(MarketsCountryEnum.NETHERLANDS_ANTILLES, new CountryRecord(StringResourceIds.country_netherlands_antilles, "an", 599));
    countryMap.put(MarketsCountryEnum.NEW_CALEDONIA, new CountryRecord(StringResourceIds.country_new_caledonia, "nc", 687));
    countryMap.put(MarketsCountryEnum.NEW_ZEALAND, new CountryRecord(StringResourceIds.country_new_zealand, "nz", 64));
    countryMap.put(MarketsCountryEnum.NICARAGUA, new CountryRecord(StringResourceIds.country_nicaragua, "ni", 505));
    countryMap.put(MarketsCountryEnum.NIGER, new CountryRecord(StringResourceIds.country_niger, "ne", 227));
    countryMap.put(MarketsCountryEnum.NIGERIA, new CountryRecord(StringResourceIds.country_nigeria, "ng", 234));
    countryMap.put(MarketsCountryEnum.NIUE, new CountryRecord(StringResourceIds.country_niue, "nu", 683));
    countryMap.put(MarketsCountryEnum.NORTHERN_MARIANA_ISLANDS, new CountryRecord(StringResourceIds.country_northern_mariana_islands,"mp", 1670));
    countryMap.put(MarketsCountryEnum.NORFOLK_ISLAND, new CountryRecord(StringResourceIds.country_norfolk_island, "nf", 672));
    countryMap.put(MarketsCountryEnum.NORWAY, new CountryRecord(StringResourceIds.country_norway, "no", 47));
    countryMap.put(MarketsCountryEnum.OMAN, new CountryRecord(StringResourceIds.country_oman, "om", 968));
    countryMap.put(MarketsCountryEnum.PAKISTAN, new CountryRecord(StringResourceIds.country_pakistan, "pk", 92));
    countryMap.put(MarketsCountryEnum.PALAU, new CountryRecord(StringResourceIds.country_palau, "pw", 680));
    countryMap.put(MarketsCountryEnum.PALESTINIAN_TERRITORY_OCCUPIED, new CountryRecord(StringResourceIds.country_palestina, "ps", 970));
    countryMap.put(MarketsCountryEnum.PANAMA, new CountryRecord(StringResourceIds.country_panama, "pa", 507));
    countryMap.put(MarketsCountryEnum.PAPUA_NEW_GUINEA, new CountryRecord(StringResourceIds.country_papua_new_guinea, "pg", 675));
    countryMap.put(MarketsCountryEnum.PARAGUAY, new CountryRecord(StringResourceIds.country_paraguay, "py", 595));
    countryMap.put(MarketsCountryEnum.PERU, new CountryRecord(StringResourceIds.country_peru, "pe", 51));
    countryMap.put(MarketsCountryEnum.PHILIPPINES, new CountryRecord(StringResourceIds.country_philippines, "ph", 63));
    countryMap.put(MarketsCountryEnum.PITCAIRN, new CountryRecord(StringResourceIds.country_pitcairn, "pn", 64));
    countryMap.put(MarketsCountryEnum.POLAND, new CountryRecord(StringResourceIds.country_poland, "pl", 48));
    countryMap.put(MarketsCountryEnum.PORTUGAL, new CountryRecord(StringResourceIds.country_portugal, "pt", 351));
    countryMap.put(MarketsCountryEnum.PUERTO_RICO, new CountryRecord(StringResourceIds.country_puerto_rico, "pr", 1, false, true));
    countryMap.put(MarketsCountryEnum.QATAR, new CountryRecord(StringResourceIds.country_qatar, "qa", 974));
    countryMap.put(MarketsCountryEnum.REUNION, new CountryRecord(StringResourceIds.country_reunion, "re", 262));
    countryMap.put(MarketsCountryEnum.ROMANIA, new CountryRecord(StringResourceIds.country_romania, "ro", 40));
    // Shares 7 with KAZAKHSTAN but has a distinct code, "ru". getCountry(String) and
    // getCountryRecord(String) therefore still return exactly one entry each for "ru" and "kz".
    countryMap.put(MarketsCountryEnum.RUSSIAN_FEDERATION, new CountryRecord(StringResourceIds.country_russian_federation, "ru", 7));
    countryMap.put(MarketsCountryEnum.RWANDA, new CountryRecord(StringResourceIds.country_rwanda, "rw", 250));
    countryMap.put(MarketsCountryEnum.SAINT_BARTHELEMY_BL, new CountryRecord(StringResourceIds.country_saint_barthelemy_bl, "bl", 590));
    countryMap.put(MarketsCountryEnum.SAINT_HELENA, new CountryRecord(StringResourceIds.country_saint_helena, "sh", 290));
    countryMap.put(MarketsCountryEnum.SAINT_KITTS_AND_NEVIS, new CountryRecord(StringResourceIds.country_saint_kitts_and_nevis, "kn", 1869));
    countryMap.put(MarketsCountryEnum.SAINT_LUCIA, new CountryRecord(StringResourceIds.country_saint_lucia, "lc", 1758));
    countryMap.put(MarketsCountryEnum.SAINT_MARTIN_FRENCH_PART, new CountryRecord(StringResourceIds.country_saint_martin_french_part, "mf", 590));
    countryMap.put(MarketsCountryEnum.SAINT_PIERRE_AND_MIQUELON, new CountryRecord(StringResourceIds.country_saint_pierre_and_miquelon, "pm", 508));
    countryMap.put(MarketsCountryEnum.SAINT_VINCENT_AND_THE_GRENADINES, new CountryRecord(StringResourceIds.country_saint_vincent_and_the_grenadines, "vc", 1784));
    countryMap.put(MarketsCountryEnum.SAMOA, new CountryRecord(StringResourceIds.country_samoa, "ws", 685));
    countryMap.put(MarketsCountryEnum.SAN_MARINO, new CountryRecord(StringResourceIds.country_san_marino, "sm", 378));
    countryMap.put(MarketsCountryEnum.SAO_TOME_AND_PRINCIPE, new CountryRecord(StringResourceIds.country_sao_tome_and_principe, "st", 239));
    countryMap.put(MarketsCountryEnum.SAUDI_ARABIA, new CountryRecord(StringResourceIds.country_saudi_arabia, "sa", 966));
    countryMap.put(MarketsCountryEnum.SENEGAL, new CountryRecord(StringResourceIds.country_senegal, "sn", 221));
    countryMap.put(MarketsCountryEnum.SERBIA, new CountryRecord(StringResourceIds.country_serbia, "rs", 381));
    countryMap.put(MarketsCountryEnum.SEYCHELLES, new CountryRecord(StringResourceIds.country_seychelles, "sc", 248));
    countryMap.put(MarketsCountryEnum.SIERRA_LEONE, new CountryRecord(StringResourceIds.country_sierra_leone, "sl", 232));
    countryMap.put(MarketsCountryEnum.SINGAPORE, new CountryRecord(StringResourceIds.country_singapore, "sg", 65));
    countryMap.put(MarketsCountryEnum.SINT_MAARTEN_DUTCH_PART, new CountryRecord(StringResourceIds.country_sint_maarten_dutch_part, "sx", 1721));
    countryMap.put(MarketsCountryEnum.SLOVAKIA, new CountryRecord(StringResourceIds.country_slovakia, "sk", 421));
    countryMap.put(MarketsCountryEnum.SLOVENIA, new CountryRecord(StringResourceIds.country_slovenia, "si", 386));
    countryMap.put(MarketsCountryEnum.SOLOMON_ISLANDS, new CountryRecord(StringResourceIds.country_solomon_islands, "sb", 677));
    countryMap.put(MarketsCountryEnum.SOMALIA, new CountryRecord(StringResourceIds.country_somalia, "so", 252));
    countryMap.put(MarketsCountryEnum.SOUTH_AFRICA, new CountryRecord(StringResourceIds.country_south_africa, "za", 27));
    countryMap.put(MarketsCountryEnum.SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS, new CountryRecord(StringResourceIds.country_south_georgia_and_the_south_sandwich_islands, "gs", 500));
    countryMap.put(MarketsCountryEnum.SOUTH_SUDAN, new CountryRecord(StringResourceIds.country_south_sudan, "ss", 211));
    countryMap.put(MarketsCountryEnum.SPAIN, new CountryRecord(StringResourceIds.country_spain, "es", 34));
    countryMap.put(MarketsCountryEnum.SRI_LANKA, new CountryRecord(StringResourceIds.country_sri_lanka, "lk", 94));
    countryMap.put(MarketsCountryEnum.SUDAN, new CountryRecord(StringResourceIds.country_sudan, "sd", 249));
    countryMap.put(MarketsCountryEnum.SURINAME, new CountryRecord(StringResourceIds.country_suriname, "sr", 597));
    countryMap.put(MarketsCountryEnum.SVALBARD_AND_JAN_MAYEN, new CountryRecord(StringResourceIds.country_svalbard_and_jan_mayen,"sj", 47));
    countryMap.put(MarketsCountryEnum.SWAZILAND, new CountryRecord(StringResourceIds.country_swaziland, "sz", 268));
    countryMap.put(MarketsCountryEnum.SWEDEN, new CountryRecord(StringResourceIds.country_sweden, "se", 46));
    countryMap.put(MarketsCountryEnum.SWITZERLAND, new CountryRecord(StringResourceIds.country_switzerland, "ch", 41));
    countryMap.put(MarketsCountryEnum.SYRIAN_ARAB_REPUBLIC, new CountryRecord(StringResourceIds.country_syrian_arab_republic, "sy", 963));
    countryMap.put(MarketsCountryEnum.TAIWAN, new CountryRecord(StringResourceIds.country_taiwan, "tw", 886));
    countryMap.put(MarketsCountryEnum.TAJIKISTAN, new CountryRecord(StringResourceIds.country_tajikistan, "tj", 992));
    countryMap.put(MarketsCountryEnum.UNITED_REPUBLIC_OF_TANZANIA, new CountryRecord(StringResourceIds.country_united_republic_of_tanzania, "tz", 255));
    countryMap.put(MarketsCountryEnum.THAILAND, new CountryRecord(StringResourceIds.country_thailand, "th", 66));
    countryMap.put(MarketsCountryEnum.EAST_TIMOR, new CountryRecord(StringResourceIds.country_east_timor, "tl", 670));
    countryMap.put(MarketsCountryEnum.TOGO, new CountryRecord(StringResourceIds.country_togo, "tg", 228));
    countryMap.put(MarketsCountryEnum.TOKELAU, new CountryRecord(StringResourceIds.country_tokelau, "tk", 690));
    countryMap.put(MarketsCountryEnum.TONGA, new CountryRecord(StringResourceIds.country_tonga, "to", 676));
    countryMap.put(MarketsCountryEnum.TRINIDAD_AND_TOBAGO, new CountryRecord(StringResourceIds.country_trinidad_and_tobago, "tt", 1868));
    countryMap.put(MarketsCountryEnum.TUNISIA, new CountryRecord(StringResourceIds.country_tunisia, "tn", 216));
    countryMap.put(MarketsCountryEnum.TURKEY, new CountryRecord(StringResourceIds.country_turkey, "tr", 90));
    countryMap.put(MarketsCountryEnum.TURKMENISTAN, new CountryRecord(StringResourceIds.country_turkmenistan, "tm", 993));
    countryMap.put(MarketsCountryEnum.TURKS_AND_CAICOS_ISLANDS, new CountryRecord(StringResourceIds.country_turks_and_caicos_islands, "tc", 1649));
    countryMap.put(MarketsCountryEnum.TUVALU, new CountryRecord(StringResourceIds.country_tuvalu, "tv", 688));
    countryMap.put(MarketsCountryEnum.UNITED_ARAB_EMIRATES, new CountryRecord(StringResourceIds.country_united_arab_emirates, "ae", 971));
    countryMap.put(MarketsCountryEnum.UGANDA, new CountryRecord(StringResourceIds.country_uganda, "ug", 256));
    countryMap.put(MarketsCountryEnum.UKRAINE, new CountryRecord(StringResourceIds.country_ukraine, "ua", 380));
    countryMap.put(MarketsCountryEnum.UNITED_KINGDOM, new CountryRecord(StringResourceIds.country_united_kingdom, "gb", 44));
    countryMap.put(MarketsCountryEnum.UNITED_STATES_MINOR_OUTLYING_ISLANDS, new CountryRecord(StringResourceIds.country_united_states_minor_outlying_islands, "um", 1));
    countryMap.put(MarketsCountryEnum.URUGUAY, new CountryRecord(StringResourceIds.country_uruguay, "uy", 598));
    countryMap.put(MarketsCountryEnum.USA, new CountryRecord(StringResourceIds.country_usa, "us", 1));
    countryMap.put(MarketsCountryEnum.VATICAN_CITY_STATE, new CountryRecord(StringResourceIds.country_vatican, "va", 379));
    countryMap.put(MarketsCountryEnum.VIRGIN_ISLANDS_GB, new CountryRecord(StringResourceIds.country_virgin_islands_gb,"vg", 1284));
    countryMap.put(MarketsCountryEnum.VIRGIN_ISLANDS_USA, new CountryRecord(StringResourceIds.country_virgin_islands_usa,"vi", 1340));
    countryMap.put(MarketsCountryEnum.UZBEKISTAN, new CountryRecord(StringResourceIds.country_uzbekistan, "uz", 998));
    countryMap.put(MarketsCountryEnum.VANUATU, new CountryRecord(StringResourceIds.country_vanuatu, "vu", 678));
    countryMap.put(MarketsCountryEnum.VENEZUELA, new CountryRecord(StringResourceIds.country_venezuela, "ve", 58));
    countryMap.put(MarketsCountryEnum.VIETNAM, new CountryRecord(StringResourceIds.country_viet_nam, "vn", 84));
    countryMap.put(MarketsCountryEnum.WALLIS_AND_FUTUNA, new CountryRecord(StringResourceIds.country_wallis_and_futuna, "wf", 681));
    countryMap.put(MarketsCountryEnum.WESTERN_SAHARA, new CountryRecord(StringResourceIds.country_western_sahara, "eh", 212));
    countryMap.put(MarketsCountryEnum.YEMEN, new CountryRecord(StringResourceIds.country_yemen, "ye", 967));
    countryMap.put(MarketsCountryEnum.ZAMBIA, new CountryRecord(StringResourceIds.country_zambia, "zm", 260));
    countryMap.put(MarketsCountryEnum.ZIMBABWE, new CountryRecord(StringResourceIds.country_zimbabwe, "zw", 263));
    // The last put, so KOSOVO gets the final table position. getCountriesPosition("xk") returns
    // the highest index, and KOSOVO sits at the end of SORTED_COUNTRIES until sortCountries
    // reorders it.
    countryMap.put(MarketsCountryEnum.KOSOVO, new CountryRecord(StringResourceIds.country_kosovo, "xk", 383));
    // Must be assigned before SORTED_COUNTRIES, which is built from COUNTRIES.keySet(). Wrapping
    // blocks puts and removes through this field; countryMap itself is no longer referenced after
    // the initializer.
    COUNTRIES = Collections.unmodifiableMap(countryMap);
    // Copied into a new ArrayList rather than wrapping keySet(), because Collections.sort needs a
    // list that supports set(). Sorting it therefore never disturbs the table order of COUNTRIES.
    SORTED_COUNTRIES = new ArrayList<>(COUNTRIES.keySet());
    // CopyOnWriteArrayList lets readers iterate or index it while a single bulk addAll replaces
    // its backing array, so a reader sees either the empty list or the full allowed list.
    ALLOWED_COUNTRIES = new CopyOnWriteArrayList<>();
  }

  /**
   * Returns a new list each call, so callers may change it without touching SORTED_COUNTRIES. It
   * copies SORTED_COUNTRIES in its current order and removes the one matching value. If country is
   * null or not present, remove finds nothing and the full copy is returned. For example, after
   * sorting, excludeCountryList(USA) gives every key except USA, in localized order.
   */
  public static CopyOnWriteArrayList excludeCountryList (MarketsCountryEnum country) {
    CopyOnWriteArrayList allowedCountries = new CopyOnWriteArrayList();
    allowedCountries.addAll(SORTED_COUNTRIES);
    allowedCountries.remove(country);
    return allowedCountries;
  }

  /**
   * The locale must not be null. Its region code is lowercased with the root locale to match the
   * stored codes, so Locale.UK gives "GB", which becomes "gb". A locale whose region is not in the
   * allowed list yields 0.
   */
  public static int getAllowedCountriesPosition(Locale locale) {
    return getAllowedCountriesPosition(locale.getCountry().toLowerCase(Locale.ROOT));
  }

  /**
   * Linear scan over ALLOWED_COUNTRIES that compares iso exactly, so "GB" does not match "gb".
   * Returns null when there is no match, including before updateAllowedCountriesList has run. iso
   * must be non-null, or iso.equals throws NullPointerException on the first entry.
   */
  public static MarketsCountryEnum getAllowedCountry (String iso) {
    for (int i = 0; i < ALLOWED_COUNTRIES.size(); i++) {
      if(iso.equals(COUNTRIES.get(ALLOWED_COUNTRIES.get(i)).getIso())){
        return ALLOWED_COUNTRIES.get(i);
      }
    }
    return null;
  }

  /**
   * Lowercases the locale's region code with the root locale, then counts table positions in
   * COUNTRIES, which ignore any sortCountries call. For example, a locale with region "AX" gives
   * "ax", which returns 1: Afghanistan is 0 and Aland Islands is 1.
   */
  public static int getCountriesPosition(Locale locale){
    return getCountriesPosition(locale.getCountry().toLowerCase(Locale.ROOT));
  }

  /**
   * Resolves the title through the given context, so the text follows that context's resources and
   * language. An enum value with no entry returns NO_DATA without touching the context.
   */
  public static String getCountry (Context context, MarketsCountryEnum country) {
    return COUNTRIES.get(country) == null ? NO_DATA : context.getString(COUNTRIES.get(country).getTitleId());
  }

  /**
   * Returns the stored code as is, in lowercase such as "us" for USA, or NO_DATA for an absent or
   * null key.
   */
  public static String getCountryISO (MarketsCountryEnum country) {
    return COUNTRIES.get(country) == null ? NO_DATA : COUNTRIES.get(country).getIso();
  }

  /**
   * Looks up both titles through the context on every comparison and compares them with
   * compareToIgnoreCase. That method compares characters one by one after case folding, not with a
   * locale collator, so an accented first letter such as "Å" sorts after "Z". Both arguments must
   * be keys of COUNTRIES; any other value makes COUNTRIES.get return null and throws
   * NullPointerException.
   */
  private static Comparator<MarketsCountryEnum> getCountryLocalizedNameComparator(final Context context) {
    return new Comparator<MarketsCountryEnum>() {
      @Override
      public int compare(MarketsCountryEnum lhs, MarketsCountryEnum rhs) {
        return context.getString(COUNTRIES.get(lhs).getTitleId())
            .compareToIgnoreCase(context.getString(COUNTRIES.get(rhs).getTitleId()));
      }
    };
  }

  /**
   * The locale must not be null. Lowercasing here does not affect the match, because
   * getCountryRecord(String) compares with equalsIgnoreCase.
   */
  public static CountryRecord getCountryRecord(Locale locale) {
    return getCountryRecord(locale.getCountry().toLowerCase());
  }

  /**
   * Sorts the shared SORTED_COUNTRIES in place. Every later reader, including excludeCountryList,
   * sees the new order. Calling it again with a context in another language re-sorts by that
   * language's titles. getCountriesPosition still reports table positions regardless.
   */
  public static void sortCountries (Context context) {
    Collections.sort(SORTED_COUNTRIES, getCountryLocalizedNameComparator(context));
  }

  /**
   * Runs only while ALLOWED_COUNTRIES is empty, so the first non-empty call wins and later calls
   * are ignored, even with a different ListTO. A call whose input has no known countries leaves
   * the list empty, so a later call can still fill it.
   */
  public static void updateAllowedCountriesList (Context context, ListTO allowedCountries) {
    if (ALLOWED_COUNTRIES.isEmpty()){
      // The list is built and sorted in a local ArrayList, then published with one addAll, so
      // readers never see a partly filled or unsorted ALLOWED_COUNTRIES.
      List<MarketsCountryEnum> al = new ArrayList<>();
      for (int i = 0; i < allowedCountries.size(); i++) {
        // Elements with no entry in COUNTRIES are skipped before the cast, so only keys of the
        // table reach the cast and the comparator. Duplicates in the input are kept. For example,
        // [USA, FRANCE, an unknown value] becomes [USA, FRANCE] here.
        if(COUNTRIES.get(allowedCountries.get(i)) != null) {
          al.add((MarketsCountryEnum) allowedCountries.get(i));
        }
      }
      // Uses the same title comparator as sortCountries. If the titles read "France" and "USA",
      // the two-entry example above ends up as [FRANCE, USA].
      Collections.sort(al, getCountryLocalizedNameComparator(context));
      ALLOWED_COUNTRIES.addAll(al);
    }
  }

  /**
   * Returns the index within ALLOWED_COUNTRIES of the first entry whose code equals iso exactly.
   * It returns 0 both for a match at the first position and for no match, including when the list
   * is still empty. iso must be non-null.
   */
  public static int getAllowedCountriesPosition(String iso) {
    for (int i = 0 ; i < ALLOWED_COUNTRIES.size(); i++) {
      if (iso.equals(COUNTRIES.get(ALLOWED_COUNTRIES.get(i)).getIso())) {
        return i;
      }
    }
    return 0;
  }

  /**
   * Counts positions while walking COUNTRIES.values() in insertion order and returns the first
   * match's index, or 0 when nothing matches. The match is exact, so the code must be lowercase
   * like the stored codes: "af" gives 0, while "AF" finds nothing and also gives 0.
   */
  public static int getCountriesPosition(String iso) {
    int i = 0;
    for(CountryRecord cr : COUNTRIES.values()){
      if(iso.equals(cr.getIso())){
        return i;
      }
      i++;
    }
    return 0;
  }

  /**
   * A null code is checked first and gets the shared empty record rather than null. The scan
   * ignores case, so "GB" and "gb" both return the UNITED_KINGDOM record, and if two records held
   * the same code, the one earlier in table order would win.
   */
  public static CountryRecord getCountryRecord(String isoCode) {
    if (isoCode == null) {
      return EMPTY_COUNTRY_RECORD;
    }
    for (CountryRecord cr : COUNTRIES.values()) {
      if (isoCode.equalsIgnoreCase(cr.getIso())) {
        return cr;
      }
    }
    return null;
  }

  /**
   * Reverse lookup from code to enum key, scanning entries in table order and returning the first
   * exact match, or null when none matches. iso must be non-null. For example, "ca" returns
   * CANADA, and "CA" returns null.
   */
  public static MarketsCountryEnum getCountry(String iso){
    for(Map.Entry<MarketsCountryEnum, CountryRecord> entry : COUNTRIES.entrySet()){
      if(iso.equals(entry.getValue().getIso())){
        return entry.getKey();
      }
    }
    return null;
  }
}
