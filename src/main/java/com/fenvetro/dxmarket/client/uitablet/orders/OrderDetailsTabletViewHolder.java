/*
 * Fills the tablet order details panel with the fields of one order and turns its buttons into UI
 * events. getObjectFromUpdate picks, from an orders response, the account and order pair whose
 * order id matches the id in OrderDetailsDataHolder. setDataFromObject stores that pair in item
 * and writes every field, or asks for the fragment to close when the pair is missing. The click
 * handlers read item later and fire cancel, edit or attach events through the performer. The take
 * profit and stop loss rows open a DetailsPopupHelper popup, whose remove and set buttons send the
 * cancel or attach event for that attached order.
 */
package com.fenvetro.dxmarket.client.uitablet.orders;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupLinearLayout;
import com.fenvetro.dxmarket.client.ui.order.details.OrderDetailsDataHolder;
import com.fenvetro.dxmarket.client.ui.order.event.AttachOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.uitablet.positions.DetailsPopupHelper;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

public class OrderDetailsTabletViewHolder
        extends GenericViewHolder<SectionedResponseHelper.SectionedItem<AccountTO, OrderTO>> {
    private final TextView side;
    private final TextView type;
    private final TextView symbol;
    private final TextView volume;
    private final TextView price;
    private final TextView time;
    private final TextView expiration;
    private final TextView takeProfit;
    private final TextView stopLoss;
    private final TextView orderId;
    private final TextView closeTime;
    private final TextView positionCode;
    private final View closeTimeLayout;
    private final View positionCodeLayout;
    private final Button editButton;
    private final PriceTextHelper priceHelper;
    private final Button cancelButton;
    private final PopupLinearLayout takeProfitLayout;
    private final PopupLinearLayout stopLossLayout;
    /**
     * Shared by all click handlers and both popup callbacks; until setDataFromObject accepts a
     * complete pair it stays null and every handler returns without acting.
     */
    private SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> item;
    private final DetailsPopupHelper popupHelper;

    public OrderDetailsTabletViewHolder(Context context, View root, UIEventListener relay) {
        super(context, root, relay);
        side = (TextView) root.findViewById(R.id.order_details_side);
        type = (TextView) root.findViewById(R.id.order_details_type);
        symbol = (TextView) root.findViewById(R.id.order_details_symbol);
        volume = (TextView) root.findViewById(R.id.order_details_volume);
        price = (TextView) root.findViewById(R.id.order_details_price);
        time = (TextView) root.findViewById(R.id.order_details_time);
        expiration = (TextView) root.findViewById(R.id.order_details_expiration);
        takeProfit = (TextView) root.findViewById(R.id.take_profit_price);
        stopLoss = (TextView) root.findViewById(R.id.stop_loss_price);
        orderId = (TextView) root.findViewById(R.id.order_details_id);
        closeTime = (TextView) root.findViewById(R.id.order_details_close_time);
        closeTimeLayout = root.findViewById(R.id.order_details_close_time_layout);
        positionCode = (TextView) root.findViewById(R.id.order_details_position_code);
        positionCodeLayout = root.findViewById(R.id.order_details_position_code_layout);
        stopLossLayout = (PopupLinearLayout) root.findViewById(R.id.stop_loss_row);
        takeProfitLayout = (PopupLinearLayout) root.findViewById(R.id.take_profit_row);

        editButton = (Button) root.findViewById(R.id.order_details_edit_button);
        cancelButton = (Button) root.findViewById(R.id.order_details_cancel_button);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null)
                    return;
                AccountTO section = item.getSection();
                OrderTO orderTO = item.getItem();
                // me() is needed because this inside the anonymous listener would be the listener,
                // not the view holder.
                getPerformer().fireEvent(new CancelOrderEvent(me(), section, orderTO));
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null)
                    return;

                AccountTO section = item.getSection();
                OrderTO orderTO = item.getItem();
                getPerformer().fireEvent(new EditOrderEvent(me(), section, orderTO));
            }
        });

        // Popup type 5 is take profit, 6 is stop loss
        takeProfitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null)
                    return;

                // The second argument is true when the take profit is the very OrderTO.EMPTY
                // instance, since == compares references rather than contents.
                popupHelper.showForType(5,
                        item.getItem().getTakeProfit() == OrderTO.EMPTY, takeProfitLayout);

            }
        });

        stopLossLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item == null)
                    return;
                popupHelper.showForType(6,
                        item.getItem().getStopLoss() == OrderTO.EMPTY, stopLossLayout);
            }
        });

        priceHelper = getApp().getVendorFactory().newPriceTextHelper(context);

        // The row click listeners above read this final field only when clicked, by which time the
        // constructor has assigned it.
        popupHelper = new DetailsPopupHelper(getContext()) {

            @Override
            protected void onRemoveButtonClicked(int type) {
                if (item == null)
                    return;
                // Cancels the attached order itself rather than the main one: type 5 picks the
                // take profit and any other type picks the stop loss. Unlike the buttons, this
                // forwards the event instead of firing it.
                getPerformer().forwardEvent(me(), new CancelOrderEvent(me(), item.getSection(),
                        type == 5
                                ? item.getItem().getTakeProfit() : item.getItem().getStopLoss()));
            }

            @Override
            protected void onSetButtonClicked(int type) {
                if (item == null)
                    return;
                // The popup type is passed on unchanged, so the attach event carries 5 for take
                // profit or 6 for stop loss.
                getPerformer().fireEvent(new AttachOrderEvent(me(), item.getItem(), type));

            }
        };
    }

    @Override
    protected SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> getObjectFromUpdate(Object update) {
        if (update instanceof OrdersResponseTO) {
            final OrderDetailsDataHolder holder = getDataHolder(OrderDetailsDataHolder.class);
            OrdersResponseTO response = (OrdersResponseTO) update;
            // The condition compares only order ids and ignores the account, so the first matching
            // order in the response decides which account is paired with it.
            return SectionedResponseHelper.getSectionedItem(response.getAccounts(),
                    response.getOrders(), new SectionedResponseHelper.Condition<AccountTO, OrderTO>() {
                        @Override
                        public boolean satisfiedBy(AccountTO section, OrderTO item) {
                            return item.getOrderId().equals(holder.getOrderId());
                        }
                    });
        }
        return null;
    }

    @Override
    public void setDataFromObject(SectionedResponseHelper.SectionedItem<AccountTO, OrderTO> object) {
        // A pair without an order or without an account closes the panel. In that case item keeps
        // its previous value.
        if (object == null || object.getItem() == null || object.getSection() == null) {
            getPerformer().forwardEvent(this, new CloseFragmentEvent(this, false, false));
            return;
        }
        this.item = object;

        OrderTO order = object.getItem();
        OrderDetailsDataHolder dataHolder = getDataHolder(OrderDetailsDataHolder.class);
        // The computed title is stored in the shared data holder rather than in a view of this
        // holder.
        dataHolder.setOrderTitle(OrderUtils.getWidgetTitle(getContext(), order));

        symbol.setText(order.getInstrument().getSymbol());
        type.setText(OrderUtils.getNameForType(getApp(), order));
        volume.setText(order.formatSize(order.getSize()));
        volume.setTextColor(OrderUtils.getOrderSideColor(getContext(), order));
        side.setTextColor(OrderUtils.getOrderSideColor(getContext(), order));
        side.setText(OrderUtils.getOrderSideString(getContext(), order));
        priceHelper.updatePrice(price, order.getInstrument(), null, order.getPrice(),
                OrderUtils.getOrderPriceSuffix(order));

        // The raw enum constant name is shown, without any localized text.
        expiration.setText(order.getExpirationEnum().name());
        // Stop loss and take profit are formatted the same way, with the not_set text passed as
        // the fallback value.
        OrderUtils.formatAttachedOrder(order.getStopLoss(), priceHelper, stopLoss,
                order.getInstrument(), getContext().getString(R.string.not_set));
        OrderUtils.formatAttachedOrder(order.getTakeProfit(), priceHelper, takeProfit,
                order.getInstrument(), getContext().getString(R.string.not_set));

        // The two attached order rows share one flag, so they are always shown or hidden together.
        UIUtils.setVisible(takeProfitLayout, order.canHaveAttachedOrders());
        UIUtils.setVisible(stopLossLayout, order.canHaveAttachedOrders());

        orderId.setText(order.getOrderId());

        // Orders whose status maps to page 1 have no close time shown. Any other page shows the
        // formatted closed time.
        if (getApp().getVendorFactory().getOrderViewHelper()
                .getPageForOrderStatus(order.getStatus()) == 1) {
            UIUtils.hide(closeTimeLayout);
        } else {
            UIUtils.show(closeTimeLayout);
            closeTime.setText(OrderUtils.formatTime(getApp(), order.getClosedTime()));
        }

        // The position code row appears only for attached orders.
        if (order.isAttached()) {
            positionCode.setText(order.getPositionCode());
            UIUtils.show(positionCodeLayout);
        } else {
            UIUtils.hide(positionCodeLayout);
        }

        // Cancel and edit depend on the same editable flag.
        UIUtils.setVisible(cancelButton, order.isEditable());
        UIUtils.setVisible(editButton, order.isEditable());
        time.setText(OrderUtils.formatTime(getApp(), order.getCreatedTime()));
    }

    /**
     * Lets anonymous inner classes pass the outer view holder as the event source.
     */
    private OrderDetailsTabletViewHolder me() {
        return this;
    }
}
