/*
 * Feeds a MultiColorView one band per plot of a study, looking up each plot's color code in the
 * chart palette. The view draws at most four of these bands.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartPalette;

public class StudyMultiColorViewAdapter implements MultiColorViewAdapter {

    private final StudyTO study;
    private final ChartPalette palette;

    public StudyMultiColorViewAdapter(StudyTO study, ChartPalette palette) {
        this.study = study;
        this.palette = palette;
    }

    @Override
    public int getColor(int i) {
        // Here i is the plot index, from 0 to getPlotsCount()-1.
        return palette.getColorByCode(study.getPlot(i).getColor());
    }

    @Override
    public int getColorsCount() {
        return study.getPlotsCount();
    }

}
