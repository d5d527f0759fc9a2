/*
 * Measures a row of column views against a weight budget, which is this view's width divided by
 * the tablet column width per weight. The first child skips the budget check. Each later child is
 * shown only if the remaining weight covers its own weight and it carries a visibility tag;
 * otherwise it becomes GONE. Any change into or out of GONE triggers another measuring pass.
 * onLayout then packs the children that are not GONE from left to right using their measured
 * widths. Every child needs LinearLayout.LayoutParams, whose weight field drives the split.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

/**
 * The ColumnedListItemLayout lays out its children horizontally as columns.
 * Each child gets a share of the width according to its layout weight;
 * children that don't fit into the available weight are hidden.
 */
public class ColumnedListItemLayout extends ViewGroup {

    /**
     * Cached at construction and used only to look up the column width per weight.
     */
    private final DXMarketApplication app;
    /**
     * Size from the last full pass. If no layout is requested and the size is unchanged, the
     * children are not measured again.
     */
    private int oldWidth;
    private int oldHeight;

    public ColumnedListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        app = (DXMarketApplication) context.getApplicationContext();
    }

    /**
     * The width is the child's share of maxWidth, for example maxWidth 900, weight 1 and weightSum
     * 3 give exactly 300. The height is always the full maxHeight.
     */
    private void measureChild(int maxWidth, int maxHeight, View child, float layoutWeight, float weightSum) {
        child.measure(
            MeasureSpec
                .makeMeasureSpec((int) ((float) maxWidth * layoutWeight / weightSum), MeasureSpec.EXACTLY),
            MeasureSpec
                .makeMeasureSpec(maxHeight, MeasureSpec.EXACTLY));
    }

    /**
     * Only LinearLayout params pass this check, because onMeasure casts each child's params to
     * that type to read the weight.
     */
    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LinearLayout.LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LinearLayout.LayoutParams(p);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // GONE children take no space, so the next child starts where the previous one ended;
            // the top padding only offsets each child vertically.
            if (child.getVisibility() != GONE) {
                int childRight = left + child.getMeasuredWidth();
                child.layout(left, top, childRight, top + child.getMeasuredHeight());
                left = childRight;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        int width = getMeasuredWidth();
        // There is nothing to divide until the view has a positive width.
        if (width <= 0) {
            return;
        }
        int height = getMeasuredHeight();
        if (!isLayoutRequested() && oldWidth == width && oldHeight == height) {
            return;
        }
        oldWidth = width;
        oldHeight = height;
        int measureWidth = width - getPaddingLeft() - getPaddingRight();
        int measureHeight = height - getPaddingTop() - getPaddingBottom();
        int childCount = getChildCount();
        // The weight budget below divides by this value, so a value of zero or less stops
        // measuring.
        int cellWidth = UIUtils.getTabletColumnWidthPerWeight(app, getContext());
        if (cellWidth <= 0) {
            return;
        }
        // Example: a width of 1000 and a cell width of 240 give 4.17, which rounds to 4 weight
        // units. The full width, padding included, sets the budget, while measureChild splits the
        // padded width.
        float weightSum = Math.round((float) width / (float) cellWidth);
        float weightLeft = weightSum;
        boolean childrenVisibilityUpdated;
        // repeat measuring until no child changes from or to GONE
        do {
            childrenVisibilityUpdated = false;
            weightLeft = weightSum;
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);

                // The cast relies on the params accepted by checkLayoutParams and produced by
                // generateLayoutParams.
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) child.getLayoutParams();
                float layoutWeight = p.weight;
                if (i != 0) {
                    // The tag chooses between VISIBLE and INVISIBLE; a child without the tag is
                    // never shown.
                    Boolean b = (Boolean) child.getTag(R.id.need_to_be_visible);
                    boolean hasVisibilityTag = b != null;
                    int currentVisibility = child.getVisibility();
                    if (weightLeft >= layoutWeight) {
                        if (hasVisibilityTag) {
                            int targetState = b ? VISIBLE : INVISIBLE;
                            if (targetState != currentVisibility) {
                                child.setVisibility(targetState);
                                // A child leaving GONE is not measured in this pass. The flag
                                // forces another pass, in which its visibility already matches the
                                // tag, so it is measured there.
                                if (currentVisibility == GONE) {
                                    childrenVisibilityUpdated = true;
                                    continue;
                                }
                                measureChild(measureWidth, measureHeight, child, layoutWeight, weightSum);
                            }
                            else {
                                measureChild(measureWidth, measureHeight, child, layoutWeight, weightSum);
                            }
                        }
                        else {
                            if (currentVisibility != GONE) {
                                child.setVisibility(GONE);
                                childrenVisibilityUpdated = true;
                                continue;
                            }
                            continue;
                        }
                    }
                    else {
                        // The loop continues instead of stopping, so a later child with a smaller
                        // weight can still fit after a larger one did not.
                        if (currentVisibility != GONE) {
                            child.setVisibility(GONE);
                            childrenVisibilityUpdated = true;
                        }
                        continue;
                    }
                }
                else {
                    // The first child is measured without any budget check, and its visibility is
                    // never changed here.
                    measureChild(measureWidth, measureHeight, child, layoutWeight, weightSum);
                }
                // Only measured children use up budget, because the other paths continue before
                // this line. Example: with a budget of 4 and weights 2, 1, 2, the third child
                // becomes GONE with 1 unit left.
                weightLeft -= layoutWeight;
            }
        } while (childrenVisibilityUpdated);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LinearLayout.LayoutParams(getContext(), attrs);
    }
}
