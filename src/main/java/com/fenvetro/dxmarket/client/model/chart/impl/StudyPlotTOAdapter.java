/*
 * Wraps a StudyPlotTO so the chart core reads its name, color, shift and type through
 * IStudyPlotTO; each getter forwards to the wrapped object on every call.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.studies.StudyPlotTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyPlotTO;

/**
 * Shows a study plot transfer object to the chart core.
 */
class StudyPlotTOAdapter implements IStudyPlotTO {
    private final StudyPlotTO plot;

    StudyPlotTOAdapter(StudyPlotTO plot) {
        this.plot = plot;
    }

    @Override
    public int getColorIndex() {
        // The plot's color value is passed on unchanged as the color index.
        return plot.getColor();
    }

    @Override
    public String getName() {
        return plot.getName();
    }

    @Override
    public int getShift() {
        return plot.getShift();
    }

    @Override
    public int getType() {
        return plot.getType();
    }
}
