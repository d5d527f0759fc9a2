/*
 * Static drawing routines for a price chart, all painting through a ChartGraphics. Prices become
 * pixel rows through a ValueRange. drawPriceData walks the visible candle indexes and draws lines,
 * candles, bars or filled areas, and drawPlotsForAxis does the same for study plots; both place
 * each candle at candleSize times its index plus offsets from getCandleMetrics. The grid, value
 * labels and current-rate marker ask the range for label steps and stop at rows above the top
 * offset. Study legend labels are gathered into one list, and drawLabelList wraps them to the grid
 * width.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.util.ArrayList;

/**
 * Chart core. Contains methods to draw individual parts of chart.
 */
public class ChartCore {

    /**
     * Selects the drawing branch inside drawPriceData; each public draw*PriceData wrapper passes
     * one of these.
     */
    private static final int TYPE_LINE = 1;
    private static final int TYPE_CANDLE = 2;
    private static final int TYPE_BAR = 3;
    private static final int TYPE_AREA = 4;

    private static final int HIGH_LOW_LINE_WIDTH = 1;

    /**
     * Vertical gap in pixels between the two lines of a split time-zone label in
     * drawHorizontalLabels.
     */
    public static final int GMT_PIXEL_OFFSET = 22;

    /**
     * Draws price data as a filled area.
     * @param context draw chart context
     * @param drawer chart drawer
     * @param colorUp area color
     * @param candleSize candle size
     * @param top vertical offset of the chart
     * @param height value range height
     * @param bottomOffset extra height below the value range
     */
    public static void drawAreaPriceData(DrawChartContext context, ChartGraphics drawer, int colorUp, int candleSize,
        int top, int height, int bottomOffset) {

        // An area uses one color for both directions and passes bottomOffset, so each filled
        // quadrangle reaches below the value range. A step of 1 draws every candle.
        drawPriceData(TYPE_AREA, context, context.getPriceRange(), drawer,
            colorUp, colorUp, 0, candleSize, top, height, bottomOffset, 1);
    }

    /**
     * Draws price data as bars.
     * @param context draw chart context
     * @param drawer chart drawer
     * @param colorUp color corresponding to increasing prices
     * @param colorDown color corresponding to decreasing prices
     * @param candleSize candle size
     * @param top vertical offset of the chart
     * @param height value range height
     */
    public static void drawBarPriceData(DrawChartContext context, ChartGraphics drawer, int colorUp,
        int colorDown, int candleSize, int top, int height) {

        drawPriceData(TYPE_BAR, context, context.getPriceRange(), drawer,
            colorUp, colorDown, 0, candleSize, top, height, 0, 1);
    }

    /**
     * Draws price data as candles.
     * @param context draw chart context
     * @param drawer chart drawer
     * @param colorUp color corresponding to increasing prices
     * @param colorDown color corresponding to decreasing prices
     * @param candleSize candle size
     * @param top vertical offset of the chart
     * @param height value range height
     */
    public static void drawCandlePriceData(DrawChartContext context, ChartGraphics drawer, int colorUp, int colorDown,
        int candleSize, int top, int height) {

        drawPriceData(TYPE_CANDLE, context, context.getPriceRange(), drawer,
            colorUp, colorDown, 0, candleSize, top,  height, 0, 1);
    }

