/*
 * Defines 252 fixed sign-up country answers, UNKNOWN at ordinal 0 and countries from 1 to 251,
 * each a shared instance built once while the class initializes. Each private constructor call
 * appends the new constant to LIST_BY_ID, so its index equals the number built before it, and
 * every ordinal argument here matches that number. valueOf and dynValueOf read that list to turn
 * an ordinal back into the shared constant. The public no-arg constructor, which cloneInternal
 * uses, builds instances that stay out of the list. Position comes from declaration order alone,
 * not from the names.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsCountryEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * Index 0, built first while LIST_BY_ID is still empty, so valueOf(0) returns it.
     */
    public static final MarketsCountryEnum UNKNOWN = new MarketsCountryEnum("UNKNOWN", 0);
    /**
     * Built when the list holds only UNKNOWN, so addElement puts it at index 1, which matches its
     * ordinal argument of 1.
     */
    public static final MarketsCountryEnum AFGHANISTAN = new MarketsCountryEnum("AFGHANISTAN", 1);
    public static final MarketsCountryEnum ALAND_ISLANDS = new MarketsCountryEnum("ALAND_ISLANDS", 2);
    public static final MarketsCountryEnum ALBANIA = new MarketsCountryEnum("ALBANIA", 3);
    public static final MarketsCountryEnum ALGERIA = new MarketsCountryEnum("ALGERIA", 4);
    public static final MarketsCountryEnum AMERICAN_SAMOA = new MarketsCountryEnum("AMERICAN_SAMOA", 5);
    public static final MarketsCountryEnum ANDORRA = new MarketsCountryEnum("ANDORRA", 6);
    public static final MarketsCountryEnum ANGOLA = new MarketsCountryEnum("ANGOLA", 7);
    public static final MarketsCountryEnum ANGUILLA = new MarketsCountryEnum("ANGUILLA", 8);
    public static final MarketsCountryEnum ANTARCTICA = new MarketsCountryEnum("ANTARCTICA", 9);
    public static final MarketsCountryEnum ANTIGUA_AND_BARBUDA = new MarketsCountryEnum("ANTIGUA_AND_BARBUDA", 10);
    public static final MarketsCountryEnum ARGENTINA = new MarketsCountryEnum("ARGENTINA", 11);
    public static final MarketsCountryEnum ARMENIA = new MarketsCountryEnum("ARMENIA", 12);
    public static final MarketsCountryEnum ARUBA = new MarketsCountryEnum("ARUBA", 13);
    /**
     * The ordinal equals the count of constants declared above it: fourteen come before this one,
     * UNKNOWN through ARUBA, so it takes 14.
     */
    public static final MarketsCountryEnum AUSTRALIA = new MarketsCountryEnum("AUSTRALIA", 14);
    public static final MarketsCountryEnum AUSTRIA = new MarketsCountryEnum("AUSTRIA", 15);
    public static final MarketsCountryEnum AZERBAIJAN = new MarketsCountryEnum("AZERBAIJAN", 16);
    public static final MarketsCountryEnum BAHAMAS = new MarketsCountryEnum("BAHAMAS", 17);
    public static final MarketsCountryEnum BAHRAIN = new MarketsCountryEnum("BAHRAIN", 18);
    public static final MarketsCountryEnum BANGLADESH = new MarketsCountryEnum("BANGLADESH", 19);
    public static final MarketsCountryEnum BARBADOS = new MarketsCountryEnum("BARBADOS", 20);
    public static final MarketsCountryEnum BELARUS = new MarketsCountryEnum("BELARUS", 21);
    public static final MarketsCountryEnum BELGIUM = new MarketsCountryEnum("BELGIUM", 22);
    public static final MarketsCountryEnum BELIZE = new MarketsCountryEnum("BELIZE", 23);
    public static final MarketsCountryEnum BENIN = new MarketsCountryEnum("BENIN", 24);
    public static final MarketsCountryEnum BERMUDA = new MarketsCountryEnum("BERMUDA", 25);
    public static final MarketsCountryEnum BHUTAN = new MarketsCountryEnum("BHUTAN", 26);
    public static final MarketsCountryEnum BOLIVIA = new MarketsCountryEnum("BOLIVIA", 27);
    /**
     * Each name argument repeats its field name exactly, long ones like this included; the name
     * and ordinal both go to the BaseEnum constructor.
     */
    public static final MarketsCountryEnum BONAIRE_SINT_EUSTATIUS_AND_SABA = new MarketsCountryEnum("BONAIRE_SINT_EUSTATIUS_AND_SABA", 28);
    public static final MarketsCountryEnum BOSNIA_AND_HERZEGOVINA = new MarketsCountryEnum("BOSNIA_AND_HERZEGOVINA", 29);
    public static final MarketsCountryEnum BOTSWANA = new MarketsCountryEnum("BOTSWANA", 30);
    public static final MarketsCountryEnum BOUVET_ISLAND = new MarketsCountryEnum("BOUVET_ISLAND", 31);
    public static final MarketsCountryEnum BRAZIL = new MarketsCountryEnum("BRAZIL", 32);
    public static final MarketsCountryEnum BRITISH_INDIAN_OCEAN_TERRITORY = new MarketsCountryEnum("BRITISH_INDIAN_OCEAN_TERRITORY", 33);
    public static final MarketsCountryEnum BRUNEI_DARUSSALAM = new MarketsCountryEnum("BRUNEI_DARUSSALAM", 34);
    public static final MarketsCountryEnum BULGARIA = new MarketsCountryEnum("BULGARIA", 35);
    public static final MarketsCountryEnum BURKINA_FASO = new MarketsCountryEnum("BURKINA_FASO", 36);
    public static final MarketsCountryEnum BURUNDI = new MarketsCountryEnum("BURUNDI", 37);
    public static final MarketsCountryEnum CAMBODIA = new MarketsCountryEnum("CAMBODIA", 38);
    public static final MarketsCountryEnum CAMEROON = new MarketsCountryEnum("CAMEROON", 39);
    /**
     * Forty constants precede it, so LIST_BY_ID has size 40 when it is appended and valueOf(40)
     * returns it.
     */
    public static final MarketsCountryEnum CANADA = new MarketsCountryEnum("CANADA", 40);
    public static final MarketsCountryEnum CAPE_VERDE = new MarketsCountryEnum("CAPE_VERDE", 41);
    public static final MarketsCountryEnum CAYMAN_ISLANDS = new MarketsCountryEnum("CAYMAN_ISLANDS", 42);
    public static final MarketsCountryEnum CENTRAL_AFRICAN_REPUBLIC = new MarketsCountryEnum("CENTRAL_AFRICAN_REPUBLIC", 43);
    public static final MarketsCountryEnum CHAD = new MarketsCountryEnum("CHAD", 44);
    public static final MarketsCountryEnum CHILE = new MarketsCountryEnum("CHILE", 45);
    public static final MarketsCountryEnum CHINA = new MarketsCountryEnum("CHINA", 46);
    public static final MarketsCountryEnum CHRISTMAS_ISLAND = new MarketsCountryEnum("CHRISTMAS_ISLAND", 47);
    public static final MarketsCountryEnum COCOS_ISLANDS = new MarketsCountryEnum("COCOS_ISLANDS", 48);
    public static final MarketsCountryEnum COLOMBIA = new MarketsCountryEnum("COLOMBIA", 49);
    public static final MarketsCountryEnum COMOROS = new MarketsCountryEnum("COMOROS", 50);
    /**
     * This entry and the next are separate constants at 51 and 52; a lookup by number tells them
     * apart only through the ordinal.
     */
    public static final MarketsCountryEnum CONGO = new MarketsCountryEnum("CONGO", 51);
    public static final MarketsCountryEnum CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE = new MarketsCountryEnum("CONGO_THE_DEMOCRATIC_REPUBLIC_OF_THE", 52);
    public static final MarketsCountryEnum COOK_ISLANDS = new MarketsCountryEnum("COOK_ISLANDS", 53);
    public static final MarketsCountryEnum COSTA_RICA = new MarketsCountryEnum("COSTA_RICA", 54);
    public static final MarketsCountryEnum COTE_DIVOIRE = new MarketsCountryEnum("COTE_DIVOIRE", 55);
    public static final MarketsCountryEnum CROATIA = new MarketsCountryEnum("CROATIA", 56);
    public static final MarketsCountryEnum CUBA = new MarketsCountryEnum("CUBA", 57);
    public static final MarketsCountryEnum CURACAO = new MarketsCountryEnum("CURACAO", 58);
    public static final MarketsCountryEnum CYPRUS = new MarketsCountryEnum("CYPRUS", 59);
    public static final MarketsCountryEnum CZECH_REPUBLIC = new MarketsCountryEnum("CZECH_REPUBLIC", 60);
    public static final MarketsCountryEnum DENMARK = new MarketsCountryEnum("DENMARK", 61);
    public static final MarketsCountryEnum DJIBOUTI = new MarketsCountryEnum("DJIBOUTI", 62);
    public static final MarketsCountryEnum DOMINICA = new MarketsCountryEnum("DOMINICA", 63);
    public static final MarketsCountryEnum DOMINICAN_REPUBLIC = new MarketsCountryEnum("DOMINICAN_REPUBLIC", 64);
    public static final MarketsCountryEnum EAST_TIMOR = new MarketsCountryEnum("EAST_TIMOR", 65);
    public static final MarketsCountryEnum ECUADOR = new MarketsCountryEnum("ECUADOR", 66);
    public static final MarketsCountryEnum EGYPT = new MarketsCountryEnum("EGYPT", 67);
    public static final MarketsCountryEnum EL_SALVADOR = new MarketsCountryEnum("EL_SALVADOR", 68);
    public static final MarketsCountryEnum EQUATORIAL_GUINEA = new MarketsCountryEnum("EQUATORIAL_GUINEA", 69);
    public static final MarketsCountryEnum ERITREA = new MarketsCountryEnum("ERITREA", 70);
    public static final MarketsCountryEnum ESTONIA = new MarketsCountryEnum("ESTONIA", 71);
    public static final MarketsCountryEnum ETHIOPIA = new MarketsCountryEnum("ETHIOPIA", 72);
    public static final MarketsCountryEnum FALKLAND_ISLANDS = new MarketsCountryEnum("FALKLAND_ISLANDS", 73);
    public static final MarketsCountryEnum FAROE_ISLANDS = new MarketsCountryEnum("FAROE_ISLANDS", 74);
    public static final MarketsCountryEnum FIJI = new MarketsCountryEnum("FIJI", 75);
    public static final MarketsCountryEnum FINLAND = new MarketsCountryEnum("FINLAND", 76);
    public static final MarketsCountryEnum FRANCE = new MarketsCountryEnum("FRANCE", 77);
    public static final MarketsCountryEnum FRENCH_GUIANA = new MarketsCountryEnum("FRENCH_GUIANA", 78);
    public static final MarketsCountryEnum FRENCH_POLYNESIA = new MarketsCountryEnum("FRENCH_POLYNESIA", 79);
    public static final MarketsCountryEnum FRENCH_SOUTHERN_TERRITORIES = new MarketsCountryEnum("FRENCH_SOUTHERN_TERRITORIES", 80);
    public static final MarketsCountryEnum GABON = new MarketsCountryEnum("GABON", 81);
    public static final MarketsCountryEnum GAMBIA = new MarketsCountryEnum("GAMBIA", 82);
    /**
     * Index 83; every constant from UNKNOWN to here was appended in the order written, so nothing
     * between them may be reordered without renumbering.
     */
    public static final MarketsCountryEnum GERMANY = new MarketsCountryEnum("GERMANY", 83);
    public static final MarketsCountryEnum GHANA = new MarketsCountryEnum("GHANA", 84);
    public static final MarketsCountryEnum GIBRALTAR = new MarketsCountryEnum("GIBRALTAR", 85);
    public static final MarketsCountryEnum GREECE = new MarketsCountryEnum("GREECE", 86);
    public static final MarketsCountryEnum GREENLAND = new MarketsCountryEnum("GREENLAND", 87);
    public static final MarketsCountryEnum GRENADA = new MarketsCountryEnum("GRENADA", 88);
    public static final MarketsCountryEnum GUADELOUPE = new MarketsCountryEnum("GUADELOUPE", 89);
    public static final MarketsCountryEnum GUAM = new MarketsCountryEnum("GUAM", 90);
    public static final MarketsCountryEnum GUATEMALA = new MarketsCountryEnum("GUATEMALA", 91);
    public static final MarketsCountryEnum GUERNSEY = new MarketsCountryEnum("GUERNSEY", 92);
    public static final MarketsCountryEnum GUINEA = new MarketsCountryEnum("GUINEA", 93);
    public static final MarketsCountryEnum GUINEA_BISSAU = new MarketsCountryEnum("GUINEA_BISSAU", 94);
    public static final MarketsCountryEnum GUYANA = new MarketsCountryEnum("GUYANA", 95);
    /**
     * Declared right after GUYANA, so it sits at index 96 and valueOf(96) returns it; its name
     * argument keeps the field's mixed case as written.
     */
    public static final MarketsCountryEnum Georgia = new MarketsCountryEnum("Georgia", 96);
    public static final MarketsCountryEnum HAITI = new MarketsCountryEnum("HAITI", 97);
    public static final MarketsCountryEnum HEARD_ISLAND_AND_MCDONALD_ISLANDS = new MarketsCountryEnum("HEARD_ISLAND_AND_MCDONALD_ISLANDS", 98);
    public static final MarketsCountryEnum HONDURAS = new MarketsCountryEnum("HONDURAS", 99);
    /**
     * The 101st constant built; LIST_BY_ID holds 100 entries when it is appended, so its index and
     * ordinal are both 100.
     */
    public static final MarketsCountryEnum HONG_KONG = new MarketsCountryEnum("HONG_KONG", 100);
    /**
     * Index 101, declared after HONG_KONG; like Georgia, its name argument keeps the field's mixed
     * case as written.
     */
    public static final MarketsCountryEnum Hungary = new MarketsCountryEnum("Hungary", 101);
    public static final MarketsCountryEnum ICELAND = new MarketsCountryEnum("ICELAND", 102);
    public static final MarketsCountryEnum INDIA = new MarketsCountryEnum("INDIA", 103);
    public static final MarketsCountryEnum INDONESIA = new MarketsCountryEnum("INDONESIA", 104);
    public static final MarketsCountryEnum IRAN = new MarketsCountryEnum("IRAN", 105);
    public static final MarketsCountryEnum IRAQ = new MarketsCountryEnum("IRAQ", 106);
    public static final MarketsCountryEnum IRELAND = new MarketsCountryEnum("IRELAND", 107);
    public static final MarketsCountryEnum ISLE_OF_MAN = new MarketsCountryEnum("ISLE_OF_MAN", 108);
    public static final MarketsCountryEnum ISRAEL = new MarketsCountryEnum("ISRAEL", 109);
    public static final MarketsCountryEnum ITALY = new MarketsCountryEnum("ITALY", 110);
    public static final MarketsCountryEnum JAMAICA = new MarketsCountryEnum("JAMAICA", 111);
    public static final MarketsCountryEnum JAPAN = new MarketsCountryEnum("JAPAN", 112);
    public static final MarketsCountryEnum JERSEY = new MarketsCountryEnum("JERSEY", 113);
    public static final MarketsCountryEnum JORDAN = new MarketsCountryEnum("JORDAN", 114);
    public static final MarketsCountryEnum KAZAKHSTAN = new MarketsCountryEnum("KAZAKHSTAN", 115);
    public static final MarketsCountryEnum KENYA = new MarketsCountryEnum("KENYA", 116);
    public static final MarketsCountryEnum KIRIBATI = new MarketsCountryEnum("KIRIBATI", 117);
    /**
     * The two entries here are adjacent at 118 and 119; swapping their declaration lines without
     * swapping the ordinals would make valueOf(118) return the constant whose ordinal says 119.
     */
    public static final MarketsCountryEnum KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF = new MarketsCountryEnum("KOREA_DEMOCRATIC_PEOPLE_REPUBLIC_OF", 118);
    public static final MarketsCountryEnum KOREA_REPUBLIC_OF = new MarketsCountryEnum("KOREA_REPUBLIC_OF", 119);
    public static final MarketsCountryEnum KOSOVO = new MarketsCountryEnum("KOSOVO", 120);
    public static final MarketsCountryEnum KUWAIT = new MarketsCountryEnum("KUWAIT", 121);
    public static final MarketsCountryEnum KYRGYZSTAN = new MarketsCountryEnum("KYRGYZSTAN", 122);
    public static final MarketsCountryEnum LAO_PEOPLE_DEMOCRATIC_REPUBLIC = new MarketsCountryEnum("LAO_PEOPLE_DEMOCRATIC_REPUBLIC", 123);
    public static final MarketsCountryEnum LATVIA = new MarketsCountryEnum("LATVIA", 124);
    public static final MarketsCountryEnum LEBANON = new MarketsCountryEnum("LEBANON", 125);
    public static final MarketsCountryEnum LESOTHO = new MarketsCountryEnum("LESOTHO", 126);
    public static final MarketsCountryEnum LIBERIA = new MarketsCountryEnum("LIBERIA", 127);
    public static final MarketsCountryEnum LIBYAN = new MarketsCountryEnum("LIBYAN", 128);
    public static final MarketsCountryEnum LIECHTENSTEIN = new MarketsCountryEnum("LIECHTENSTEIN", 129);
    public static final MarketsCountryEnum LITHUANIA = new MarketsCountryEnum("LITHUANIA", 130);
    public static final MarketsCountryEnum LUXEMBOURG = new MarketsCountryEnum("LUXEMBOURG", 131);
    public static final MarketsCountryEnum MACAO = new MarketsCountryEnum("MACAO", 132);
    public static final MarketsCountryEnum MADAGASCAR = new MarketsCountryEnum("MADAGASCAR", 133);
    public static final MarketsCountryEnum MALAWI = new MarketsCountryEnum("MALAWI", 134);
    public static final MarketsCountryEnum MALAYSIA = new MarketsCountryEnum("MALAYSIA", 135);
    public static final MarketsCountryEnum MALDIVES = new MarketsCountryEnum("MALDIVES", 136);
    public static final MarketsCountryEnum MALI = new MarketsCountryEnum("MALI", 137);
    public static final MarketsCountryEnum MALTA = new MarketsCountryEnum("MALTA", 138);
    public static final MarketsCountryEnum MARSHALL_ISLANDS = new MarketsCountryEnum("MARSHALL_ISLANDS", 139);
    public static final MarketsCountryEnum MARTINIQUE = new MarketsCountryEnum("MARTINIQUE", 140);
    public static final MarketsCountryEnum MAURITANIA = new MarketsCountryEnum("MAURITANIA", 141);
    public static final MarketsCountryEnum MAURITIUS = new MarketsCountryEnum("MAURITIUS", 142);
    public static final MarketsCountryEnum MAYOTTE = new MarketsCountryEnum("MAYOTTE", 143);
    public static final MarketsCountryEnum MEXICO = new MarketsCountryEnum("MEXICO", 144);
    public static final MarketsCountryEnum MICRONESIA = new MarketsCountryEnum("MICRONESIA", 145);
    public static final MarketsCountryEnum MOLDOVA_REPUBLIC_OF = new MarketsCountryEnum("MOLDOVA_REPUBLIC_OF", 146);
    public static final MarketsCountryEnum MONACO = new MarketsCountryEnum("MONACO", 147);
    public static final MarketsCountryEnum MONGOLIA = new MarketsCountryEnum("MONGOLIA", 148);
    public static final MarketsCountryEnum MONTENEGRO = new MarketsCountryEnum("MONTENEGRO", 149);
    public static final MarketsCountryEnum MONTSERRAT = new MarketsCountryEnum("MONTSERRAT", 150);
    public static final MarketsCountryEnum MOROCCO = new MarketsCountryEnum("MOROCCO", 151);
    public static final MarketsCountryEnum MOZAMBIQUE = new MarketsCountryEnum("MOZAMBIQUE", 152);
    public static final MarketsCountryEnum MYANMAR = new MarketsCountryEnum("MYANMAR", 153);
    public static final MarketsCountryEnum NAMIBIA = new MarketsCountryEnum("NAMIBIA", 154);
    public static final MarketsCountryEnum NAURU = new MarketsCountryEnum("NAURU", 155);
    public static final MarketsCountryEnum NEPAL = new MarketsCountryEnum("NEPAL", 156);
    /**
     * Ordinal 157, with the next entry at 158; both are plain list positions, so the lookup has no
     * notion of one name containing the other.
     */
    public static final MarketsCountryEnum NETHERLANDS = new MarketsCountryEnum("NETHERLANDS", 157);
    public static final MarketsCountryEnum NETHERLANDS_ANTILLES = new MarketsCountryEnum("NETHERLANDS_ANTILLES", 158);
    public static final MarketsCountryEnum NEW_CALEDONIA = new MarketsCountryEnum("NEW_CALEDONIA", 159);
    public static final MarketsCountryEnum NEW_ZEALAND = new MarketsCountryEnum("NEW_ZEALAND", 160);
    public static final MarketsCountryEnum NICARAGUA = new MarketsCountryEnum("NICARAGUA", 161);
    public static final MarketsCountryEnum NIGER = new MarketsCountryEnum("NIGER", 162);
    public static final MarketsCountryEnum NIGERIA = new MarketsCountryEnum("NIGERIA", 163);
    public static final MarketsCountryEnum NIUE = new MarketsCountryEnum("NIUE", 164);
    public static final MarketsCountryEnum NORFOLK_ISLAND = new MarketsCountryEnum("NORFOLK_ISLAND", 165);
    public static final MarketsCountryEnum NORTHERN_MARIANA_ISLANDS = new MarketsCountryEnum("NORTHERN_MARIANA_ISLANDS", 166);
    public static final MarketsCountryEnum NORWAY = new MarketsCountryEnum("NORWAY", 167);
    public static final MarketsCountryEnum OMAN = new MarketsCountryEnum("OMAN", 168);
    public static final MarketsCountryEnum PAKISTAN = new MarketsCountryEnum("PAKISTAN", 169);
    public static final MarketsCountryEnum PALAU = new MarketsCountryEnum("PALAU", 170);
    public static final MarketsCountryEnum PALESTINIAN_TERRITORY_OCCUPIED = new MarketsCountryEnum("PALESTINIAN_TERRITORY_OCCUPIED", 171);
    public static final MarketsCountryEnum PANAMA = new MarketsCountryEnum("PANAMA", 172);
    public static final MarketsCountryEnum PAPUA_NEW_GUINEA = new MarketsCountryEnum("PAPUA_NEW_GUINEA", 173);
    public static final MarketsCountryEnum PARAGUAY = new MarketsCountryEnum("PARAGUAY", 174);
    public static final MarketsCountryEnum PERU = new MarketsCountryEnum("PERU", 175);
    public static final MarketsCountryEnum PHILIPPINES = new MarketsCountryEnum("PHILIPPINES", 176);
    public static final MarketsCountryEnum PITCAIRN = new MarketsCountryEnum("PITCAIRN", 177);
    public static final MarketsCountryEnum POLAND = new MarketsCountryEnum("POLAND", 178);
    public static final MarketsCountryEnum PORTUGAL = new MarketsCountryEnum("PORTUGAL", 179);
    public static final MarketsCountryEnum PUERTO_RICO = new MarketsCountryEnum("PUERTO_RICO", 180);
    public static final MarketsCountryEnum QATAR = new MarketsCountryEnum("QATAR", 181);
    public static final MarketsCountryEnum REUNION = new MarketsCountryEnum("REUNION", 182);
    public static final MarketsCountryEnum ROMANIA = new MarketsCountryEnum("ROMANIA", 183);
    /**
     * Index 184; removing any earlier constant would move it to 183 while its ordinal argument
     * still said 184, and valueOf(184) would then return the constant after it.
     */
    public static final MarketsCountryEnum RUSSIAN_FEDERATION = new MarketsCountryEnum("RUSSIAN_FEDERATION", 184);
    public static final MarketsCountryEnum RWANDA = new MarketsCountryEnum("RWANDA", 185);
    public static final MarketsCountryEnum SAINT_BARTHELEMY_BL = new MarketsCountryEnum("SAINT_BARTHELEMY_BL", 186);
    public static final MarketsCountryEnum SAINT_HELENA = new MarketsCountryEnum("SAINT_HELENA", 187);
    public static final MarketsCountryEnum SAINT_KITTS_AND_NEVIS = new MarketsCountryEnum("SAINT_KITTS_AND_NEVIS", 188);
    public static final MarketsCountryEnum SAINT_LUCIA = new MarketsCountryEnum("SAINT_LUCIA", 189);
    public static final MarketsCountryEnum SAINT_MARTIN_FRENCH_PART = new MarketsCountryEnum("SAINT_MARTIN_FRENCH_PART", 190);
    public static final MarketsCountryEnum SAINT_PIERRE_AND_MIQUELON = new MarketsCountryEnum("SAINT_PIERRE_AND_MIQUELON", 191);
    public static final MarketsCountryEnum SAINT_VINCENT_AND_THE_GRENADINES = new MarketsCountryEnum("SAINT_VINCENT_AND_THE_GRENADINES", 192);
    public static final MarketsCountryEnum SAMOA = new MarketsCountryEnum("SAMOA", 193);
    public static final MarketsCountryEnum SAN_MARINO = new MarketsCountryEnum("SAN_MARINO", 194);
    public static final MarketsCountryEnum SAO_TOME_AND_PRINCIPE = new MarketsCountryEnum("SAO_TOME_AND_PRINCIPE", 195);
    public static final MarketsCountryEnum SAUDI_ARABIA = new MarketsCountryEnum("SAUDI_ARABIA", 196);
    public static final MarketsCountryEnum SENEGAL = new MarketsCountryEnum("SENEGAL", 197);
    public static final MarketsCountryEnum SERBIA = new MarketsCountryEnum("SERBIA", 198);
    public static final MarketsCountryEnum SEYCHELLES = new MarketsCountryEnum("SEYCHELLES", 199);
    public static final MarketsCountryEnum SIERRA_LEONE = new MarketsCountryEnum("SIERRA_LEONE", 200);
    public static final MarketsCountryEnum SINGAPORE = new MarketsCountryEnum("SINGAPORE", 201);
    public static final MarketsCountryEnum SINT_MAARTEN_DUTCH_PART = new MarketsCountryEnum("SINT_MAARTEN_DUTCH_PART", 202);
    public static final MarketsCountryEnum SLOVAKIA = new MarketsCountryEnum("SLOVAKIA", 203);
    public static final MarketsCountryEnum SLOVENIA = new MarketsCountryEnum("SLOVENIA", 204);
    public static final MarketsCountryEnum SOLOMON_ISLANDS = new MarketsCountryEnum("SOLOMON_ISLANDS", 205);
    public static final MarketsCountryEnum SOMALIA = new MarketsCountryEnum("SOMALIA", 206);
    public static final MarketsCountryEnum SOUTH_AFRICA = new MarketsCountryEnum("SOUTH_AFRICA", 207);
    public static final MarketsCountryEnum SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS = new MarketsCountryEnum("SOUTH_GEORGIA_AND_THE_SOUTH_SANDWICH_ISLANDS", 208);
    public static final MarketsCountryEnum SOUTH_SUDAN = new MarketsCountryEnum("SOUTH_SUDAN", 209);
    /**
     * Index 210, the 211th element of LIST_BY_ID counting UNKNOWN.
     */
    public static final MarketsCountryEnum SPAIN = new MarketsCountryEnum("SPAIN", 210);
    public static final MarketsCountryEnum SRI_LANKA = new MarketsCountryEnum("SRI_LANKA", 211);
    public static final MarketsCountryEnum SUDAN = new MarketsCountryEnum("SUDAN", 212);
    public static final MarketsCountryEnum SURINAME = new MarketsCountryEnum("SURINAME", 213);
    public static final MarketsCountryEnum SVALBARD_AND_JAN_MAYEN = new MarketsCountryEnum("SVALBARD_AND_JAN_MAYEN", 214);
    public static final MarketsCountryEnum SWAZILAND = new MarketsCountryEnum("SWAZILAND", 215);
    public static final MarketsCountryEnum SWEDEN = new MarketsCountryEnum("SWEDEN", 216);
    public static final MarketsCountryEnum SWITZERLAND = new MarketsCountryEnum("SWITZERLAND", 217);
    public static final MarketsCountryEnum SYRIAN_ARAB_REPUBLIC = new MarketsCountryEnum("SYRIAN_ARAB_REPUBLIC", 218);
    public static final MarketsCountryEnum TAIWAN = new MarketsCountryEnum("TAIWAN", 219);
    public static final MarketsCountryEnum TAJIKISTAN = new MarketsCountryEnum("TAJIKISTAN", 220);
    public static final MarketsCountryEnum THAILAND = new MarketsCountryEnum("THAILAND", 221);
    public static final MarketsCountryEnum THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA = new MarketsCountryEnum("THE_FORMER_YUGOSLAV_REPUBLIC_OF_MACEDONIA", 222);
    public static final MarketsCountryEnum TOGO = new MarketsCountryEnum("TOGO", 223);
    public static final MarketsCountryEnum TOKELAU = new MarketsCountryEnum("TOKELAU", 224);
    public static final MarketsCountryEnum TONGA = new MarketsCountryEnum("TONGA", 225);
    public static final MarketsCountryEnum TRINIDAD_AND_TOBAGO = new MarketsCountryEnum("TRINIDAD_AND_TOBAGO", 226);
    public static final MarketsCountryEnum TUNISIA = new MarketsCountryEnum("TUNISIA", 227);
    /**
     * Ordinal 228 matches its slot only because all 228 constants above it were built first, in
     * the order shown.
     */
    public static final MarketsCountryEnum TURKEY = new MarketsCountryEnum("TURKEY", 228);
    public static final MarketsCountryEnum TURKMENISTAN = new MarketsCountryEnum("TURKMENISTAN", 229);
    public static final MarketsCountryEnum TURKS_AND_CAICOS_ISLANDS = new MarketsCountryEnum("TURKS_AND_CAICOS_ISLANDS", 230);
    public static final MarketsCountryEnum TUVALU = new MarketsCountryEnum("TUVALU", 231);
    public static final MarketsCountryEnum UGANDA = new MarketsCountryEnum("UGANDA", 232);
    public static final MarketsCountryEnum UKRAINE = new MarketsCountryEnum("UKRAINE", 233);
    public static final MarketsCountryEnum UNITED_ARAB_EMIRATES = new MarketsCountryEnum("UNITED_ARAB_EMIRATES", 234);
    /**
     * valueOf(235) returns this shared instance, not a copy, so identity checks against UNKNOWN or
     * another constant work on looked-up values.
     */
    public static final MarketsCountryEnum UNITED_KINGDOM = new MarketsCountryEnum("UNITED_KINGDOM", 235);
    public static final MarketsCountryEnum UNITED_REPUBLIC_OF_TANZANIA = new MarketsCountryEnum("UNITED_REPUBLIC_OF_TANZANIA", 236);
    public static final MarketsCountryEnum UNITED_STATES_MINOR_OUTLYING_ISLANDS = new MarketsCountryEnum("UNITED_STATES_MINOR_OUTLYING_ISLANDS", 237);
    public static final MarketsCountryEnum URUGUAY = new MarketsCountryEnum("URUGUAY", 238);
    /**
     * Worked example of the ordering rule: declaring a new country just above this line with
     * ordinal 239 and leaving this one unchanged would put USA at index 240 while its ordinal
     * stays 239, so valueOf(239) would return the new country.
     */
    public static final MarketsCountryEnum USA = new MarketsCountryEnum("USA", 239);
    public static final MarketsCountryEnum UZBEKISTAN = new MarketsCountryEnum("UZBEKISTAN", 240);
    public static final MarketsCountryEnum VANUATU = new MarketsCountryEnum("VANUATU", 241);
    public static final MarketsCountryEnum VATICAN_CITY_STATE = new MarketsCountryEnum("VATICAN_CITY_STATE", 242);
    public static final MarketsCountryEnum VENEZUELA = new MarketsCountryEnum("VENEZUELA", 243);
    public static final MarketsCountryEnum VIETNAM = new MarketsCountryEnum("VIETNAM", 244);
    public static final MarketsCountryEnum VIRGIN_ISLANDS_GB = new MarketsCountryEnum("VIRGIN_ISLANDS_GB", 245);
    public static final MarketsCountryEnum VIRGIN_ISLANDS_USA = new MarketsCountryEnum("VIRGIN_ISLANDS_USA", 246);
    public static final MarketsCountryEnum WALLIS_AND_FUTUNA = new MarketsCountryEnum("WALLIS_AND_FUTUNA", 247);
    public static final MarketsCountryEnum WESTERN_SAHARA = new MarketsCountryEnum("WESTERN_SAHARA", 248);
    public static final MarketsCountryEnum YEMEN = new MarketsCountryEnum("YEMEN", 249);
    public static final MarketsCountryEnum ZAMBIA = new MarketsCountryEnum("ZAMBIA", 250);
    /**
     * Last constant, at index 251, so the list ends with 252 entries; a new country must be
     * declared after it with ordinal 252 to keep index and ordinal equal.
     */
    public static final MarketsCountryEnum ZIMBABWE = new MarketsCountryEnum("ZIMBABWE", 251);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsCountryEnum() {
    }

    private MarketsCountryEnum(String name, int ordinal) {
        // Each call appends to LIST_BY_ID, so the ordinal passed in must equal the list's size at
        // that moment; AFGHANISTAN, for instance, is appended when the size is 1. Being private,
        // only the declarations above can register constants.
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    public static MarketsCountryEnum valueOf(int ordinal) {
        // A direct Vector.elementAt lookup with no bounds check of its own: any ordinal from 0 to
        // 251 returns the registered shared constant, while a negative value or 252 and above
        // throws ArrayIndexOutOfBoundsException. The list only grows during class initialization,
        // since only the static declarations call the registering constructor.
        return (MarketsCountryEnum) LIST_BY_ID.elementAt(ordinal);
    }

    public BaseEnum dynValueOf(int ordinal) {
        // Lets code that holds any instance, including an unregistered one from the no-arg
        // constructor, resolve a number without naming this class; it forwards to the static
        // valueOf.
        return valueOf(ordinal);
    }

    protected Object cloneInternal() {
        // Builds the copy with the no-arg constructor, so cloning never appends to LIST_BY_ID or
        // shifts the indexes that valueOf depends on; the clone is a different object from the
        // registered constant.
        MarketsCountryEnum to = new MarketsCountryEnum();
        copySelf(to);
        return to;
    }

    protected void copySelf(MarketsCountryEnum to) {
        // Adds no fields of its own, so it only forwards to the parent's copySelf; the typed
        // parameter lets cloneInternal pass this class's instance.
        super.copySelf(to);
    }

    public String toString() {
        // Wraps the parent's text in this class's name, so a value reads as
        // MarketsCountryEnum{...} in logs.
        return "MarketsCountryEnum{" + super.toString() + "}";
    }
}
