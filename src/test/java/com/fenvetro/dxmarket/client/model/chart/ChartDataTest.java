/*
 * Builds chart histories of flat candles an hour apart, reads them through a MiniChartProvider
 * wrapped in a LiveObjectChartSource, and checks the drawing and scaling classes against exact
 * numbers. The mini chart draws onto a ChartGraphics proxy that adds up translate calls, keeps the
 * last colour and records each line in absolute coordinates. The other tests check
 * DrawChartContext and ValueRange for price and volume ranges, DefaultPortfolioProvider for
 * stacking marks on a 100-pixel grid, TimeAxis for labels and ChartSettingsUtils for period and
 * range pairing.
 */
package com.fenvetro.dxmarket.client.model.chart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenvetro.dxmarket.api.ChartAggregationPeriodEnum;
import com.fenvetro.dxmarket.api.ChartRangeEnum;
import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.client.model.chart.data.ChartSettingsUtils;
import com.fenvetro.dxmarket.client.model.chart.impl.LiveObjectChartSource;
import com.fenvetro.dxmarket.client.model.chart.impl.MiniChartDrawer;
import com.fenvetro.dxmarket.client.model.chart.impl.MiniChartProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.DefaultPortfolioProvider;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioDataSource;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItem;
import com.fenvetro.dxmarket.client.model.chart.portfolio.PortfolioItemsStack;
import com.fenvetro.mobtr.api.IntListTO;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Chart data from a chart's history: what the mini chart draws, the price range of the visible
 * candles, the time labels and the valid aggregation period and range pairs.
 */
public class ChartDataTest {
    /**
     * These are distinct values the metrics proxy returns for the green and red colours, so a
     * recorded line's colour shows which metric was used; every other colour is 0.
     */
    private static final int GREEN = 1;
    private static final int RED = 2;

    /** A chart of candles whose open, high, low and close are all the given price, an hour apart. */
    private static ChartTO history(double... closes) {
        // One list serves as open, high, low and close prices, so each candle is flat at its
        // price; every volume is 0.
        IntListTO prices = new IntListTO();
        IntListTO times = new IntListTO();
        IntListTO volumes = new IntListTO();
        for (int i = 0; i < closes.length; i++) {
            prices.addDouble(closes[i]);
            // Each timestamp is 3600 s after the one before it.
            times.addInt(1709150400 + i * 3600);
            volumes.addInt(0);
        }
        ChartTO chart = new ChartTO();
        chart.setOpenPrices(prices);
        chart.setHighPrices(prices);
        chart.setLowPrices(prices);
        chart.setClosePrices(prices);
        chart.setTimestamps(times);
        chart.setVolumes(volumes);
        return chart;
    }

    private static LiveObjectChartSource source(ChartTO chart) {
        MiniChartProvider provider = new MiniChartProvider();
        provider.setChart(chart);
        return new LiveObjectChartSource(provider);
    }

