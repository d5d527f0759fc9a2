/*
 * Binds one instrument card in the my-trading list: header fields from the item's quote and
 * instrument, trade buttons enabled from the instrument's order mode, and a reusable pool of row
 * views filled with the item's positions and orders. The constructor looks up views and attaches
 * listeners and data holders once. After that, bindItem runs for each item and sets tradingState
 * first, because every button check reads it. Rows are shared by index, with positions first and
 * orders after them. The display mode from MyTradingDataHolder decides which of the two kinds are
 * counted and bound.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cosmos.app.R;
import com.fenvetro.dxmarket.client.model.account.AccountModel;
import com.fenvetro.dxmarket.client.ui.generic.ListItemViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.events.EventProcessor;
import com.fenvetro.dxmarket.client.ui.quote.PriceType;
import com.fenvetro.dxmarket.client.ui.quote.QuoteViewBinder;
import com.fenvetro.dxmarket.client.util.ChangeFormatter;
import com.fenvetro.dxmarket.client.util.OrderTexts;
import com.fenvetro.dxmarket.client.util.PositionTexts;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.client.util.ViewUtils;
import com.fenvetro.dxmarket.trading.Instrument;
import com.fenvetro.dxmarket.trading.OrderMode;
import com.fenvetro.dxmarket.trading.account.AccountCurrency;
import com.fenvetro.dxmarket.trading.orders.Order;
import com.fenvetro.dxmarket.trading.positions.Position;
import com.fenvetro.dxmarket.trading.quotes.QuoteEntry;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.binding.PositionIconBinder;
import com.fenvetro.dxmobile.cosmos.binding.PriceTileBinder;
import com.fenvetro.dxmobile.cosmos.common.account.PropertiesDataHolder;
import com.fenvetro.dxmobile.cosmos.model.MyTradingItem;
import com.fenvetro.dxmobile.cosmos.util.CosmosFormatter;
import com.fenvetro.dxmobile.cosmos.util.PriceAlertSupport;
import com.fenvetro.mobtr.api.DecimalMath;
import com.fenvetro.mobtr.api.Decimals;
import com.fenvetro.mobtr.api.ObjectList;

import java.util.LinkedList;
import java.util.List;

public class MyTradingItemViewHolder extends ListItemViewHolder<MyTradingItem> {
    private final MyTradingDataHolder tradingDataHolder;
    private final QuotesDataHolder quotesHolder;

    private final ImageView iconImage;
    private final TextView title;
    private final TextView subtitle;
    private final TextView changeText;
    private final TextView description;
    private final TextView askPrice;
    private final TextView bidPrice;
    final View modifyButton;
    final View closeButton;
    final View detailsButton;
    final ImageView favoriteButton;
    private final ImageView alertButton;
    private final LinearLayout container;
    private final View statusIcon;
    /**
     * Instrument of the item last passed to bindItem; it stays null until the first bind, so
     * isBuyOrder and the other order-mode checks must not run before one.
     */
    Instrument tradingState;
    private final View infoPanel;
    private final View chartPanel;
    private PriceTileBinder chartBinder;
    /**
     * Row pool that only grows: bindItem appends rows when an item needs more than exist and hides
     * the surplus instead of removing it, so indexes stay stable across rebinds.
     */
    private final List<OrderRowHolder> rows = new LinkedList<OrderRowHolder>();
    private final QuoteViewBinder quoteView;
    private com.fenvetro.dxmarket.client.ui.order.editor.OrderEditorFormatter orderEditor;
    /**
     * Currency used to format position profit and loss; it stays NONE until loadCurrentFilter
     * finds at least one account currency.
     */
    AccountCurrency currentFilter = AccountCurrency.NONE;

    public MyTradingItemViewHolder(Context ctx, View view, EventProcessor processor) {
        super(ctx, view, processor);
        orderEditor = getApp().getUiFactory().getOrderEditorFormatter();
        quoteView = getApp().getUiFactory().createQuoteViewBinder(ctx);
        container = (LinearLayout) view.findViewById(R.id.rows_container);
        title = (TextView) view.findViewById(R.id.instrument_title);
        subtitle = (TextView) view.findViewById(R.id.instrument_subtitle);
        changeText = (TextView) view.findViewById(R.id.change_percent);
        askPrice = (TextView) view.findViewById(R.id.ask_price);
        bidPrice = (TextView) view.findViewById(R.id.bid_price);
        favoriteButton = (ImageView) view.findViewById(R.id.favorite_button);
        alertButton = (ImageView) view.findViewById(R.id.alert_button);
        detailsButton = view.findViewById(R.id.details_button);
        modifyButton = view.findViewById(R.id.modify_button);
        closeButton = view.findViewById(R.id.close_button);
        description = (TextView) view.findViewById(R.id.instrument_description);
        statusIcon = view.findViewById(R.id.status_icon);
        infoPanel = view.findViewById(R.id.info_panel);
        chartPanel = view.findViewById(R.id.chart_panel);
        final LinearLayout chartLayout = (LinearLayout) view.findViewById(R.id.chart_layout);
        chartBinder = new PriceTileBinder(chartLayout, getContext(), getApp());
        iconImage = (ImageView) view.findViewById(R.id.instrument_icon);
        // The alert button starts unclickable here and becomes clickable only in bindItem, once it
        // reflects a bound instrument.
        initAlertButton();

        favoriteButton.setOnClickListener(new FavoriteClickListener(this));
        // The details listener is attached only if the button exists and is visible when the
        // holder is created; later visibility changes do not add it.
        if (detailsButton != null && detailsButton.getVisibility() == View.VISIBLE) {
            detailsButton.setOnClickListener(new DetailsClickListener(this));
        }
        // modifyButton, closeButton and favoriteButton are used without null checks, so the item
        // layout must contain them.
        modifyButton.setOnClickListener(new ModifyClickListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        // Deferred to a posted runnable so the layout work runs after the constructor returns
        // rather than during it.
        scheduleLayout(view);

        tradingDataHolder = getDataHolder(MyTradingDataHolder.class);
        quotesHolder = getDataHolder(QuotesDataHolder.class);
        // Runs after the data holders are fetched; bindItem calls it again, so a filter left at
        // NONE is retried on every bind.
        loadCurrentFilter();
    }

    private void initAlertButton() {
        if (alertButton == null) return;
        alertButton.setClickable(false);
        alertButton.setOnClickListener(new AlertClickListener(this));
    }

    /**
     * Picks the first account currency only while the filter is still NONE, and once set it is
     * never replaced here; an account with no currencies leaves it at NONE.
     */
    protected void loadCurrentFilter() {
        if (currentFilter.equals(AccountCurrency.NONE)) {
            ObjectList filters =
                    AccountModel.get(getApp().getClient()).getAccount().getCurrencies();
            if (filters.size() > 0) {
                currentFilter = (AccountCurrency) filters.get(0);
            }
        }
    }

    private void scheduleLayout(View view) {
        view.post(new LayoutPostRunnable(this, view));
    }

    @Override
    public void bindItem(MyTradingItem item) {
        loadCurrentFilter();
        // Must be set before the status icon, alert and button checks below, since all of them
        // read tradingState.
        tradingState = item.getQuote().getInstrument();

        title.setText(CosmosFormatter.formatInstrumentName(item.getQuote().getInstrument()));
        if (statusIcon != null) {
            statusIcon.setVisibility(InstrumentStatusHelper.hasStatus(tradingState)
                    ? View.VISIBLE : View.GONE);
        }
        com.fenvetro.dxmarket.client.util.InstrumentIcons.load(iconImage, tradingState);
        if (subtitle != null) {
            // Hidden when the subtitle is null or empty, and the text is then cleared so a reused
            // view shows nothing stale.
            subtitle.setVisibility(TextUtils.isEmpty(item.getQuote().getInstrument().getSubtitle()) ?
                    View.GONE : View.VISIBLE);
            subtitle.setText(TextUtils.isEmpty(item.getQuote().getInstrument().getSubtitle()) ?
                    "" : item.getQuote().getInstrument().getSubtitle());
        }
        if (description != null) {
            description.setText(item.getQuote().getInstrument().getDescription());
        }

        if (changeText != null) {
            changeText.setText(ChangeFormatter.format(item.getQuote().getChangePercent(), "%"));
            // Zero and positive changes both get the up icon; only a negative signum picks the
            // down icon.
            int res = DecimalMath.signum(item.getQuote().getChangePercent()) < 0
                    ? R.drawable.ic_change_down : R.drawable.ic_change_up;
            changeText.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
        }
        quoteView.bindPrice(askPrice, PriceType.ASK, item.getQuote());
        quoteView.bindPrice(bidPrice, PriceType.BID, item.getQuote());

        favoriteButton.setSelected(quotesHolder.getFavorites()
                .contains(item.getQuote().getInstrument()));

        if (alertButton != null) {
            alertButton.setVisibility(getAlertVisibility());
            alertButton.setSelected(tradingState.hasPriceAlert());
            alertButton.setClickable(true);
        }

        // Close is enabled for a tradable BUY or LIMIT mode and modify for a tradable BUY or
        // STOP_LIMIT mode; a non-tradable instrument disables both.
        closeButton.setEnabled(isBuyOrder() || isLimitOrder());
        modifyButton.setEnabled(isBuyOrder() || isStopLimitOrder());

        // Without a rows container the method stops here, so the info panel, chart and rows are
        // not bound either.
        if(container == null) return;
        // Negative when the pool is already big enough, and then no rows are added. Example: 3
        // pooled rows and an item with 1 position in mode 1 give -2, and rows 1 and 2 are hidden
        // below.
        int newRowsCount = countRows(item) - rows.size();
        for (int i = 0; i < newRowsCount; i++) {
            OrderRowHolder rh = new OrderRowHolder(
                    getContext());
            rows.add(rh);
            container.addView(rh.rowView);
        }

        // Surplus rows are only hidden; the binders below show each row they fill, so a hidden row
        // reappears once it is needed again.
        for (int i = countRows(item); i < rows.size(); i++) {
            ViewUtils.hide(rows.get(i).rowView);
        }

        InstrumentStatusHelper.bindInfo(infoPanel, tradingState, getApp());
        ChartPanelBinder.bind(chartPanel, tradingState, getApp());
        chartBinder.bind(tradingState.getChartData());

        // 1 - open positions only, 2 - pending orders only, otherwise both
        switch (tradingDataHolder.getDisplayMode()) {
            case 1:
                bindPositions(item);
                break;
            case 2:
                bindOrders(item);
                break;
            default:
                bindPositions(item);
                bindOrders(item);
        }
    }

    @Override
    protected MyTradingItem convertItem(Object data) {
        // A raw QuoteEntry is wrapped in a fresh MyTradingItem and refreshed so it carries its own
        // data; items pass through unchanged and any other type converts to null.
        if (data instanceof QuoteEntry) {
            MyTradingItem newInstance = new MyTradingItem();
            newInstance.setQuote(((QuoteEntry) data).getQuote());
            newInstance.refresh();
            return newInstance;
        } else if (data instanceof MyTradingItem) {
            return (MyTradingItem) data;
        } else {
            return null;
        }
    }

    /**
     * Orders are placed after the position rows, starting at positionRowOffset. Example: 2
     * positions and 3 orders in the mixed mode put the orders in rows 2, 3 and 4.
     */
    private void bindOrders(MyTradingItem item) {
        for (int i = 0; i < item.getOrders().size(); i++) {
            Order order = (Order) item.getOrders().get(i);
            OrderRowHolder rh = rows.get(positionRowOffset(item)
                    + i);
            bindOrderRow(rh, order);
            ViewUtils.show(rh.rowView);
        }
    }

    /**
     * Positions always occupy the first rows, starting at index 0.
     */
    private void bindPositions(MyTradingItem item) {
        for (int i = 0; i < item.getPositions().size(); i++) {
            Position position = (Position) item.getPositions().get(i);
            OrderRowHolder rh = rows.get(i);
            bindPositionRow(rh, position);
            ViewUtils.show(rh.rowView);
        }
    }

    private void bindOrderRow(OrderRowHolder rh, Order order) {
        rh.label.setText(OrderTexts.getTypeText(getContext(), order) + ": "
                + OrderTexts.getPriceText(getContext(), order));

        rh.valueText.setText(Decimals.format(order.getPrice()));
        rh.valueText.setTextColor(ContextCompat.getColor(getContext(), R.color.pending_order_text));
        // Listeners are replaced on every bind because the pooled row may have shown a different
        // order or position before.
        rh.actionButton.setOnClickListener(new OrderClickListener(this, order));
        rh.editButton.setText(R.string.order_row_action);
        rh.editButton.setOnClickListener(new OrderEditListener(this, order));

        rh.actionButton.setEnabled(isActionable());
        rh.editButton.setEnabled(hasAnyAction());

        rh.instrumentText.setText(orderEditor.formatInstrument(getContext(), order.getInstrument(), null));
        // Shows contract size times the absolute quantity, computed in double. Example: contract
        // size 100 and quantity -2 give 200, so short orders show a positive amount.
        rh.amountText.setText(Decimals.format(Decimals.fromDouble(
                Decimals.toDouble(
                        order.getInstrument()
                                .getContractSize())
                        * Math.abs(
                        Decimals.toDouble(
                                order.getQuantity())))));
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    private void bindPositionRow(OrderRowHolder rh, Position position) {
        rh.label.setText(getContext()
                .getString(R.string.position_label) + ": "
                + PositionTexts.getTitle(getContext(), position));

        new PositionIconBinder(getApp(), getContext()).bind(rh.icon, position);
        // Profit and loss is formatted in the current account currency and coloured by its own
        // value.
        rh.valueText.setText(currentFilter.format(position.getProfitLoss()));
        rh.valueText.setTextColor(PositionTexts
                .getProfitLossColor(getContext(), position.getProfitLoss()));

        // The property flag is read on every bind, so a change takes effect the next time the row
        // is rebound.
        if (((PropertiesDataHolder)
                getDataHolder(PropertiesDataHolder.class))
                .isEnabled("open.position.change.price.enabled")) {
            rh.changePriceView.setVisibility(View.VISIBLE);
            PositionTexts.bindChangePrice(rh.changePriceView, position);
        } else {
            rh.changePriceView.setVisibility(View.GONE);
        }

        rh.actionButton.setOnClickListener(new PositionClickListener(this, position));
        rh.editButton.setText(R.string.position_row_action);
        rh.editButton.setOnClickListener(new PositionEditListener(this, position));

        rh.actionButton.setEnabled(isActionable());
        rh.editButton.setEnabled(hasAnyAction());

        rh.instrumentText.setText(orderEditor.formatInstrument(getContext(), position.getInstrument(), null));
        rh.amountText.setText(Decimals.format(Decimals.fromDouble(
                Decimals.toDouble(
                        position
                                .getInstrument()
                                .getContractSize())
                        * Math.abs(
                        Decimals.toDouble(
                                position
                                        .getQuantity())))));
    }

    /**
     * Must match the mode switch in bindItem, because the pool is sized from this count and
     * bindPositions and bindOrders index into it.
     */
    private int countRows(MyTradingItem item) {
        switch (tradingDataHolder.getDisplayMode()) {
            case 1:
                return item.getPositions().size();
            case 2:
                return item.getOrders().size();
            default:
                return item.getOrders().size()
                        + item.getPositions().size();
        }
    }

    /**
     * Orders start after the positions whenever positions are also shown; in mode 2 only orders
     * are bound, so they start at row 0.
     */
    private int positionRowOffset(MyTradingItem item) {
        if (tradingDataHolder.getDisplayMode() != 2) {
            return item.getPositions().size();
        } else {
            return 0;
        }
    }

    public boolean isBuyOrder() {
        return tradingState.isTradable()
                && OrderMode.BUY.equals(tradingState.getOrderMode());
    }

    /**
     * Returns the same as hasAnyAction, so a row's action and edit buttons are always enabled or
     * disabled together.
     */
    private boolean isActionable() {
        return hasAnyAction();

    }

    /**
     * True when the instrument is tradable and its order mode is BUY, STOP, LIMIT or STOP_LIMIT.
     */
    private boolean hasAnyAction() {
        return isBuyOrder() || isStopOrder() || isLimitOrder() || isStopLimitOrder();
    }

    private boolean isStopOrder() {
        return tradingState.isTradable() && OrderMode.STOP.equals(tradingState.getOrderMode());
    }

    private boolean isLimitOrder() {
        return tradingState.isTradable() && OrderMode.LIMIT.equals(tradingState.getOrderMode());
    }

    private boolean isStopLimitOrder() {
        return tradingState.isTradable() && OrderMode.STOP_LIMIT.equals(tradingState.getOrderMode());
    }

    /**
     * Visible only when the price-alert property is enabled and PriceAlertSupport reports alerts
     * as available; otherwise GONE, which takes no space.
     */
    public int getAlertVisibility() {
        final PropertiesDataHolder pdh = getApp().getProperties();
        boolean isVisible = pdh.isEnabled("pricealerts.enabled")
                && PriceAlertSupport.isAvailable(getApp());
        return isVisible ? View.VISIBLE : View.GONE;
    }
}
