/*
 * Collects order details and the route the user took to the instrument into analytics custom
 * fields and sends them when an order is submitted. prepareSourceCustomFields turns the
 * open-position source holder into zero, one or two fields, and sendOrderDataToEventsHub fills a
 * fixed 18-slot array from the order editor holder. Before sending, a shorter list of source
 * fields plus sentiment and quantity is stored back on the source holder. The sent event lists the
 * order slots first and the source fields after them.
 */
package com.fenvetro.dxmarket.client.util;

import android.content.Context;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.model.order.base.ProtectedOrder;
import com.fenvetro.dxmarket.client.ui.generic.AnalyticsManager;
import com.fenvetro.dxmarket.client.ui.order.editor.OpenPositionSource;
import com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorDataHolder;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.Locale;

public class EventsHubUtils {

    /**
     * Fallback used whenever a source has no extra detail: one field holding just the source's
     * display value.
     */
    private static String[] defaultPositionSourceCustomFields(Context context, OpenPositionSource source) {
        return new String[]{
                context.getString(R.string.custom_open_position_source, source.getValue(context))
        };
    }

    private static String[] prepareSourceCustomFields(Context context, OpenPositionSourceDataHolder sourceDataHolder) {

        // No recorded source yields an empty array, so the event then carries no source fields.
        OpenPositionSource openPositionSource = sourceDataHolder.getSource();
        if (openPositionSource != null) {
            switch (openPositionSource) {
                case SEARCH:
                    // A search adds the typed query as a second field; an empty query falls back
                    // to the source alone.
                    final String query = sourceDataHolder.getInput();
                    if (!TextUtils.isEmpty(query)) {
                        return new String[]{
                                context.getString(R.string.custom_open_position_source, openPositionSource.getValue(context)),
                                context.getString(R.string.custom_order_search_query, query)
                        };
                    } else {
                        return defaultPositionSourceCustomFields(context, openPositionSource);
                    }
                case CATEGORY:
                    // Without a category id, the category path is reported as its name; e.g. an
                    // empty id with a non-empty path gives a source field plus a category-name
                    // field.
                    if (android.text.TextUtils.isEmpty(sourceDataHolder.getCategoryId())) {
                        final String categoryName = sourceDataHolder.getPath();
                        if (!TextUtils.isEmpty(categoryName)) {
                            return new String[]{
                                    context.getString(R.string.custom_open_position_source, openPositionSource.getValue(context)),
                                    context.getString(R.string.custom_open_position_category_name, categoryName)
                            };
                        } else {
                            return defaultPositionSourceCustomFields(context, openPositionSource);
                        }
                    } else {
                        final String categoryId = sourceDataHolder.getCategoryId();
                        // With a category id present, the source is reported as TRENDING_NOW
                        // instead of CATEGORY, paired with the id.
                        final String source = OpenPositionSource.TRENDING_NOW.getValue(context);
                        if (!TextUtils.isEmpty(categoryId)) {
                            return new String[]{
                                    context.getString(R.string.custom_open_position_source, source),
                                    context.getString(R.string.custom_open_position_category_id, categoryId)
                            };
                        } else {
                            return defaultPositionSourceCustomFields(context, openPositionSource);
                        }
                    }
                // Any other source value reports just itself.
                default:
                    return defaultPositionSourceCustomFields(context, openPositionSource);
            }
        } else {
            return new String[0];
        }
    }

    private static String determineDirection(OrderEditorDataHolder dataHolder) {
        // isBuy may return null, which gives an empty direction; otherwise the fixed literals BUY
        // or SELL are used, not localized resources.
        if (dataHolder.isBuy() != null) {
            return dataHolder.isBuy() ? "BUY" : "SELL";
        } else {
            return "";
        }
    }

