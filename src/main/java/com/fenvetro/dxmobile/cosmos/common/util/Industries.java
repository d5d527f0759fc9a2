/*
 * Builds two read-only industry tables in one static block, each a LinkedHashMap from industry
 * option to a label's string resource id, wrapped unmodifiable and paired with a key list in
 * insertion order. The first holds twenty-seven industries ending in OTHER; the second holds eight
 * entries, six of which do not appear in the first. Both maps are filled before either is
 * published, and the block also sets the fields declared after it.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsIndustryEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Class for work with  MarketsIndustryEnum items
 */

public class Industries {

    public static final Map<MarketsIndustryEnum, Integer> INDUSTRIES;
    public static final List<MarketsIndustryEnum> INDUSTRIES_LIST;

    static {

        // Both temporary maps are created up front and filled one after the other; neither leaves
        // the block except through the unmodifiable wrappers.
        Map<MarketsIndustryEnum, Integer> industriesMapOld = new LinkedHashMap<>();
        Map<MarketsIndustryEnum, Integer> industriesMap2017 = new LinkedHashMap<>();



        industriesMapOld.put(MarketsIndustryEnum.ACCOUNTANCY, StringResourceIds.industry_accountancy);



        industriesMapOld.put(MarketsIndustryEnum.ADMIN_SECRETARIAL, StringResourceIds.industry_admin_secretarial);
        industriesMapOld.put(MarketsIndustryEnum.AGRICULTURE, StringResourceIds.industry_agriculture);
        industriesMapOld.put(MarketsIndustryEnum.FINANCIAL_SERVICES_BANKING, StringResourceIds.industry_financial_services_banking);
        industriesMapOld.put(MarketsIndustryEnum.CATERING_HOSPITALITY, StringResourceIds.industry_catering_hospitality);
        industriesMapOld.put(MarketsIndustryEnum.CREATIVE_MEDIA, StringResourceIds.industry_creative_media);
        industriesMapOld.put(MarketsIndustryEnum.EDUCATION, StringResourceIds.industry_education);
        industriesMapOld.put(MarketsIndustryEnum.EMERGENCY_SERVICES, StringResourceIds.industry_emergency_services);
        industriesMapOld.put(MarketsIndustryEnum.ENGINEERING, StringResourceIds.industry_engineering);
        industriesMapOld.put(MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER, StringResourceIds.industry_financial_services_other);
        industriesMapOld.put(MarketsIndustryEnum.HEALTH_MEDICINE, StringResourceIds.industry_health_medicine);
        industriesMapOld.put(MarketsIndustryEnum.HM_FORCES, StringResourceIds.industry_hm_forces);
        industriesMapOld.put(MarketsIndustryEnum.HR, StringResourceIds.industry_hr);
        industriesMapOld.put(MarketsIndustryEnum.FINANCIAL_SERVICES_INSURANCE, StringResourceIds.industry_financial_services_insurance);
        industriesMapOld.put(MarketsIndustryEnum.IT, StringResourceIds.industry_it);
        industriesMapOld.put(MarketsIndustryEnum.LEGAL, StringResourceIds.industry_legal);
        industriesMapOld.put(MarketsIndustryEnum.LEISURE_ENTERTAINMENT_TOURISM, StringResourceIds.industry_leisure_entertainment_tourism);
        industriesMapOld.put(MarketsIndustryEnum.MANUFACTURING, StringResourceIds.industry_manufacturing);
        industriesMapOld.put(MarketsIndustryEnum.MARKETING_PR_ADVERTISING, StringResourceIds.industry_marketing_pr_advertising);
        industriesMapOld.put(MarketsIndustryEnum.PHARMACEUTICALS, StringResourceIds.industry_pharmaceuticals);
        industriesMapOld.put(MarketsIndustryEnum.PROPERTY_CONSTRUCTIONS_TRADES, StringResourceIds.industry_property_constructions_trades);
        industriesMapOld.put(MarketsIndustryEnum.RETAIL, StringResourceIds.industry_retail);
        industriesMapOld.put(MarketsIndustryEnum.SALES, StringResourceIds.industry_sales);
        industriesMapOld.put(MarketsIndustryEnum.SOCIAL_CARE_SERVICES, StringResourceIds.industry_social_care_services);
        industriesMapOld.put(MarketsIndustryEnum.TELECOMMUNICATIONS, StringResourceIds.industry_telecommunications);
        industriesMapOld.put(MarketsIndustryEnum.TRANSPORT_LOGISTICS, StringResourceIds.industry_transport_logistics);
        // OTHER is inserted last, so it is the final item of INDUSTRIES_LIST.
        industriesMapOld.put(MarketsIndustryEnum.OTHER, StringResourceIds.industry_other);

        industriesMap2017.put(MarketsIndustryEnum.PROPERTY_AND_LAND, StringResourceIds.industry_property_and_land);
        industriesMap2017.put(MarketsIndustryEnum.TRADE_SALES_RETAIL, StringResourceIds.industry_trade_sales_retail);
        industriesMap2017.put(MarketsIndustryEnum.TOURISM_AND_ENTERTAITMENT, StringResourceIds.industry_tourism_and_entertainment);
        // MARKETING_PR_ADVERTISING and FINANCIAL_SERVICES_OTHER also sit in the first table, but
        // here they map to other resource ids, so the label for the same constant depends on which
        // table is read.
        industriesMap2017.put(MarketsIndustryEnum.MARKETING_PR_ADVERTISING, StringResourceIds.industry_marketing);
        industriesMap2017.put(MarketsIndustryEnum.IT_PHARMACEUTICALS, StringResourceIds.industry_it_pharmaceuticals);
        industriesMap2017.put(MarketsIndustryEnum.ADMIN_SECRETARIAL_ENGINEERING_HR, StringResourceIds.industry_admin_secretarial_eng);
        industriesMap2017.put(MarketsIndustryEnum.SOCIAL_CARE_EMERGENCY_MEDICINE, StringResourceIds.industry_social_care_emergency);
        industriesMap2017.put(MarketsIndustryEnum.FINANCIAL_SERVICES_OTHER, StringResourceIds.industry_financial_services);



        INDUSTRIES = Collections.unmodifiableMap(industriesMapOld);
        // INDUSTRIES_LIST is copied from the wrapper's key set, which reads the same map, giving
        // index 0 ACCOUNTANCY and index 26 OTHER.
        INDUSTRIES_LIST = Collections.unmodifiableList(new ArrayList<>(INDUSTRIES.keySet()));

        // These fields are declared below this block; assigning them here compiles because a
        // forward reference is allowed on the left of a plain assignment, while reading them by
        // simple name here would not.
        INDUSTRIES_REG_2017 = Collections.unmodifiableMap(industriesMap2017);
        INDUSTRIES_LIST_REG_2017 = Collections.unmodifiableList(new ArrayList<>(industriesMap2017.keySet()));
    }

    /**
     * Second table, keyed by eight constants in insertion order from PROPERTY_AND_LAND to
     * FINANCIAL_SERVICES_OTHER; it has no OTHER entry, so a lookup with OTHER returns null.
     */
    public static final Map<MarketsIndustryEnum, Integer> INDUSTRIES_REG_2017;
    public static final List<MarketsIndustryEnum> INDUSTRIES_LIST_REG_2017;


}
