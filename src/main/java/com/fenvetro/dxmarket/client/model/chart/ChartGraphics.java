/*
 * Pixel drawing surface the chart renders through: callers pick a color or a gradient, then draw
 * or fill shapes and text in integer pixel coordinates. TimeAxis, for instance, sets one color and
 * then draws each label string and a grid line at that label's x.
 */
package com.fenvetro.dxmarket.client.model.chart;

/**
 * Drawing surface of the chart: colors, lines, shapes and text in pixels, with a movable origin.
 */
public interface ChartGraphics {

    void drawDashedLine(int x1, int y1, int x2, int y2);

    void drawLine(int x1, int y1, int x2, int y2);

    void drawLines(float[] xyCoordinates);

    void drawRect(int left, int top, int right, int bottom);

    void drawRoundedRect(int left, int top, int right, int bottom, int radius);

    /**
     * TimeAxis passes the label's center x less half of getStringWidth as xc, and 0 as yc for the
     * label's top.
     */
    void drawString(int xc, int yc, String text);

    void endDraw();

    void fillGradientRect(int left, int top, int right, int bottom);

    void fillGradientRoundedRect(int left, int top, int right, int bottom, int radius);

    void fillQuadrangle(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4);

    void fillRect(int left, int top, int right, int bottom);

    void fillRoundedRect(int left, int top, int right, int bottom, int radius);

    void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3);

    int getHeight();

    int getStringHeight(String text);

    /**
     * Used to center text, so it must be in the same pixel units as the draw coordinates.
     */
    int getStringWidth(String text);

    int getWidth();

    void horizontalMixedRoundedRect(int type, int left, int top, int right, int bottom, int radius);

    boolean isDrawMultipleLinesSupported();

    void reversedRoundedRect(int type, int left, int top, int right, int bottom, int radius);

    /**
     * Applies to the draws that follow; TimeAxis sets it once before its loop over the labels.
     */
    void setColor(int color);

    void setGradient(int color1, int color2);

    void startDraw();

    void translate(int x, int y);
}
