/*
 * Splits the width between a main child and an optional details child, whose width is the tablet
 * cell width read from the application state. onMeasure decides whether the details child is
 * visible and how wide it is, then measures both children exactly. onLayout then places them side
 * by side using those measured widths, so it depends on measure having run first. A third child is
 * rejected when measuring.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.details;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;

/**
 * The {@link TableDetailsLayout} places the details child to the right of the main child
 * when available horizontal space is large enough for a tablet cell.
 * Otherwise it hides the details child.
 */
public class TableDetailsLayout extends ViewGroup {

    /**
     * The cast works only when the application class is DXMarketApplication; any other application
     * class throws ClassCastException here.
     */
    private DXMarketApplication getApp() {
        return (DXMarketApplication) getContext().getApplicationContext();
    }

    public TableDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (getChildCount() == 0) {
            return;
        }
        View main = getChildAt(0);
        main.layout(0, 0, main.getMeasuredWidth(), main.getMeasuredHeight());
        // With a single child getChildAt(1) returns null, so only the main child is placed;
        // otherwise the details child starts at the main child's right edge.
        View child = getChildAt(1);
        if (child != null && child.getVisibility() != View.GONE) {
            child.layout(main.getMeasuredWidth(), 0,
                main.getMeasuredWidth() + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent's default measurement supplies this view's own size, which is then divided
        // between the children.
        final int heightMeausure = getMeasuredHeight();
        final int widthMeasure = getMeasuredWidth();
        int childCount = getChildCount();

        if (childCount > 2) {
            throw new IllegalStateException("TableDetailsLayout may contain max 2 items");
        }
        else if (childCount == 2) {
            int detailsWidth = getApp().getState().getCurrentTabletCellWidth();
            // Example: a width of 500 with a cell width of 600 hides the details child and gives
            // the main child all 500; a width of 1000 gives the details child 600 and the main
            // child 400.
            if (widthMeasure < detailsWidth) {
                getChildAt(1).setVisibility(GONE);
                // The hidden child is still measured at zero by zero, so its measured size matches
                // its GONE state.
                getChildAt(1).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.EXACTLY));
                getChildAt(0).measure(MeasureSpec.makeMeasureSpec(widthMeasure, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightMeausure, MeasureSpec.EXACTLY));
            } else {
                getChildAt(1).setVisibility(VISIBLE);
                getChildAt(1).measure(MeasureSpec.makeMeasureSpec(detailsWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightMeausure, MeasureSpec.EXACTLY));
                getChildAt(0).measure(MeasureSpec.makeMeasureSpec(widthMeasure - detailsWidth, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(heightMeausure, MeasureSpec.EXACTLY));
            }
        }
        else if (childCount == 1) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(widthMeasure, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(heightMeausure, MeasureSpec.EXACTLY));
        }
    }
}
