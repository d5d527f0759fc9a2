/*
 * Binds one order, paired with the account it belongs to, into a details screen. The screen has
 * header texts, a key/value list, take-profit and stop-loss rows, a mini chart and a cancel
 * footer. The constructor looks up the views once and wires click listeners that read the shared
 * item field, so clicks before the first accepted item fire nothing. Updates pass through
 * getObjectFromUpdate, which lets OrderDetailsDataHolder pick the item from an OrdersResponseTO.
 * setDataFromObject then fills the texts and shows or hides rows by the order's flags and the
 * vendor factory's settings, with showPositionCode and attachViewsTouchable as points a subclass
 * can change.
 */
package com.fenvetro.dxmarket.client.ui.order.details;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.GenericKeyValueLayoutAdapter;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayoutAdapter;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.SimpleKeyValueViewModel;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.event.AttachOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartView;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.library.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;

public class OrderDetailsViewHolder extends GenericViewHolder<SectionedResponseHelper.SectionedItem<AccountTO, OrderTO>> {
    /**
     * Keys naming rows of the key/value layout. prepareAdapter registers a view model under each
     * key, and setDataFromObject uses the same key to find, show or hide that row, so both places
     * must use the same constant.
     */
    private static final String STATUS = "status";
    private static final String ORDER_ID = "orderId";
    private static final String PARENT_ID = "parentId";
    private static final String ACCOUNT = "account";

    private static final String OCO_ID = "ocoId";
    private static final String TIF = "tif";
    private static final String OPEN_TIME = "openTime";
    private static final String CLOSE_TIME = "closeTime";
    private static final String ATTACHED = "attached";
    private static final String POSITION_CODE = "positionCode";

    /**
     * Made by the vendor factory at the end of the constructor and used only to format the prices
     * of the attached take-profit and stop-loss orders.
     */
    private final PriceTextHelper priceHelper;

    private final View cancelFooterView;
    private final KeyValueLayout keyValues;
    private final TextView takeProfitView;
    private final TextView stopLossView;
    private final View cancelTpButton;
    private final View cancelSlButton;
    private final TextView symbolView;
    private final TextView descriptionView;
    private final View takeProfitRow;
    private final View stopLossRow;
    /**
     * The last accepted item, null until setDataFromObject receives one with both an order and an
     * account; every click listener checks it for null before firing an event.
     */
    private SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> item;

