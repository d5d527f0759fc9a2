/*
 * Adapter that reports a count of one and returns the same color for any index it is given.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

/**
 * One color for a {@link MultiColorView}.
 */
public class SingleColorAdapter implements MultiColorViewAdapter {

    private final int color;

    public SingleColorAdapter(int color) {
        this.color = color;
    }

    @Override
    public int getColor(int i) {
        return color;
    }

    @Override
    public int getColorsCount() {
        return 1;
    }
}
