package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.api.ListTO;

/**
 * One study (indicator) of a chart: its name, parameters, plots and the plot values per candle.
 */
public interface ChartStudyData {

    ListTO getCategory();

    IStudyCloudTO getCloud(int cloudIndex);

    int getCloudCount();

    String getName();

    IStudyParameterTO getParameter(int parameterIndex);

    int getParameterCount();

    IStudyPlotTO getPlot(int plotIndex);

    int getPlotCount();

    double getPlotValue(int plotIndex, int valueIndex);

    int getPlotWidth();

    int getStudyScale();

    boolean isEmpty();

    boolean isOverlaying();
}
