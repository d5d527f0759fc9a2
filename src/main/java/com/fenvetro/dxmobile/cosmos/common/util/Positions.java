/*
 * Lists the fourteen work positions offered at signup as a read-only map from
 * TradeWorkPositionEnum to label string resource ids. It also gives a read-only list of the
 * positions in the same order. Both are built once in the static initializer from a single
 * LinkedHashMap, so the list and the map's iteration order match. ACADEMIC_OR_PROFESSOR comes
 * first, and NOT_WORKING and OTHER come last.
 */
package com.fenvetro.dxmobile.cosmos.common.util;

import com.fenvetro.dxmobile.markets.api.signup.TradeWorkPositionEnum;

import app.resources.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Positions {

    /**
     * Looks up a chosen position's label id; a key not put below yields null from get.
     */
    public static final Map<TradeWorkPositionEnum, Integer> POSITIONS_STATUSES;
    public static final List<TradeWorkPositionEnum> POSITIONS_STATUSES_LIST;


    static {
        // Each put appends; a repeated key would overwrite its value but keep its first slot, so
        // order is set by first insertion.
        LinkedHashMap<TradeWorkPositionEnum, Integer> map = new LinkedHashMap<TradeWorkPositionEnum, Integer>();
        map.put(TradeWorkPositionEnum.ACADEMIC_OR_PROFESSOR, StringResourceIds.signup_position_academic);
        map.put(TradeWorkPositionEnum.ADMINISTRATOR_SECRETARY_RECEPTIONIST, StringResourceIds.signup_position_administrator);
        map.put(TradeWorkPositionEnum.AUDITOR, StringResourceIds.signup_position_auditor);
        map.put(TradeWorkPositionEnum.ACCOUNTANT, StringResourceIds.signup_position_bookkeeper );
        map.put(TradeWorkPositionEnum.CONSULTANT, StringResourceIds.signup_position_consultant );
        map.put(TradeWorkPositionEnum.LAWYER, StringResourceIds.signup_position_lawyer);
        map.put(TradeWorkPositionEnum.MANAGER, StringResourceIds.signup_position_manager );
        map.put(TradeWorkPositionEnum.DOCTOR, StringResourceIds.signup_position_doctor);
        map.put(TradeWorkPositionEnum.NURSE, StringResourceIds.signup_position_nurse);
        map.put(TradeWorkPositionEnum.SALES_OR_PROMOTIONS_OR_MARKETING, StringResourceIds.signup_position_sales );
        map.put(TradeWorkPositionEnum.SENIOR_EXECUTIVE_OR_PARTNER, StringResourceIds.signup_position_exec);
        map.put(TradeWorkPositionEnum.TEACHER, StringResourceIds.signup_position_teacher);
        map.put(TradeWorkPositionEnum.NOT_WORKING, StringResourceIds.signup_position_not_working);
        map.put(TradeWorkPositionEnum.OTHER, StringResourceIds.signup_position_other);

        POSITIONS_STATUSES = Collections.unmodifiableMap(map);
        // The list is a snapshot copy of the keys, so index 0 is ACADEMIC_OR_PROFESSOR and index
        // 13 is OTHER, in the order of the puts above.
        POSITIONS_STATUSES_LIST = Collections.unmodifiableList(new ArrayList<TradeWorkPositionEnum>(map.keySet()));
    }
}
