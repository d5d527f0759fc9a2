/*
 * Fills the position details screen from a SectionedItem that pairs an account with one of its
 * positions. getObjectFromUpdate turns a PositionsResponseTO into that pair by matching the
 * account id, symbol and position code held in PositionDetailsDataHolder. setDataFromObject then
 * fills the header, the key-value rows (through setCustomValues) and the take-profit and stop-loss
 * rows. When the pair is incomplete it asks for the screen to be closed instead. Click handlers
 * fire close, protect and cancel-order events built from the last bound item, and they do nothing
 * before the first successful bind.
 */
package com.fenvetro.dxmarket.client.ui.position.details;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.GenericKeyValueLayoutAdapter;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayoutAdapter;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.SimpleKeyValueViewModel;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper.Condition;
import com.fenvetro.dxmarket.client.util.SectionedResponseHelper.SectionedItem;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.ArrayList;
import java.util.List;

public class PositionDetailsViewHolder extends GenericViewHolder<SectionedItem<AccountTO, PositionTO>> {
    /**
     * These keys tie each row created in prepareAdapter to the updates in setCustomValues.
     * Renaming a key in one place but not the other breaks the lookup for that row.
     */
    protected static final String CURRENT_PRICE = "currentPrice";
    protected static final String MARGIN = "margin";
    protected static final String ACCOUNT = "account";
    protected static final String CHANGE_TIME = "changeTime";
    protected static final String POSITION_CODE = "positionCode";

    /**
     * The last complete item bound. An incomplete update leaves it unchanged, and every click
     * handler checks it for null.
     */
    private SectionedItem<AccountTO, PositionTO> item;

    /**
     * symbolView, descriptionView, keyValues and both cancel buttons are dereferenced without null
     * checks, so the layout must contain all of those ids.
     */
    private final TextView symbolView;
    private final TextView descriptionView;
    protected final KeyValueLayout keyValues;

    private final View cancelTpButton;
    private final View cancelSlButton;
    private TextView takeProfit;
    private TextView stopLoss;

    protected final PriceTextHelper priceHelper;

