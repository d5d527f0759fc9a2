/*
 * Holds four read-only tables from income-source options to labels, each built in its own static
 * block as a LinkedHashMap, wrapped unmodifiable and paired with a key list in insertion order.
 * The tables grow in steps: the first has six sources, the next puts EMPLOYMENT at the front, the
 * CFD one also adds BUSINESS_ACTIVITIES, and the KEYWAY one maps twelve sources to literal strings
 * instead of resource ids. OTHER is last in every table.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsIncomeSourceEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for work with  MarketsIncomeSourceEnum items <br>
 */

public final class IncomeSources {
    /**
     * Six sources with no EMPLOYMENT entry; looking EMPLOYMENT up here returns null.
     */
    public static final Map<MarketsIncomeSourceEnum, Integer> INCOME_SOURCES;
    public static final List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST;

    static {
        Map<MarketsIncomeSourceEnum, Integer> incomeSourcesMap = new LinkedHashMap<>();
        incomeSourcesMap.put(MarketsIncomeSourceEnum.SAVING, StringResourceIds.income_source_savings);
        incomeSourcesMap.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, StringResourceIds.income_source_partner_parent_family);
        incomeSourcesMap.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, StringResourceIds.income_source_benefits_borrowing);
        incomeSourcesMap.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, StringResourceIds.income_source_private_pension);
        incomeSourcesMap.put(MarketsIncomeSourceEnum.INVESTMENTS, StringResourceIds.income_source_investments);
        incomeSourcesMap.put(MarketsIncomeSourceEnum.OTHER, StringResourceIds.income_source_other);

        INCOME_SOURCES = Collections.unmodifiableMap(incomeSourcesMap);
        // The ArrayList copy of the keys gives index access; SAVING is index 0 here.
        INCOME_SOURCES_LIST = Collections.unmodifiableList(new ArrayList<>(incomeSourcesMap.keySet()));
    }

    /**
     * Same entries as the first table with EMPLOYMENT placed first, giving seven; the six shared
     * keys map to the same resource ids as above.
     */
    public static final Map<MarketsIncomeSourceEnum, Integer> INCOME_SOURCES_2018;
    public static final List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST_2018;

    static {
        Map<MarketsIncomeSourceEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsIncomeSourceEnum.EMPLOYMENT, StringResourceIds.income_source_employment);
        map.put(MarketsIncomeSourceEnum.SAVING, StringResourceIds.income_source_savings);
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, StringResourceIds.income_source_partner_parent_family);
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, StringResourceIds.income_source_benefits_borrowing);
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, StringResourceIds.income_source_private_pension);
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, StringResourceIds.income_source_investments);
        map.put(MarketsIncomeSourceEnum.OTHER, StringResourceIds.income_source_other);

        INCOME_SOURCES_2018 = Collections.unmodifiableMap(map);
        INCOME_SOURCES_LIST_2018 = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    /**
     * Eight entries: the seven above plus BUSINESS_ACTIVITIES second, so list index 1 is
     * BUSINESS_ACTIVITIES and OTHER moves to index 7.
     */
    public static final Map<MarketsIncomeSourceEnum, Integer> INCOME_SOURCES_CFD;
    public static final List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST_CFD;

    static {
        Map<MarketsIncomeSourceEnum, Integer> map = new LinkedHashMap<>();
        map.put(MarketsIncomeSourceEnum.EMPLOYMENT, StringResourceIds.income_source_employment);
        map.put(MarketsIncomeSourceEnum.BUSINESS_ACTIVITIES, StringResourceIds.income_source_business_activities);
        map.put(MarketsIncomeSourceEnum.SAVING, StringResourceIds.income_source_savings);
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, StringResourceIds.income_source_partner_parent_family);
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, StringResourceIds.income_source_benefits_borrowing);
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, StringResourceIds.income_source_private_pension);
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, StringResourceIds.income_source_investments);
        map.put(MarketsIncomeSourceEnum.OTHER, StringResourceIds.income_source_other);

        INCOME_SOURCES_CFD = Collections.unmodifiableMap(map);
        INCOME_SOURCES_LIST_CFD = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }

    /**
     * Twelve entries mapped to literal strings rather than resource ids; RENTAL,
     * GOVERNMENT_SUPPORT, INHERITANCE and SALE_PROPERTY appear only in this table, placed between
     * INVESTMENTS and OTHER.
     */
    public static final Map<MarketsIncomeSourceEnum, String> INCOME_SOURCES_CFD_KEYWAY;
    public static final List<MarketsIncomeSourceEnum> INCOME_SOURCES_LIST_CFD_KEYWAY;

    static {
        Map<MarketsIncomeSourceEnum, String> map = new LinkedHashMap<>();
        // For the eight keys shared with the table above, the string equals the name of that key's
        // resource id field, e.g. SAVING maps to "income_source_savings" here and to
        // income_source_savings there.
        map.put(MarketsIncomeSourceEnum.EMPLOYMENT, "income_source_employment");
        map.put(MarketsIncomeSourceEnum.BUSINESS_ACTIVITIES, "income_source_business_activities");
        map.put(MarketsIncomeSourceEnum.SAVING, "income_source_savings");
        map.put(MarketsIncomeSourceEnum.PARTNER_PARENT_FAMILY, "income_source_partner_parent_family");
        map.put(MarketsIncomeSourceEnum.BENEFITS_BORROWING, "income_source_benefits_borrowing");
        map.put(MarketsIncomeSourceEnum.PRIVATE_PENSION, "income_source_private_pension");
        map.put(MarketsIncomeSourceEnum.INVESTMENTS, "income_source_investments");
        map.put(MarketsIncomeSourceEnum.RENTAL, "income_source_rental");
        map.put(MarketsIncomeSourceEnum.GOVERNMENT_SUPPORT, "income_source_government_support");
        map.put(MarketsIncomeSourceEnum.INHERITANCE, "income_source_inheritance");
        map.put(MarketsIncomeSourceEnum.SALE_PROPERTY, "income_source_sale_property");
        map.put(MarketsIncomeSourceEnum.OTHER, "income_source_other");

        INCOME_SOURCES_CFD_KEYWAY = Collections.unmodifiableMap(map);
        // List index 11 is OTHER.
        INCOME_SOURCES_LIST_CFD_KEYWAY = Collections.unmodifiableList(new ArrayList<>(map.keySet()));
    }
}
