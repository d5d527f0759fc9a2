/*
 * Maps prices to vertical pixel positions on a chart's value axis and picks the spacing and
 * starting price of its grid labels. setRange widens the given range by 5% on each side, and both
 * setRange and updateHeight recompute the labels. calculateLabels returns early and leaves the old
 * label values unless max_y exceeds min_y and the height fits at least one label.
 */
package com.fenvetro.dxmarket.client.model.chart;

public class ValueAxis {

    private static final int LABEL_ADJUSTING_UNIT = 100;
    private static final double MARGIN_SIZE = 0.05;
    public static final double BILLIONTHS = 0.000000001;
    public static final double MILLIONTHS = 0.000001;
    public static final double THOUSANDTHS = 0.001;
    public static final int THOUSANDS = 1000;
    public static final int MILLIONS = 1000 * THOUSANDS;
    public static final int BILLIONS = 1000 * MILLIONS;

    protected double max_y, min_y, span;
    protected int height;

    // y-axis stuff
    private int label_height;
    private double label_step;
    private double lowest_label;

    private boolean calculateLabels () {

        if (!scaledProperly())
            return false;

        int num_lines = height / label_height;
        if (num_lines <= 0)
            return false;
        // Thins out tall axes; the compound assignment truncates to int, e.g. 500 px over 20 px
        // labels gives 25 lines, then 15.
        if (num_lines > 20) num_lines *= 0.6;
        else if (num_lines > 12) num_lines *= 0.7;
        else if (num_lines > 5) num_lines *= 0.8;
        label_step = Utils.roundStep(span / num_lines);
        // First multiple of the step strictly above min_y: with step 20 and min_y 95, floor(5.75)
        // is 5, and 5 times 20 gives 100.
        lowest_label = Math.floor((min_y / label_step) + 1) * label_step;

        // Y grows downward, so a label in the bottom tenth of the height is dropped in favour of
        // the next step.
        if (getYbyPrice(lowest_label) > height * 0.9)    // hide marginal one
            lowest_label += getLabelStep();

        return true;
    }

    // Label height in pixels.
    // Used to manage label step
    public int getLabelHeight() {
        return label_height;
    }

    public double getLabelStep() {
        return label_step;
    }

    public double getLowestLabel() {
        return lowest_label;
    }

    double getPriceByY(int y) {
        return min_y + (1 - (double) y / height) * span;
    }

    public int getYbyPrice(double value) {
        // max_y maps to 0 and min_y maps to height; infinities are pinned to the top or bottom
        // edge.
        if (Double.isInfinite(value))
            return value > 0 ? 0 : height;

        if (Double.isNaN(value))
            throw new IllegalArgumentException("Can't calculate Y for NaN price");

        return height - (int) (height * (value - min_y) / span);
    }

    boolean scaledProperly() {
        return max_y > min_y;
    }

    void setLabelHeight(int h) {
        label_height = h;
    }

    // Extends the range by a margin on both sides and recalculates the labels.
    void setRange(double minValue, double maxValue) {
        // Example: 100 to 200 gives a margin of 5, so the axis spans 95 to 205 with a span of 110.
        double margin = (maxValue-minValue) * MARGIN_SIZE;
        span = maxValue - minValue;
        maxValue += margin; minValue -= margin;
        span = maxValue - minValue;
        min_y = minValue;
        max_y = maxValue;
        calculateLabels();
    }

    void updateHeight(int h) {
        height = h;
        if (label_height > 0)
            calculateLabels();
    }
}
