/*
 * Stacks its children as overlapping panels, each shifted right from the left edge by its own
 * share of the width; later children are drawn over earlier ones. onMeasure walks from the last
 * child to the first so each panel knows the shift of the panel covering it, and with
 * shrinkOnCover it narrows to that shift. onLayout repeats the same shift formula to place each
 * left edge, relying on the maxShift stored during measuring. initAnimations installs a
 * LayoutTransition that slides added children in from the right and removed ones out. It tags
 * views in_transition so a panel under a sliding one is not narrowed.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.util.UIUtils;
import com.fenvetro.dxmarket.library.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ListDetailsLayout extends ViewGroup implements LayoutTransition.TransitionListener {

    /**
     * freeSpaceRatio is the fraction of the parent width by which the child is shifted right.
     * boundedShift caps that shift at maxShift, or otherwise at the width minus the child's
     * minimum width.
     */
    public static class ListDetailsLayoutParams extends LayoutParams {
        private float freeSpaceRatio = 0f;
        private boolean boundedShift = true;
        /**
         * if true - a view covered by the next one is measured only up to the left edge of the covering view
         */
        private boolean shrinkOnCover = true;

        public ListDetailsLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);

            if (attrs != null) {
                TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ListDetailsLayoutParams);

                freeSpaceRatio = a.getFloat(R.styleable.ListDetailsLayoutParams_freeSpaceRatio, 0f);
                boundedShift = a.getBoolean(R.styleable.ListDetailsLayoutParams_boundedShift, true);
                shrinkOnCover = a.getBoolean(R.styleable.ListDetailsLayoutParams_shrinkOnCover, true);
                a.recycle();
            }
        }

        public ListDetailsLayoutParams(float freeSpaceRatio, boolean boundedShift, boolean shrinkOnCover) {
            // The width and height passed to super are unused, since onMeasure gives each child
            // exact sizes.
            super(0, 0);
            this.freeSpaceRatio = freeSpaceRatio;
            this.boundedShift = boundedShift;
            this.shrinkOnCover = shrinkOnCover;
        }

        public ListDetailsLayoutParams(LayoutParams p) {
            super(p);
            if (p instanceof ListDetailsLayoutParams) {
                freeSpaceRatio = ((ListDetailsLayoutParams) p).freeSpaceRatio;
                boundedShift = ((ListDetailsLayoutParams) p).boundedShift;
                shrinkOnCover = ((ListDetailsLayoutParams) p).shrinkOnCover;
            }
        }
    }

    /**
     * The width the current transition animators were built for; when it changes, initAnimations
     * builds new ones.
     */
    private int lastMeasuredWidth = 0;

    private final DXMarketApplication app;

    /**
     * Set in onMeasure and read in onLayout, so layout depends on a previous measure pass.
     */
    private int maxShift;

    public ListDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        app = (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof ListDetailsLayoutParams;
    }

    private static int getMinWidth(View view) {
        // View.getMinimumWidth exists only from API 16. Below that the minimum counts as 0, so an
        // unbounded shift can reach the full width.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return view.getMinimumWidth();
        }

        return 0;
    }

    /**
     * Example: parent 1000, ratio 0.3 gives 300, capped by shiftWidth 200 to 200. A ratio of 0
     * gives 0, which puts the child at the left edge.
     */
    private static int calcShiftedWidth(int parentWidth, int shiftWidth, float freeSpaceRatio) {
        int realShift = (int) (freeSpaceRatio * parentWidth);
        return Math.min(realShift, shiftWidth);
    }

    /**
     * A missing tag counts as false.
     */
    private static Boolean getBooleanTag(View v, int tagId) {
        Boolean b = (Boolean) v.getTag(tagId);
        return (b == null) ? false : b;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Before the first real width, the children are left unmeasured and no animations are
        // built.
        if (width == 0) {
            return;
        }

        if (width > 0) {
            initAnimations();
        }

        // The bounded shift is two weight units of the tablet column width.
        maxShift = 2 * UIUtils.getTabletColumnWidthPerWeight(app, getContext());

        //each view overlaps the previous one, so measure them from the last child down:
        int prevWidth = 0;
        boolean prevInTransition = false;

        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                //an invisible child covers nothing beneath it
                prevWidth = 0;
                prevInTransition = false;
                continue;
            }
            ListDetailsLayoutParams params = (ListDetailsLayoutParams) child.getLayoutParams();

            float freeSpaceRatio = params.freeSpaceRatio;
            boolean boundedShift = params.boundedShift;

            boolean shrinkOnCover = params.shrinkOnCover;

            final int minWidth = getMinWidth(child);

            // Example: a bottom panel with ratio 0 has shift 0 and full available width. If the
            // panel above it has shift 400 and this panel shrinks on cover, it is measured 400
            // wide and ends where that panel starts.
            final int shift = calcShiftedWidth(width, boundedShift ? maxShift : width - minWidth, freeSpaceRatio);
            final int availableWidth = width - shift;
            int childWidth = availableWidth;
            if (shrinkOnCover && !prevInTransition && prevWidth > 0) {
                childWidth = prevWidth;
            }
            // This flag is used for the next, lower child: while this child is sliding, the one
            // beneath it keeps its full available width.
            prevInTransition = getBooleanTag(child, R.id.in_transition);
            final int widthSpec = MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY);
            // Every child fills the full height.
            final int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            child.measure(widthSpec, heightSpec);
            // This child's shift becomes the width limit for the child below it.
            prevWidth = shift;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();

        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != VISIBLE) {
                continue;
            }
            ListDetailsLayoutParams params = (ListDetailsLayoutParams) child.getLayoutParams();
            final float freeSpaceRatio = params.freeSpaceRatio;
            final boolean boundedShift = params.boundedShift;

            final int minWidth = getMinWidth(child);
            // Same formula as in onMeasure, so each child is placed at the shift it was measured
            // for.
            final int left = calcShiftedWidth(width, boundedShift ? maxShift : width - minWidth, freeSpaceRatio);

            // Coordinates are relative to this layout, so the l and t offsets are not needed;
            // every child starts at the top.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void initAnimations() {
        // The slide distance is the full width, so panels start and end fully off the right edge.
        final int scrollWidth = getMeasuredWidth();

        if (getLayoutTransition() == null || lastMeasuredWidth != scrollWidth) {

            Animator animIn;
            Animator animOut;

            // Set up the animation used when a new child is added.
            animIn = ObjectAnimator.ofFloat(null, "translationX", scrollWidth, 0f);
            // Heavy-UI markers bracket each slide, and the layout request at its end re-measures
            // the panels once movement stops.
            animIn.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    DXMarketApplication.stopHeavyUI(DXMarketApplication.DETAILS_ANIMATION);
                    requestLayout();
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    DXMarketApplication.startHeavyUI(DXMarketApplication.DETAILS_ANIMATION);
                }
            });

            animOut = ObjectAnimator.ofFloat(null, "translationX", 0f, scrollWidth);
            animOut.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    DXMarketApplication.stopHeavyUI(DXMarketApplication.DETAILS_ANIMATION);
                    requestLayout();
                }

                @Override
                public void onAnimationStart(Animator animator) {
                    DXMarketApplication.startHeavyUI(DXMarketApplication.DETAILS_ANIMATION);
                }
            });

            // Replace the previous transition, detaching this listener from it
            if (getLayoutTransition() != null) {
                getLayoutTransition().removeTransitionListener(this);
            }
            LayoutTransition transitioner = new LayoutTransition();
            transitioner.addTransitionListener(this);
            transitioner.setAnimator(LayoutTransition.APPEARING, animIn);
            transitioner.setAnimator(LayoutTransition.DISAPPEARING, animOut);

            // All four transition types start without delay.
            transitioner.setStartDelay(LayoutTransition.APPEARING, 0);
            transitioner.setStartDelay(LayoutTransition.DISAPPEARING, 0);
            transitioner.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
            transitioner.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
            setLayoutTransition(transitioner);

            // Remembering the width means later measures at the same width keep this transition.
            lastMeasuredWidth = scrollWidth;
        }
    }

    @Override
    public void startTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
        // Read by onMeasure to avoid narrowing the panel below a child that is still moving.
        view.setTag(R.id.in_transition, true);
    }

    @Override
    public void endTransition(LayoutTransition layoutTransition, ViewGroup viewGroup, View view, int i) {
        view.setTag(R.id.in_transition, false);
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Default params get the class defaults: ratio 0, bounded shift and shrink on cover.
        return new ListDetailsLayoutParams(super.generateDefaultLayoutParams());
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attr) {
        return new ListDetailsLayoutParams(getContext(), attr);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new ListDetailsLayoutParams(p);
    }
}
