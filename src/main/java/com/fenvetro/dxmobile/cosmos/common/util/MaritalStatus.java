/*
 * Maps each marital-status option to the resource id of its label. The options are also published
 * as a read-only list in insertion order, giving six entries from SINGLE to WIDOW.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.MarketsMaritalStatusEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MaritalStatus {

    public static final Map<MarketsMaritalStatusEnum, Integer> MARITAL_STATUS;

    public static final List<MarketsMaritalStatusEnum> MARITAL_STATUS_LIST;

    static {
        // LinkedHashMap keeps these six keys in the order written, which becomes the list order;
        // an index into MARITAL_STATUS_LIST looks up the same key's label here.
        LinkedHashMap<MarketsMaritalStatusEnum, Integer> maritalStatus = new LinkedHashMap<MarketsMaritalStatusEnum, Integer>();
        maritalStatus.put(MarketsMaritalStatusEnum.SINGLE, StringResourceIds.marital_status_single);
        maritalStatus.put(MarketsMaritalStatusEnum.MARRIED, StringResourceIds.marital_status_married);
        maritalStatus.put(MarketsMaritalStatusEnum.ENGAGED, StringResourceIds.marital_status_engaged);
        maritalStatus.put(MarketsMaritalStatusEnum.DIVORCED, StringResourceIds.marital_status_divorced);
        maritalStatus.put(MarketsMaritalStatusEnum.SEPARATED, StringResourceIds.marital_status_separated);
        maritalStatus.put(MarketsMaritalStatusEnum.WIDOW, StringResourceIds.marital_status_widow);

        // Only the unmodifiable view escapes the initializer.
        MARITAL_STATUS = Collections.unmodifiableMap(maritalStatus);

        ArrayList<MarketsMaritalStatusEnum> maritalStatusList = new ArrayList<MarketsMaritalStatusEnum>(maritalStatus.keySet());
        MARITAL_STATUS_LIST = Collections.unmodifiableList(maritalStatusList);

    }

}