    /**
     * Draws horizontal line with label corresponding to current live (bid or ask) rate.
     * @param context current rate context
     * @param price current rate
     */
    public static void drawCurrentRate(HorizontalGridContext context, double price) {
        // Nothing is drawn until the range is scaled, or when the price is NaN.
        ValueRange range = context.getRange();
        if (!range.scaledProperly())
            return;
        if (Double.isNaN(price))
            return;
        int gridWidth = context.getGridWidth();
        int gridHeight = context.getGridHeight();
        int top = context.getTopOffset();

        int y = top + range.getYbyPrice(price, gridHeight);
        // A rate above the chart top is skipped, but a rate below the grid is still drawn.
        if (y < top)
            return;

        ChartMetrics metrics = context.getMetrics();
        ChartGraphics graphics = context.getDrawer();

        // The value box sits right of the grid at gridWidth plus an offset, while x2 for the
        // description box is an absolute position taken from metrics.
        int x = gridWidth + metrics.getCurrentRateValueOffset();
        int x2 = metrics.getCurrentRateDescriptionOffset();
        int lineWidth = metrics.getCurrentRateLineWidth();

        String currentQuoteText = context.getLabelText(price);
        graphics.setColor(metrics.getColorCurrentRateBackground());
        // Half the text height centres the box on y. fillRect is called with corner coordinates,
        // so the box spans the text width plus padding on each side.
        int dy1 = graphics.getStringHeight(currentQuoteText) / 2;
        int dx = graphics.getStringWidth(currentQuoteText);
        int padding = metrics.getCurrentRatePadding();

        graphics.fillRect(x, y - dy1 - padding, x + dx + 2 * padding, y + dy1 + padding);
        graphics.setColor(metrics.getColorCurrentRateFont());
        graphics.drawString(x + padding, y - dy1 - padding, currentQuoteText);

        int color = metrics.getColorCurrentRateBackground();
        context.getDrawer().setColor(color);
        // The rate line spans the whole grid width at the rate's y.
        context.getDrawer().drawLine(0, y, gridWidth, y);

        String currentQuoteDescription = metrics.getCurrentRateDescription();
        int dy2 = graphics.getStringHeight(currentQuoteDescription) / 2;
        int dx2 = graphics.getStringWidth(currentQuoteDescription);
        // The outer box is filled in the rate color, then an inner box in the chart background
        // inset by lineWidth, which leaves a frame lineWidth pixels thick around the description.
        graphics.fillRect(x2, y - dy2 - padding, x2 + dx2 + 2 * padding, y + dy2 + padding);
        graphics.setColor(metrics.getColorBackground());
        graphics.fillRect(x2 + lineWidth, y - dy2 - padding + lineWidth, x2 + dx2 + 2 * padding - lineWidth, y + dy2 + padding - lineWidth);

        graphics.setColor(metrics.getColorCurrentRateBackground());
        graphics.drawString(x2 + padding, y - dy2 - padding, currentQuoteDescription);
    }

    /**
     * Draws a grid line, and optionally its value label, at each label step from the lowest label
     * upward. The loop ends only once y passes above top, so it depends on higher prices mapping
     * to smaller y and on a positive label step.
     */
    public static void drawHorizontalGrid(HorizontalGridContext context) {
        ValueRange range = context.getRange();
        if (!range.scaledProperly())
            return;
        int height = context.getGridHeight();
        double lowestLabel;

        int axis = context.getMetrics().getColorAxis();
        int axisFont = context.getMetrics().getColorAxisFont();

        // Label height is measured on a sample string; alignment mode 2 doubles it, and the
        // doubled value is both passed to calculateLabels and used to centre the text.
        int labelHeight = context.getDrawer().getStringHeight("0.00");
        if (context.getMetrics().getValueLabelsVerticalAlignment() == 2)
            labelHeight *= 2;

        RangeLabelsContext rangeLabelContext = context.getRange().calculateLabels(
            height, labelHeight, context.getSource().getInstrumentPrecision());

        // With no label context there are no steps to walk, so nothing is drawn.
        if (rangeLabelContext == null)
            return;

        lowestLabel = rangeLabelContext.getLowestLabel();
        int top = context.getTopOffset();

        int y = top + context.getRange().getYbyPrice(lowestLabel, height);
        int x1 = 0;
        int x2 = context.getGridWidth() - 1;
        // Labels start five pixels past the last grid column.
        int labelX = x2 + 5;

        while (y >= top) {
            // draw line
            context.getDrawer().setColor(axis);
            context.getDrawer().drawLine(x1, y, x2, y);

            // draw labels
            if (context.isDrawLabels()) {
                String text = context.getLabelText(lowestLabel);
                context.getDrawer().setColor(axisFont);
                context.getDrawer().drawString(labelX, y - labelHeight / 2, text);
            }

            lowestLabel += rangeLabelContext.getLabelStep();
            y = top + context.getRange().getYbyPrice(lowestLabel, height);
        }
    }

