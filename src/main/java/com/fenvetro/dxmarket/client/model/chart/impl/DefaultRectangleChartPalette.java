/*
 * Maps color codes to integer color values stored in a 5-wide, 8-tall table of 40 entries. Codes
 * of 1000 and above index the table directly after subtracting 1000. Codes below 1000 are first
 * translated to table codes through a nine-entry mapping.
 */
package com.fenvetro.dxmarket.client.model.chart.impl;

import com.fenvetro.dxmarket.client.model.chart.ChartPalette;

public class DefaultRectangleChartPalette implements ChartPalette {

    private static final int CUSTOM_PALETTE_WIDTH = 5;
    private static final int CUSTOM_PALETTE_HEIGHT = 8;

    /**
     * Offset that separates direct table codes (1000 and up) from mapped codes (below 1000).
     */
    private static final int CUSTOM_PALLETE_INDEX_SHIFT = 1000;

    private static final int[] CUSTOM_PALETTE = new int[] {
            -3790037, -1491137, -33925, -19276, -65536,
            -2983915, -1405914, -19357, -13937, -31744,
            -3030501, -925659, -2951, -1341, -5632,
            -8545998, -6111150, -3940994, -1835113, -5905920,
            -15099721, -13124645, -9052682, -6361857, -15811095,
            -12419640, -10314781, -8737041, -6173697, -16751134,
            -7317308, -5278746, -3567617, -2444545, -7003137,
            -9013642, -5921371, -2763307, -1, -9145228
    };

    /**
     * Maps codes 0 to 8 to table positions; for example, code 0 maps to position 34, which is code
     * 1034. Codes from 9 to 999 and negative codes fall outside this array and throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] DEFAULT_PALETTE_MAPPING = new int[] {34, 24, 9, 29, 39, 2, 14, 4, 19};

    private int getColorForCustom(int colorIndex) {
        return CUSTOM_PALETTE[colorIndex - CUSTOM_PALLETE_INDEX_SHIFT];
    }

    public int composeColorIndex(int heightIndex, int widthIndex) {
        // Row-major code: for example, row 2 and column 3 give 1000 + 5 × 2 + 3 = 1013, which is
        // table entry 13.
        return CUSTOM_PALLETE_INDEX_SHIFT + width() * heightIndex + widthIndex;
    }

    public int getColorByCode(int colorIndex) {
        if (colorIndex >= CUSTOM_PALLETE_INDEX_SHIFT)
            return getColorForCustom(colorIndex);
        else
            return getColorForCustom(normalizeIndex(colorIndex));
    }

    public int normalizeIndex(int colorIndex) {
        if (colorIndex < CUSTOM_PALLETE_INDEX_SHIFT)
            colorIndex = DEFAULT_PALETTE_MAPPING[colorIndex] + CUSTOM_PALLETE_INDEX_SHIFT;
        return colorIndex;
    }

    public int height() {
        return CUSTOM_PALETTE_HEIGHT;
    }

    public int width() {
        return CUSTOM_PALETTE_WIDTH;
    }
}
