/*
 * Adapts the ChartGraphics drawing calls to an Android Canvas. startDraw(Canvas,int,int) must come
 * first, because it stores the canvas and size that every draw call uses; the no-argument
 * startDraw always throws. Five Paints share one color, set through setColor. Line, fill, dashed
 * and text calls each pick their own Paint, while gradient calls use a shader built by setGradient
 * or, for type 3 corner shapes, by preparePaintByType. One Path, Rect and RectF are reused across
 * calls, so calls on one instance must not overlap.
 */
package com.fenvetro.dxmarket.client.ui.quote.details;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.fenvetro.dxmarket.client.model.chart.ChartGraphics;
import com.fenvetro.dxmarket.client.util.UIUtils;

public class ChartCanvasWrapper implements ChartGraphics {

    /**
     * These are scratch rectangles reused by the rect methods; getStringHeight also overwrites
     * tmpRect.
     */
    private Rect tmpRect = new Rect();
    private RectF tmpRectF = new RectF();
    protected Canvas c;
    private int width;
    private int height;
    /**
     * This is the bottom of the vertical gradient. It is read only when setGradient runs, so it
     * must be set before that call.
     */
    private int linearGradientHeight;
    /**
     * Reused by fillQuadrangle and drawRoundedRectImpl, each of which rewinds it first;
     * drawDashedLine and fillTriangle build their own Path.
     */
    private final Path path = new Path();
    private Paint linePaint;
    private Paint dashedLinePaint;
    private Paint textPaint;
    private Paint fillPaint;
    private Paint gradientPaint;

    /**
     * Starts at 0, which is fully transparent in ARGB, until setColor supplies another value.
     */
    private int color;
    private int gradColor1;
    private int gradColor2;

    public ChartCanvasWrapper(float lineWidth) {
        this(lineWidth, "sans-serif");
    }

    public ChartCanvasWrapper(float lineWidth, String fontFamily) {
        linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        dashedLinePaint = new Paint();
        dashedLinePaint.setAntiAlias(true);
        dashedLinePaint.setStyle(Paint.Style.STROKE);
        dashedLinePaint.setStrokeWidth(lineWidth);
        dashedLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(0);
        textPaint.setTypeface(Typeface.create(fontFamily, Typeface.NORMAL));

        fillPaint = new Paint();
        fillPaint.setStrokeWidth(lineWidth);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        gradientPaint.setDither(true);

        // Called directly because setColor would skip 0, which equals the field's initial value;
        // this gives all four colored Paints the same starting color.
        doChangeColor(color);
    }

    public void startDraw(Canvas canvas, int width, int height) {
        this.c = canvas;
        this.width = width;
        this.height = height;
    }

    @Override
    public void startDraw() {
        // Without a Canvas the draw methods have nothing to draw on, so this entry point is
        // refused.
        throw new IllegalStateException("Context should be properly initialized with startDraw(Canvas,int,int)");
    }

    @Override
    public void endDraw() {
    }

    @Override
    public boolean isDrawMultipleLinesSupported() {
        return true;
    }

