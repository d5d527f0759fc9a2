package com.fenvetro.dxmarket.client.ui.misc.color;

/**
 * Colors shown by a {@link MultiColorView}, one band each.
 */
public interface MultiColorViewAdapter {

    int getColor(int i);

    int getColorsCount();
}
