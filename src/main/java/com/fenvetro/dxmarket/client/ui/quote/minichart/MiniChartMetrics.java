/*
 * Supplies the mini chart's colours, strings and pixel sizes through ChartMetrics. Every
 * resource-backed value is read once in the constructor from the given Context and then returned
 * unchanged. The remaining getters return fixed constants, and each instance owns one
 * DefaultRectangleChartPalette.
 */
package com.fenvetro.dxmarket.client.ui.quote.minichart;

import android.content.Context;

import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.ChartPalette;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.fenvetro.dxmarket.library.R;

public class MiniChartMetrics implements ChartMetrics {
    /**
     * Colours read from the mini_chart_metrics resources; most other colours come from the shared
     * chart_metrics resources.
     */
    private int colorRed;
    private int colorGreen;
    private int colorNeutral;

    private int colorVolumeTop;
    private int colorVolumeBottom;

    private int colorAreaFill;
    private int colorBackground;
    private int colorLabelsBackground;
    private int colorAxis;
    private int colorAxisFont;
    private int colorFrame;

    private int colorNoChart;
    private String stringNoChart;
    private String stringLoading;

    /**
     * Current-rate label settings; the padding, line width and offsets hold pixel sizes, not
     * dimension ids.
     */
    private int currentRateBackground;
    private int currentRateFont;
    private String currentRateDescription;
    private int currentRatePadding;
    private int currentRateLineWidth;

    private int currentRateDescriptionOffset;
    private int currentRateValueOffset;

    /**
     * Created once per instance, so every getPalette call on this object returns the same palette.
     */
    private ChartPalette palette = new DefaultRectangleChartPalette();

    /**
     * Context is used only here; values are fixed at construction and do not follow later resource
     * or configuration changes.
     */
    public MiniChartMetrics(Context context) {
        colorRed = context.getResources().getColor(R.color.mini_chart_metrics_red);
        colorGreen = context.getResources().getColor(R.color.mini_chart_metrics_green);
        colorNeutral = context.getResources().getColor(R.color.mini_chart_metrics_neutral);

        colorVolumeTop = context.getResources().getColor(R.color.chart_metrics_volume_top);
        colorVolumeBottom = context.getResources().getColor(R.color.chart_metrics_volume_bottom);

        colorAreaFill = context.getResources().getColor(R.color.chart_metrics_area_fill);
        colorBackground = context.getResources().getColor(R.color.mini_chart_background);
        colorLabelsBackground = context.getResources().getColor(R.color.chart_metrics_labels_background);
        colorAxis = context.getResources().getColor(R.color.chart_metrics_axis);
        colorAxisFont = context.getResources().getColor(R.color.chart_metrics_axis_font);
        colorFrame = context.getResources().getColor(R.color.chart_metrics_frame);

        colorNoChart = context.getResources().getColor(R.color.chart_metrics_no_chart);
        stringNoChart = context.getResources().getString(R.string.no_chart);
        stringLoading = context.getResources().getString(R.string.loading_chart);

        currentRateBackground = context.getResources().getColor(R.color.chart_metrics_current_rate_background);
        currentRateFont = context.getResources().getColor(R.color.chart_metrics_current_rate_font);
        currentRateDescription = context.getString(R.string.chart_metrics_current_rate);
        // getDimensionPixelSize turns each dimension into a whole pixel count for the current
        // display density.
        currentRatePadding = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_padding);
        currentRateLineWidth = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_line_width);
        currentRateDescriptionOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_description_offset);
        currentRateValueOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_value_offset);
    }

    @Override
    public int getValueLabelsVerticalAlignment() {
        // A fixed value, not read from resources.
        return 2;
    }

    @Override
    public int getColorRed() {
        return colorRed;
    }

    @Override
    public int getColorGreen() {
        return colorGreen;
    }

    @Override
    public int getColorNeutral() {
        return colorNeutral;
    }

    @Override
    public int getColorVolumeTop() {
        return colorVolumeTop;
    }

    @Override
    public int getColorVolumeHead() {
        // Fixed value, not backed by a resource like the other volume colours.
        return -1;
    }

    @Override
    public int getColorVolumeBottom() {
        return colorVolumeBottom;
    }

    @Override
    public int getColorAreaFill() {
        return colorAreaFill;
    }

    @Override
    public int getColorBackground() {
        return colorBackground;
    }

    @Override
    public int getColorLabelsBackground() {
        return colorLabelsBackground;
    }

    @Override
    public int getColorAxis() {
        return colorAxis;
    }

    @Override
    public int getColorAxisFont() {
        return colorAxisFont;
    }

    @Override
    public int getColorFrame() {
        return colorFrame;
    }

    @Override
    public int getColorNoChart() {
        return colorNoChart;
    }

    @Override
    public String getStringNoChart() {
        return stringNoChart;
    }

    @Override
    public String getStringLoading() {
        return stringLoading;
    }

    /**
     * The candle widths are all fixed at 0.
     */
    @Override
    public int getMinimumCandleWidth() {
        return 0;
    }

    @Override
    public int getDefaultCandleWidth() {
        return 0;
    }

    @Override
    public int getMaximumCandleWidth() {
        return 0;
    }

    /**
     * Point radius is fixed at 0.
     */
    @Override
    public int getPointRadius() {
        return 0;
    }

    @Override
    public int getColorCurrentRateBackground() {
        return currentRateBackground;
    }

    @Override
    public int getColorCurrentRateFont() {
        return currentRateFont;
    }

    @Override
    public String getCurrentRateDescription() {
        return currentRateDescription;
    }

    @Override
    public int getCurrentRatePadding() {
        return currentRatePadding;
    }

    @Override
    public int getCurrentRateLineWidth() {
        return currentRateLineWidth;
    }

    @Override
    public int getCurrentRateDescriptionOffset() {
        return currentRateDescriptionOffset;
    }

    @Override
    public int getCurrentRateValueOffset() {
        return currentRateValueOffset;
    }

    /**
     * Fixed at 0, not backed by a resource.
     */
    @Override
    public int getColorLast() {
        return 0;
    }

    @Override
    public ChartPalette getPalette() {
        return palette;
    }

    /**
     * Every portfolio bubble value from here to the end is a fixed 0.
     */
    @Override
    public int getPortfolioBubbleGapPixels() {
        return 0;
    }

    @Override
    public int getPortfolioBubbleContourColor() {
        return 0;
    }

    @Override
    public int getPortfolioBubbleBackgroundUpColor() {
        return 0;
    }

    @Override
    public int getPortfolioBubbleBackgroundDownColor() {
        return 0;
    }

    @Override
    public int getPortfolioBubbleBackgroundMixColor() {
        return 0;
    }

    @Override
    public int getPortfolioFontColor() {
        return 0;
    }

    @Override
    public int getPortfolioDirectionUpColor() {
        return 0;
    }

    @Override
    public int getPortfolioDirectionDownColor() {
        return 0;
    }

    @Override
    public int getPortfolioBubbleShadowColor() {
        return 0;
    }
}
