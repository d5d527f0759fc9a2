package com.fenvetro.dxmarket.client.model.chart;

/**
 * A colored piece of text in the chart legend. NEWLINE marks the end of a study's plot labels.
 */
class Label {
    static final Label NEWLINE = new Label(null, 0);

    final String text;
    final int color;

    Label(String text, int color) {
        this.text = text;
        this.color = color;
    }

    boolean isNewLine() {
        return this == NEWLINE;
    }
}
