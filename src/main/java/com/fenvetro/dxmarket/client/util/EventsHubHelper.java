/*
 * Turns order and position data into the text values that analytics events carry, mostly localized
 * yes, no or n/a strings plus amounts, directions and dates. The getters use the application for
 * string resources and read availability and enablement through InsuranceUtils. The two send
 * methods at the end format these values into custom fields and pass them to the analytics manager
 * under the close-position subcategory, one for a cancel click and one for a confirm.
 */
package com.fenvetro.dxmarket.client.util;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

/**
 * Helper class that simplifies TG fields retrieval.
 */
public class EventsHubHelper {

    public static String getInsurancePrice(DXMarketApplication application, ProtectedOrder order) {
        return String.valueOf(order.getInsurancePrice());
    }

    public static String getInsuranceExpiration(DXMarketApplication application, ProtectedOrder order) {
        return InsuranceUtils.getFormattedDate(application, order);
    }

    /**
     * Yes or no by whether the order's insurance offer is available.
     */
    public static String getTGAvailable(DXMarketApplication application, ProtectedOrder order) {
        return InsuranceUtils.isInsuranceAvailable(order.getInsuranceOffer()) ? application.getString(R.string.cv_yes) : application.getString(R.string.cv_no);
    }

    /**
     * Three outcomes: n/a when no insurance is offered, otherwise yes or no by the user's choice.
     */
    public static String getTGEnabledByUser(DXMarketApplication application, ProtectedOrder order) {
        if (InsuranceUtils.isInsuranceAvailable(order.getInsuranceOffer())) {
            return order.isInsuranceEnabled() ? application.getString(R.string.cv_yes) : application.getString(R.string.cv_no);
        } else {
            return application.getString(R.string.cv_na);
        }
    }

    public static String getTGAvailableForPosition(DXMarketApplication application, PositionTO position) {
        // Availability for a position is judged from its instrument rather than from an order's
        // offer.
        return InsuranceUtils.isInsuranceAvailable(position.getInstrument()) ? application.getString(R.string.cv_yes) : application.getString(R.string.cv_no);
    }

    public static String getTGEnabledForPosition(DXMarketApplication application, PositionTO position) {
        return InsuranceUtils.isInsuranceEnabledForPosition(position.getInsurance()) ? application.getString(R.string.cv_yes) : application.getString(R.string.cv_no);
    }

    /**
     * Returns n/a for every position, whatever its data.
     */
    public static String getTGPrice(DXMarketApplication application, PositionTO position) {
        return application.getString(R.string.cv_na);
    }

    public static String getPositionDirection(DXMarketApplication application, PositionTO position) {
        // A negative quantity means a sell position
        double quantity = LongDecimal.toDouble(position.getQuantity());

        // Zero quantity counts as buy, since only values below zero give sell.
        return quantity < 0 ? application.getString(R.string.cv_sell) : application.getString(R.string.cv_buy);
    }

    public static String getPositionAmount(DXMarketApplication application, PositionTO position) {
        // Same value as getOrderAmount, so both event fields carry identical text.
        return getOrderAmount(application, position);
    }

    public static String getOrderAmount(DXMarketApplication application, PositionTO position) {
        // Lot size times signed quantity, so sell positions give negative amounts; e.g. lot size
        // 1000 and quantity -2 give "-2000.0".
        return String.valueOf(LongDecimal.toDouble(position.getInstrument().getLotSize()) * LongDecimal.toDouble(position.getQuantity()));
    }

    public static String getOrderPL(DXMarketApplication application, PositionTO position) {
        // Formats the position's fpl value with LongDecimal's own string form.
        return LongDecimal.toString(position.getFpl());
    }

    public static String getTGExpiration(DXMarketApplication application, PositionTO position) {
        // Falls back to n/a both when insurance is not enabled and when the formatted date comes
        // back empty.
        if (InsuranceUtils.isInsuranceEnabledForPosition(position.getInsurance())) {
            String result = InsuranceUtils.getFormattedDate(application, position.getInsurance());

            if (!TextUtils.isEmpty(result)) {
                return result;
            }
        }

        return application.getString(R.string.cv_na);
    }

    public static void sendCancelClosePositionEvent(DXMarketApplication application, PositionTO position) {
        AnalyticsManager analyticsManager = application.getVendorFactory().getAnalyticsManager();
        // Cancel carries only the instrument name and position code, each formatted into its own
        // field template.
        String[] customFields = new String[]{
                application.getString(R.string.cf_instrument_name, position.getInstrument().getDisplayName())
                , application.getString(R.string.cf_tg_position_id, position.getCode())

        };
        analyticsManager.trackEventsHubEvent(R.string.tradingPlatform_category, R.string.closePosition_subCategory, R.string.action_clk_cancel, customFields);
    }

    public static void sendConfirmClosePositionEvent(DXMarketApplication application, PositionTO position) {
        AnalyticsManager analyticsManager = application.getVendorFactory().getAnalyticsManager();
        // Confirm carries ten fields, starting with position code and instrument name, followed by
        // direction, the two amounts, P/L and the four TG values.
        String[] customFields = new String[]{
                application.getString(R.string.cf_tg_position_id, position.getCode())
                , application.getString(R.string.cf_instrument_name, position.getInstrument().getDisplayName())
                , application.getString(R.string.cf_tg_position_direction, getPositionDirection(application, position))
                , application.getString(R.string.cf_tg_position_amount, getPositionAmount(application, position))
                , application.getString(R.string.cf_tg_order_amount, getOrderAmount(application, position))
                , application.getString(R.string.cf_tg_order_pl, getOrderPL(application, position))
                , application.getString(R.string.cf_is_tg_available, getTGAvailableForPosition(application, position))
                , application.getString(R.string.cf_is_tg_enabled, getTGEnabledForPosition(application, position))
                , application.getString(R.string.cf_tg_price, getTGPrice(application, position))
                , application.getString(R.string.cf_tg_expiration, getTGExpiration(application, position))

        };
        // Same category and subcategory as the cancel event; only the action differs.
        analyticsManager.trackEventsHubEvent(R.string.tradingPlatform_category, R.string.closePosition_subCategory, R.string.action_clk_close_position_send_order, customFields);
    }

}
