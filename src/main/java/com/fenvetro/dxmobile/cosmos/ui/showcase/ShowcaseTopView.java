/*
 * Draws a diagonal divider. It fills a triangle with the background color, then draws a narrow
 * stripe in the line color along the triangle's slanted edge. Both colors are read once from theme
 * attributes in init, and the stripe thickness comes from a dimension resource. Every draw
 * rebuilds both paths from the view's current width and height, so the shape scales with the
 * view's size.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmobile.cosmos.util.CosmosUtils;

import app.resources.Attr;
import app.resources.DimenRes;

public class ShowcaseTopView extends View {

    private int fillLineColor;
    private int fillBackgroundColor;
    private int lineHeight;

    public ShowcaseTopView(Context context) {
        super(context);
        init();
    }

    public ShowcaseTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ShowcaseTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ShowcaseTopView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        // Clears the will-not-draw flag so that onDraw is called for this view.
        setWillNotDraw(false);
        lineHeight =  getResources().getDimensionPixelSize(DimenRes.onboarding_line_height);
        int lineColor = CosmosUtils.resolveIntResourceFromAttr(getContext(), Attr.showcase_line_color);
        int backgroundColor = CosmosUtils.resolveIntResourceFromAttr(getContext(), Attr.showcase_background_color);
        // Color.rgb rebuilds the color with alpha forced to 255. A translucent theme color such as
        // 0x80FF0000 becomes the opaque 0xFFFF0000.
        fillLineColor = Color.rgb(Color.red(lineColor),Color.green(lineColor),Color.blue(lineColor));
        fillBackgroundColor = Color.rgb(Color.red(backgroundColor),Color.green(backgroundColor),Color.blue(backgroundColor));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillBackgroundColor);
        // The triangle has corners at (0,h), (w,h) and (w,0). In a 400x100 view it covers the
        // lower-right half, below the line from the bottom-left corner to the top-right corner.
        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(0, getHeight());
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();
        canvas.drawPath(path, paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(fillLineColor);
        path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        // The stripe is a four-sided shape. With h=100 and lineHeight=4 it covers y 96 to 100 at
        // the left edge and y 0 to 4 at the right edge, so it follows the triangle's slanted edge
        // and is drawn over it.
        path.moveTo(0, getHeight() - lineHeight);
        path.lineTo(0, getHeight());
        path.lineTo(getWidth(), lineHeight);
        path.lineTo(getWidth(), 0);
        path.close();

        canvas.drawPath(path, paint);
    }

}