    @Test
    public void miniChartDrawsTheNewestCandlesAsALineScaledToTheirCloses() {
        // Closes rise from 100 to 128 over candles 0 to 28, then the last candle drops to 110. So
        // every drawn segment rises except the last one, which falls.
        double[] closes = new double[30];
        for (int i = 0; i < 29; i++)
            closes[i] = 100 + i;
        closes[29] = 110;
        // A 150 x 110 canvas: 140 x 100 inside the 5-pixel border, 28 candles of 5 pixels.
        final List<int[]> lines = new ArrayList<>();
        // translate is cumulative, so the proxy keeps a running origin and stores each drawLine in
        // absolute coordinates together with the colour set at that time.
        final int[] state = new int[3]; // x and y of the origin, colour
        ChartGraphics canvas = (ChartGraphics) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ChartGraphics.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "translate":
                            state[0] += (int) args[0];
                            state[1] += (int) args[1];
                            return null;
                        case "setColor":
                            state[2] = (int) args[0];
                            return null;
                        case "drawLine":
                            lines.add(new int[] {(int) args[0] + state[0], (int) args[1] + state[1],
                                    (int) args[2] + state[0], (int) args[3] + state[1], state[2]});
                            return null;
                        case "getWidth":
                            return 150;
                        case "getHeight":
                            return 110;
                    }
                    // Any other method gets a default for its return type (0, false or null), so
                    // the drawer's remaining calls have no effect.
                    return method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null;
                });
        MiniChartDrawer drawer = new MiniChartDrawer();
        drawer.setSource(source(history(closes)));
        drawer.setMetrics((ChartMetrics) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ChartMetrics.class}, (proxy, method, args) ->
                        method.getName().equals("getColorGreen") ? GREEN : method.getName().equals("getColorRed") ? RED : 0));

        drawer.drawInContext(canvas);

        // The last-value line, then a segment into each of the 28 newest candles (2 to 29).
        assertEquals(29, lines.size());
        // The newest close (110) sits 8/26 of the way up from the lowest visible close (102) to
        // the highest (128), and the last-value line crosses the chart at its height.
        assertArrayEquals(new int[] {145, 75, 5, 75, 0}, lines.get(0));
        // The last segment starts at the newest candle and runs back to candle 28, whose close of
        // 128 is the visible high and sits on the top border at y 5. It is red because the close
        // falls.
        assertArrayEquals(new int[] {143, 75, 138, 5, RED}, lines.get(28));
        // Candle 2 is the oldest drawn, at x 8. Its close of 102 is the lowest visible, so it lies
        // on the bottom border at y 105; candle 29 then lands at 8 + 27 * 5 = 143.
        assertEquals(8, lines.get(1)[0]);
        assertEquals(105, lines.get(1)[1]);
        // All 27 rising segments before the last one are green.
        for (int i = 1; i < 28; i++)
            assertEquals(GREEN, lines.get(i)[4]);
    }

    @Test
    public void priceRangeCoversTheVisibleCandlesOrAllOfThemWhenZoomedToFit() {
        DrawChartContext context = new DrawChartContext(source(history(5, 10, 20, 30, 40, Double.NaN, 50)));
        // The range 1 to 3 covers candles 1 and 2 (closes 10 and 20), so the price range is 10 to
        // 20. y 100 of 100 pixels maps to the low and y 0 to the high.
        context.setIndexRange(1, 3);
        assertEquals(10, context.getPriceRange().getPriceByY(100, 100), 1e-9);
        assertEquals(20, context.getPriceRange().getPriceByY(0, 100), 1e-9);

        // Zoomed to fit, all candles count and the missing one is skipped.
        assertTrue(context.setRespectCurrentZoom(false));
        // With the zoom not respected, the range spans every candle, from 5 to 50, while the NaN
        // candle is left out.
        context.setIndexRange(1, 3);
        assertEquals(5, context.getPriceRange().getPriceByY(100, 100), 1e-9);
        assertEquals(50, context.getPriceRange().getPriceByY(0, 100), 1e-9);

        // A flat range is widened by a hundredth of its price.
        context = new DrawChartContext(source(history(200, 200)));
        // Both candles are 200, so the low equals the high. 200 / 100 = 2 is taken off the low and
        // added to the high, giving 198 to 202.
        context.setIndexRange(0, 2);
        assertEquals(198, context.getPriceRange().getPriceByY(100, 100), 1e-9);
        assertEquals(202, context.getPriceRange().getPriceByY(0, 100), 1e-9);
        // No volume at all leaves the volume strip out.
        assertFalse(context.getVolumeRange().scaledProperly());

        // The chart snaps the bounds outward to a round label step: 101..149 in 10 rows of 50 px.
        ValueRange range = new ValueRange();
        range.setRange(101, 149);
        // 500 pixels in 50-pixel rows makes 10 rows, and 101 to 149 is widened outward to 100 to
        // 150, a step of 5 per row.
        range.adjustBounds(500, 50);
        assertEquals(100, range.getPriceByY(500, 500), 1e-9);
        assertEquals(150, range.getPriceByY(0, 500), 1e-9);
        RangeLabelsContext labels = range.calculateLabels(500, 20, 4);
        // The labels start at the widened low of 100 and step by the same 5 as the rows.
        assertEquals(100, labels.getLowestLabel(), 1e-9);
        assertEquals(5, labels.getLabelStep(), 1e-9);
    }

    @Test
    public void portfolioItemsLessThanOneMarkFromTheirNeighbourShareAStack() {
        // Prices 50, 41, 32 and 10 of 0..100 on a 100-pixel grid: heights 50, 59, 68 and 90.
        final double[] prices = {50, 41, 32, 10};
        DefaultPortfolioProvider provider = new DefaultPortfolioProvider(new PortfolioDataSource() {
            public PortfolioItem getItem(int index) {
                return new PortfolioItem(PortfolioItem.TYPE_POSITION, null, prices[index], true, 1);
            }

            public int getItemCount() {
                return prices.length;
            }
        });
        HorizontalGridContext priceContext = new HorizontalGridContext();
        ValueRange range = new ValueRange();
        range.setRange(0, 100);
        priceContext.setRange(range);
        priceContext.setGridHeight(100);

        // With 10 as the mark size, heights 50, 59 and 68 are each 9 pixels from the next, so they
        // share the first stack, which spans 50 - 5 = 45 to 68 + 5 = 73. Height 90 is 22 pixels
        // below 68 and starts a second stack at 90 - 5 = 85.
        com.fenvetro.mobtr.util.ArrayList stacks = provider.prepareStacks(null, priceContext, 10);

        assertEquals(2, stacks.size());
        PortfolioItemsStack stack = (PortfolioItemsStack) stacks.get(0);
        assertEquals(3, stack.getItems().size());
        assertEquals(45, stack.getFrom());
        assertEquals(73, stack.getTo());
        assertEquals(85, ((PortfolioItemsStack) stacks.get(1)).getFrom());
    }

    private static String labels(TimeAxis axis, int size, int candleWidth, int labelWidth) {
        // The labels are taken over candles 0 to size and printed as x=text, separated by spaces.
        Vector visible = axis.buildVisibleLabels(0, size, 0, candleWidth, labelWidth);
        StringBuilder text = new StringBuilder();
        for (Object label : visible)
            text.append(((TimeAxis.TimeLabel) label).x).append('=').append(((TimeAxis.TimeLabel) label).text).append(' ');
        return text.toString().trim();
    }

    @Test
    public void timeAxisLabelsTheMostSignificantBoundariesThatFit() {
        // Hourly candles from 2024-02-28 20:00 to 2024-02-29 03:00 GMT; labels need 3 candles.
        int[] hours = new int[8];
        for (int i = 0; i < hours.length; i++)
            hours[i] = 1709150400 + i * 3600;
        // A label sits at its candle's middle, 10 * i + 5, so 5, 45 and 75 are candles 0, 4 and 7.
        // With 25-pixel labels on 10-pixel candles, the kept labels are at least 3 candles apart.
        TimeAxis intraday = TimeAxis.buildAxis(hours, 3600, 10, 25);
        assertEquals("5=2024 45=Thu 29 75=03:00", labels(intraday, hours.length, 10, 25));

        // Daily candles: 2023-12-31, 2024-01-01, 2024-01-31, 2024-02-01.
        TimeAxis daily = TimeAxis.buildAxis(new int[] {1703980800, 1704067200, 1706659200, 1706745600}, 86400, 30, 25);
        assertEquals("15=2023 45=2024 75=31/01 105=Feb", labels(daily, 4, 30, 25));
    }

    @Test
    public void periodAndRangeAreKeptAValidPair() {
        assertTrue(ChartSettingsUtils.isValidPair(ChartAggregationPeriodEnum.MIN1, ChartRangeEnum.DAY1));
        assertTrue(ChartSettingsUtils.isValidPair(ChartAggregationPeriodEnum.MIN5, ChartRangeEnum.DAY1));
        assertFalse(ChartSettingsUtils.isValidPair(ChartAggregationPeriodEnum.MIN1, ChartRangeEnum.DAY5));
        assertFalse(ChartSettingsUtils.isValidPair(ChartAggregationPeriodEnum.DAY, ChartRangeEnum.DAY1));

        // A longer range takes the finest period that fits, a shorter one the coarsest.
        assertEquals(ChartAggregationPeriodEnum.MIN15,
                ChartSettingsUtils.getValidPeriod(ChartRangeEnum.DAY5, ChartAggregationPeriodEnum.DAY));
        assertEquals(ChartAggregationPeriodEnum.HOUR4,
                ChartSettingsUtils.getValidPeriod(ChartRangeEnum.DAY1, ChartAggregationPeriodEnum.MONTH));
        // getValidRange moves the range rather than the period: monthly candles over one day push
        // the range up to three months, and one-minute candles over five years bring it down to
        // one day.
        assertEquals(ChartRangeEnum.MONTH3,
                ChartSettingsUtils.getValidRange(ChartAggregationPeriodEnum.MONTH, ChartRangeEnum.DAY1));
        assertEquals(ChartRangeEnum.DAY1,
                ChartSettingsUtils.getValidRange(ChartAggregationPeriodEnum.MIN1, ChartRangeEnum.YEAR5));
    }
}
