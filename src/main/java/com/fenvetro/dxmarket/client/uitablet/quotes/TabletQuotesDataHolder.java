/*
 * Defines the columns of the tablet quotes table and keeps four flags that record which side
 * screens are open. Each nested column turns a MiniChartTO row into one cell. Text columns either
 * build their text themselves or pass the TextView to the shared PriceTextHelper. The chart column
 * builds a MiniChartView and feeds it the row's quote and chart. The flags are written to a Bundle
 * in save and read back in restore, and each setter reports a change under one shared key.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.QuoteTO;
import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.quote.PriceTextHelper;
import com.fenvetro.dxmarket.client.ui.quote.minichart.MiniChartView;
import com.fenvetro.dxmarket.client.uitablet.generic.data.ColumnValueSetter;
import com.fenvetro.dxmarket.client.uitablet.generic.data.DataColumn;
import com.fenvetro.dxmarket.client.uitablet.generic.data.TextDataColumn;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.client.util.Utils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TabletQuotesDataHolder extends QuotesDataHolder {

    /**
     * Column ids, each passed to its column's constructor; getInitialColumnsIdList refers to
     * columns by these same strings, so the two must stay in step.
     */
    public static final String COLUMN_BID = "bid";
    public static final String COLUMN_ASK = "ask";
    public static final String COLUMN_VOLUME = "vol";
    public static final String COLUMN_PERCENT_CHANGE = "percent";
    public static final String COLUMN_WEEKLY_CHART = "chart";
    public static final String COLUMN_OPEN = "o";
    public static final String COLUMN_HIGH = "h";
    public static final String COLUMN_LOW = "l";
    public static final String COLUMN_CLOSE = "c";
    public static final String COLUMN_SPREAD = "spread";

    /**
     * Change key that all four flag setters pass to dataChanged, so listeners can tell a
     * screen-state change apart from quote data changes.
     */
    public static final String SETTINGS_SCREEN_STATE_CHANGED = "settings_changed";
    /**
     * Bundle keys for the four flags; the values are stored as the strings "true" or "false"
     * rather than as booleans.
     */
    public static final String CHART_SETTINGS_OPENED = "chart_settings_opened";
    public static final String WATCHLIST_EDITOR_OPENED = "watchlist_editor_opened";
    public static final String INSTRUMENT_SEARCH_OPENED = "instrument_search_opened";
    public static final String INDICATOR_SETTINGS_OPENED = "indicator_settings_opened";

    /**
     * Built once per holder by the vendor factory and shared by every column that formats a price,
     * so bid, ask, open, high, low and close cells all use the same formatting.
     */
    private final PriceTextHelper quoteHelper;

    private boolean chartSettingsOpened;
    private boolean watchlistEditorOpened;
    private boolean instrumentSearchOpened;
    private boolean indicatorSettingsOpened;

    public TabletQuotesDataHolder(DXMarketApplication app) {
        super(app);
        quoteHelper = app.getVendorFactory().newPriceTextHelper(app);

    }

    @Override
    public int getTitleColumnStringId() {
        return R.string.column_title_symbol;
    }

    @Override
    protected Collection<DataColumn> getAllColumns() {
        // A HashSet keeps no iteration order, so the order of columns on screen cannot come from
        // this collection.
        Set<DataColumn> columnSet = new HashSet<DataColumn>();
        columnSet.add(new BidDataColumn());
        columnSet.add(new AskDataColumn());
        columnSet.add(new VolumeDataColumn());
        columnSet.add(new PercentChangeDataColumn());
        columnSet.add(new ChartDataColumn());
        columnSet.add(new OpenDataColumn());
        columnSet.add(new HighDataColumn());
        columnSet.add(new LowDataColumn());
        columnSet.add(new CloseDataColumn());
        columnSet.add(new SpreadDataColumn());
        return columnSet;
    }

    @Override
    protected List<String> getInitialColumnsIdList() {
        // Five of the ten columns are shown by default; volume, open, high, low and close are left
        // out.
        return Arrays.asList(COLUMN_BID, COLUMN_ASK, COLUMN_WEEKLY_CHART, COLUMN_SPREAD, COLUMN_PERCENT_CHANGE);
    }

    public boolean isChartSettingsOpened() {
        return chartSettingsOpened;
    }

    public boolean isWatchlistEditorOpened() {
        return watchlistEditorOpened;
    }

    public boolean isInstrumentSearchOpened() {
        return instrumentSearchOpened;
    }

    public boolean isIndicatorSettingsOpened() {
        return indicatorSettingsOpened;
    }

    @Override
    public void restore(Bundle savedInstanceState) {
        super.restore(savedInstanceState);
        // Boolean.valueOf gives true only for "true" in any letter case; anything else, including
        // the "false" default used when a key is absent, gives false.
        chartSettingsOpened = Boolean.valueOf(Utils.getString(savedInstanceState, CHART_SETTINGS_OPENED, "false"));
        watchlistEditorOpened = Boolean.valueOf(Utils.getString(savedInstanceState, WATCHLIST_EDITOR_OPENED, "false"));
        instrumentSearchOpened = Boolean.valueOf(Utils.getString(savedInstanceState, INSTRUMENT_SEARCH_OPENED, "false"));
        indicatorSettingsOpened = Boolean.valueOf(Utils.getString(savedInstanceState, INDICATOR_SETTINGS_OPENED, "false"));
    }

    @Override
    public Bundle save() {
        // The flags go into the bundle built by the parent, so a single Bundle carries both the
        // parent's state and these four keys.
        final Bundle result = super.save();
        result.putString(CHART_SETTINGS_OPENED,  String.valueOf(chartSettingsOpened));
        result.putString(WATCHLIST_EDITOR_OPENED, String.valueOf(watchlistEditorOpened));
        result.putString(INSTRUMENT_SEARCH_OPENED, String.valueOf(instrumentSearchOpened));
        result.putString(INDICATOR_SETTINGS_OPENED, String.valueOf(indicatorSettingsOpened));

        return result;
    }

    /**
     * Notifies listeners even when the new value equals the old one; the other three setters
     * follow the same pattern.
     */
    public void setChartSettingsOpened(boolean chartSettingsOpened) {
        this.chartSettingsOpened = chartSettingsOpened;
        dataChanged(SETTINGS_SCREEN_STATE_CHANGED);
    }

    public void setWatchlistEditorOpened(boolean isWatchlistEditorOpened) {
        this.watchlistEditorOpened = isWatchlistEditorOpened;
        dataChanged(SETTINGS_SCREEN_STATE_CHANGED);
    }

    public void setInstrumentSearchOpened(boolean instrumentSearchOpened) {
        this.instrumentSearchOpened = instrumentSearchOpened;
        dataChanged(SETTINGS_SCREEN_STATE_CHANGED);
    }

    public void setIndicatorSettingsOpened(boolean indicatorSettingsOpened) {
        this.indicatorSettingsOpened = indicatorSettingsOpened;
        dataChanged(SETTINGS_SCREEN_STATE_CHANGED);
    }

    /*============== columns definitions ==================================*/
    protected class BidDataColumn extends TextDataColumn<MiniChartTO> {

        public BidDataColumn() {
            super(getApp(), COLUMN_BID,  R.string.column_bid, 2);
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            // The helper receives the whole quote and picks the bid from it, so this column only
            // selects which side to show.
            QuoteTO quoteTO = item.getQuote();
            quoteHelper.updateQuote(textView, PriceTextHelper.QuoteValue.BID, quoteTO);
        }
    }

    protected class AskDataColumn extends TextDataColumn<MiniChartTO> {

        public AskDataColumn() {
            super(getApp(), COLUMN_ASK, R.string.column_ask,  2);
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            QuoteTO quoteTO = item.getQuote();
            quoteHelper.updateQuote(textView, PriceTextHelper.QuoteValue.ASK, quoteTO);
        }
    }

    protected class  VolumeDataColumn extends TextDataColumn<MiniChartTO> {

        public VolumeDataColumn() {
            super(getApp(), COLUMN_VOLUME, R.string.column_volume, 2);
        }

        @Override
        public CharSequence extractText(MiniChartTO item) {
            //todo check if volume means bid volume!
            long volume = item.getQuote().getBidVolume();
            // The raw long is printed as is, so 1500000 becomes "1500000", with no grouping or
            // scaling.
            return String.valueOf(volume);
        }
    }

    protected class PercentChangeDataColumn extends TextDataColumn<MiniChartTO> {

        public PercentChangeDataColumn() {
            super(getApp(), COLUMN_PERCENT_CHANGE,  R.string.column_percent_change, 2);
        }

        @Override
        public CharSequence extractText(MiniChartTO item) {
            // The percent change, formatted by Utils, followed by a "%" sign.
            return Utils.formatDecimalValue(item.getQuote().getPercentChange(), "%");
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            long percentChange = item.getQuote().getPercentChange();
            // Only a negative sign gives red, so a zero change is shown in green. For example,
            // -0.5 is red and 0 is green.
            int colorId = LongDecimal.sign(percentChange) < 0 ? R.color.quote_item_view_holder_red : R.color.quote_item_view_holder_green;
            // A NaN change overrides both colours and falls back to the default text colour.
            int textColor = LongDecimal.isNaN(percentChange) ? R.color.default_text_color: colorId;
            textView.setTextColor(getApp().getResources().getColor(textColor));
        }
    }

    /**
     * Extends DataColumn directly rather than TextDataColumn because its cell is a custom chart
     * view, not text.
     */
    protected class ChartDataColumn extends DataColumn {

        public ChartDataColumn() {
            super(getApp(), COLUMN_WEEKLY_CHART, R.string.column_weekly_chart, 3);
        }

        @Override
        protected ColumnValueSetter<?> newValueSetter(Context context) {
            return new MiniChartItemSetter();
        }

        @Override
        public View newView(Context context) {
            MiniChartView chartView = new MiniChartView(getApp(), null);
            // The view is seeded with the empty quote and chart so that it has data to draw before
            // the first setValue reaches it.
            chartView.dataChanged(QuoteTO.EMPTY, ChartTO.EMPTY);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // setMargins takes pixels, so this is an 8-pixel left gap on every screen density.
            layoutParams.setMargins(8, 0, 0, 0);
            chartView.setLayoutParams(layoutParams);
            return chartView;
        }

        private class MiniChartItemSetter implements ColumnValueSetter<MiniChartTO> {

            @Override
            public void setValue(View view, MiniChartTO value) {
                // The cast holds only because the view passed in here was created by this column's
                // newView.
                MiniChartView chartView = (MiniChartView) view;
                chartView.dataChanged(value.getQuote(), value.getChart());
            }
        }
    }

    protected class OpenDataColumn extends TextDataColumn<MiniChartTO> {

        public OpenDataColumn() {
            super(getApp(), COLUMN_OPEN, R.string.column_open, 2);
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            InstrumentTO instrument = item.getQuote().getInstrument();
            // Open and close are read from the instrument, while high and low come from the
            // quote's daily fields. The empty strings give the price no prefix and no suffix.
            quoteHelper.updatePrice(textView, instrument, "", instrument.getOpenPrice(), "");
        }
    }

    protected class  HighDataColumn extends TextDataColumn<MiniChartTO> {

        public HighDataColumn() {
            super(getApp(), COLUMN_HIGH, R.string.column_high, 2);
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            QuoteTO quoteTO = item.getQuote();
            // The quote's daily high, formatted the same way as the other price columns.
            quoteHelper.updatePrice(textView, quoteTO.getInstrument(), "", quoteTO.getDailyHigh(), "");
        }
    }

    protected class  CloseDataColumn extends TextDataColumn<MiniChartTO> {

        public CloseDataColumn() {
            super(getApp(), COLUMN_CLOSE, R.string.column_close, 2);
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            InstrumentTO instrument = item.getQuote().getInstrument();
            quoteHelper.updatePrice(textView, instrument, "", instrument.getClosePrice(), "");
        }
    }

    protected class  LowDataColumn extends TextDataColumn<MiniChartTO> {

        public LowDataColumn() {
            super(getApp(), COLUMN_LOW, R.string.column_low, 2);
        }

        @Override
        protected void updateViewState(MiniChartTO item, TextView textView) {
            QuoteTO quoteTO = item.getQuote();
            quoteHelper.updatePrice(textView, quoteTO.getInstrument(), "", quoteTO.getDailyLow(), "");
        }
    }

    protected class SpreadDataColumn extends TextDataColumn<MiniChartTO> {

        public SpreadDataColumn() {
            super(getApp(), COLUMN_SPREAD, R.string.column_spread, 1);
        }

        @Override
        public CharSequence extractText(MiniChartTO item) {
            //todo move to quoteHelper if needed
            QuoteTO quoteTO = item.getQuote();
            // Ask minus bid, worked out in doubles after converting both LongDecimal values.
            double spread = LongDecimal.toDouble(quoteTO.getAsk()) - LongDecimal.toDouble(quoteTO.getBid());
            // The spread is scaled into pips by 10 to the power of the instrument's pip count. For
            // example, ask 1.23456, bid 1.23436 and pip count 4 give 0.0002 × 10000, about 2.0.
            double value = spread * Math.pow(10, precision(quoteTO));
            return LongDecimal.toString(LongDecimal.compose(value, 0, 4));
        }

        /**
         * Kept as a separate protected method so a subclass can change the scale used for the
         * spread; here it is the instrument's pip count.
         */
        protected int precision (QuoteTO quoteTO) {
            return quoteTO.getInstrument().getPipCount();
        }
    }
}