    /**
     * Fills the label strip right of the grid and writes a value label at each step, as
     * drawHorizontalGrid does but without lines. It then writes the time-zone offset at labelY.
     */
    public static void drawHorizontalLabels(HorizontalGridContext context, final int labelY, TimeZoneHolder timeZoneHolder) {
        ValueRange range = context.getRange();
        if (!range.scaledProperly())
            return;

        final int gridWidth = context.getGridWidth();
        int height = context.getGridHeight();
        int top = context.getTopOffset();

        final int axisFont = context.getMetrics().getColorAxisFont();
        final int axisBg = context.getMetrics().getColorLabelsBackground();

        final ChartGraphics graphics = context.getDrawer();

        graphics.setColor(axisBg);
        // The background spans from gridWidth across labelAreaWidth and down through bottomOffset.
        graphics.fillRect(gridWidth, 0, gridWidth + context.getLabelAreaWidth(), height + context.getBottomOffset());

        int labelHeight = graphics.getStringHeight("0.00");
        if (context.getMetrics().getValueLabelsVerticalAlignment() == 2)
            labelHeight *= 2;

        RangeLabelsContext rangeLabelContext = context.getRange().calculateLabels(
            height, labelHeight, context.getSource().getInstrumentPrecision());

        if (rangeLabelContext == null)
            return;

        double lowestLabel = rangeLabelContext.getLowestLabel();

        int y = top + context.getRange().getYbyPrice(lowestLabel, height);
        // Gives the same x as labelX in drawHorizontalGrid, gridWidth - 1 + 5.
        int labelX = gridWidth - 1 + 5;

        while (y >= top) {
            String text = context.getLabelText(lowestLabel);
            graphics.setColor(axisFont);
            graphics.drawString(labelX, y - labelHeight / 2, text);

            lowestLabel += rangeLabelContext.getLabelStep();
            y = top + context.getRange().getYbyPrice(lowestLabel, height);
        }
        // An offset whose second space-separated part has more than three characters is split over
        // two lines, with the first part GMT_PIXEL_OFFSET pixels higher. For example, "GMT +03:00"
        // puts "+03:00" (6 chars) under "GMT". Any other offset is drawn whole, in the color last
        // set.
        String[] split = timeZoneHolder.getDisplayOffset().split(" ");
        if (split.length >= 2) {
            String part1 = split[0];
            String part2 = split[1];
            if (part2.length() > 3) {
                graphics.drawString(labelX, labelY - GMT_PIXEL_OFFSET, part1);
                graphics.drawString(labelX, labelY, part2);
                return;
            }
        }
        graphics.drawString(labelX, labelY, timeZoneHolder.getDisplayOffset());
    }

    /**
     * Adds one name label per study, plus per-plot labels only for studies with more than one
     * plot, so getStudyPlotLabels never gets an empty study here. The list is then laid out from
     * the grid's top-left corner.
     */
    public static void drawLegend(LegendContext context) {
        ArrayList labels = new ArrayList();
        for (int i = 0; i < context.getData().length; i++) {
            ChartStudyData data = context.getData()[i];
            labels.add(createStudyNameLabel(data, context.getMetrics()));
            if (data.getPlotCount() > 1) {
                labels.addAll(labels.size(), getStudyPlotLabels(data, context.getMetrics()));
            }
        }
        drawLabelList(0, 0, context.getGridWidth(), context.getDrawer(), labels);
    }

    /**
     * Draws price data as a line.
     * @param context draw chart context
     * @param drawer chart drawer
     * @param colorUp color corresponding to increasing prices
     * @param colorDown color corresponding to decreasing prices
     * @param candleSize candle size
     * @param top vertical offset of the chart
     * @param height value range height
     * @param gridWidth step between drawn candles
     */
    public static void drawLinearPriceData(DrawChartContext context, ChartGraphics drawer, int colorUp,
        int colorDown, int candleSize, int top, int height, int gridWidth) {

        drawPriceData(TYPE_LINE, context, context.getPriceRange(), drawer,
            colorUp, colorDown, 0, candleSize, top, height, 0, gridWidth);
    }


