/*
 * Single-line, bold, ellipsized text tab whose look follows a signed center ratio set from
 * outside: the non-negative part blends the text color between two colors, and the magnitude sets
 * the alpha of an optional active background drawn behind the text. It can be shifted sideways by
 * a tracked offset that restarts at zero on each layout, and it paints a highlight rectangle when
 * focused or pressed.
 */
package com.astuetz.viewpagertabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvetro.dxmarket.library.R;

public class ViewPagerTab extends TextView {

	/**
	 * Horizontal shift already applied with offsetLeftAndRight, so later calls move the view only
	 * by the difference.
	 */
	private int totalOffset;
	/**
	 * Default text colors used until setColors replaces them.
	 */
	private int startColor = -0x666667, endColor = -0x6e5bc8;
	/**
	 * Signed; onDraw uses both its sign and magnitude, while the text color uses only values at or
	 * above zero.
	 */
	private float centerRatio = 0f;
	private int index = -1;
	private final Paint highlightPaint = new Paint();
    private Drawable activeBackgroundDrawable;
    private int pressedColor;
    private int alphaUpperBound;
    private int alphaLowerBound;

	public ViewPagerTab(Context context) {
		this(context, null);
	}

	private static int blend(int color1, int color2, float ratio) {
		// Linear step per channel, rounded: blending 0 to 200 at 0.25 gives 0 + round(50) = 50.
		return color1 + Math.round(ratio * (color2 - color1));
	}

	private static int interpolateColor(int[] colors, float centerRatio) {
		// Ratios outside (0, 1) clamp to the end colors, which also keeps i + 1 inside the array
		// below.
		if(centerRatio <= 0) {
			return colors[0];
		}
		if(centerRatio >= 1) {
			return colors[colors.length - 1];
		}

		// Picks the segment and the position within it; with the two colors passed by
		// setCenterRatio, i is 0 and relativeRatio equals centerRatio.
		float totalRatio = centerRatio * (colors.length - 1);
		int i = (int) totalRatio;
		float relativeRatio = totalRatio - i;
		int color1 = colors[i];
		int color2 = colors[i + 1];

		// Each ARGB channel is blended on its own and then repacked.
		int a = blend(Color.alpha(color1), Color.alpha(color2), relativeRatio);
		int r = blend(Color.red(color1), Color.red(color2), relativeRatio);
		int g = blend(Color.green(color1), Color.green(color2), relativeRatio);
		int b = blend(Color.blue(color1), Color.blue(color2), relativeRatio);

		return Color.argb(a, r, g, b);
	}

	public void setTotalOffset(int offset) {
		// Moves by the change only: going from 10 to 25 shifts the view 15 pixels right.
		offsetLeftAndRight(offset - totalOffset);
		totalOffset = offset;
	}

	public void setColors(int color1, int color2) {
		startColor = color1;
		endColor = color2;
	}

	@Override
	protected void drawableStateChanged() {
		// Redraws so the focused or pressed highlight in onDraw follows the new state.
		invalidate();
		super.drawableStateChanged();
	}

	public int getIndex() {
		return index;
	}

	@Override
	protected void onDraw(Canvas canvas) {
        boolean leftVisible = centerRatio >= 0;
        float scanProgress = Math.abs(centerRatio);
        if (activeBackgroundDrawable != null) {
            // At or above zero, alpha rises from the lower bound to the upper bound; below zero it
            // falls from the lower bound toward 0. With bounds 40 and 200, a ratio of 0.5 gives
            // 120 and -0.5 gives 20.
            final int intVisAlpha = (int) (leftVisible ? scanProgress * (alphaUpperBound - alphaLowerBound) + alphaLowerBound
                                                  : scanProgress * alphaLowerBound);
            activeBackgroundDrawable.setAlpha(intVisAlpha);
            // The background spans the full width and is inset vertically by two thirds of the top
            // and bottom padding.
            activeBackgroundDrawable.setBounds(0, getPaddingTop() * 2 / 3, getWidth(), getHeight() - getPaddingBottom() * 2 / 3);
            activeBackgroundDrawable.draw(canvas);
        }

        // Drawn before super.onDraw so the highlight sits under the text; a focused tab paints it
        // even when pressedColor is 0.
        if (isFocused() || (isPressed() && pressedColor != 0)) {
			highlightPaint.setColor(pressedColor);
			canvas.drawRect(0f, 0f, getWidth(), getHeight(), highlightPaint);
		}

		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean _changed, int left, int top, int right, int bottom) {
		super.onLayout(_changed, left, top, right, bottom);

		// Layout places the view afresh, so any earlier offsetLeftAndRight shift is gone and the
		// tracked offset must restart at 0.
		totalOffset = 0;
	}

    public void setActiveBackgroundDrawable(Drawable activeBackgroundDrawable) {
        this.activeBackgroundDrawable = activeBackgroundDrawable;
    }

    public void setBackgroundColorPressed(int color) {
        pressedColor = color;
    }

	public void setCenterRatio(float ratio) {
		centerRatio = ratio;
		// A negative ratio keeps its sign in centerRatio for onDraw but gives the start text
		// color.
		ratio = ratio >= 0 ? ratio : 0;
		setTextColor(interpolateColor(new int[] {startColor, endColor}, ratio));
		invalidate();
	}

	public void setIndex(int _index) {
		index = _index;
	}

	@Override
	public String toString() {
		return "Tab{" + "index=" + index + ",totalOffset=" + totalOffset + "}";
	}

	public ViewPagerTab(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ViewPagerTab(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Labels stay on one line and are cut with an ellipsis at the end.
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.END);
		setPadding(0, 0, 0, 0);
		setFocusable(true);
		// Ensures onDraw runs so the background and highlight are painted.
		setWillNotDraw(false);
		setDrawingCacheEnabled(false);
		setTypeface(Typeface.DEFAULT_BOLD, Typeface.BOLD);
        pressedColor = 0;
        // The alpha bounds for the active background come from integer resources and are read once
        // per instance.
        alphaUpperBound = context.getResources().getInteger(R.integer.tabs_alpha_upper_bound);
        alphaLowerBound = context.getResources().getInteger(R.integer.tabs_alpha_lower_bound);
	}
}
