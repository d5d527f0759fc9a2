/*
 * Shows a row of page-indicator dots. Each call to updateIndicator throws away all existing
 * children and adds one ImageView per page, giving the active drawable to the dot at the current
 * position. The row is fixed to horizontal in both constructors.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.resources.DimenRes;
import app.resources.DrawableIds;

public class ShowcaseViewPagerIndicator extends LinearLayout {

    public ShowcaseViewPagerIndicator(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public ShowcaseViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
    }

    public void updateIndicator(int position, int size) {
        // Clears the old dots so that repeated calls do not pile up extra views.
        removeAllViews();
        // The float dimension is truncated by the cast, so 8.7 px becomes 8.
        int space = (int) getResources().getDimension(DimenRes.showcase_indicator_margin_right);
        for (int i = 0; i < size; i++) {
            ImageView indicator = new ImageView(getContext());
            int background = DrawableIds.showcase_indicator_default;
            // A position outside 0 to size-1 leaves every dot in the default style. A size of zero
            // or less adds no dots.
            if (i == position) {
                background = DrawableIds.showcase_indicator_active;
            }
            indicator.setBackgroundResource(background);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Only the last dot gets no right margin, so the row has no trailing gap. With 3 dots
            // and space 8 the margins are 8, 8 and 0. The end margin is also set from API 17
            // onward, for right-to-left layouts.
            params.rightMargin = i < size - 1 ? space : 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                params.setMarginEnd(i < size - 1 ? space : 0);
            }

            addView(indicator, params);
        }

        invalidate();
    }
}