    public OrderDetailsViewHolder(Context ctx, View parent, final UIEventListener performer) {
        super(ctx, parent, performer);

        symbolView = (TextView) parent.findViewById(R.id.quoteSymbolText);
        descriptionView = (TextView) parent.findViewById(R.id.symbol_description_text);
        cancelFooterView = parent.findViewById(R.id.order_details_footer);

        keyValues = (KeyValueLayout) parent.findViewById(R.id.key_values);
        // The adapter is set before any data arrives, so each findViewModel lookup in
        // setDataFromObject has a registered view model to find.
        keyValues.setAdapter(prepareAdapter());

        takeProfitView = (TextView) parent.findViewById(R.id.take_profit_text);
        stopLossView = (TextView) parent.findViewById(R.id.stop_loss_text);

        cancelTpButton = parent.findViewById(R.id.take_profit_cancel_button);
        // Cancels the take-profit order attached to the current order, not the order itself,
        // sending the account it belongs to along with it.
        cancelTpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null)
                    getPerformer().fireEvent(new CancelOrderEvent(OrderDetailsViewHolder.this, item.getSection(),
                            item.getItem().getTakeProfit()));
            }
        });

        cancelSlButton = parent.findViewById(R.id.stop_loss_cancel_button);
        cancelSlButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null)
                    getPerformer().fireEvent(new CancelOrderEvent(OrderDetailsViewHolder.this, item.getSection(),
                            item.getItem().getStopLoss()));
            }
        });

        final Button cancelButton = (Button) parent.findViewById(R.id.cancel_order_button);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null)
                    return;
                AccountTO onacc = item.getSection();
                OrderTO order = item.getItem();
                getPerformer().fireEvent(new CancelOrderEvent(OrderDetailsViewHolder.class, onacc, order));
            }
        });

        MiniChartView miniChart = (MiniChartView) parent.findViewById(R.id.mini_chart);
        // The chart starts on the empty quote and chart values; a click on it opens quote details
        // for the current order's instrument.
        miniChart.dataChanged(QuoteTO.EMPTY, ChartTO.EMPTY);

        miniChart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null)
                    getPerformer().fireEvent(new OpenQuotesDetailsEvent(OrderDetailsViewHolder.this, item.getItem().getInstrument()));
            }
        });
        takeProfitRow = parent.findViewById(R.id.take_profit_row);
        stopLossRow = parent.findViewById(R.id.stop_loss_row);

        // When a subclass returns false here, the two rows get no listeners, and setDataFromObject
        // also keeps both attached-order cancel buttons hidden.
        if (attachViewsTouchable()) {
            // 5 and 6 select the kind of attached order: take profit and stop loss
            takeProfitRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null)
                        getPerformer().fireEvent(new AttachOrderEvent(OrderDetailsViewHolder.this, item.getItem(), 5));
                }
            });
            stopLossRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item != null)
                        getPerformer().fireEvent(new AttachOrderEvent(OrderDetailsViewHolder.this, item.getItem(), 6));
                }
            });
        }

        priceHelper = getApp().getVendorFactory().newPriceTextHelper(ctx);
    }

    /**
     * Each view model pairs a label resource with one of the row keys, and rows are handed to the
     * adapter in this list's order.
     */
    private KeyValueLayoutAdapter prepareAdapter() {
        final ArrayList viewModels = new ArrayList<>();
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_expiration, TIF));
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_status, STATUS));
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_submit_time, OPEN_TIME));
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_close_time, CLOSE_TIME));
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_order_id, ORDER_ID));
        viewModels.add(new SimpleKeyValueViewModel(R.string.pos_details_position_code, POSITION_CODE));
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_parent_id, PARENT_ID));
        viewModels.add(new SimpleKeyValueViewModel(R.string.order_details_oco_id, OCO_ID));
        viewModels.add(new SimpleKeyValueViewModel(R.string.details_attached, ATTACHED));
        viewModels.add(new SimpleKeyValueViewModel(R.string.column_order_account, ACCOUNT));
        return new GenericKeyValueLayoutAdapter(getContext(), viewModels);
    }

    /**
     * By default only attached orders show the position code row; subclasses can widen or narrow
     * this.
     */
    protected boolean showPositionCode(OrderTO order) {
        return order.isAttached();
    }

    /**
     * Any update other than an OrdersResponseTO yields null; otherwise the data holder chooses the
     * item from the response.
     */
    @Override
    protected SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> getObjectFromUpdate(Object update) {
        if (update instanceof OrdersResponseTO) {
            return getDataHolder(OrderDetailsDataHolder.class)
                    .getFromResponse((OrdersResponseTO) update);
        }
        return null;
    }

    @Override
    public void setDataFromObject(final SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> newItem) {
        // An incomplete item is ignored, so the previous item and everything already on screen
        // stay as they were.
        if (newItem == null || newItem.getItem() == null || newItem.getSection() == null)
            return;

        item = newItem;
        final OrderTO order = item.getItem();
        symbolView.setText(order.getInstrument().getSymbol());
        descriptionView.setText(order.getInstrument().getDescription());

        final KeyValueLayoutAdapter adapter = keyValues.getAdapter();
        adapter.findViewModel(STATUS, CharSequence.class).updateValue(
                getApp().getVendorFactory().getOrderViewHelper().getNameForStatus(getApp(), order.getStatus()));
        adapter.findViewModel(ORDER_ID, CharSequence.class).updateValue(order.getOrderId());

        final String parentOrderId = order.getParentOrderId();
        // The parent id row appears only when isHideAttachedInfoInDetails returns true and the
        // parent id is neither null nor empty; with that flag false the row stays hidden even for
        // an order that has a parent.
        if (getApp().getVendorFactory().isHideAttachedInfoInDetails() && parentOrderId != null &&
                !parentOrderId.equals("")) {
            keyValues.show(PARENT_ID);

            adapter.findViewModel(PARENT_ID, CharSequence.class).updateValue(parentOrderId);
        } else {
            keyValues.hide(PARENT_ID);
        }

        final String ocoCode = order.getOcoCode();
        // A null or empty OCO code hides the row, so an order with no OCO link shows no blank OCO
        // value.
        if (ocoCode != null && !ocoCode.equals("")) {
            keyValues.show(OCO_ID);

            adapter.findViewModel(OCO_ID, CharSequence.class).updateValue(ocoCode);
        } else {
            keyValues.hide(OCO_ID);
        }

        if (showPositionCode(order)) {
            keyValues.show(POSITION_CODE);
            adapter.findViewModel(POSITION_CODE, CharSequence.class).updateValue(order.getPositionCode());
        } else {
            keyValues.hide(POSITION_CODE);
        }

        // The expiration row shows the enum constant's name exactly as declared, with no localized
        // label.
        adapter.findViewModel(TIF, CharSequence.class).updateValue(order.getExpirationEnum().name());

        // Both formats come from the device's locale and clock settings, and each time below is
        // shown as the date text, one space, then the time text.
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getApp());
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getApp());

        // An order counts as closed when the order view helper maps its status to any page other
        // than 1. Only then is the close time row shown, while the submit time row below is always
        // filled.
        final boolean closed = getApp().getVendorFactory().getOrderViewHelper().getPageForOrderStatus(order.getStatus()) != 1;
        if (closed) {
            keyValues.show(CLOSE_TIME);
            // getClosedTime is taken as milliseconds since the epoch, which is what the Date
            // constructor expects.
            Date time = new Date(order.getClosedTime());
            adapter.findViewModel(CLOSE_TIME, CharSequence.class).updateValue(
                    dateFormat.format(time) + " " + timeFormat.format(time));
        } else {
            keyValues.hide(CLOSE_TIME);
        }

        Date time = new Date(order.getCreatedTime());
        adapter.findViewModel(OPEN_TIME, CharSequence.class).updateValue(dateFormat.format(time) +
                " " + timeFormat.format(time));

        // The cancel footer, holding the cancel order button, is visible only for editable orders.
        if (order.isEditable()) {
            cancelFooterView.setVisibility(View.VISIBLE);
        } else {
            cancelFooterView.setVisibility(View.GONE);
        }
        // The same vendor flag works the other way here: when it is true the attached yes/no row
        // is hidden, and when false it shows yes or no from isAttached.
        if (getApp().getVendorFactory().isHideAttachedInfoInDetails()) {
            keyValues.hide(ATTACHED);
        } else {
            keyValues.show(ATTACHED);
            adapter.findViewModel(ATTACHED, CharSequence.class).updateValue(getContext().getString(order.isAttached() ? R.string.yes : R.string.no));
        }

        // The account row appears only in multi-account mode and shows the account code from the
        // item's section.
        if (getApp().isMultiAccount()) {
            keyValues.show(ACCOUNT);
            adapter.findViewModel(ACCOUNT, CharSequence.class).updateValue(item.getSection().getAccountCode());
        } else {
            keyValues.hide(ACCOUNT);
        }


        final OrderTO tpOrder = order.getTakeProfit();
        // formatAttachedOrder writes the take-profit text into its view, given the "not set"
        // string as the fallback text. Its cancel button shows only when attached views are
        // touchable and the order differs from OrderTO.EMPTY.
        OrderUtils.formatAttachedOrder(tpOrder, priceHelper, takeProfitView, order.getInstrument(), getContext().getString(R.string.not_set));
        cancelTpButton.setVisibility(attachViewsTouchable() && !OrderTO.EMPTY.equals(tpOrder) ? View.VISIBLE : View.GONE);

        final OrderTO slOrder = order.getStopLoss();
        // Same steps as for take profit, applied to the stop-loss order, its view and its cancel
        // button.
        OrderUtils.formatAttachedOrder(slOrder, priceHelper, stopLossView, order.getInstrument(), getContext().getString(R.string.not_set));
        cancelSlButton.setVisibility(attachViewsTouchable() && !OrderTO.EMPTY.equals(slOrder) ? View.VISIBLE : View.GONE);

        // Both rows follow canHaveAttachedOrders together, whether or not any attached order is
        // actually set.
        if (order.canHaveAttachedOrders()) {
            takeProfitRow.setVisibility(View.VISIBLE);
            stopLossRow.setVisibility(View.VISIBLE);
        } else {
            takeProfitRow.setVisibility(View.GONE);
            stopLossRow.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true by default, so both rows are clickable and the attached-order cancel buttons
     * may show; a subclass returning false leaves attached orders read-only.
     */
    protected boolean attachViewsTouchable() {
        return true;
    }
}
