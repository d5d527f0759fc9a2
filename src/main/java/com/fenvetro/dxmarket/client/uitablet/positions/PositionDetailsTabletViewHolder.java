/*
 * Shows one position's details on a tablet: symbol, side, volume, floating profit, margin, entry
 * and current price, and its take-profit and stop-loss orders. On each update, getObjectFromUpdate
 * picks the account and position pair from a PositionsResponseTO that matches the selection held
 * in PositionDetailsDataHolder. setDataFromObject then draws that pair, or asks for the fragment
 * to close if either half is missing. The last pair drawn is kept in item. The close button, the
 * two protection rows and the popup's remove and set callbacks all read item, and they do nothing
 * until the first draw.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.misc.PopupLinearLayout;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.library.R;

public class PositionDetailsTabletViewHolder extends
    GenericViewHolder <SectionedResponseHelper.SectionedItem<AccountTO, PositionTO>>
{
    private final TextView symbol;
    private final TextView time;
    private final TextView positionCodeView;
    private final TextView side;
    private final TextView volume;
    private final TextView fpl;
    private final TextView margin;
    private final TextView marginLabel;
    private final TextView price;
    private final TextView currentPrice;
    private final TextView takeProfit;
    private final TextView stopLoss;

    private final PriceTextHelper priceHelper;
    private final DetailsPopupHelper popupHelper;

    /**
     * Last pair drawn by setDataFromObject, and only set when both account and position are
     * present. It is null before the first draw, which is why every click handler checks it first.
     */
    private SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> item;

    /**
     * Hook for subclasses to change the code shown in the details; here the position code is shown
     * unchanged.
     */
    protected CharSequence getPositionCodeForDetails(PositionTO position) {
        return position.getCode();
    }

    /**
     * Formats the floating profit in the account's currency and colours it with
     * PositionUtils.getFplColor, computed from the same value.
     */
    protected void setFPL(PositionTO position, AccountTO account, TextView tv) {
        tv.setText(account.formatCurrency(position.getFpl()));
        tv.setTextColor(PositionUtils.getFplColor(getApp(), position.getFpl()));
    }

    /**
     * Writes the margin, formatted in the account's currency, into tv.
     */
    protected void setMargin(PositionTO position, AccountTO account, TextView views, TextView tv) {
        tv.setText(account.formatCurrency(position.getMargin()));
    }

    public PositionDetailsTabletViewHolder(final Context ctx, final View view, UIEventListener eventTracker)
    {
        super(ctx, view, eventTracker);

        symbol = (TextView) view.findViewById(R.id.position_details_symbol);
        time = (TextView) view.findViewById(R.id.position_details_time);
        positionCodeView = (TextView) view.findViewById(R.id.position_details_position_code);
        side = (TextView) view.findViewById(R.id.position_details_side);
        volume = (TextView) view.findViewById(R.id.position_details_volume);
        fpl = (TextView) view.findViewById(R.id.position_details_fpl);
        margin = (TextView) view.findViewById(R.id.position_details_margin);
        marginLabel = (TextView) view.findViewById(R.id.position_details_margin_label);
        price = (TextView) view.findViewById(R.id.position_details_price);
        currentPrice = (TextView) view.findViewById(R.id.position_details_current_price);
        takeProfit = (TextView) view.findViewById(R.id.take_profit_price);
        stopLoss = (TextView) view.findViewById(R.id.stop_loss_price);

        Button close = (Button) view.findViewById(R.id.position_details_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null)
                    return;
                // me() is needed because this, inside the anonymous listener, is the listener and
                // not the view holder. The event carries the position from the last drawn item.
                me().getPerformer().fireEvent(new PositionCloseRequestedEvent(me(), item.getItem()));
            }
        });

        final PopupLinearLayout takeProfitRow = (PopupLinearLayout) view.findViewById(R.id.take_profit_row);
        takeProfitRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument tells the popup whether the take-profit slot is empty, by
                // comparing it with OrderTO.EMPTY rather than with null.
                if (item == null)
                    return;
                // type 5 is take profit
                popupHelper.showForType(5, OrderTO.EMPTY.equals(item.getItem().getTakeProfit()), takeProfitRow);
            }
        });

        final PopupLinearLayout stopLossRow = (PopupLinearLayout) view.findViewById(R.id.stop_loss_row);
        stopLossRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == null)
                    return;
                // type 6 is stop loss
                popupHelper.showForType(6, OrderTO.EMPTY.equals(item.getItem().getStopLoss()), stopLossRow);
            }
        });

        // The price helper comes from the vendor factory and formats the entry price, the current
        // price and the attached order prices.
        priceHelper = getApp().getVendorFactory().newPriceTextHelper(ctx);
        // Both callbacks send their events through the performer with this holder as source.
        // Remove cancels the attached order of the given type for the item's account; set asks for
        // protection of the given type on the item's position.
        popupHelper = new DetailsPopupHelper(getContext()) {
            @Override
            protected void onRemoveButtonClicked(int type) {
                if (item != null) {
                    // Any type other than 5 is treated as stop loss, which covers the two values
                    // the rows pass (5 and 6).
                    OrderTO order = (type == 5) ?
                        item.getItem().getTakeProfit() : item.getItem().getStopLoss();
                    getPerformer().forwardEvent(me(), new CancelOrderEvent(me(), item.getSection(), order));
                }
            }

            @Override
            protected void onSetButtonClicked(int type) {
                if (item != null)
                    getPerformer().forwardEvent(me(),
                        new PositionProtectEvent(me(), item.getItem(), item.getSection(), type));
            }
        };
    }

    /**
     * Returns null for anything that is not a PositionsResponseTO. For a positions response, it
     * searches the accounts and positions for the pair whose account id is equal, whose symbol
     * matches ignoring case, and whose code matches exactly. For example, with holder id 7, symbol
     * "eurusd" and code "P1", an EURUSD position coded P1 under account 7 is picked, but one coded
     * "p1" is not.
     */
    @Override protected SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> getObjectFromUpdate(Object update)
    {
        if (update instanceof PositionsResponseTO) {
            PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class);
            final int accountId = dataHolder.getAccountId();
            final String symbol = dataHolder.getSymbol();
            final String positionCode = dataHolder.getPositionCode();
            final PositionsResponseTO positionResponse = (PositionsResponseTO) update;
            return SectionedResponseHelper.getSectionedItem(
                positionResponse.getAccounts(),
                positionResponse.getPositions(),
                new SectionedResponseHelper.Condition<AccountTO, PositionTO>() {
                    @Override
                    public boolean satisfiedBy(AccountTO section, PositionTO item) {
                        return section.getId() == accountId &&
                            item.getInstrument().getSymbol().equalsIgnoreCase(symbol) &&
                            item.getCode().equals(positionCode);
                    }
                });
        }
        return null;
    }

    @Override public void setDataFromObject(SectionedResponseHelper.SectionedItem<AccountTO, PositionTO> data)
    {
        // A missing position or account means no pair matched the selection. The fragment is asked
        // to close, and item keeps its previous value.
        if (data.getItem() == null || data.getSection() == null) {
            me().getPerformer().forwardEvent(this, new CloseFragmentEvent(this, false, false));
            return;
        }

        // Stored before drawing, so the click handlers act on exactly the pair that is shown.
        this.item = data;
        PositionTO position = data.getItem();
        AccountTO account = data.getSection();
        InstrumentTO instrument = position.getInstrument();

        // Profit and margin go through the overridable hooks, so subclasses can change how they
        // are shown.
        setFPL(position, account, fpl);
        setMargin(position, account, marginLabel, margin);

        symbol.setText(instrument.getSymbol());
        side.setText(PositionUtils.getSideString(getApp(), position));
        side.setTextColor(PositionUtils.getSideColor(getApp(), position));
        // Volume takes the side colour too, so the quantity reads in the same colour as the side
        // label.
        volume.setText(position.formatQuantity(position.getQuantity()));
        volume.setTextColor(PositionUtils.getSideColor(getApp(), position));

        time.setText(OrderUtils.formatTime(getApp(), position.getChangeTime()));
        positionCodeView.setText(getPositionCodeForDetails(position));

        // Attached orders are written through OrderUtils.formatAttachedOrder, with the localized
        // not_set text passed in as the fallback.
        OrderUtils.formatAttachedOrder(position.getTakeProfit(), priceHelper, takeProfit, instrument, getContext().getString(R.string.not_set));
        OrderUtils.formatAttachedOrder(position.getStopLoss(), priceHelper, stopLoss, instrument, getContext().getString(R.string.not_set));

        // Only the price argument is filled in; the other nullable arguments of updatePrice are
        // passed as null.
        priceHelper.updatePrice(price, instrument, null, position.getPrice(), null);
        priceHelper.updatePrice(currentPrice, instrument, null, position.getCurrentPrice(), null);
    }

    /**
     * Lets anonymous listeners and the popup subclass refer to this holder, because this inside
     * them points at the inner object.
     */
    private PositionDetailsTabletViewHolder me() {
        return this;
    }
}