    @Override
    public void drawDashedLine(int x1, int y1, int x2, int y2) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        c.drawPath(path, dashedLinePaint);
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        c.drawLine(x1, y1, x2, y2, linePaint);
    }

    /**
     * Canvas.drawLines reads four floats per segment, so {0,0,10,0, 10,0,10,10} draws two segments
     * with linePaint.
     */
    @Override
    public void drawLines(float[] xyCoordinates) {
        c.drawLines(xyCoordinates, linePaint);
    }

    @Override
    public void drawRect(int left, int top, int right, int bottom) {
        c.drawRect(UIUtils.updateRect(tmpRect, left, top, right, bottom), linePaint);
    }

    @Override
    public void drawRoundedRect(int left, int top, int right, int bottom, int radius) {
        c.drawRoundRect(UIUtils.updateRect(tmpRectF, left, top, right, bottom), radius, radius, linePaint);
    }

    @Override
    public void drawString(int xc, int yc, String text) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        c.drawText(text, xc - fm.leading, yc - fm.top, textPaint);
    }

    @Override
    public void fillGradientRect(int left, int top, int right, int bottom) {
        // Uses whichever shader gradientPaint holds last: the vertical one from setGradient, or a
        // horizontal one left by a type 3 corner call.
        c.drawRect(UIUtils.updateRect(tmpRect, left, top, right, bottom), gradientPaint);
    }

    @Override
    public void fillGradientRoundedRect(int left, int top, int right, int bottom, int radius) {
        c.drawRoundRect(UIUtils.updateRect(tmpRectF, left, top, right, bottom), radius, radius, gradientPaint);
    }


    @Override
    public void fillQuadrangle(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4) {
        path.rewind();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x4, y4);
        path.close();
        c.drawPath(path, fillPaint);
    }

    @Override
    public void fillRect(int left, int top, int right, int bottom) {
        c.drawRect(UIUtils.updateRect(tmpRect, left, top, right, bottom), fillPaint);
    }

    @Override
    public void fillRoundedRect(int left, int top, int right, int bottom, int radius) {
        c.drawRoundRect(UIUtils.updateRect(tmpRectF, left, top, right, bottom), radius, radius, fillPaint);
    }

    @Override
    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.lineTo(x1, y1);
        c.drawPath(path, fillPaint);
    }

    @Override
    public int getHeight() {
        return height;
    }

    public float getLineWidth() {
        return linePaint.getStrokeWidth();
    }

    @Override
    public int getStringHeight(String text) {
        // Measures the glyphs' tight bounds, so the result depends on the text; descenders add
        // height.
        textPaint.getTextBounds(text, 0, text.length(), tmpRect);
        return tmpRect.height();
    }

    @Override
    public int getStringWidth(String text) {
        // The width is truncated, so 37.8 becomes 37.
        return (int)textPaint.measureText(text);
    }

    public float getTextSize() {
        return textPaint.getTextSize();
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * The left two corners get concave notches and the right two get ordinary convex rounding.
     */
    @Override
    public void horizontalMixedRoundedRect(int type, int left, int top, int right, int bottom, int radius) {
        Paint tmpPaint = preparePaintByType(type, left, top, right);
        drawRoundedRectImpl(tmpPaint, left, top, right, bottom, radius, true, true, false, false);
    }

    /**
     * All four corners get concave notches of the given radius.
     */
    @Override
    public void reversedRoundedRect(int type, int left, int top, int right, int bottom, int radius) {
        Paint tmpPaint = preparePaintByType(type, left, top, right);
        drawRoundedRectImpl(tmpPaint, left, top, right, bottom, radius, true, true, true, true);
    }

    @Override
    public void setColor(int color) {
        if (this.color != color) {
            doChangeColor(color);
        }
    }

    private void doChangeColor(int color) {
        this.color = color;
        linePaint.setColor(color);
        fillPaint.setColor(color);
        textPaint.setColor(color);
        dashedLinePaint.setColor(color);
    }

    @Override
    public void setGradient(int color1, int color2) {
        this.gradColor1 = color1;
        this.gradColor2 = color2;
        updateLinearGradient();
    }

    /**
     * Changes only linePaint; the dashed and fill strokes keep the width set in the constructor.
     */
    public void setLineWidth(float lineWidth) {
        linePaint.setStrokeWidth(lineWidth);
    }

    public void setLinearGradientHeight(int gradientHeight) {
        this.linearGradientHeight = gradientHeight;
    }

    /**
     * Also changes what getStringWidth and getStringHeight report.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(size);
    }

    /**
     * Canvas translation accumulates and endDraw does not undo it, so a caller wanting the
     * original origin has to translate back.
     */
    @Override
    public void translate(int x, int y) {
        c.translate(x, y);
    }

    /**
     * Traces the outline counterclockwise on screen, starting just right of the top-left corner:
     * top-left, bottom-left, bottom-right, then top-right, joining each corner arc with a straight
     * edge. A true flag gives an arc centered on the corner point itself that sweeps +90 degrees,
     * cutting a concave quarter circle out of the rectangle. A false flag gives a circle of
     * diameter 2*radius inside the corner, swept -90 degrees, which is the usual convex rounding.
     * For example, with left=0, top=0, radius=10 and the flag true, the arc is centered at (0,0)
     * and runs from (10,0) to (0,10).
     */
    private void drawRoundedRectImpl(Paint paint, int left, int top, int right, int bottom, int radius,
                                     boolean isTopLeftRounded, boolean isBottomLeftRounded,
                                     boolean isBottomRightRounded, boolean isTopRightRounded) {
        path.rewind();
        path.moveTo(left + radius, top);
        path.arcTo(rect(left, top, radius, isTopLeftRounded, 1, 1), angle(0, isTopLeftRounded), sweep(90, isTopLeftRounded));
        path.lineTo(left, bottom - radius);
        path.arcTo(rect(left, bottom, radius, isBottomLeftRounded, 1, -1), angle(270, isBottomLeftRounded), sweep(90, isBottomLeftRounded));
        path.lineTo(right - radius, bottom);
        path.arcTo(rect(right, bottom, radius, isBottomRightRounded, -1, -1), angle(180, isBottomRightRounded), sweep(90, isBottomRightRounded));
        path.lineTo(right, top + radius);
        path.arcTo(rect(right, top, radius, isTopRightRounded, -1, 1), angle(90, isTopRightRounded), sweep(90, isTopRightRounded));
        path.lineTo(left + radius, top);
        c.drawPath(path, paint);
    }

    // type 2 - fill, type 3 - horizontal gradient, anything else - line
    private Paint preparePaintByType(int type, int left, int top, int right) {
        Paint tmpPaint = linePaint;
        switch (type) {
            case 2:
                tmpPaint = fillPaint;
                break;
            case 3:
                tmpPaint = gradientPaint;
                tmpPaint.setShader(new LinearGradient(left, top, right, top, gradColor1, gradColor2, Shader.TileMode.CLAMP));
                break;
        }
        return tmpPaint;
    }

    /**
     * With the flag set, returns a square of side 2*roundRadius centered on the corner. Otherwise
     * it returns one spanning 2*roundRadius from the corner, with xDiff and yDiff giving the
     * direction toward the rectangle's inside. Both cases reuse tmpRectF.
     */
    private RectF rect(int closeX, int closeY, int roundRadius, boolean isClockwise, int xDiff, int yDiff) {
        int diameter = 2 * roundRadius;
        return isClockwise ? UIUtils.updateRect(tmpRectF, closeX - roundRadius, closeY - roundRadius,
                closeX + roundRadius, closeY + roundRadius)
                : UIUtils.updateRect(tmpRectF, closeX, closeY, closeX + (xDiff * diameter), closeY + (yDiff * diameter));
    }

    /**
     * Paired with sweep, an unset flag starts 90 degrees earlier and sweeps backward, so the arc
     * still begins where the previous edge ended. For the top-left corner, -90 degrees on the
     * inner circle is (left+radius, top).
     */
    private int angle(int originalAngleValue, boolean isClockwise) {
        return originalAngleValue + (isClockwise ? 0 : -90);
    }

    private int sweep(int originalSweepValue, boolean isClockwise) {
        return isClockwise ? originalSweepValue : -originalSweepValue;
    }

    private void updateLinearGradient() {
        // The gradient runs vertically from y=0 to linearGradientHeight in the current canvas
        // coordinates; with CLAMP, pixels past that height keep color2.
        gradientPaint.setShader(new LinearGradient(0, 0, 0, linearGradientHeight, gradColor1, gradColor2,
                Shader.TileMode.CLAMP));
    }
}
