/*
 * Holds the industry answers as shared constants and converts between a constant and its int
 * ordinal. As the class initializes, each private constructor call appends its constant to
 * LIST_BY_ID, so the order of the declarations below fixes the lookup table. valueOf returns the
 * entry at a given position, and dynValueOf forwards to it so BaseEnum-typed callers can do the
 * same. cloneInternal creates an instance with the public constructor, which is never added to the
 * list, and fills it through copySelf, which leaves all copying to BaseEnum.
 */
package com.fenvetro.dxmobile.markets.api.signup;

import com.fenvetro.mobtr.api.BaseEnum;
import com.fenvetro.mobtr.api.CustomSerializable;

import java.util.Vector;

/**
 * Answer of the sign-up form; UNKNOWN while it is not given.
 */
public class MarketsIndustryEnum extends BaseEnum implements CustomSerializable {

    /**
     * Declared before the constants, which register into it while the class initializes.
     */
    private static final Vector LIST_BY_ID = new Vector();

    /**
     * UNKNOWN must stay first because it is appended first and so answers ordinal 0. Inserting a
     * constant above it would shift every later lookup by one.
     */
    public static final MarketsIndustryEnum UNKNOWN = new MarketsIndustryEnum("UNKNOWN", 0);
    public static final MarketsIndustryEnum ACCOUNTANCY = new MarketsIndustryEnum("ACCOUNTANCY", 1);
    public static final MarketsIndustryEnum ADMIN_SECRETARIAL = new MarketsIndustryEnum("ADMIN_SECRETARIAL", 2);
    public static final MarketsIndustryEnum ADMIN_SECRETARIAL_ENGINEERING_HR = new MarketsIndustryEnum("ADMIN_SECRETARIAL_ENGINEERING_HR", 3);
    public static final MarketsIndustryEnum AGRICULTURE = new MarketsIndustryEnum("AGRICULTURE", 4);
    public static final MarketsIndustryEnum CATERING_HOSPITALITY = new MarketsIndustryEnum("CATERING_HOSPITALITY", 5);
    public static final MarketsIndustryEnum CREATIVE_MEDIA = new MarketsIndustryEnum("CREATIVE_MEDIA", 6);
    public static final MarketsIndustryEnum EDUCATION = new MarketsIndustryEnum("EDUCATION", 7);
    public static final MarketsIndustryEnum EMERGENCY_SERVICES = new MarketsIndustryEnum("EMERGENCY_SERVICES", 8);
    public static final MarketsIndustryEnum ENGINEERING = new MarketsIndustryEnum("ENGINEERING", 9);
    /**
     * The three FINANCIAL_SERVICES entries take consecutive ordinals 10, 11 and 12. Each is a
     * distinct constant, and valueOf tells them apart only by position.
     */
    public static final MarketsIndustryEnum FINANCIAL_SERVICES_BANKING = new MarketsIndustryEnum("FINANCIAL_SERVICES_BANKING", 10);
    public static final MarketsIndustryEnum FINANCIAL_SERVICES_INSURANCE = new MarketsIndustryEnum("FINANCIAL_SERVICES_INSURANCE", 11);
    public static final MarketsIndustryEnum FINANCIAL_SERVICES_OTHER = new MarketsIndustryEnum("FINANCIAL_SERVICES_OTHER", 12);
    public static final MarketsIndustryEnum HEALTH_MEDICINE = new MarketsIndustryEnum("HEALTH_MEDICINE", 13);
    public static final MarketsIndustryEnum HM_FORCES = new MarketsIndustryEnum("HM_FORCES", 14);
    public static final MarketsIndustryEnum HR = new MarketsIndustryEnum("HR", 15);
    public static final MarketsIndustryEnum IT = new MarketsIndustryEnum("IT", 16);
    public static final MarketsIndustryEnum IT_PHARMACEUTICALS = new MarketsIndustryEnum("IT_PHARMACEUTICALS", 17);
    public static final MarketsIndustryEnum LEGAL = new MarketsIndustryEnum("LEGAL", 18);
    public static final MarketsIndustryEnum LEISURE_ENTERTAINMENT_TOURISM = new MarketsIndustryEnum("LEISURE_ENTERTAINMENT_TOURISM", 19);
    public static final MarketsIndustryEnum MANUFACTURING = new MarketsIndustryEnum("MANUFACTURING", 20);
    public static final MarketsIndustryEnum MARKETING_PR_ADVERTISING = new MarketsIndustryEnum("MARKETING_PR_ADVERTISING", 21);
    public static final MarketsIndustryEnum NOT_RELEVANT = new MarketsIndustryEnum("NOT_RELEVANT", 22);
    public static final MarketsIndustryEnum OTHER = new MarketsIndustryEnum("OTHER", 23);
    public static final MarketsIndustryEnum PHARMACEUTICALS = new MarketsIndustryEnum("PHARMACEUTICALS", 24);
    public static final MarketsIndustryEnum PROPERTY_AND_LAND = new MarketsIndustryEnum("PROPERTY_AND_LAND", 25);
    public static final MarketsIndustryEnum PROPERTY_CONSTRUCTIONS_TRADES = new MarketsIndustryEnum("PROPERTY_CONSTRUCTIONS_TRADES", 26);
    public static final MarketsIndustryEnum RETAIL = new MarketsIndustryEnum("RETAIL", 27);
    public static final MarketsIndustryEnum SALES = new MarketsIndustryEnum("SALES", 28);
    public static final MarketsIndustryEnum SOCIAL_CARE_EMERGENCY_MEDICINE = new MarketsIndustryEnum("SOCIAL_CARE_EMERGENCY_MEDICINE", 29);
    public static final MarketsIndustryEnum SOCIAL_CARE_SERVICES = new MarketsIndustryEnum("SOCIAL_CARE_SERVICES", 30);
    public static final MarketsIndustryEnum TELECOMMUNICATIONS = new MarketsIndustryEnum("TELECOMMUNICATIONS", 31);
    public static final MarketsIndustryEnum TOURISM_AND_ENTERTAITMENT = new MarketsIndustryEnum("TOURISM_AND_ENTERTAITMENT", 32);
    public static final MarketsIndustryEnum TRADE_SALES_RETAIL = new MarketsIndustryEnum("TRADE_SALES_RETAIL", 33);
    /**
     * Last constant, ordinal 34, which leaves LIST_BY_ID holding 35 entries once initialization
     * ends.
     */
    public static final MarketsIndustryEnum TRANSPORT_LOGISTICS = new MarketsIndustryEnum("TRANSPORT_LOGISTICS", 34);

