package com.fenvetro.dxmarket.client.model.chart;

/**
 * Where the value labels of a range go: the lowest label and the step between labels.
 */
public class RangeLabelsContext {
    private final double lowestLabel;
    private final double labelStep;

    public RangeLabelsContext(double lowestLabel, double labelStep) {
        this.lowestLabel = lowestLabel;
        this.labelStep = labelStep;
    }

    public double getLabelStep() {
        return labelStep;
    }

    public double getLowestLabel() {
        return lowestLabel;
    }
}
