/*
 * Holds a min-max price range with its span, converts prices to and from pixel rows for a given
 * height, and produces the lowest label and the label step for grid lines. Bounds start as
 * infinities, so scaledProperly is false until setRange is called. adjustBounds can fix a label
 * step and snap the bounds to it; calculateLabels then reuses that step starting at minValue, and
 * setRange clears it again by restoring NaN.
 */
package com.fenvetro.dxmarket.client.model.chart;

import com.fenvetro.mobtr.api.Decimal;

public class ValueRange {

    protected double maxValue = Double.POSITIVE_INFINITY;
    protected double minValue = Double.NEGATIVE_INFINITY;
    protected double span;

    /**
     * NaN means adjustBounds has not fixed a step.
     */
    protected double labelStep = Double.NaN;

    public void adjustBounds(int height, double labelHeight) {

        // Leaves everything unchanged when not even one label fits.
        int num_lines = (int) (height / labelHeight);
        if (num_lines == 0)
            return;
        labelStep = Utils.roundStep(span / num_lines);
        // Snaps outward to multiples of the step: a range of 1030 to 2030 over 10 lines gives step
        // 100, bounds 1000 to 2100 and span 1100.
        maxValue = Math.ceil(maxValue / labelStep) * labelStep;
        minValue = Math.floor(minValue / labelStep) * labelStep;
        span = maxValue - minValue;
    }

    public RangeLabelsContext calculateLabels(int height, int labelHeight, int chartDigits) {

        if (!scaledProperly())
            return null;

        if (!Double.isNaN(labelStep))
            return new RangeLabelsContext(minValue, labelStep);

        int num_lines = height / labelHeight;
        if (num_lines == 0)
            return null;
        else if (num_lines > 20) num_lines *= 0.6;
        else if (num_lines > 12) num_lines *= 0.7;
        else if (num_lines > 5) num_lines *= 0.8;
        double labStep = Utils.roundStep(span / num_lines);
        // Integer.MAX_VALUE means no digit limit. Otherwise the step is re-encoded with
        // Decimal.compose at chartDigits, and its double value is adopted when its text is shorter
        // than the raw double's text; a zero there becomes 10^-chartDigits.
        if (chartDigits != Integer.MAX_VALUE) {
            int i = Decimal.compose(labStep, chartDigits, chartDigits);
            if (Decimal.toString(i).length() < String.valueOf(labStep).length()) {
                labStep = Decimal.toDouble(i);
                if (labStep == 0) {
                    labStep = Math.pow(10, -chartDigits);
                }
            }
        }
        // Same first-label rule as the value axis: the first step multiple above minValue, moved
        // up one step if it lands in the bottom tenth of the height.
        double lowestLabel = Math.floor((minValue / labStep) + 1) * labStep;
        if (getYbyPrice(lowestLabel, height) > height * 0.9) {   // hide marginal one
            lowestLabel += labStep;
        }
        return new RangeLabelsContext(lowestLabel, labStep);
    }

    /**
     * labelStep takes no part in equality or in the hash.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ValueRange that = (ValueRange) o;

        if (Double.compare(that.maxValue, maxValue) != 0) return false;
        if (Double.compare(that.minValue, minValue) != 0) return false;
        if (Double.compare(that.span, span) != 0) return false;

        return true;
    }

    public double getPriceByY(int y, int height) {
        return minValue + (1 - (double) y / height) * span;
    }

    public int getYbyPrice(double value, int height) {
        if (Double.isInfinite(value))
            return value > 0 ? 0 : height;

        if (Double.isNaN(value))
            throw new IllegalArgumentException("Can't calculate Y for NaN price");

        return height - (int) (height * (value - minValue) / span);
    }

    @Override
    public int hashCode() {
        long temp;
        // 0.0 and -0.0 both hash to 0 here.
        temp = maxValue != 0.0 ? Double.doubleToLongBits(maxValue) : 0L;
        int result = (int) (temp ^ (temp >>> 32));
        temp = minValue != 0.0 ? Double.doubleToLongBits(minValue) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        temp = span != 0.0 ? Double.doubleToLongBits(span) : 0L;
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    boolean isValueInside(double value) {
        // Bounds are inclusive; NaN values and unset ranges are never inside.
        return !Double.isNaN(value) && scaledProperly() && value <= maxValue && value >= minValue;
    }

    // Returns true if the range is set properly
    public boolean scaledProperly() {
        return minValue != Double.NEGATIVE_INFINITY && maxValue != Double.POSITIVE_INFINITY && maxValue > minValue;
    }

    public void setRange(double minValue, double maxValue) {
        this.span = maxValue - minValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.labelStep = Double.NaN;
    }
}
