/*
 * Supplies chart drawing code with its colors, texts and pixel sizes, reading almost all of them
 * from the app resources once in the constructor and handing them back unchanged through the
 * getters. A Context is needed only at construction. Sizes given in dp are turned into pixels
 * against the display metrics of that moment, so an instance keeps the values of the configuration
 * it was built in. The palette, the volume head color, the value label alignment, and the dp-based
 * widths and point radius are fixed in code rather than looked up by resource id.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import com.fenvetro.dxmarket.client.model.chart.ChartMetrics;
import com.fenvetro.dxmarket.client.model.chart.ChartPalette;
import com.fenvetro.dxmarket.client.model.chart.impl.DefaultRectangleChartPalette;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * Default implementation of {@link ChartMetrics}.
 *
 * @see ChartMetrics
 */
public class DefaultChartMetrics implements ChartMetrics {
    /**
     * Built at field initialisation, before the constructor body runs, and never reassigned
     * afterwards.
     */
    private ChartPalette palette = new DefaultRectangleChartPalette();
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
     * Fields prefixed with p back the portfolio getters; the green ones feed the up colors and the
     * red ones feed the down colors.
     */
    private int pGreenColor;
    private int pRedColor;
    private int pContourColor;
    private int pShadowColor;
    private int pBgGreenColor;
    private int pBgRedColor;
    private int pBgMixColor;
    private int pFontColor;
    /**
     * Dimension resource converted by getDimensionPixelSize, which rounds to a whole pixel count.
     */
    private int pGapPixels;
    /**
     * Radius of chart points in pixels, 7 dp scaled by screen density; the int cast drops the
     * fraction, so at a density of 1.5 the 10.5 result becomes 10.
     */
    private int pointRadius;
    private int colorLast;
    /**
     * Candle width limits in pixels, derived in the constructor from fixed dp values rather than
     * from dimension resources.
     */
    private int defWidth;
    private int minWidth;
    private int maxWidth;
    /**
     * Colors, label text and pixel sizes used by the current rate marker; the sizes come from
     * dimension resources and the text from a string resource.
     */
    private int currentRateBackground;
    private int currentRateFont;
    private String currentRateDescription;
    private int currentRatePadding;
    private int currentRateLineWidth;
    private int currentRateDescriptionOffset;
    private int currentRateValueOffset;

