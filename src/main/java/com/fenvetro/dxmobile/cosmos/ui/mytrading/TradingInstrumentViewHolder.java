/*
 * Binds one instrument row of a trading list: its quote, daily change, favourite and alert state,
 * buy and sell buttons, and a stack of sub-rows for the positions and orders the item carries. The
 * constructor looks up the views and wires click listeners that turn taps into UI events sent
 * through the performer. setDataFromObject runs on each update: it resolves the account, refreshes
 * the header, then resizes and fills the sub-row pool. The trading data holder's filter decides
 * whether positions, orders or both fill the sub-rows, with positions placed first. Button enabled
 * states come from the trading flags and status of the instrument set by the latest bind.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.InstrumentTradingStatusEnum;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.order.OrderTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.instrument.InstrumentUtils;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.order.editor.LotSizeFormatter;
import com.fenvetro.dxmarket.client.ui.order.event.CancelOrderEvent;
import com.fenvetro.dxmarket.client.ui.order.event.EditOrderEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionProtectEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.event.OpenQuotesDetailsEvent;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.InsuranceUtils;
import com.fenvetro.dxmarket.client.util.MultiTouchDelegate;
import com.fenvetro.dxmarket.client.util.OrderUtils;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.client.util.ValueFormatUtils;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.events.AlertIndicatorClickEvent;
import com.fenvetro.dxmobile.cosmos.insurance.InstrumentInsuranceViewStateStateHolder;
import com.fenvetro.dxmobile.cosmos.insurance.PositionIndicatorHelper;
import com.fenvetro.dxmobile.cosmos.util.AccountUtils;
import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;
import com.fenvetro.dxmobile.markets.model.util.PriceUtils;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.ColorResources;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.StringResourceIds;
import app.resources.ViewIds;

import java.util.LinkedList;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class TradingInstrumentViewHolder extends GenericViewHolder<TradingInstrumentItemTO> {

    public static final float SUB_VIEW_HEIGHT_DIP = 36f;

    private final PriceTextHelper colorHelper;
    private final LinearLayout assets;
    private final TextView symbol;
    private final TextView ticker;
    private final TextView percentChangeView;
    private final TextView ask;
    private final TextView bid;
    private final ImageView favoritesIcon;
    private final ImageView alertIndicator;
    private final View arrowIcon;
    private final View sellButton;
    private final View buyButton;
    private final TextView descriptionText;
    private final TextView detailsPercentChangeView;
    private final View sentimentIcon;
    private final View sentimentLayout;
    private final View basketInstrumentsLayout;
    private final MyTradingDataHolder tradingDataHolder;
    private final QuotesDataHolder quotesDataHolder;
    private final ImageView insuranceIndicator;
    /**
     * Stays null until the first setDataFromObject, yet every click listener and every is...Only
     * check reads it, so those paths assume a bind has already happened.
     */
    private InstrumentTO instrumentTO;
    /**
     * Starts as the EMPTY sentinel and is replaced once by checkAccount; order and position events
     * pass whatever value is held at click time.
     */
    private AccountTO accountTO = AccountTO.EMPTY;
    /**
     * Pool of sub-rows that only grows: rows are added when an item needs more than exist and
     * hidden when it needs fewer, so views are reused across binds instead of re-inflated.
     */
    private final List<TradingInstrumentItemViewHolder> tradingInstrumentItemViewHolders = new LinkedList<TradingInstrumentItemViewHolder>();
    private InstrumentInsuranceViewStateStateHolder insuranceViewHolder;
    private LotSizeFormatter lotSizeFormatter = getApp().getVendorFactory().newTradingInstrumentLotSizeFormatter();

    /**
     * Caches the views of one inflated sub-row so each bind can refill them without calling
     * findViewById again.
     */
    private static class TradingInstrumentItemViewHolder {
        public View view;
        public ImageView guard;
        public TextView timer;
        public TextView name;
        public TextView price;
        private final TextView changeQuantityPercentage;
        public View edit;
        public TextView close;
        public TextView amountValue;
        public TextView quantityValue;

        public TradingInstrumentItemViewHolder(Context context) {
            // Inflated with a null parent, so the caller must attach the returned view to the
            // assets layout itself, as setDataFromObject does.
            view = LayoutInflater.from(context).inflate(LayoutIds.asset_list_item, null);
            guard = (ImageView) view.findViewById(ViewIds.instrument_guard_iv);
            timer = (TextView) view.findViewById(ViewIds.instrument_guard_timer);
            name = (TextView) view.findViewById(ViewIds.asset_name);
            price = (TextView) view.findViewById(ViewIds.asset_price);
            changeQuantityPercentage = (TextView) view.findViewById(ViewIds.asset_change_quantity_percentage);
            edit = view.findViewById(ViewIds.edit_button);
            close = (TextView) view.findViewById(ViewIds.close_button);
            amountValue = (TextView) view.findViewById(ViewIds.asset_amount);
            quantityValue = (TextView) view.findViewById(ViewIds.asset_quantity_value);
        }
    }

    public TradingInstrumentViewHolder(Context context, final View view, UIEventListener performer) {
        super(context, view, performer);

        colorHelper = getApp().getVendorFactory().newPriceTextHelper(context);

        assets = (LinearLayout) view.findViewById(ViewIds.assets);
        symbol = (TextView) view.findViewById(ViewIds.symbol);
        ticker = (TextView) view.findViewById(ViewIds.ticker);
        percentChangeView = (TextView) view.findViewById(ViewIds.percent_change);
        ask = (TextView) view.findViewById(ViewIds.ask_value);
        bid = (TextView) view.findViewById(ViewIds.bid_value);
        favoritesIcon = (ImageView) view.findViewById(ViewIds.favorites_icon);
        alertIndicator = (ImageView) view.findViewById(ViewIds.alert_indicator_icon);
        arrowIcon = view.findViewById(ViewIds.arrow_image_right);
        sellButton = view.findViewById(ViewIds.button_sell);
        buyButton = view.findViewById(ViewIds.button_buy);
        descriptionText = (TextView) view.findViewById(ViewIds.symbol_description_text);
        detailsPercentChangeView = (TextView) view.findViewById(ViewIds.instrument_details_daily_change_view);
        sentimentIcon = view.findViewById(ViewIds.instrument_sentiment_iv);
        sentimentLayout = view.findViewById(ViewIds.sentiment_layout);
        basketInstrumentsLayout = view.findViewById(ViewIds.basket_instruments_container);
        LinearLayout insuranceLayout = (LinearLayout) view.findViewById(ViewIds.insurance_layout);
        insuranceViewHolder = new InstrumentInsuranceViewStateStateHolder(insuranceLayout, getContext(), getApp());
        // Looks up the same view id that each sub-row uses for its guard, but here in the header
        // view, so it shows the instrument-level insurance indicator.
        insuranceIndicator = (ImageView) view.findViewById(ViewIds.instrument_guard_iv);

        // Run before the other listeners so the alert indicator starts non-clickable until a bind
        // has set its state.
        initAlertIndicator();

        favoritesIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavoritesManager favoritesManager = DataHolderProvider.factory.getQuotesDataHolder(getApp()).getCurrentFavoritesManager();

                // The icon is flipped before the favourites manager changes, so the tap is shown
                // at once; the membership check that follows decides whether to add or delete.
                favoritesIcon.setSelected(!favoritesIcon.isSelected());
                if (favoritesManager.hasInstrument(instrumentTO)) {
                    favoritesManager.deleteInstrument(FavoritesManager.createInstrument(instrumentTO.getSymbol()));
                } else {
                    favoritesManager.addInstrument(FavoritesManager.createInstrument(instrumentTO.getSymbol()));
                }
                // Called after the add or delete so the changed favourites list is pushed in one
                // step.
                favoritesManager.applySubscriptionChange(getContext());
            }
        });

        // Visibility is checked once, at construction; if the arrow is hidden here it never gets a
        // listener, even if a later layout change shows it.
        if (arrowIcon != null && arrowIcon.getVisibility() == View.VISIBLE) {
            arrowIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPerformer().fireEvent(new OpenQuotesDetailsEvent(TradingInstrumentViewHolder.this, instrumentTO));
                }
            });
        }
        sellButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean is false for sell and true for buy, matching the buyButton listener
                // below.
                getPerformer().fireEvent(new StartTradeEvent(TradingInstrumentViewHolder.this, instrumentTO, false));
            }
        });
        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new StartTradeEvent(TradingInstrumentViewHolder.this, instrumentTO, true));
            }
        });

        // Expand touch area for all buttons
        expandTouchArea(view);
        // Both holders are read here, after the listeners, and used only by binds and clicks, so
        // their late assignment in the constructor is harmless.
        tradingDataHolder = DataHolderProvider.factory.getMyTradingDataHolder(getApp());
        quotesDataHolder = DataHolderProvider.factory.getQuotesDataHolder(getApp());
        // Tries to resolve the account early; if no accounts are loaded yet, setDataFromObject
        // retries on each bind.
        checkAccount();
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected TradingInstrumentItemTO getObjectFromUpdate(Object data) {
        if (data instanceof SymbolDetailsResultTO) {
            // A symbol-details result carries only a quote, so it is wrapped in a fresh item
            // marked read-only instead of replacing the whole item.
            TradingInstrumentItemTO r = new TradingInstrumentItemTO();
            r.setQuote(((SymbolDetailsResultTO) data).getQuote());
            r.setReadOnly();
            return r;
        } else if (data instanceof TradingInstrumentItemTO) {
            return (TradingInstrumentItemTO) data;
        }
        return null;
    }

    @Override
    public void setDataFromObject(TradingInstrumentItemTO quotesItem) {
        // Runs first because the fillPosition and fillOrder calls below use accountTO for currency
        // formatting and for the events they fire.
        checkAccount();
        // Stored before any state check below, because isOpened, isBuyOnly, isSellOnly and the
        // insurance helpers all read this field.
        instrumentTO = quotesItem.getQuote().getInstrument();
        QuoteTO quote = quotesItem.getQuote();
        symbol.setText(CosmosUtils.getInstrumentDisplayName(quote.getInstrument()));
        if (sentimentIcon != null) {
            sentimentIcon.setVisibility(SentimentUtils.isVisibleForInstrument(instrumentTO) ? View.VISIBLE : View.GONE);
        }
        InsuranceUtils.updateInstrumentInsuranceIndicator(insuranceIndicator, instrumentTO);
        if (ticker != null) {
            ticker.setVisibility(!TextUtils.isEmpty(quote.getInstrument().getTicker()) ? View.VISIBLE : View.GONE);
            // An empty ticker hides the view and also clears its text, so a reused row never shows
            // the ticker of an earlier instrument.
            ticker.setText(!TextUtils.isEmpty(quote.getInstrument().getTicker()) ? quote.getInstrument().getTicker() : "");
        }
        if (descriptionText != null) {
            descriptionText.setText(quote.getInstrument().getDescription());
        }
        // Two change views may exist; the details view puts the arrow after the text and the list
        // view puts it before, per the boolean argument.
        updatePercentChangeView(quote, detailsPercentChangeView, false);
        updatePercentChangeView(quote, percentChangeView, true);
        colorHelper.updateQuote(ask, PriceTextHelper.QuoteValue.ASK, quote);
        colorHelper.updateQuote(bid, PriceTextHelper.QuoteValue.BID, quote);
        favoritesIcon.setSelected(quotesDataHolder.getCurrentFavoritesManager().hasInstrument(quote.getInstrument()));
        if (alertIndicator != null) {
            alertIndicator.setVisibility(getAlertVisibility());
            alertIndicator.setSelected(instrumentTO.isAlertsConfigured());
            alertIndicator.setClickable(true);
        }
        // A BUY_ONLY instrument keeps buy enabled while sell is disabled, and SELL_ONLY does the
        // reverse; OPENED enables both.
        buyButton.setEnabled(isOpened() || isBuyOnly());
        sellButton.setEnabled(isOpened() || isSellOnly());

        // Layouts without an assets container show only the header, so the sub-row and basket
        // logic below is skipped entirely.
        if (assets == null) {
            return;
        }

        int currentCount = tradingInstrumentItemViewHolders.size();
        int newCount = getItemChildCount(quotesItem);

        // Add enough rows
        for (int i = 0; i < newCount - currentCount; i++) {
            TradingInstrumentItemViewHolder viewHolder = new TradingInstrumentItemViewHolder(getContext());

            tradingInstrumentItemViewHolders.add(viewHolder);
            assets.addView(viewHolder.view);
        }

        // Hide extra rows
        for (int i = newCount; i < tradingInstrumentItemViewHolders.size(); i++) {
            UIUtils.hide(tradingInstrumentItemViewHolders.get(i).view);
        }
        SentimentUtils.initSentimentLayout(sentimentLayout, instrumentTO, getApp());
        BasketInstrumentsUtils.initBasketInstrumentsLayout(basketInstrumentsLayout, instrumentTO, getApp());
        insuranceViewHolder.setInsuranceOffer(instrumentTO.getInsuranceOffer());

        // Filter value 1 fills positions only, 2 orders only, and any other value both;
        // getItemChildCount and getOrderStartIndex must follow the same mapping or rows are
        // missing or out of range.
        switch (tradingDataHolder.getFilter()) {
            case 1:
                addPositions(quotesItem);
                break;
            case 2:
                addOrders(quotesItem);
                break;
            default:
                addPositions(quotesItem);
                addOrders(quotesItem);
        }
    }

    /**
     * Returns how many sub-rows the current filter needs, which sizes the pool before any row is
     * filled.
     */
    private int getItemChildCount(TradingInstrumentItemTO quotesItem) {
        switch (tradingDataHolder.getFilter()) {
            case 1:
                return quotesItem.getPositions().size();
            case 2:
                return quotesItem.getOrders().size();
            default:
                return quotesItem.getOrders().size() + quotesItem.getPositions().size();
        }
    }

    /**
     * Under filter 2 orders start at row 0; otherwise they follow the positions, so 2 positions
     * and 3 orders put the orders in rows 2, 3 and 4.
     */
    private int getOrderStartIndex(TradingInstrumentItemTO quotesItem) {
        return tradingDataHolder.getFilter() == 2 ? 0 : quotesItem.getPositions().size();
    }

    private void addPositions(TradingInstrumentItemTO quotesItem) {
        for (int i = 0; i < quotesItem.getPositions().size(); i++) {
            // Position i always goes into row i, which is valid because the pool was grown to at
            // least the position count before this runs.
            TradingInstrumentItemViewHolder itemViewHolder = tradingInstrumentItemViewHolders.get(i);
            PositionTO positionTO = (PositionTO) quotesItem.getPositions().get(i);

            fillPosition(itemViewHolder, positionTO);
            UIUtils.show(itemViewHolder.view);
        }
    }

    private void addOrders(TradingInstrumentItemTO quotesItem) {
        for (int i = 0; i < quotesItem.getOrders().size(); i++) {
            // Offsets by the position count unless only orders are shown, so orders never
            // overwrite the position rows filled just before.
            TradingInstrumentItemViewHolder itemViewHolder = tradingInstrumentItemViewHolders.get(getOrderStartIndex(quotesItem) + i);
            OrderTO orderTO = (OrderTO) quotesItem.getOrders().get(i);

            fillOrder(itemViewHolder, orderTO);
            UIUtils.show(itemViewHolder.view);
        }
    }

    private void expandTouchArea(final View view) {
        // Posted so it runs after layout, when the children have real positions from which the
        // expanded hit rectangles can be measured.
        view.post(new Runnable() {
            @Override
            public void run() {
                // A view holds a single TouchDelegate, so one multi-delegate gathers the four
                // expanded areas and is set as the parent's delegate.
                final MultiTouchDelegate touchDelegate = new MultiTouchDelegate(view);

                // The integer arguments give how far each hit area is grown past the child's
                // bounds; the arrow is grown most and the trade buttons least.
                touchDelegate.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(favoritesIcon, view, 30), favoritesIcon));
                if (arrowIcon != null) {
                    touchDelegate.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(arrowIcon, view, 40, 80, 40, 80), arrowIcon));
                }
                touchDelegate.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(sellButton, view, 0, 10, 0, 10), sellButton));
                touchDelegate.addDelegate(new TouchDelegate(UIUtils.getExpandedHitRect(buyButton, view, 0, 10, 0, 10), buyButton));
                view.setTouchDelegate(touchDelegate);
            }
        });
    }

    /**
     * Fills a reused sub-row for a pending order; listeners are set again on every fill so they
     * capture this order and not one bound earlier.
     */
    private void fillOrder(TradingInstrumentItemViewHolder holder, final OrderTO order) {
        // The label joins the order type name and side text with a colon.
        holder.name.setText(OrderUtils.getNameForType(getContext(), order) + ": " + OrderUtils.getOrderSideString(getContext(), order));
        holder.price.setText(LongDecimal.toString(order.getPrice()));
        // Orders use a fixed text colour, unlike positions, whose colour follows profit or loss.
        holder.price.setTextColor(ContextCompat.getColor(getContext(), ColorResources.quotes_list_item_text));

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new EditOrderEvent(TradingInstrumentViewHolder.this, accountTO, order));
            }
        });

        holder.close.setText(StringResourceIds.order_cancel);
        holder.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network the cancel tap only shows a message; no event is fired and no
                // analytics are tracked.
                if (!CosmosUtils.isNetworkAvailable(getContext())) {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(StringResourceIds.login_no_connection);
                    return;
                }
                getPerformer().fireEvent(new CancelOrderEvent(TradingInstrumentViewHolder.this, accountTO, order));
                getApp().getVendorFactory().getAnalyticsManager().trackCancelOrder();
            }
        });
        // Edit and cancel follow different rules: cancel ignores trading hours, while edit also
        // stays enabled outside them.
        holder.edit.setEnabled(isEditEnabled());
        holder.close.setEnabled(isCancelEnabled());

        holder.amountValue.setText(lotSizeFormatter.formatLotSize(getContext(), order.getInstrument(), null));

        long lotSize = order.getInstrument().getLotSize();
        // The shown quantity is lot size times the absolute order size, so for a lot size of 100 a
        // size of -2 and a size of 2 both give 200, sign dropped.
        long orderQuantity = LongDecimal.compose(LongDecimal.toDouble(lotSize) * Math.abs(LongDecimal.toDouble(order.getSize())));

        holder.quantityValue.setText(ValueFormatUtils.formatLongAsDouble(orderQuantity, order.getSizePrecision(), ValueFormatUtils.separator(getApp())));
    }

    /**
     * Fills a reused sub-row for an open position, setting its guard, profit or loss, optional
     * change figure, listeners and quantity.
     */
    private void fillPosition(TradingInstrumentItemViewHolder viewHolder, final PositionTO position) {
        viewHolder.name.setText(getContext().getString(StringResourceIds.position_asset) + ": " + PositionUtils.getSideString(getContext(), position));
        PositionIndicatorHelper positionIndicatorHelper = new PositionIndicatorHelper(getApp(), getContext());
        positionIndicatorHelper.updateView(viewHolder.guard, position);

        // A properties switch picks gross profit or loss over the plain floating figure; the same
        // value drives both the text and its colour.
        long fpl = getApp().getProperties().isGrossNetPnLEnabled(getApp()) ? position.getGrossPL() : position.getFpl();

        viewHolder.price.setText(PriceUtils.formatCurrency(fpl, accountTO.getCurrencyFormatPattern()));
        viewHolder.price.setTextColor(PositionUtils.getFplColor(getContext(), fpl));

        // The change figure is shown only when this feature flag is on; otherwise it is set to
        // GONE so a reused row drops the value from an earlier bind.
        if (DataHolderProvider.factory.getPropertiesDataHolder(getApp()).isFeatureEnabled("open.position.change.price.enabled")) {
            viewHolder.changeQuantityPercentage.setVisibility(View.VISIBLE);
            PositionUtils.updateView(viewHolder.changeQuantityPercentage, position);
        } else {
            viewHolder.changeQuantityPercentage.setVisibility(View.GONE);
        }
        viewHolder.edit.setOnClickListener(v -> {
            getPerformer().fireEvent(new PositionProtectEvent(TradingInstrumentViewHolder.this, position, accountTO, 7));
            getApp().getVendorFactory().getAnalyticsManager().trackModifyPosition();
        });

        viewHolder.close.setText(StringResourceIds.position_close);
        // As with order cancel, a missing network shows a message and stops before the close event
        // is fired.
        viewHolder.close.setOnClickListener(v -> {
            if (!CosmosUtils.isNetworkAvailable(getContext())) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext()).showMessage(StringResourceIds.login_no_connection);
                return;
            }
            getPerformer().fireEvent(new PositionCloseRequestedEvent(TradingInstrumentViewHolder.this, position));
        });
        viewHolder.edit.setEnabled(isEditEnabled());
        viewHolder.close.setEnabled(isCloseEnabled());

        viewHolder.amountValue.setText(lotSizeFormatter.formatLotSize(getContext(), position.getInstrument(), null));

        long lotSize = position.getInstrument().getLotSize();
        // Same computation as for orders: lot size times the absolute position quantity, so long
        // and short positions of equal size show the same number.
        long positionQuantity = LongDecimal.compose(LongDecimal.toDouble(lotSize) * Math.abs(LongDecimal.toDouble(position.getQuantity())));

        viewHolder.quantityValue.setText(ValueFormatUtils.formatLongAsDouble(positionQuantity, position.getQuantityPrecision(), ValueFormatUtils.separator(getApp())));
    }

    private boolean isEditEnabled() {
        // Outside trading hours isCloseEnabled is always false, so edit is enabled there by the
        // first operand alone; inside hours edit follows close.
        return InstrumentUtils.isOutOfTradingHours(instrumentTO) || isCloseEnabled();
    }

    private boolean isCloseEnabled() {
        // Closing needs the instrument within trading hours and a status of OPENED, CLOSE_ONLY,
        // BUY_ONLY or SELL_ONLY.
        return !InstrumentUtils.isOutOfTradingHours(instrumentTO) && (isOpened() || isCloseOnly() || isBuyOnly() || isSellOnly());
    }

    private boolean isCancelEnabled() {
        // Same status set as closing but without the trading-hours check, so orders can be
        // cancelled out of hours.
        return isOpened() || isCloseOnly() || isBuyOnly() || isSellOnly();
    }

    /**
     * Only replaces the EMPTY sentinel, picking the first listed account; once a real account is
     * held it is never changed, and an empty list leaves EMPTY in place.
     */
    protected void checkAccount() {
        if (accountTO.equals(AccountTO.EMPTY)) {
            ListTO accounts = AccountLO.getInstance(getApp().getRegistry()).getAccounts().getAccounts();

            if (accounts.size() > 0) {
                accountTO = (AccountTO) accounts.get(0);
            }
        }
    }

    /**
     * Layouts without the alert indicator skip setup; the click handler reads instrumentTO when
     * tapped, so it reports whatever instrument was bound last.
     */
    private void initAlertIndicator() {
        if (alertIndicator == null) {
            return;
        }
        alertIndicator.setClickable(false);
        alertIndicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new AlertIndicatorClickEvent(TradingInstrumentViewHolder.this).setInstrument(instrumentTO));
            }
        });
    }

    /**
     * The indicator is shown only when the price-alerts feature is on and the current account is
     * real; every other case returns GONE.
     */
    public int getAlertVisibility() {
        boolean isEnabled = getApp().getProperties().isFeatureEnabled("pricealerts.enabled")
                && AccountUtils.isRealAccount(getApp());
        return isEnabled ? View.VISIBLE : View.GONE;
    }

    public boolean isOpened() {
        // True when the status is OPENED and the instrument is either trading now or allowed to
        // trade outside trading hours.
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.OPENED.equals(instrumentTO.getTradingStatus())
                || instrumentTO.isAvailableOutOfTradingHours() && InstrumentTradingStatusEnum.OPENED.equals(instrumentTO.getTradingStatus());
    }

    private boolean isSellOnly() {
        // Same shape as isOpened but for SELL_ONLY: the status must match and either trading flag
        // must be set.
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus())
                || instrumentTO.isAvailableOutOfTradingHours() && InstrumentTradingStatusEnum.SELL_ONLY.equals(instrumentTO.getTradingStatus());
    }

    private boolean isBuyOnly() {
        // Same shape as isOpened but for BUY_ONLY.
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus())
                || instrumentTO.isAvailableOutOfTradingHours() && InstrumentTradingStatusEnum.BUY_ONLY.equals(instrumentTO.getTradingStatus());
    }

    private boolean isCloseOnly() {
        // Unlike the other status checks, CLOSE_ONLY counts only while trading is opened; being
        // available out of hours is not enough.
        return instrumentTO.isTradingOpened() && InstrumentTradingStatusEnum.CLOSE_ONLY.equals(instrumentTO.getTradingStatus());
    }

    /**
     * A null view is skipped, so layouts may leave out either change view.
     */
    private void updatePercentChangeView(QuoteTO quote, TextView changeView, boolean left) {
        if (changeView != null) {
            changeView.setText(Utils.formatDecimalValue(quote.getPercentChange(), "%"));
            // Only a negative sign picks the down arrow, so a change of exactly zero shows the up
            // arrow.
            int picture = Decimal.sign(quote.getPercentChange()) < 0 ? DrawableIds.ic_triange_down : DrawableIds.ic_triange_up;
            // With left true the arrow sits before the text (start) and the end slot gets 0,
            // meaning no drawable; with left false the two swap.
            int leftDrawable = left ? picture : 0;
            int rightDrawable = left ? 0 : picture;

            // On API 17 and later the relative variant places the arrow by start and end, so it
            // mirrors in right-to-left layouts; older versions fall back to fixed left and right.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                changeView.setCompoundDrawablesRelativeWithIntrinsicBounds(leftDrawable, 0, rightDrawable, 0);
            } else {
                changeView.setCompoundDrawablesWithIntrinsicBounds(leftDrawable, 0, rightDrawable, 0);
            }
        }
    }

}
