package com.fenvetro.dxmarket.client.model.chart;

/**
 * A plot of a study: its name, drawing type (2 line, 3 histogram, 4 dots), palette color code and
 * shift in candles.
 */
public interface IStudyPlotTO {

    int getColorIndex();

    String getName();

    int getShift();

    int getType();
}
