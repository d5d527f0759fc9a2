/*
 * Builds at class load a fixed table of service-type choices. It maps each enum value to the
 * string resource id of its field label, alongside an unmodifiable list of the same keys in put
 * order.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsTypesOfServicesEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TypesOfFamiliarServices  {
    public static final Map<MarketsTypesOfServicesEnum, Integer> TYPES_OF_FAMILIAR_SERVICES;
    public static final List<MarketsTypesOfServicesEnum> TYPES_OF_FAMILIAR_SERVICES_LIST;


    static {
        // The LinkedHashMap keeps put order, which becomes the order of
        // TYPES_OF_FAMILIAR_SERVICES_LIST; moving a put moves that entry in the list.
        Map<MarketsTypesOfServicesEnum, Integer> turnovers = new LinkedHashMap<MarketsTypesOfServicesEnum, Integer>();
        turnovers.put(MarketsTypesOfServicesEnum.RECEPTION_AND_TRANSMISSION_OF_ORDERS, StringResourceIds.types_of_service_field_reception_and_transmission);
        turnovers.put(MarketsTypesOfServicesEnum.EXECUTION_OF_ORDERS, StringResourceIds.types_of_service_field_execution_of_orders);
        turnovers.put(MarketsTypesOfServicesEnum.PROPRIETARY_TRADING, StringResourceIds.types_of_service_field_proprietary_trading);
        turnovers.put(MarketsTypesOfServicesEnum.PORTFOLIO_MANAGEMENT, StringResourceIds.types_of_service_field_portfolio_management);
        turnovers.put(MarketsTypesOfServicesEnum.INVESTMENT_ADVICE, StringResourceIds.types_of_service_field_investment_advice);
        turnovers.put(MarketsTypesOfServicesEnum.UNDERWRITING, StringResourceIds.types_of_service_field_underwriting);
        turnovers.put(MarketsTypesOfServicesEnum.PLACEMENT_OF_FINANCIAL_INSTRUMENTS, StringResourceIds.types_of_service_field_placement_of_financial_instruments);
        // Put last, so NONE_OF_THE_ABOVE is the final entry, index 7 of eight.
        turnovers.put(MarketsTypesOfServicesEnum.NONE_OF_THE_ABOVE, StringResourceIds.types_of_service_field_none_of_the_above);

        TYPES_OF_FAMILIAR_SERVICES = Collections.unmodifiableMap(turnovers);
        // The list copies the key set after every put, so it matches the map; both wrappers throw
        // UnsupportedOperationException on modification.
        TYPES_OF_FAMILIAR_SERVICES_LIST = Collections.unmodifiableList(new ArrayList<MarketsTypesOfServicesEnum>(turnovers.keySet()));
    }
}