    public static void sendOrderDataToEventsHub(DXMarketApplication application, OrderEditorDataHolder dataHolder, OpenPositionSourceDataHolder sourceDataHolder) {
        final Context context = application.getApplicationContext();
        final InstrumentTO instrument = dataHolder.getModel().getInstrument();
        // Sentiment counts as present unless both rates are zero; e.g. sell 0 and buy 0 give
        // false, while sell 0 and buy 40 give true.
        final boolean isSentiment = !(instrument.getSellRate() == 0 && instrument.getBuyRate() == 0);

        final String[] sourceCustomFields = prepareSourceCustomFields(context, sourceDataHolder);

        // Slots are fixed positions; those filled only under a condition stay null when it fails.
        final String[] orderCustomFields = new String[18];

        orderCustomFields[0] = application.getString(R.string.custom_instrument_name, instrument.getSymbol());
        orderCustomFields[1] = application.getString(R.string.custom_direction, determineDirection(dataHolder));
        orderCustomFields[2] = application.getString(R.string.custom_is_sentimen, isSentiment);
        if (isSentiment) {
            // Locale.ROOT keeps a dot as decimal separator on any device; e.g. a converted rate of
            // 62.5 becomes 62.50.
            orderCustomFields[3] = application.getString(R.string.custom_buy_percentage,
                    String.format(Locale.ROOT, "%.2f", (float) LongDecimal.toDouble(instrument.getBuyRate())));
        }
        // CREATE is reported as a new order; every other action as an edit.
        orderCustomFields[4] = application.getString(R.string.custom_order_type,
                application.getString(
                        dataHolder.getAction().equals(OrderEditorDataHolder.OrderEditorAction.CREATE) ? R.string.eh_order_new : R.string.eh_order_edit
                ));
        // The order data must be a ProtectedOrder; each cast here throws ClassCastException
        // otherwise.
        orderCustomFields[5] = application.getString(R.string.custom_quantity, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getQuantityString());

        String[] fieldsWithoutTGFields;

        // The stored list holds source fields followed by sentiment, buy percentage only when
        // sentiment exists, and quantity, so the null slot 3 never enters it.
        if (isSentiment) {
            fieldsWithoutTGFields = AnalyticsManager.mergeCustomFields(sourceCustomFields,
                    orderCustomFields[2], orderCustomFields[3], orderCustomFields[5]);
        } else {
            fieldsWithoutTGFields = AnalyticsManager.mergeCustomFields(sourceCustomFields,
                    orderCustomFields[2], orderCustomFields[5]);
        }

        // Stored before the stop, limit and TG slots are filled, so none of those values are part
        // of the stored list.
        sourceDataHolder.setLastOrderCustomFields(fieldsWithoutTGFields);

        // Stop-loss and take-profit price and P/L fields are filled only when each protection is
        // enabled.
        if (((ProtectedOrder) dataHolder.getModel().getOrderData()).isStopLossEnabled()) {
            orderCustomFields[6] = application.getString(R.string.stop_loss_price, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getStopLossOrder().getPriceString());
            orderCustomFields[7] = application.getString(R.string.stop_loss_amount, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getStopLossOrder().getPlString());
        }
        if (((ProtectedOrder) dataHolder.getModel().getOrderData()).isTakeProfitEnabled()) {
            orderCustomFields[8] = application.getString(R.string.take_profit_price, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getTakeProfitOrder().getPriceString());
            orderCustomFields[9] = application.getString(R.string.take_profit_amount, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getTakeProfitOrder().getPlString());
        }
        orderCustomFields[11] = application.getString(R.string.original_quantity, dataHolder.getOriginalQuantity());
        // order type 1 is a limit entry, 2 is a stop entry
        if (dataHolder.getModel().getOrderData().getOrderType() == 1) {
            orderCustomFields[12] = application.getString(R.string.entry_limit_price, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getPriceString());
        } else if (dataHolder.getModel().getOrderData().getOrderType() == 2) {
            orderCustomFields[12] = application.getString(R.string.entry_stop_price, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getPriceString());
        }
        // Price is always recorded, so for order types 1 and 2 it appears both here and in slot
        // 12.
        orderCustomFields[13] = application.getString(R.string.custom_price, ((ProtectedOrder) dataHolder.getModel().getOrderData()).getPriceString());

        ProtectedOrder protectedOrder = (ProtectedOrder) dataHolder.getModel().getOrderData();

        // The four TG fields reuse EventsHubHelper's order-level getters.
        orderCustomFields[14] = application.getString(R.string.cf_is_tg_available, EventsHubHelper.getTGAvailable(application, protectedOrder));
        orderCustomFields[15] = application.getString(R.string.cf_is_tg_enabled, EventsHubHelper.getTGEnabledByUser(application, protectedOrder));
        orderCustomFields[16] = application.getString(R.string.cf_tg_price, EventsHubHelper.getInsurancePrice(application, protectedOrder));
        orderCustomFields[17] = application.getString(R.string.cf_tg_expiration, EventsHubHelper.getInsuranceExpiration(application, protectedOrder));

        // Order slots come first and source fields after them, the reverse of the stored list.
        application.getVendorFactory().getAnalyticsManager().trackEventsHubEvent(
                R.string.tradingPlatform_category,
                R.string.orderForm_subCategory,
                R.string.action_clk_send_order,
                AnalyticsManager.mergeCustomFields(orderCustomFields, sourceCustomFields));
    }
}
