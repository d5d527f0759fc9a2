/*
 * Renders a tablet detail panel for one instrument: bid, ask, open, close, high and low prices, a
 * chart, three quote-info blocks and buy/sell buttons. Raw updates go through getObjectFromUpdate,
 * which turns them into a SymbolDetailsResultTO; setDataFromObject then draws that result. The
 * layout decides the chart kind: if it contains a mini chart, that view is drawn directly;
 * otherwise a full ChartViewHolder reads from this holder's live and portfolio sources. The shared
 * ChartDataHolder from the app's saved data holders is read throughout: its id picks the matching
 * quote, and its params set the view mode, fullscreen, compact mode and portfolio symbol.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.order.OrdersResponseTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartResponseTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.api.quote.MultiQuoteDetailsResponseTO;
import com.fenvetro.dxmarket.api.quote.SymbolDetailsResultTO;
import com.fenvetro.dxmarket.client.model.chart.data.ChartParams;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectMultiChartSource;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.DefaultPortfolioFilter;
import com.fenvetro.dxmarket.client.model.chart.impl.portfolio.SymbolPortfolioDataSource;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.order.StartTradeEvent;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartDataHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.ChartViewHolder;
import com.fenvetro.dxmarket.client.ui.quote.details.event.ChartViewDataSourceRequestEvent;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartView;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.Decimal;
import com.fenvetro.mobtr.api.ListTO;

public class TabletSymbolDetailsViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {
    /**
     * Latest result passed to setDataFromObject; buy and sell clicks do nothing while it is still
     * null.
     */
    private SymbolDetailsResultTO lastResult;

    /**
     * Fed from setDataFromObject only in full-chart mode, and handed to the chart when it sends a
     * ChartViewDataSourceRequestEvent.
     */
    private final LiveObjectMultiChartSource dataSource = new LiveObjectMultiChartSource();
    /**
     * Receives positions and orders from updates and its symbol from the chart params; it is
     * handed out as the chart's trades source.
     */
    private final SymbolPortfolioDataSource portfolioDataSource = new SymbolPortfolioDataSource(new DefaultPortfolioFilter());

    /**
     * Null whenever the layout has a mini chart, so every use sits behind a miniChartView null
     * check.
     */
    private final ChartViewHolder chartViewHolder;

    /**
     * Obtained once from the vendor factory and shared with the three QuoteInfoViewHolders.
     */
    private final PriceTextHelper quoteHelper;

    private final TextView bidText;
    private final TextView askText;
    /**
     * Close, open, high and low are null-checked before each update, so a layout may leave them
     * out.
     */
    private final TextView closeText;
    private final TextView openText;
    private final TextView highText;
    private final TextView lowText;
    private final TextView symbolText;
    private final TextView descriptionText;

    /**
     * Each holder wraps a different container, and a container missing from the layout yields a
     * holder with null views.
     */
    private final QuoteInfoViewHolder headerInfoViewHolder;
    private final QuoteInfoViewHolder detailsInfoViewHolder;
    private final QuoteInfoViewHolder summaryInfoViewHolder;

    private final View symbolInfoView;
    private final View lastQuoteInfoView;
    private final View quoteSummariesView;

    /**
     * Its presence in the layout selects mini-chart mode in place of the full ChartViewHolder.
     */
    private final MiniChartView miniChartView;

    /**
     * onEvent routes every event through this processor, which uses the typed process overload
     * matching the event and otherwise falls back to processDefault.
     */
    private final UIEventProcessor mProcessor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(ChartViewDataSourceRequestEvent event) {
            // Answers the chart's request with this holder's own sources, so the chart draws the
            // symbol data and portfolio trades collected here.
            event.setDataSource(dataSource);
            event.setTradesSource(portfolioDataSource);
            return true;
        }

        @Override
        protected boolean processDefault(UIEvent event) {
            // Calls the superclass onEvent rather than this class's, because this class's onEvent
            // would dispatch straight back into this processor and recurse.
            return TabletSymbolDetailsViewHolder.super.onEvent(event);
        }

        @Override
        public boolean process(DataHolderChangedEvent event) {
            // The chart params drive which subviews show, so any change to the data holder reruns
            // the visibility rules.
            updateSubviewsVisibilityState();
            return true;
        }
    };

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(mProcessor);
    }

    public TabletSymbolDetailsViewHolder(Context context, View root, UIEventListener uiEventListener) {
        super(context, root, uiEventListener);
        lastQuoteInfoView = root.findViewById(R.id.symbol_details_last_quote_info);
        quoteSummariesView = root.findViewById(R.id.symbol_details_quote_summary);
        // Registers with the shared ChartDataHolder so that changes to the chart params reach this
        // holder.
        getApp().getSavedDataHolders().get(ChartDataHolder.class).addListener(this);
        miniChartView = (MiniChartView) root.findViewById(R.id.mini_chart);
        if (miniChartView == null) {
            chartViewHolder = new ChartViewHolder(context, root, this);
        } else {
            // Clears the mini chart with empty quote and chart values until the first result
            // arrives.
            miniChartView.dataChanged(QuoteTO.EMPTY, ChartTO.EMPTY);
            chartViewHolder = null;
        }
        symbolText = (TextView) root.findViewById(R.id.quote_symbol);
        descriptionText = (TextView) root.findViewById(R.id.symbol_description_text);

        ChartDataHolder params = (ChartDataHolder) getApp().getSavedDataHolders().get(ChartDataHolder.class);
        // In view mode 2 the description replaces the symbol at construction time; the description
        // view is optional but the symbol view is used unchecked.
        if (params.getParams().getViewMode() == 2) {
            if (descriptionText != null) {
                descriptionText.setVisibility(View.VISIBLE);
            }
            symbolText.setVisibility(View.GONE);
        }

        symbolInfoView = root.findViewById(R.id.header_symbol_info);

        quoteHelper = getApp().getVendorFactory().newPriceTextHelper(context);
        headerInfoViewHolder = new QuoteInfoViewHolder(context,
            root.findViewById(R.id.quote_header_container), uiEventListener, quoteHelper);
        // Wraps the same container as lastQuoteInfoView, so hiding one in fullscreen logic goes
        // together with the other.
        detailsInfoViewHolder = new QuoteInfoViewHolder(context,
            root.findViewById(R.id.symbol_details_last_quote_info), uiEventListener, quoteHelper);
        summaryInfoViewHolder = new QuoteInfoViewHolder(context,
            root.findViewById(R.id.order_editor_quote_summary), uiEventListener, quoteHelper);

        bidText = (TextView) root.findViewById(R.id.quote_bid_value);
        askText = (TextView) root.findViewById(R.id.quote_ask_value);
        openText = (TextView) root.findViewById(R.id.quote_open_value);
        closeText = (TextView) root.findViewById(R.id.quote_close_value);
        lowText = (TextView) root.findViewById(R.id.quote_low_value);
        highText = (TextView) root.findViewById(R.id.quote_high_value);

        // Both buttons are optional; buy passes true and sell passes false as the bid flag of
        // StartTradeEvent.
        View buyButton = root.findViewById(R.id.quote_buy_button);
        if (buyButton != null) {
            buyButton.setOnClickListener(newTradeListener(true));
        }
        View sellButton = root.findViewById(R.id.quote_sell_button);
        if (sellButton != null) {
            sellButton.setOnClickListener(newTradeListener(false));
        }
    }

    private View.OnClickListener newTradeListener(final boolean bid) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastResult == null) {
                    return;
                }

                lastResult.getTradingAccountsAmount();
                InstrumentTO instrument = lastResult.getQuote().getInstrument();
                // Trades the instrument of the last quote shown, not the one in the chart params,
                // with this holder as event source.
                getPerformer().fireEvent(new StartTradeEvent(TabletSymbolDetailsViewHolder.this, instrument, bid));
            }
        };
    }

    @Override
    protected SymbolDetailsResultTO getObjectFromUpdate(Object update) {
        // Scans the response in order and returns the first entry whose id equals the chart
        // holder's current id; if none match, it falls through to null.
        if (update instanceof MultiQuoteDetailsResponseTO) {
            ChartDataHolder chartDataHolder = (ChartDataHolder) getApp().getSavedDataHolders().get(ChartDataHolder.class);
            String currentId = chartDataHolder.getChartDataId();
            ListTO details = ((MultiQuoteDetailsResponseTO) update).getQuoteDetails();
            for (int i = 0; i < details.size(); ++i) {
                SymbolDetailsResultTO data = (SymbolDetailsResultTO) details.get(i);
                if (data.getId().equals(currentId)) {
                    return data;
                }
            }
        } else if (update instanceof MiniChartResponseTO) {
            // Only the first mini chart is used, and the built result carries just its chart and
            // quote.
            ListTO miniCharts = ((MiniChartResponseTO) update).getMiniCharts();
            if (miniCharts.size() > 0) {
                MiniChartTO miniChartTO = (MiniChartTO) miniCharts.get(0);
                SymbolDetailsResultTO result = new SymbolDetailsResultTO();
                result.setChart(miniChartTO.getChart());
                result.setQuote(miniChartTO.getQuote());
                return result;
            }
        } else if (update instanceof PositionsResponseTO) {
            // Position and order updates only refresh the portfolio source and yield null, as do
            // update types not listed here.
            portfolioDataSource.updatePositions((PositionsResponseTO) update);
        } else if (update instanceof OrdersResponseTO) {
            portfolioDataSource.updateOrders((OrdersResponseTO) update);
        }
        return null;
    }

    @Override
    public void setDataFromObject(SymbolDetailsResultTO result) {
        // Stored first so that trade clicks made during or after rendering use this result.
        lastResult = result;

        if (miniChartView != null) {
            miniChartView.dataChanged(result.getQuote(), result.getChart());
        } else {
            // In full-chart mode both the live source and the chart holder receive the result.
            dataSource.setSymbolDetailsResult(result);
            chartViewHolder.setDataFromUpdate(result);
        }
        // Rerun on every result, which also resets the portfolio symbol from the current chart
        // params.
        updateSubviewsVisibilityState();

        InstrumentTO instrument = result.getQuote().getInstrument();

        symbolText.setText(instrument.getSymbol());
        if (descriptionText != null) {
            descriptionText.setText(instrument.getDescription());
        }

        QuoteTO quote = result.getQuote();
        quoteHelper.updateQuote(askText, PriceTextHelper.QuoteValue.ASK, quote);
        quoteHelper.updateQuote(bidText, PriceTextHelper.QuoteValue.BID, quote);

        if (closeText != null) {
            // Close and open prices come from the instrument, while daily high and low come from
            // the quote.
            quoteHelper.updatePrice(closeText, instrument, "", instrument.getClosePrice(), "");
        }

        if (openText != null) {
            quoteHelper.updatePrice(openText, instrument, "", instrument.getOpenPrice(), "");
        }

        if (highText != null) {
            quoteHelper.updatePrice(highText, instrument, "", quote.getDailyHigh(), "");
        }

        if (lowText != null) {
            quoteHelper.updatePrice(lowText, instrument, "", quote.getDailyLow(), "");
        }

        // All three holders render the same result; one built on a missing container changes no
        // text.
        headerInfoViewHolder.setDataFromObject(result);
        detailsInfoViewHolder.setDataFromObject(result);
        summaryInfoViewHolder.setDataFromObject(result);
    }

    private void updateSubviewsVisibilityState() {
        // Reads the params fresh on each call, so the latest view mode, fullscreen and compact
        // flags apply.
        ChartDataHolder dataHolder = (ChartDataHolder) getApp().getSavedDataHolders().get(ChartDataHolder.class);
        ChartParams params = dataHolder.getParams();

        // Outside view mode 2, or without the last-quote container, the header, details and
        // symbol-info views keep whatever visibility they had.
        if (lastQuoteInfoView != null && params.getViewMode() == 2) {
            boolean fullscreen = params.isFullscreen();
            lastQuoteInfoView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);

            // Header and details blocks are mutually exclusive: fullscreen shows details and
            // symbol info and hides the header, non-fullscreen the reverse.
            headerInfoViewHolder.setVisible(!fullscreen);
            detailsInfoViewHolder.setVisible(fullscreen);
            symbolInfoView.setVisibility(fullscreen ? View.VISIBLE : View.GONE);
        }
        if (quoteSummariesView != null) {
            boolean compactMode = params.isCompactMode();

            quoteSummariesView.setVisibility(compactMode ? View.VISIBLE : View.GONE);
            // Stores the compact flag as a Boolean tag next to the visibility, so code holding the
            // view can read whether it is meant to be shown.
            quoteSummariesView.setTag(R.id.need_to_be_visible, compactMode);
        }

        // Keeps the portfolio source filtered to the symbol of the instrument in the chart params.
        portfolioDataSource.setSymbol(params.getInstrument().getSymbol());
    }

    /**
     * Draws last price, net change, percent change and a direction arrow for one container; a null
     * container leaves every text and image field null.
     */
    private static class QuoteInfoViewHolder extends GenericViewHolder<SymbolDetailsResultTO> {

        private final TextView lastText;
        private final TextView netChangeText;
        private final TextView percentChangeText;
        private final ImageView directionImage;

        private final PriceTextHelper priceHelper;

        private final View parentView;

        private void setVisible(boolean visible) {
            parentView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setDataFromObject(SymbolDetailsResultTO object) {
            QuoteTO quote = object.getQuote();
            // The vendor factory supplies a direction code; getResource maps 2 to the down arrow,
            // 1 to the up arrow and anything else to -1.
            int direction = getApp().getVendorFactory().getDirectionForQuote(quote);

            if (directionImage != null) {
                int directionImageResId = getResource(direction, R.drawable.ic_arrow_down, R.drawable.ic_arrow_up);
                // A result of -1 hides the arrow with INVISIBLE, which keeps its layout space,
                // rather than GONE.
                if (directionImageResId > 0) {
                    directionImage.setVisibility(View.VISIBLE);
                    directionImage.setImageResource(directionImageResId);
                } else {
                    directionImage.setVisibility(View.INVISIBLE);
                }
            }
            if (lastText != null) {
                priceHelper.updateQuote(lastText, PriceTextHelper.QuoteValue.LAST, quote);
            }

            Resources res = getContext().getResources();
            // Both change views must exist, since they share one colour and are filled together.
            if (netChangeText != null && percentChangeText != null) {
                int netChange = quote.getNetChange();
                // Colour follows the sign of the net change rather than the vendor direction, for
                // example a negative change gives code 2 and the red colour, and zero gives the
                // default text colour.
                int directionColorResId = getResource(directionFromValue(netChange),
                    R.color.quote_item_view_holder_red, R.color.quote_item_view_holder_green, R.color.default_text_color);
                if (directionColorResId > 0) {
                    int directionColor = res.getColor(directionColorResId);
                    netChangeText.setTextColor(directionColor);
                    percentChangeText.setTextColor(directionColor);
                }
                // Net change is formatted as a Decimal, and the percent change gets a "%" suffix.
                netChangeText.setText(Utils.formatDecimalValue(netChange));
                percentChangeText.setText(Utils.formatDecimalValue(quote.getPercentChange(), "%"));
            }
        }

        private QuoteInfoViewHolder(Context context, View root,
                                    UIEventListener uiEventListener,
                                    PriceTextHelper priceHelper) {
            super(context, root, uiEventListener);
            this.priceHelper = priceHelper;

            parentView = root;
            if (root != null) {
                ImageView directionImage = (ImageView) root.findViewById(R.id.quote_direction);
                lastText = (TextView) root.findViewById(R.id.quote_last_value);
                netChangeText = (TextView) root.findViewById(R.id.quote_net_change);
                percentChangeText = (TextView) root.findViewById(R.id.quote_percent_change);

                this.directionImage = directionImage;
            } else {
                // Each final field must be assigned exactly once on every path, so the null branch
                // sets them all explicitly.
                directionImage = null;
                lastText = null;
                netChangeText = null;
                percentChangeText = null;
            }
        }
    }

    private static int getResource(int direction, int downID, int upID) {
        // Uses -1 as the default, which callers treat as no resource through their
        // greater-than-zero checks, for example direction 0 leaves the arrow invisible.
        return getResource(direction, downID, upID, -1);
    }

    // Direction 2 selects the "down" resource, 1 the "up" resource, anything else the default.
    private static int getResource(int direction, int downID, int upID, int defaultResID) {
        if (direction == 2) {
            return downID;
        } else if (direction == 1) {
            return upID;
        }
        return defaultResID;
    }

    /**
     * Maps a net change, a Decimal, to the codes getResource reads. A zero (of any precision) or
     * NaN gives 0 (default colour), a positive value gives 1 (up), and a negative value gives 2
     * (down).
     */
    private static int directionFromValue(int value) {
        if (Decimal.sign(value) == 0) {
            return 0;
        } else if (value > 0) {
            return 1;
        }

        return 2;
    }

}