    /**
     * Draws each plot of a study between the visible indexes, moved back by the plot's own shift.
     * With firstIndex 10, lastIndex 50, shift 3 and lastCandle 45, values 7 through 44 are drawn,
     * since end is exclusive.
     */
    private static void drawPlotsForAxis(DrawChartContext context, ChartStudyData data,
        ValueRange range, int height, ChartGraphics drawer, int lastCandle, ChartMetrics metrics, int candleSize) {

        int firstIndex = context.firstIndex();
        int lastIndex = context.lastIndex();

        if (firstIndex == lastIndex)
            return;

        int [] candleMetrics = getCandleMetrics(candleSize);
        // addX matches the candle centres in drawPriceData: border plus the half-width from
        // getCandleMetrics.
        int addX = candleMetrics[0] + candleMetrics[1];

        for (int plotIndex = 0; plotIndex < data.getPlotCount(); plotIndex++) {
            IStudyPlotTO plotTO = data.getPlot(plotIndex);
            int plotType = plotTO.getType();
            int color = metrics.getPalette().getColorByCode(plotTO.getColorIndex());
            int offset = plotTO.getShift();
            int start = Math.max(0, firstIndex - offset);
            int end = Math.min(lastCandle, lastIndex - offset);
            // Row of the value zero, from which histogram bars grow.
            int baseY = range.getYbyPrice(0.0, height);
            double startValue;
            // The value before start seeds the first segment; at index 0 there is none, so NaN
            // suppresses that segment.
            if (start == 0) {
                startValue = Double.NaN;
            } else
                startValue = data.getPlotValue(plotIndex, start - 1);
            drawer.setColor(color);
            boolean useManager = drawer.isDrawMultipleLinesSupported();
            float[] points = null;
            // On a drawer that accepts batched lines, line-type plots store each segment as four
            // floats (x1, y1, x2, y2) at slot (i - start) * 4, then draw them all in one drawLines
            // call after the loop.
            if (plotType != 3 && plotType != 4 && useManager)
                points = new float[(end - start + 1) * 4];
            for (int i = start, x = candleSize * start + addX; i < end; i++, x += candleSize) {
                double value = data.getPlotValue(plotIndex, i);
                if (!Double.isNaN(value)) {
                    int y = range.getYbyPrice(value, height);
                    switch (plotType) {
                    case 3: {
                        // histogram bar
                        if (value > 0)
                            drawer.setColor(metrics.getColorGreen());
                        else
                            drawer.setColor(metrics.getColorRed());
                        drawer.drawLine(x, baseY,
                            x, y);
                        drawer.setColor(color);
                        // After the bar, a baseline piece from the previous candle to this one is
                        // drawn in the plot color.
                        drawer.drawLine(x - candleSize, baseY,
                            x, baseY);
                        break;
                    }
                    case 4: {
                        // dot
                        final int size = metrics.getPointRadius();
                        // The dot is a rounded square pointRadius pixels wide, centred by
                        // subtracting half its size. For example, a size of 5 spans x-2 to x+3
                        // with a corner radius of 3.
                        final int size2 = size / 2;
                        drawer.setColor(color);
                        drawer.fillRoundedRect(x - size2, y - size2, x + size - size2,
                            y + size - size2, size - size2);
                        break;
                    }
                    default: {
                        // line segment from the previous value
                        if (!Double.isNaN(startValue)) {
                            int y2 = range.getYbyPrice(startValue, height);
                            if (useManager) {
                                int ind = (i - start) << 2;
                                points[ind] = x - candleSize;
                                points[ind + 1] = y2;
                                points[ind + 2] = x;
                                points[ind + 3] = y;
                                break;
                            }
                            drawer.drawLine(x - candleSize, y2,
                                x, y);
                        }
                        break;
                    }
                    }
                }
                // Updated even when NaN, so a missing value skips the next segment and breaks the
                // line.
                startValue = value;
            }
            if (useManager && points != null) {
                drawer.drawLines(points);
            }
        }
    }

    /**
     * Builds "name(p1,p2)" from the study's parameters, so parameters 14 and 2 give name(14,2). A
     * multi-plot study gets a trailing colon and the axis font color, since its plots are labelled
     * separately. A single-plot study takes its plot's palette color.
     */
    private static Label createStudyNameLabel(ChartStudyData study, ChartMetrics metrics) {
        String txt = study.getName();
        if (study.getParameterCount() > 0)
            txt += "(";
        for (int i = 0; i < study.getParameterCount(); i++) {
            if (i > 0)
                txt += ",";
            txt += study.getParameter(i).getValue();
        }
        if (study.getParameterCount() > 0)
            txt += ")";
        int color;
        if (study.getPlotCount() > 1) {
            txt += ":";
            color = metrics.getColorAxisFont();
        } else {
            IStudyPlotTO plot = study.getPlot(0);
            color = metrics.getPalette().getColorByCode(plot.getColorIndex());
        }
        return new Label(txt, color);
    }

