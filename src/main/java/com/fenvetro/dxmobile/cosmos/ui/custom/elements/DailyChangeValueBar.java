/*
 * Draws a horizontal range bar for a day's low, high and current value. The bar is a rounded base
 * with a square tick at each end and a pointer placed in proportion to where the current value
 * falls between low and high. The current value is printed above the pointer, and the low and high
 * labels sit below the bar at the left and right padding edges. Styling comes from XML attributes
 * that init reads once into paints. Values arrive through setValues, which builds the three
 * strings and requests a redraw. onMeasure asks for a height that fits the labels, the pointer
 * text and the bar, while the width is left to the parent's spec.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import app.resources.StringResourceIds;
import app.resources.StyleableIds;

public class DailyChangeValueBar extends View {

	/**
	 * Styled sizes in pixels and colors, filled in init. Defaults such as 5 and 14 are raw pixel
	 * counts, not dp, because getDimensionPixelSize returns the default unchanged.
	 */
	private int barHeight;
    private int pointerTextSize;
    private int pointerTextColor;
    private int pointerWidth;
    private int pointerHeight;
    private int pointerColor;
    private int labelsTextSize;
    private int labelsTextColor;
    private int baseColor;

    public DailyChangeValueBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private Paint minValuePaint;
    private Paint maxValuePaint;
    private Paint pointerPaint;
    private Paint currentValuePaint;
    private Paint barBasePaint;

    /**
     * All three strings stay null until setValues runs. Each drawing step checks its text with
     * TextUtils.isEmpty, so a view drawn before setValues shows only the base bar and its ticks.
     */
    private String minValueText;
    private String maxValueText;
    private String currentValueText;

    private double maxValue;
    private double minValue;
    private double currentValue;

    /**
     * Width of the end ticks and the gap between the pointer and its text, plus the extra gap
     * above the labels; both are raw pixels and are not scaled by density.
     */
    static final int BORDER_THICKNESS = 10;
    static final int LABELS_TEXT_SPACING = 10;

    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.DailyChangeValueBar, 0, 0);
        barHeight = a.getDimensionPixelSize(StyleableIds.DailyChangeValueBar_vb_barHeight, 5);
        pointerTextSize = a.getDimensionPixelSize(StyleableIds.DailyChangeValueBar_vb_pointerTextSize, 14);
        pointerTextColor = a.getColor(StyleableIds.DailyChangeValueBar_vb_pointerTextColor, Color.BLACK);
        pointerWidth = a.getDimensionPixelSize(StyleableIds.DailyChangeValueBar_vb_pointerWidth, 10);
        pointerHeight = a.getDimensionPixelSize(StyleableIds.DailyChangeValueBar_vb_pointerHeight, 10);
        pointerColor = a.getColor(StyleableIds.DailyChangeValueBar_vb_pointerColor, Color.BLACK);
        labelsTextSize = a.getDimensionPixelSize(StyleableIds.DailyChangeValueBar_vb_labelsTextSize, 10);
        labelsTextColor = a.getColor(StyleableIds.DailyChangeValueBar_vb_labelsTextColor, Color.BLACK);
        baseColor = a.getColor(StyleableIds.DailyChangeValueBar_vb_baseColor, Color.BLACK);
        // The TypedArray must be recycled after reading, and nothing may be read from a after this
        // line.
        a.recycle();

        // The low and high labels share size, color and typeface but differ in alignment. LEFT
        // anchors the low label's start at the x given to drawText, and RIGHT anchors the high
        // label's end there, so both stay inside the padding.
        minValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        minValuePaint.setTextSize(labelsTextSize);
        minValuePaint.setColor(labelsTextColor);
        minValuePaint.setTextAlign(Paint.Align.LEFT);
        minValuePaint.setTypeface(Typeface.create(Typeface.DEFAULT , Typeface.BOLD_ITALIC));

        maxValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        maxValuePaint.setTextSize(labelsTextSize);
        maxValuePaint.setColor(labelsTextColor);
        maxValuePaint.setTextAlign(Paint.Align.RIGHT);
        maxValuePaint.setTypeface(Typeface.create(Typeface.DEFAULT , Typeface.BOLD_ITALIC));

        barBasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        barBasePaint.setColor(baseColor);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setColor(pointerColor);

        currentValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        currentValuePaint.setTextSize(pointerTextSize);
        currentValuePaint.setColor(pointerTextColor);
        // This alignment is only a starting value; drawBar sets it again on every draw, depending
        // on where the pointer lands.
        currentValuePaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        drawMaxValueLabel(canvas);
        drawMinValueLabel(canvas);
        drawBar(canvas);
    }

    private float getBarCenter() {
        // Integer division: a padded content height of 101 gives 50. The result is then offset by
        // the top padding.
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    private void drawBar(Canvas canvas) {
        // The bar spans the content width. rX and lX become the rectangle's top and bottom, and rY
        // and lY its left and right. With barHeight 5, integer division gives barHeight / 2 = 2,
        // so the base bar is 4 pixels tall around the center.
        float barWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float barBottom = getBarCenter();
        float rX = barBottom - barHeight / 2;
        float lX = barBottom + barHeight / 2;
        float rY = getPaddingLeft();
        float lY = barWidth + getPaddingLeft();

        RectF barFrame = new RectF(rY, rX, lY, lX);
        canvas.drawRoundRect(barFrame, barHeight / 2, barHeight / 2, barBasePaint);

        // The ticks reach barHeight above and below the center, twice the bar's height. With
        // barHeight 5 and a center of 50, each tick covers y 45 to 55, is BORDER_THICKNESS wide
        // and sits flush with an end of the bar.
        canvas.drawRect(rY, barBottom - barHeight, rY + BORDER_THICKNESS, barBottom + barHeight, barBasePaint);
        canvas.drawRect(lY - BORDER_THICKNESS, barBottom - barHeight, lY, barBottom + barHeight, barBasePaint);

        if (TextUtils.isEmpty(currentValueText))
            return;

        // The pointer's x is the current value's fraction of the low-to-high range times barWidth.
        // Example: low 10, high 20, current 15, left padding 16 and barWidth 200 give 0.5, so x =
        // 116. When low equals high the divisor is 1 to avoid dividing by zero. A value outside
        // the range gives a fraction outside 0..1, which places the pointer past an end of the
        // bar.
        double maxMinDelta = maxValue == minValue? 1.0 : maxValue - minValue;
        float valuePosition = (float) ((currentValue - minValue) / maxMinDelta);
        float currentPosition = rY + valuePosition * barWidth;
        // The pointer is centered on that x and on the bar's center line, and its corners use the
        // bar's radius, not a radius based on the pointer's own size.
        RectF shiftPointer = new RectF(currentPosition - pointerWidth / 2, barBottom - pointerHeight / 2, currentPosition + pointerWidth / 2, barBottom + pointerHeight / 2);
        canvas.drawRoundRect(shiftPointer, barHeight / 2, barHeight / 2, pointerPaint);

        Rect bounds = new Rect();
        currentValuePaint.getTextBounds(currentValueText, 0, currentValueText.length(), bounds);
        // The value text's baseline sits BORDER_THICKNESS above the pointer's top edge.
        final float baseline = barBottom  - pointerHeight / 2 - BORDER_THICKNESS;
        // If centered text would run past the right end, it is right-aligned so it ends at the
        // pointer. If it would run past the left end, it is left-aligned so it starts there. The
        // right-hand check wins when both overflow. Every branch sets the alignment because the
        // paint keeps it between draws.
        if (currentPosition + bounds.width() / 2 > lY) {
            currentValuePaint.setTextAlign(Paint.Align.RIGHT);
        } else if (currentPosition - bounds.width() / 2 < rY) {
            currentValuePaint.setTextAlign(Paint.Align.LEFT);
        } else {
            currentValuePaint.setTextAlign(Paint.Align.CENTER);
        }
        canvas.drawText(currentValueText, currentPosition, baseline, currentValuePaint);
    }

    /**
     * Returns the taller of the two label heights so both labels share one baseline. setValues
     * sets both strings together, so once either is non-empty neither is null here.
     */
    private float getMaxBoundsLabelsHeight() {
        Rect minValueBounds = new Rect();
        minValuePaint.getTextBounds(minValueText, 0,
                minValueText.length(), minValueBounds);
        Rect maxValueBounds = new Rect();
        maxValuePaint.getTextBounds(maxValueText, 0,
                maxValueText.length(), maxValueBounds);
        return Math.max(minValueBounds.height(), maxValueBounds.height());
    }

    private void drawMinValueLabel(Canvas canvas) {
        if (TextUtils.isEmpty(minValueText))
            return;
        // Label baseline = center + barHeight + tallest label + spacing. Example: center 50,
        // barHeight 5 and 12-pixel labels give 77.
        float rX = getBarCenter() + barHeight + getMaxBoundsLabelsHeight() + LABELS_TEXT_SPACING;
        float rY = getPaddingLeft();
        canvas.drawText(minValueText, rY, rX, minValuePaint);
    }

    private void drawMaxValueLabel(Canvas canvas) {
        if (TextUtils.isEmpty(maxValueText))
            return;
        float rX = getBarCenter() + barHeight + getMaxBoundsLabelsHeight() + LABELS_TEXT_SPACING;
        // x is the right content edge; with RIGHT alignment the text ends there.
        float rY = getWidth() - getPaddingRight();
        canvas.drawText(maxValueText, rY, rX, maxValuePaint);
    }

    private int measureWidth(int measureSpec) {
        // The requested width is the horizontal padding alone. resolveSizeAndState returns the
        // spec size for EXACTLY and no more than the padding otherwise, so the usable width comes
        // from the layout.
        return  resolveSizeAndState(getPaddingLeft() + getPaddingRight(), measureSpec, 0);
    }

    private int measureHeight(int measureSpec) {
        // Height adds the padding, the taller label line, the value text line, the taller of bar
        // and pointer, and two label spacings. Example: no padding, label spacing 12, value
        // spacing 17, barHeight 5 and pointerHeight 10 give 12 + 17 + 10 + 20 = 59. Font spacings
        // are fractional and are truncated when added to the int.
        int height = (int) (getPaddingTop() + getPaddingBottom() + Math.max(minValuePaint.getFontSpacing(),
                maxValuePaint.getFontSpacing()));
        height += currentValuePaint.getFontSpacing();
        height += Math.max(barHeight, pointerHeight) + LABELS_TEXT_SPACING * 2;
        return resolveSizeAndState(height, measureSpec, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = measureWidth(widthMeasureSpec);
        int measuredHeight = measureHeight(heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * Stores the range for drawBar and builds the labels from string resources plus
     * String.valueOf. That prints 15 as 15.0 and very large or very small doubles in exponent
     * form. invalidate schedules onDraw; layout is not requested, and none is needed because the
     * measured height does not depend on the values.
     */
    public void setValues(double pMinValue, double pMaxValue, double pCurrentValue) {
        this.minValue = pMinValue;
        this.maxValue = pMaxValue;
        this.currentValue = pCurrentValue;

        minValueText = getContext().getString(StringResourceIds.quote_daily_low) + ": " + String.valueOf(pMinValue);
        maxValueText = getContext().getString(StringResourceIds.quote_daily_high) + ": " + String.valueOf(pMaxValue);
        currentValueText = String.valueOf(pCurrentValue);
        invalidate();
    }
}
