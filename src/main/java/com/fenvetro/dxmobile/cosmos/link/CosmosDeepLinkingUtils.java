/*
 * Converts deep-link query values into trading settings by comparing each value with localized
 * string resources. One method maps a chart period value to a ChartAggregationPeriodEnum; the
 * other maps an order type value to an integer code.
 */
package com.fenvetro.dxmobile.cosmos.link;

import android.content.Context;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;

import app.resources.StringResourceIds;

public class CosmosDeepLinkingUtils {

    /**
     * The value must match a resource string exactly, letter case included, and the first equal
     * resource wins. Null or any unmatched value returns null, so callers have to handle a missing
     * period themselves.
     */
    public static ChartAggregationPeriodEnum getChartPeriod(Context context, String uriData) {
        if (uriData == null) {
            return null;
        }
        if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_min1))) {
            return ChartAggregationPeriodEnum.MIN1;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_min5))) {
            return ChartAggregationPeriodEnum.MIN5;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_min10))) {
            return ChartAggregationPeriodEnum.MIN10;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_min15))) {
            return ChartAggregationPeriodEnum.MIN15;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_hour1))) {
            return ChartAggregationPeriodEnum.HOUR1;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_hour2))) {
            return ChartAggregationPeriodEnum.HOUR2;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_hour4))) {
            return ChartAggregationPeriodEnum.HOUR4;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_hour6))) {
            return ChartAggregationPeriodEnum.HOUR6;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_hour8))) {
            return ChartAggregationPeriodEnum.HOUR8;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_min30))) {
            return ChartAggregationPeriodEnum.MIN30;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_day))) {
            return ChartAggregationPeriodEnum.DAY;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_week))) {
            return ChartAggregationPeriodEnum.WEEK;
        } else if (uriData.equals(context.getString(StringResourceIds.deep_link_value_period_month))) {
            return ChartAggregationPeriodEnum.MONTH;
        } else {
            return null;
        }
    }

    // 0 = market, 1 = limit, 2 = stop
    public static int getOrderType(Context context, String uriData) {
        // Unlike getChartPeriod, this match ignores letter case: a value that differs from the
        // limit string only in case still yields 1. Null or an unrecognized value falls back to 0
        // instead of signalling an error, so an unknown type opens as a market order.
        if (uriData == null) {
            return 0;
        }
        if (uriData.equalsIgnoreCase(context.getString(StringResourceIds.deep_link_value_order_type_market))) {
            return 0;
        } else if (uriData.equalsIgnoreCase(context.getString(StringResourceIds.deep_link_value_order_type_limit))) {
            return 1;
        } else if (uriData.equalsIgnoreCase(context.getString(StringResourceIds.deep_link_value_order_type_stop))) {
            return 2;
        }
        return 0;
    }
}
