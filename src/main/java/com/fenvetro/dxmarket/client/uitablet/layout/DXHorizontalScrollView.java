/*
 * Horizontal scroll container whose single child may be scaled, so its range and clamping use the
 * child's right edge multiplied by its X scale. In edit mode it keeps scrolling from going past
 * the child's right edge, both while scroll animation runs and during touch overscroll. Every
 * horizontal scroll change calls scrollPerformed, which starts heavy-UI mode on a helper and ends
 * it either at once or after a delay in edit mode. An optional listener also hears every scroll
 * change. Touch scrolling can be switched off, the view never scrolls by itself to reveal a
 * focused child rect, and children are left out of saved instance state.
 */
package com.fenvetro.dxmarket.client.uitablet.layout;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.HeavyUIHelper;
import com.fenvetro.dxmarket.client.util.UIUtils;

public class DXHorizontalScrollView extends HorizontalScrollView {

    /**
     * Switched on and off by scrollPerformed on each horizontal scroll change.
     */
    private final HeavyUIHelper mHeavyUIHelper = new HeavyUIHelper(50, DXMarketApplication.HORIZONTAL_SCROLL);
    /**
     * Reused buffer passed to every touch hit test.
     */
    private final RectF mTempRect = new RectF();
    private boolean mEditMode;
    private OnScrollListener mListener;
    private boolean mScrollingDisabled;

    public DXHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Lets content draw into the padding area and lets children draw outside their bounds, for
        // example a scaled child.
        setClipToPadding(false);
        setClipChildren(false);
    }

    private int getChildTransformedWidth() {
        View child = getChildAt(0);
        if(child == null) return 0;

        // Scaled right edge, e.g. right 2000 at scaleX 0.5 gives 1000.
        return (int) (child.getRight() * child.getScaleX());
    }

    @Override
    protected int computeHorizontalScrollRange() {
        final int count = getChildCount();
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        if (count == 0) {
            return contentWidth;
        }

        // The range is the scaled child width plus any current overscroll past either end. E.g.
        // content 800 and child 1000 give max 200; scrollX 250 gives 1050, and scrollX -30 gives
        // 1030.
        final int originalScrollRange = getChildTransformedWidth();
        final int scrollX = getScrollX();
        final int maxOverScrollX = Math.max(0, originalScrollRange - contentWidth);

        int scrollRange = originalScrollRange;

        if (scrollX < 0) {
            scrollRange -= scrollX;
        } else if (scrollX > maxOverScrollX) {
            scrollRange += scrollX - maxOverScrollX;
        }

        return scrollRange;
    }

    @Override
    public void computeScroll() {
        final int prevScrollX = getScrollX();
        final int childWidth = getChildTransformedWidth();
        final int width = getWidth();

        // Edit-mode clamp, replacing the normal scroll step: width 800, child 1000 and scrollX 300
        // give 1100 > 1000, so it scrolls to 200.
        if (mEditMode && width + prevScrollX > childWidth) {
            scrollTo(childWidth - width, getScrollY());
        } else {
            super.computeScroll();
        }

        // Catches a change made by either branch.
        if (prevScrollX != getScrollX()) {
            scrollPerformed();
        }
    }

    /**
     * Only the touch handlers check this flag, so scrollTo from code still works.
     */
    public void disableScrolling(boolean scrollingDisabled) {
        this.mScrollingDisabled = scrollingDisabled;
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // never scroll to bring a child rect on screen
        return 0;
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // don't freeze children widgets
    }

    @Override
    protected boolean isTransformedTouchPointInView(float x, float y, View child, PointF outLocalPoint) {
        // Hit-tests with coordinates truncated to int through UIUtils; outLocalPoint is left
        // untouched.
        return UIUtils.checkPointInView(child, mTempRect, (int) x, (int) y, false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When disabled, the view never intercepts, so children keep getting the whole gesture.
        return !mScrollingDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Heavy-UI mode reacts only to horizontal movement, but the listener below is called on
        // every change.
        if (oldl != l) {
            scrollPerformed();
        }
        if (mListener != null) {
            mListener.onScrollChanged(l, oldl);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When disabled, the touch is not consumed here.
        return !mScrollingDisabled && super.onTouchEvent(ev);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        if(mEditMode) {
            // disable over scroll past the right edge of the child
            final int width = getWidth();
            final int childWidth = getChildTransformedWidth();
            // Trims the step so the right edge stops at the child's edge: width 800, child 1000,
            // scrollX 150 and delta 100 give 1050 > 1000, so the delta becomes 50.
            deltaX = width + scrollX + deltaX > childWidth ? childWidth - width - scrollX : deltaX;
        }
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
    }

    @Override
    public void postInvalidateOnAnimation() {
        super.postInvalidateOnAnimation();
    }

    public void scrollPerformed() {
        // In edit mode heavy-UI mode ends after a 200 ms delay, otherwise it ends at once.
        mHeavyUIHelper.startHeavyUI();
        if(mEditMode) {
            mHeavyUIHelper.stopHeavyUIWithDelay(200);
        } else {
            mHeavyUIHelper.stopHeavyUI();
        }
    }

    public void setEditMode(boolean editMode) {
        this.mEditMode = editMode;
        // Invalidating requests a draw pass, and that pass calls computeScroll, which applies the
        // edit-mode clamp.
        invalidate();
    }

    public void setScrollListener(OnScrollListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives the new and previous horizontal scroll offsets.
     */
    interface OnScrollListener {
        void onScrollChanged(int left, int oldLeft);
    }
}
