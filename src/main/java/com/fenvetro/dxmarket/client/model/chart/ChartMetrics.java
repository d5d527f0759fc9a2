/*
 * Gives the colors, pixel sizes and texts that chart drawing reads. Each color is an int of the
 * kind ChartGraphics.setColor and setGradient take, and TimeAxis draws in the color it is given.
 */
package com.fenvetro.dxmarket.client.model.chart;

/**
 * Colors, sizes and texts a chart is drawn with.
 */
public interface ChartMetrics {

    int getColorAreaFill();

    int getColorAxis();

    int getColorAxisFont();

    int getColorBackground();

    int getColorCurrentRateBackground();

    int getColorCurrentRateFont();

    int getColorFrame();

    int getColorGreen();

    int getColorLabelsBackground();

    int getColorLast();

    int getColorNeutral();

    int getColorNoChart();

    int getColorRed();

    int getColorVolumeBottom();

    int getColorVolumeHead();

    int getColorVolumeTop();

    String getCurrentRateDescription();

    int getCurrentRateDescriptionOffset();

    int getCurrentRateLineWidth();

    int getCurrentRatePadding();

    int getCurrentRateValueOffset();

    /**
     * Candle widths in pixels; TimeAxis puts candle i's label at i * width + width / 2, so with a
     * width of 8, candle 3 is labelled at x 28.
     */
    int getDefaultCandleWidth();

    int getMaximumCandleWidth();

    int getMinimumCandleWidth();

    /**
     * The palette that the color code of each study plot (IStudyPlotTO.getColorIndex) is looked up
     * in.
     */
    ChartPalette getPalette();

    int getPointRadius();

    int getPortfolioBubbleBackgroundDownColor();

    int getPortfolioBubbleBackgroundMixColor();

    int getPortfolioBubbleBackgroundUpColor();

    int getPortfolioBubbleContourColor();

    int getPortfolioBubbleGapPixels();

    int getPortfolioBubbleShadowColor();

    int getPortfolioDirectionDownColor();

    int getPortfolioDirectionUpColor();

    int getPortfolioFontColor();

    /**
     * Texts shown in place of a chart: while its data loads, and when there is none.
     */
    String getStringLoading();

    String getStringNoChart();

    int getValueLabelsVerticalAlignment();
}