    /**
     * Resolves every resource-backed value once, so the getters below do no lookups and can be
     * called on every draw without touching Resources.
     */
    public DefaultChartMetrics(Context context) {
        colorRed = context.getResources().getColor(R.color.chart_metrics_red);
        colorGreen = context.getResources().getColor(R.color.chart_metrics_green);
        colorNeutral = context.getResources().getColor(R.color.chart_metrics_neutral);
        colorVolumeTop = context.getResources().getColor(R.color.chart_metrics_volume_top);
        colorVolumeBottom = context.getResources().getColor(R.color.chart_metrics_volume_bottom);
        colorAreaFill = context.getResources().getColor(R.color.chart_metrics_area_fill);
        colorBackground = context.getResources().getColor(R.color.chart_metrics_background);
        colorLabelsBackground = context.getResources().getColor(R.color.chart_metrics_labels_background);
        colorAxis = context.getResources().getColor(R.color.chart_metrics_axis);
        colorAxisFont = context.getResources().getColor(R.color.chart_metrics_axis_font);
        colorFrame = context.getResources().getColor(R.color.chart_metrics_frame);
        colorNoChart = context.getResources().getColor(R.color.chart_metrics_no_chart);
        stringNoChart = context.getResources().getString(R.string.no_chart);
        stringLoading = context.getResources().getString(R.string.loading_chart);
        pGreenColor = context.getResources().getColor(R.color.chart_metrics_portfolio_green);
        pRedColor = context.getResources().getColor(R.color.chart_metrics_portfolio_red);
        pContourColor = context.getResources().getColor(R.color.chart_metrics_portfolio_contour);
        pShadowColor = context.getResources().getColor(R.color.chart_metrics_portfolio_shadow);
        pBgGreenColor = context.getResources().getColor(R.color.chart_metrics_portfolio_green_bg);
        pBgRedColor = context.getResources().getColor(R.color.chart_metrics_portfolio_red_bg);
        pBgMixColor = context.getResources().getColor(R.color.chart_metrics_portfolio_mix_bg);
        pFontColor = context.getResources().getColor(R.color.chart_metrics_portfolio_font);
        pGapPixels = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_portfolio_gap);
        // Converted with TypedValue against the current display metrics, rather than through
        // UIUtils as the candle widths are.
        pointRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, context.getResources().getDisplayMetrics());
        colorLast = context.getResources().getColor(R.color.chart_metrics_last);
        defWidth = UIUtils.dipToIntPixels(context, 1f);
        minWidth = UIUtils.dipToIntPixels(context, 1f);
        // At any density the 50 dp upper bound is 50 times the 1 dp lower bound, apart from the
        // integer conversion.
        maxWidth = UIUtils.dipToIntPixels(context, 50f);
        currentRateBackground = context.getResources().getColor(R.color.chart_metrics_current_rate_background);
        currentRateFont = context.getResources().getColor(R.color.chart_metrics_current_rate_font);
        // Read through the Context rather than through getResources, which yields the same string.
        currentRateDescription = context.getString(R.string.chart_metrics_current_rate);
        currentRatePadding = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_padding);
        currentRateLineWidth = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_line_width);
        currentRateDescriptionOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_description_offset);
        currentRateValueOffset = context.getResources().getDimensionPixelSize(R.dimen.chart_metrics_current_rate_value_offset);
    }

    @Override
    public int getColorAreaFill() {
        return colorAreaFill;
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
    public int getColorBackground() {
        return colorBackground;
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
    public int getColorFrame() {
        return colorFrame;
    }

    @Override
    public int getColorGreen() {
        return colorGreen;
    }

    @Override
    public int getColorLabelsBackground() {
        return colorLabelsBackground;
    }

    @Override
    public int getColorLast() {
        return colorLast;
    }

    @Override
    public int getColorNeutral() {
        return colorNeutral;
    }

    @Override
    public int getColorNoChart() {
        return colorNoChart;
    }

    @Override
    public int getColorRed() {
        return colorRed;
    }

    @Override
    public int getColorVolumeBottom() {
        return colorVolumeBottom;
    }

    /**
     * Not taken from resources: this is always opaque white, whatever the colors file defines.
     */
    @Override
    public int getColorVolumeHead() {
        return Color.WHITE;
    }

    @Override
    public int getColorVolumeTop() {
        return colorVolumeTop;
    }

    @Override
    public String getCurrentRateDescription() {
        return currentRateDescription;
    }

    @Override
    public int getCurrentRateDescriptionOffset() {
        return currentRateDescriptionOffset;
    }

    @Override
    public int getCurrentRateLineWidth() {
        return currentRateLineWidth;
    }

    @Override
    public int getCurrentRatePadding() {
        return currentRatePadding;
    }

    @Override
    public int getCurrentRateValueOffset() {
        return currentRateValueOffset;
    }

    /**
     * Same pixel value as getMinimumCandleWidth, since both are derived from 1 dp.
     */
    @Override
    public int getDefaultCandleWidth() {
        return defWidth;
    }

    @Override
    public int getMaximumCandleWidth() {
        return maxWidth;
    }

    @Override
    public int getMinimumCandleWidth() {
        return minWidth;
    }

    /**
     * Returns the one palette created for this instance, so any state it holds is shared by every
     * caller of these metrics.
     */
    @Override
    public ChartPalette getPalette() {
        return palette;
    }

    @Override
    public int getPointRadius() {
        return pointRadius;
    }

    /**
     * Down maps to the red background resource, up maps to the green one, and mix has its own
     * resource.
     */
    @Override
    public int getPortfolioBubbleBackgroundDownColor() {
        return pBgRedColor;
    }

    @Override
    public int getPortfolioBubbleBackgroundMixColor() {
        return pBgMixColor;
    }

    @Override
    public int getPortfolioBubbleBackgroundUpColor() {
        return pBgGreenColor;
    }

    @Override
    public int getPortfolioBubbleContourColor() {
        return pContourColor;
    }

    /**
     * Already in pixels, so callers must not scale it by density again.
     */
    @Override
    public int getPortfolioBubbleGapPixels() {
        return pGapPixels;
    }

    @Override
    public int getPortfolioBubbleShadowColor() {
        return pShadowColor;
    }

    /**
     * Direction colors follow the same mapping: down is the portfolio red and up is the portfolio
     * green.
     */
    @Override
    public int getPortfolioDirectionDownColor() {
        return pRedColor;
    }

    @Override
    public int getPortfolioDirectionUpColor() {
        return pGreenColor;
    }

    @Override
    public int getPortfolioFontColor() {
        return pFontColor;
    }

    /**
     * Both texts are resolved in the locale in force at construction and do not follow a later
     * locale change on this instance.
     */
    @Override
    public String getStringLoading() {
        return stringLoading;
    }

    @Override
    public String getStringNoChart() {
        return stringNoChart;
    }

    /**
     * Fixed at 2 for every instance, with no resource behind it.
     */
    @Override
    public int getValueLabelsVerticalAlignment() {
        return 2;
    }

}
