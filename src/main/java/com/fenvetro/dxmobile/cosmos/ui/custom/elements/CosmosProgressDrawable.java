/*
 * Draws progress as a white, anti-aliased stroked arc that starts at the top and sweeps clockwise
 * by 360 degrees times a 0-to-1 fraction set through setProgressValue.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CosmosProgressDrawable extends Drawable {

    private static final float ANGLE_0 = -90f;
    private static final float ANGLE_360 = 360f;

    private final float strokeWidth;

    private Paint progressPaint;
    private RectF progressBounds;

    private float progressValue = 0f;


    public CosmosProgressDrawable(float strokeWidth) {
        this.strokeWidth = strokeWidth;
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.BUTT);
        progressPaint.setColor(Color.WHITE);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(this.strokeWidth);
        progressPaint.setAntiAlias(true);
    }


    @Override
    public void draw(Canvas canvas) {
        // Sweep is 360 × progressValue starting from −90°, the top; 0.25 draws a quarter arc
        // ending at the right side.
        canvas.drawArc(progressBounds, ANGLE_0, ANGLE_360*progressValue, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Insets the arc rectangle by half the stroke so the centered stroke stays inside the
        // bounds: a stroke of 8 on bounds 0–100 gives 4–96.
        float adjustDraw = strokeWidth / 2f;
        progressBounds = new RectF(bounds.left + adjustDraw, bounds.top + adjustDraw, bounds.right - adjustDraw, bounds.bottom - adjustDraw);
    }

    public void setProgressValue(final float value){
        // Only stores the value; the owning view must invalidate for the change to appear.
        progressValue = value;
    }
}
