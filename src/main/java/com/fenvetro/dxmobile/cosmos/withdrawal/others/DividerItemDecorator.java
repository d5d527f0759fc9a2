package com.fenvetro.dxmobile.cosmos.withdrawal.others;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider under every visible child except the last, spanning the list's width inside its
 * padding.
 */
public class DividerItemDecorator extends RecyclerView.ItemDecoration {

    private Drawable mDivider;

    public DividerItemDecorator(Drawable divider) {
        mDivider = divider;
    }


    /**
     * Drawable bounds are absolute, so right padding is used, also in a right-to-left layout.
     */
    private int getDividerEnd(RecyclerView parent) {
        return parent.getWidth() - parent.getPaddingRight();
    }

    /**
     * Drawable bounds are absolute, so left padding is used, also in a right-to-left layout.
     */
    private int getDividerStart(RecyclerView parent) {
        return parent.getPaddingLeft();
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int dividerStart = getDividerStart(parent);
        int dividerEnd = getDividerEnd(parent);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (i != childCount - 1) { // skip last item
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // Bottom 200, margin 8 and intrinsic height 2 give bounds from 208 to 210. A
                // drawable with no intrinsic height reports -1, which leaves an empty area.
                int dividerTop = child.getBottom() + params.bottomMargin;
                int dividerBottom = dividerTop + mDivider.getIntrinsicHeight();
                mDivider.setBounds(dividerStart, dividerTop, dividerEnd, dividerBottom);
                mDivider.draw(c);
            }
        }
    }
}