    private static void drawLabel(int x, int y, ChartGraphics drawer, Label it) {
        drawer.setColor(it.color);
        drawer.drawString(x, y, it.text);
    }

    private static void drawLabelList(int x, int y, int gridWidth, ChartGraphics drawer, ArrayList labels) {
        // One underscore width is the gap added at a newline marker, one dot width separates
        // labels, and each wrapped row moves down 1.5 times the digit height.
        final int space = drawer.getStringWidth("_");
        final int dot = drawer.getStringWidth(".");
        final int lineIndent = (int) (drawer.getStringHeight("0") * 1.5);

        for (int startX = x, i = 0; i < labels.size(); i++) {
            Label it = (Label) labels.get(i);
            // A newline marker only widens the gap by one underscore width; it does not start a
            // new row.
            if (it.isNewLine())
                x += space;
            else {
                // A label at the start of a row is always drawn, even if it is wider than
                // gridWidth. Any later label wraps when its right edge would pass gridWidth.
                if (x != startX) {
                    int dx = drawer.getStringWidth(it.text);
                    if (x - startX + dx > gridWidth) {
                        y += lineIndent;
                        x = startX;
                    }
                }
                drawLabel(x, y, drawer, it);
                x += drawer.getStringWidth(it.text) + dot;
            }
        }
    }

    /**
     * Returns {border, half the free width, line width}, where the free width is candleSize - 1 -
     * border. For candleSize 10 that is border 5, free 4 and half 2, giving {5, 2, 1}; size 0
     * gives {0, 0, 1}.
     */
    public static int[] getCandleMetrics(int candleSize) {
        int border = gapFromCandleWidth(candleSize);
        int emptyLine = candleSize - 1 - border;
        int enlarge = emptyLine / 2;
        int lineWidth = 1;
        return new int[]{border, enlarge, lineWidth };
    }

