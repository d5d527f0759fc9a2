/*
 * Image button that paints a text badge over its lower edge. setBadgeTag sets or clears the text
 * and setLeftAlign picks the corner. After the normal button drawing, onDraw sizes the badge
 * background from the text bounds plus the drawable's padding.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import com.fenvetro.dxmarket.library.R;

public class TaggedImageButton extends DefaultImageButton {
    private final Drawable tagDrawable;

    private final Paint textPaint;

    private String tag;

    /**
     * bounds and paddings are reused on every draw instead of being allocated each time.
     */
    private Rect bounds = new Rect();

    private Rect paddings = new Rect();

    private boolean leftAlign;

    public TaggedImageButton(Context context) {
        super(context);

        this.tagDrawable = context.getResources().getDrawable(R.drawable.badge);

        float textSize = context.getResources().getDimension(R.dimen.badge_text_size);
        int textColor = context.getResources().getColor(R.color.badge_text_color);
        int textShadowColor = context.getResources().getColor(R.color.badge_text_shadow);

        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);
        this.textPaint.setColor(textColor);
        this.textPaint.setShadowLayer(2, 1, 1, textShadowColor);
        this.textPaint.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (tag == null) {
            return;
        }
        int saveCount = canvas.save();

        // Text bounds are relative to a baseline at the origin, so top is negative. After the
        // translate, the drawable and drawText share that same origin.
        textPaint.getTextBounds(tag, 0, tag.length(), bounds);
        tagDrawable.getPadding(paddings);

        bounds.left -= paddings.left;
        bounds.right += paddings.right;

        bounds.top -= paddings.top;
        bounds.bottom += paddings.bottom;

        // E.g. text bounds (0,-20,30,4) with 6 px padding on each side become (-6,-26,36,10),
        // which is 42 wide and 36 high. On a 100x100 button aligned right, the shift is (58, 100 -
        // 36 + 6 + 1 = 71).
        canvas.translate(
            leftAlign ? paddings.left + paddings.right : getWidth() - bounds.width(),
            getHeight() - bounds.height() + paddings.bottom + 1
        );
        tagDrawable.setBounds(bounds);
        tagDrawable.draw(canvas);

        canvas.drawText(tag, 0, 0, textPaint);

        canvas.restoreToCount(saveCount);
    }

    public void setBadgeTag(String tag) {
        this.tag = tag;
        invalidate();
    }

    public void setLeftAlign(boolean leftAlign) {
        this.leftAlign = leftAlign;
        invalidate();
    }
}