    /**
     * Builds an instance that is not registered; the protocol reader and cloneInternal use it.
     */
    public MarketsIndustryEnum() {
    }

    /**
     * Runs once for each of the 35 constants, in source order. Appending rather than placing by
     * ordinal makes a wrong ordinal argument go unnoticed here; it only shows up later, when
     * valueOf returns a different constant.
     */
    private MarketsIndustryEnum(String name, int ordinal) {
        super(name, ordinal);
        LIST_BY_ID.addElement(this);
    }

    /**
     * valueOf(34) returns TRANSPORT_LOGISTICS, and valueOf(16) returns IT. A value of 35 or more,
     * or a negative one, throws ArrayIndexOutOfBoundsException.
     */
    public static MarketsIndustryEnum valueOf(int ordinal) {
        return (MarketsIndustryEnum) LIST_BY_ID.elementAt(ordinal);
    }

    /**
     * Returns the registered constant, never a new object, so the result can be compared with ==
     * against the public fields.
     */
    public BaseEnum dynValueOf(int ordinal) {
        return valueOf(ordinal);
    }

    /**
     * The copy is a separate object outside LIST_BY_ID, so == against a constant is false for it.
     */
    protected Object cloneInternal() {
        MarketsIndustryEnum to = new MarketsIndustryEnum();
        copySelf(to);
        return to;
    }

    /**
     * Adds no state of its own. Any field later added to this class would have to be copied here,
     * since BaseEnum's copySelf cannot know about it.
     */
    protected void copySelf(MarketsIndustryEnum to) {
        super.copySelf(to);
    }

    /**
     * Prefixes BaseEnum's text with the class name in braces.
     */
    public String toString() {
        return "MarketsIndustryEnum{" + super.toString() + "}";
    }
}