    /**
     * Empty gap between neighbouring candles, taken from a fixed table up to 8 pixels. Wider sizes
     * use 5 when even and 4 when odd, so their free width is always even; sizes below 1 get 0.
     */
    private static int gapFromCandleWidth(int candleSize) {
        switch (candleSize) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 3:
                return 0;
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            case 7:
                return 4;
            case 8:
                return 3;
            default:
                if (candleSize > 8)
                    return candleSize % 2 == 0 ? 5 : 4;
                else
                    return 0;
        }
    }

    /**
     * Walks indexes from firstIndex rounded down to a multiple of gridWidth up to lastIndex
     * (exclusive), in steps of gridWidth, drawing each close against the previous drawn one. For
     * example, firstIndex 7 with step 3 starts at 6, and candle i is centred at candleSize * i +
     * emptyLine + border.
     */
    private static void drawPriceData(int type, DrawChartContext context, ValueRange range,
        ChartGraphics drawer, int colorUp, int colorDown, int color,
        int candleSize, int top, int height, int bottomOffset, int gridWidth) {
        double price;
        int firstIndex = context.firstIndex();
        int lastIndex = context.lastIndex();
        if (firstIndex == lastIndex)
            return;
        int index = (firstIndex / gridWidth) * gridWidth;
        ChartDataSource source = context.dataSource();

        int[] candleMetrics = getCandleMetrics(candleSize);
        int border = candleMetrics[0];
        int emptyLine = candleMetrics[1];

        double lastPrice;
        // At the series start, bars get an infinite previous close that colors the first bar by
        // comparing closes 0 and 1: down when close 0 is higher or there is a single candle, up
        // otherwise. Other types use close 0 only as the starting point and begin drawing at index
        // 1.
        if (index == 0) {
            if (type == TYPE_BAR) {
                int size = source.size();
                lastPrice = Double.POSITIVE_INFINITY;
                if (size > 1 && !(source.getClose(0) > source.getClose(1)))
                    lastPrice = Double.NEGATIVE_INFINITY;
            } else {
                lastPrice = source.getClose(index);
                index += 1;
            }
        } else {
            // Otherwise the close just before index is the previous point, whatever the step.
            lastPrice = source.getClose(index - 1);
        }
        int x2 = (index - 1) * candleSize + emptyLine + border;
        // A NaN previous close puts the previous point at top; no segment is drawn from it.
        int y2 = top + (!Double.isNaN(lastPrice) ? range.getYbyPrice(lastPrice, height) : 0);
        for (int i = index, x = candleSize * index + emptyLine + border; i < lastIndex; i += gridWidth, x += candleSize * gridWidth) {
            price = source.getClose(i);
            // NaN closes are skipped without updating lastPrice, x2 or y2, so the next valid point
            // connects straight to the last valid one.
            if (Double.isNaN(price))
                continue;
            int y = top + range.getYbyPrice(price, height);
            // Compares each close with the previous close; candles recolor below by open against
            // close.
            drawer.setColor(lastPrice <= price ? colorUp : colorDown);
            switch (type) {
                case TYPE_LINE:
                    if (!Double.isNaN(lastPrice))
                        drawer.drawLine(x, y, x2, y2);
                    break;
                case TYPE_CANDLE:
                case TYPE_BAR:
                    double open = source.getOpen(i);
                    double low = source.getLow(i);
                    double high = source.getHigh(i);
                    if (!Double.isNaN(open) && !Double.isNaN(high) && !Double.isNaN(low)) {
                        int openY = top + range.getYbyPrice(open, height);
                        int lowY = top + range.getYbyPrice(low, height);
                        int highY = top + range.getYbyPrice(high, height);
                        // A bar is a high-low stroke, with the open tick on the left and the close
                        // tick on the right, each emptyLine long.
                        if (type == TYPE_BAR) {
                            drawer.drawLine(x, highY, x, lowY);
                            drawer.drawLine(x - emptyLine, openY, x, openY);
                            drawer.drawLine(x, y, x + emptyLine, y);
                        } else {
                            drawer.setColor(open <= price ? colorUp : colorDown);
                            // When emptyLine is 0 (candle sizes 1 and 2) only the wick is drawn.
                            if (emptyLine > 0)
                                drawer.fillRect(x - emptyLine,
                                    y, x + emptyLine, openY);
                            drawer.drawLine(x, highY, x, lowY);
                        }
                    }
                    break;
                case TYPE_AREA:
                    if (!Double.isNaN(lastPrice)) {
                        // Joins the previous and current points and drops to top + height +
                        // bottomOffset, filling the area under each segment.
                        int bottom = top + height + bottomOffset;
                        drawer.fillQuadrangle(x, y, x2, y2,
                            x2, bottom, x, bottom);
                    }
                    break;
            }
            // The drawn point becomes the start of the next segment.
            lastPrice = price;
            x2 = x;
            y2 = y;
        }
     }

    private static int[] getLineIntersection(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        final int denominator = (y1 - y2) * (x4 - x3) - (y3 - y4) * (x2 - x1);
        final int c4 = x1 * y2 - x2 * y1;
        final int c3 = x3 * y4 - x4 * y3;
        int x0 = (c4 * (x3 - x4) - c3 * (x1 - x2))/denominator;
        int y0 = (c4 * (y3 - y4) - c3 * (y1 - y2))/denominator;
        return new int[] {x0, y0};
    }

    /**
     * Shifts the drawer origin by (x, y) for the plot drawing, then shifts it back by the same
     * amount so the caller's coordinates are unchanged.
     */
    public static void drawStudy(DrawChartContext context, ChartGraphics drawer, int x, int y,
        ChartStudyData study, ValueRange range, int height, int lastCandle, ChartMetrics metrics, int candleSize) {
        drawer.translate(x, y);
        for (int aID = 0; aID < study.getCloudCount(); aID++) {
        }

        drawPlotsForAxis(context, study, range, height, drawer, lastCandle, metrics, candleSize);
        drawer.translate(-x, -y);
    }

    public static void drawVolumeWithGradient(DrawChartContext context, ChartGraphics drawer,
                                              ChartMetrics metrics, int x, int y) {
    }

    /**
     * Returns null for a study with no plots. Otherwise it returns one label per plot in that
     * plot's palette color, followed by Label.NEWLINE.
     */
    public static ArrayList getStudyPlotLabels(ChartStudyData study, ChartMetrics metrics) {
        ArrayList labels = new ArrayList(4);
        if (study.getPlotCount() == 0)
            return null;

        for (int i = 0; i < study.getPlotCount(); i++) {
            IStudyPlotTO plot = study.getPlot(i);
            labels.addElement(new Label(plot.getName(),
                    metrics.getPalette().getColorByCode(plot.getColorIndex())));
        }
        labels.addElement(Label.NEWLINE);
        return labels;
    }

}
