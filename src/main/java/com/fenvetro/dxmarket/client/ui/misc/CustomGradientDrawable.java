/*
 * Paints a vertical gradient from gradientTop to gradientBottom, then strokes one-pixel lines
 * across its first and last pixel rows in their own colours. The constructor builds one
 * non-antialiased stroke paint per border. draw() renders the gradient first so that both lines
 * land on top of it.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;

/**
 * Extends {@link android.graphics.drawable.GradientDrawable} by adding one-pixel borders on top and on bottom
 */
public class CustomGradientDrawable extends GradientDrawable {

    private final Paint topColorPaint = new Paint();
    private final Paint bottomColorPaint;

    public CustomGradientDrawable (int borderTopColor, int gradientTop,
                                   int gradientBottom, int borderBottomColor) {
        super(Orientation.TOP_BOTTOM, new int[] {gradientTop, gradientBottom});

        topColorPaint.setAntiAlias(false);
        topColorPaint.setDither(true);
        topColorPaint.setStyle(Paint.Style.STROKE);
        topColorPaint.setColor(borderTopColor);
        topColorPaint.setStrokeWidth(1);

        bottomColorPaint = new Paint();
        bottomColorPaint.setAntiAlias(false);
        bottomColorPaint.setDither(true);
        bottomColorPaint.setStyle(Paint.Style.STROKE);
        bottomColorPaint.setColor(borderBottomColor);
        bottomColorPaint.setStrokeWidth(1);
    }

    @Override
    public void draw (Canvas canvas) {
        super.draw(canvas);
        final Rect bounds = getBounds();
        canvas.drawLine(bounds.left, bounds.top, bounds.right,bounds.top, topColorPaint);
        // The bottom line uses bottom - 1 because Rect.bottom is exclusive; for bounds spanning 0
        // to 48, the last visible row is 47.
        canvas.drawLine(bounds.left, bounds.bottom - 1, bounds.right,bounds.bottom - 1, bottomColorPaint);
    }
}
