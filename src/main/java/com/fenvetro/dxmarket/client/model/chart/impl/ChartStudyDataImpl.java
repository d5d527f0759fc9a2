/*
 * Adapts a study transfer object and its computed values to the ChartStudyData interface. Names,
 * counts and flags are delegated to the study, parameters and plots are wrapped in new adapter
 * objects on each call, and plot values are read from a list holding one entry per plot. Cloud and
 * category lookups return null, and plot width and scale are fixed at 1.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.api.ChartTO;
import com.fenvetro.dxmarket.api.studies.StudyTO;
import com.fenvetro.dxmarket.client.model.chart.ChartStudyData;
import com.fenvetro.dxmarket.client.model.chart.IStudyCloudTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyParameterTO;
import com.fenvetro.dxmarket.client.model.chart.IStudyPlotTO;
import com.fenvetro.mobtr.api.IntListTO;
import com.fenvetro.mobtr.api.ListTO;

public class ChartStudyDataImpl implements ChartStudyData {

    private StudyTO study;
    private ChartTO charTO;
    /**
     * Holds one element per plot, and each element is read as an IntListTO of values.
     */
    private ListTO studiesValues;

    public ChartStudyDataImpl(ChartTO charTO, StudyTO study, ListTO studiesValues) {
        this.study = study;
        this.charTO = charTO;
        this.studiesValues = studiesValues;
    }

    public int getCloudCount() {
        return study.getCloudsCount();
    }

    public ListTO getCategory() {
        return null;
    }

    public IStudyCloudTO getCloud(int cloudIndex) {
        return null;
    }

    public String getName() {
        return study.getName();
    }

    public IStudyParameterTO getParameter(int parameterIndex) {
        // Each call creates a new adapter, so repeated calls do not return the same instance.
        return new StudyParameterTOAdapter(study.getParameter(parameterIndex));
    }

    public int getParameterCount() {
        return study.getParametersCount();
    }

    public IStudyPlotTO getPlot(int plotIndex) {
        return new StudyPlotTOAdapter(study.getPlot(plotIndex));
    }

    public int getPlotCount() {
        return study.getPlotsCount();
    }

    public int getPlotWidth() {
        return 1;
    }

    public double getPlotValue(int plotIndex, int valueIndex) {
        // plotIndex selects the plot's list and valueIndex selects the value within it; an element
        // that is not an IntListTO throws ClassCastException.
        return ((IntListTO) studiesValues.get(plotIndex)).getDouble(valueIndex);
    }

    public int getStudyScale() {
        return 1;
    }

    public boolean isEmpty() {
        return study.isEmpty();
    }

    public boolean isOverlaying() {
        return study.isOverlaying();
    }
}
