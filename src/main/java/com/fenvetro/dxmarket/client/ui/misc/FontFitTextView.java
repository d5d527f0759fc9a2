/*
 * Refits the text size on every measure pass: onTextChanged requests a layout, onMeasure hands the
 * offered width to adjustFontSize, and that method restarts from the first recorded size and
 * shrinks one pixel at a time.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * TextView that shrinks its text size (down to 14sp) so that the text fits the available width.
 */
public class FontFitTextView extends TextView {

    // Attributes
    private float minTextSizePX;
    private float initialTextSizePX;

    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        minTextSizePX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        adjustFontSize(MeasureSpec.getSize(widthMeasureSpec));

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        requestLayout();
    }

    private void adjustFontSize(int maxWidth) {
        String text = getText() == null ? "" : getText().toString();
        // Zero means not yet recorded; the first size seen becomes the ceiling, so each refit
        // starts from it rather than from an already shrunk size.
        if (initialTextSizePX == 0)
            initialTextSizePX = getTextSize();
        setTextSize(TypedValue.COMPLEX_UNIT_PX, initialTextSizePX);
        // Stops once the text fits inside the width minus horizontal padding, or once the size is
        // no longer above the floor; for example, at density 2 the 14sp floor is 28px, so a 40px
        // start steps 40, 39, and so on, down to 28 at the lowest.
        while (getTextSize() > minTextSizePX && getPaint().measureText(text) > (maxWidth - getPaddingLeft() - getPaddingRight())) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
        }
    }

}
