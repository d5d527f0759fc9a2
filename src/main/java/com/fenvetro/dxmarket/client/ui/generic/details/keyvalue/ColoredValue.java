package com.fenvetro.dxmarket.client.ui.generic.details.keyvalue;

/**
 * Value text with the color it is shown in.
 */
public class ColoredValue {

    private final CharSequence text;
    private final int color;

    public ColoredValue(CharSequence text, int color) {
        this.text = text;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public CharSequence getText() {
        return text;
    }
}