    public PositionDetailsViewHolder(Context context, View view, UIEventListener eventHandler) {
        super(context, view, eventHandler);

        symbolView = (TextView) view.findViewById(R.id.quoteSymbolText);
        descriptionView = (TextView) view.findViewById(R.id.symbol_description_text);
        keyValues = (KeyValueLayout) view.findViewById(R.id.key_values);
        keyValues.setAdapter(prepareAdapter());
        // The close button fires a PositionCloseRequestedEvent, which PositionDetailsFragment's
        // processor handles by starting a PositionCloseAction.
        view.findViewById(R.id.close_position_button).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    getPerformer().fireEvent(new PositionCloseRequestedEvent(PositionDetailsViewHolder.this,
                            item.getItem()));
                }
            }
        });

        view.findViewById(R.id.take_profit_row).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // Both protect rows forward a PositionProtectEvent carrying the position, its
                    // account and a constant. The take-profit row passes 5 and the stop-loss row
                    // passes 6.
                    getPerformer().forwardEvent(PositionDetailsViewHolder.this, new PositionProtectEvent(
                            PositionDetailsViewHolder.this, item.getItem(), item.getSection(), 5));
                }
            }
        });
        view.findViewById(R.id.stop_loss_row).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    getPerformer().forwardEvent(PositionDetailsViewHolder.this, new PositionProtectEvent(
                            PositionDetailsViewHolder.this, item.getItem(), item.getSection(), 6));
                }
            }
        });
        cancelTpButton = view.findViewById(R.id.take_profit_cancel_button);
        cancelTpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // Cancels the attached take-profit order of the bound position. The fragment's
                    // processor receives this event as a CancelOrderEvent.
                    getPerformer().fireEvent(new CancelOrderEvent(
                            PositionDetailsViewHolder.this, item.getSection(), item.getItem().getTakeProfit()));
                }
            }
        });
        cancelSlButton = view.findViewById(R.id.stop_loss_cancel_button);
        cancelSlButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    // Same as the take-profit cancel, but sends the attached stop-loss order.
                    getPerformer().fireEvent(new CancelOrderEvent(
                            PositionDetailsViewHolder.this, item.getSection(), item.getItem().getStopLoss()));
                }
            }
        });
        takeProfit = (TextView) view.findViewById(R.id.take_profit_text);
        stopLoss = (TextView) view.findViewById(R.id.stop_loss_text);

        // Formats both the current price row and the attached order rows.
        priceHelper = getApp().getVendorFactory().newPriceTextHelper(context);
    }

    /**
     * Rows appear in the order they are added: current price, margin, change time, position code,
     * account. Subclasses override this together with setCustomValues to change the rows.
     */
    protected KeyValueLayoutAdapter prepareAdapter() {
        ArrayList values = new ArrayList<>();
        values.add(new SimpleKeyValueViewModel(R.string.pos_details_current_price, CURRENT_PRICE));
        values.add(new SimpleKeyValueViewModel(R.string.pos_details_margin, MARGIN));
        values.add(new SimpleKeyValueViewModel(R.string.pos_details_change_time, CHANGE_TIME));
        values.add(new SimpleKeyValueViewModel(R.string.pos_details_position_code, POSITION_CODE));
        values.add(new SimpleKeyValueViewModel(R.string.pos_details_account, ACCOUNT));
        return new GenericKeyValueLayoutAdapter(getContext(), values);
    }

    /**
     * Each optional row is shown or hidden on every bind, so a row hidden for one position
     * reappears for the next.
     */
    protected void setCustomValues(SectionedItem<AccountTO, PositionTO> item) {
        PositionTO position = item.getItem();
        AccountTO account = item.getSection();
        KeyValueLayoutAdapter adapter = keyValues.getAdapter();

        // getPriceString receives only the instrument and the current price; its other two
        // arguments are null.
        adapter.findViewModel(CURRENT_PRICE, CharSequence.class).updateValue(
                priceHelper.getPriceString(position.getInstrument(), null, position.getCurrentPrice(), null));
        long margin = position.getMargin();
        // A NaN margin means there is no value, and the row is hidden instead of showing a
        // formatted NaN.
        if (LongDecimal.isNaN(margin)) {
            keyValues.hide(MARGIN);
        } else {
            keyValues.show(MARGIN);
            adapter.findViewModel(MARGIN, CharSequence.class).updateValue(account.formatCurrency(margin));
        }

        long changeTime = position.getChangeTime();
        if (LongDecimal.isNaN(changeTime)) {
            keyValues.hide(CHANGE_TIME);
        } else {
            keyValues.show(CHANGE_TIME);
            adapter.findViewModel(CHANGE_TIME, CharSequence.class).updateValue(OrderUtils.formatTime(getApp(), changeTime));
        }
        // An empty position code hides its row.
        if (position.getCode().length() == 0) {
            keyValues.hide(POSITION_CODE);
        } else {
            keyValues.show(POSITION_CODE);
            adapter.findViewModel(POSITION_CODE, CharSequence.class).updateValue(position.getCode());
        }
        // The account row is shown only when the app reports more than one account.
        if (getApp().isMultiAccount()) {
            keyValues.show(ACCOUNT);
            adapter.findViewModel(ACCOUNT, CharSequence.class).updateValue(account.getAccountCode());
        } else {
            keyValues.hide(ACCOUNT);
        }
    }

    @Override
    protected SectionedItem<AccountTO, PositionTO> getObjectFromUpdate(Object update) {
        // Only a positions response can produce an item; any other update type returns null.
        if (update instanceof PositionsResponseTO) {
            PositionDetailsDataHolder dataHolder = getDataHolder(PositionDetailsDataHolder.class);
            final int accountId = dataHolder.getAccountId();
            final String symbol = dataHolder.getSymbol();
            final String positionCode = dataHolder.getPositionCode();

            PositionsResponseTO positionsResponse = (PositionsResponseTO) update;
            return SectionedResponseHelper.getSectionedItem(
                    positionsResponse.getAccounts(), positionsResponse.getPositions(),
                    new Condition<AccountTO, PositionTO>() {
                        @Override
                        public boolean satisfiedBy(AccountTO section, PositionTO item) {
                            // A match depends only on the position and the three keys captured
                            // above; the section argument is not consulted.
                            return PositionUtils.equals(item, accountId, positionCode, symbol);
                        }
                    });
        }
        return null;
    }

    @Override
    public void setDataFromObject(SectionedItem<AccountTO, PositionTO> currentObject) {
        // The position is gone or its account is missing, so the fragment is asked to close (both
        // flags false). The method returns before any view changes or update of item.
        if (currentObject.getItem() == null || currentObject.getSection() == null) {
            getPerformer().forwardEvent(this, new CloseFragmentEvent(this, false, false));
            return;
        }

        // Stored before rendering so the click handlers act on the position now on screen.
        item = currentObject;
        PositionTO position = currentObject.getItem();
        InstrumentTO instrument = position.getInstrument();
        symbolView.setText(instrument.getSymbol());
        descriptionView.setText(instrument.getDescription());
        setCustomValues(currentObject);

        OrderTO modelOrder = position.getTakeProfit();
        OrderUtils.formatAttachedOrder(
                modelOrder,
                priceHelper,
                takeProfit,
                instrument,
                getContext().getString(R.string.not_set)
        );
        // The cancel button shows only when a real take-profit order is attached. For
        // OrderTO.EMPTY the row keeps the not_set text given to formatAttachedOrder.
        cancelTpButton.setVisibility(OrderTO.EMPTY.equals(modelOrder) ? View.GONE : View.VISIBLE);

        // modelOrder is reused for the stop loss, which follows the same format-then-toggle steps
        // as the take profit.
        modelOrder = position.getStopLoss();
        OrderUtils.formatAttachedOrder(
                modelOrder,
                priceHelper,
                stopLoss,
                instrument,
                getContext().getString(R.string.not_set)
        );
        cancelSlButton.setVisibility(OrderTO.EMPTY.equals(modelOrder) ? View.GONE : View.VISIBLE);
    }
}
