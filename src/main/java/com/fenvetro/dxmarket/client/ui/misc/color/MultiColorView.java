/*
 * Draws a swatch of up to four horizontal color bands taken from an adapter, with rounded corners
 * and an overlay drawable on top. The bands are painted into an offscreen bitmap first. That
 * bitmap is then drawn through a BitmapShader as a rounded rectangle, which gives the bands their
 * rounded outline. Setting a new adapter or overlay invalidates the view so it redraws.
 */
package com.fenvetro.dxmarket.client.ui.misc.color;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.fenvetro.dxmarket.library.R;

public class MultiColorView extends View {

    private static final float RADIUS_DIP = 5;
    /**
     * Adapter colors beyond this count are never drawn.
     */
    private static final int MAX_COLORS = 4;

    // colors are painted into this bitmap, then drawn as a rounded rect through a shader
    private Bitmap bitmap;

    private final float radius;
    private final Paint fillPaint;

    /**
     * A value of 0 or less turns the overlay off.
     */
    private int overlayDrawableId = R.drawable.chart_color_title;
    private MultiColorViewAdapter adapter;

    public MultiColorView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Forces software rendering for this view; setLayerType exists only from API 11 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.setLayerType(LAYER_TYPE_SOFTWARE, null);
        }

        // The 5 dp corner radius is converted to pixels once, at construction.
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DIP, context.getResources().getDisplayMetrics());

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // The bitmap is reused between draws and recreated only when the view size changes; at
        // zero width or height createBitmap throws IllegalArgumentException.
        if (bitmap == null || bitmap.getHeight() != height || bitmap.getWidth() != width) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas bitmapCanvas = new Canvas(bitmap);

        // With no adapter, or an adapter that reports no colors, the whole swatch is solid gray.
        if (adapter == null || adapter.getColorsCount() == 0) {
            fillPaint.setColor(Color.GRAY);
            bitmapCanvas.drawRect(0, 0, width, height, fillPaint);
        } else {
            int colorsCount = Math.min(MAX_COLORS, adapter.getColorsCount());
            // Integer division can leave a strip at the bottom. Worked example: a height of 41
            // with 3 colors gives 13 px bands, so the bottom 2 px rows are not painted in this
            // pass.
            int colorsHeight = height / colorsCount;
            for (int i = 0; i < colorsCount; i++) {
                fillPaint.setColor(adapter.getColor(i));
                bitmapCanvas.drawRect(0, i * colorsHeight, width, (i + 1) * colorsHeight, fillPaint);
            }
        }

        // CLAMP repeats the edge pixels outside the bitmap. The rounded shape itself comes from
        // drawRoundRect, using the same radius on both axes.
        BitmapShader mask = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Paint maskPaint = new Paint();
        maskPaint.setAntiAlias(true);
        maskPaint.setShader(mask);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, maskPaint);

        if (overlayDrawableId > 0) {
            // The overlay drawable is looked up again on every draw, then stretched to the full
            // view bounds.
            Drawable overlay = getContext().getResources().getDrawable(overlayDrawableId).mutate();
            overlay.setBounds(0, 0, width, height);
            overlay.draw(canvas);
        }

    }

    public void setAdapter(MultiColorViewAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOverlayDrawableId(int overlayDrawableId) {
        this.overlayDrawableId = overlayDrawableId;
        invalidate();
    }

}
