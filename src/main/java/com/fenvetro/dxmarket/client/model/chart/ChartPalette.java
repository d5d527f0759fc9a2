package com.fenvetro.dxmarket.client.model.chart;

/**
 * Colors of study plots, addressed by color code.
 */
public interface ChartPalette {

    int composeColorIndex(int heightIndex, int widthIndex);

    int getColorByCode(int colorIndex);

    int height();

    int normalizeIndex(int colorIndex);

    int width();
}
