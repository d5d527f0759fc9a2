/*
 * Shows or hides a layout's second child by animating its height, while the first child stays in
 * place as a header. onAttachedToWindow checks that there are exactly two children, keeps the
 * second as the expandable view and hides it. expand, collapse, toggleSize and isExpanded all use
 * that view, so they work only after attachment. Expanded state is read from the content's
 * visibility. expand makes the content visible and grows it from 0 to its measured height.
 * collapse shrinks it to 0 and hides it once the animation ends. The listener hears about init and
 * about each finished animation.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class ExpandableLayout extends LinearLayout {
    private static final int DEFAULT_DURATION = 300;
    /**
     * A no-op default, so listener calls need no null check; setListener puts it back when given
     * null.
     */
    private static final ExpandableListener EMPTY_LISTENER = new ExpandableListener() {
        @Override
        public void afterAnimation(View header, View content, boolean expanded) {}
        @Override
        public void onInit(View header, View content) {}
    };

    public interface ExpandableListener {
        void onInit(View header, View content);
        void afterAnimation(View header, View content, boolean expanded);
    }

    private View expandableView;
    private int duration = DEFAULT_DURATION;
    private ExpandableListener listener = EMPTY_LISTENER;

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        duration = DEFAULT_DURATION;
    }

    /**
     * Each frame writes the animated value into the content's layout height, so after expanding
     * the content keeps that fixed pixel height rather than its original layout height. The end
     * callback works out the direction from the arguments: 0 to 120 is an expand, 120 to 0 a
     * collapse.
     */
    private void animate(final int start, final int end) {
        ValueAnimator anim = ValueAnimator.ofInt(start, end);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int val = (Integer) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = expandableView.getLayoutParams();
                layoutParams.height = val;
                expandableView.setLayoutParams(layoutParams);
            }
        });
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                boolean expand = end > start;
                if (!expand) {
                    // Hiding only at the end keeps the content visible while it shrinks, so
                    // isExpanded stays true until the collapse finishes.
                    expandableView.setVisibility(View.GONE);
                }
                listener.afterAnimation(getChildAt(0), getChildAt(1), expand);
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * Change size to collapsed
     */
    public void collapse() {
        if (!isExpanded())
            return;

        // The last measured height is the height the content currently shows, so the shrink starts
        // from where it is.
        int finalHeight = expandableView.getMeasuredHeight();
        animate(finalHeight, 0);
    }

    /**
     * Expand to max possible size
     */
    public void expand() {
        if (isExpanded())
            return;

        // The content must be visible before measuring. Measuring at the layout's exact width with
        // an unspecified height gives the full height the content wants, which becomes the
        // animation target.
        expandableView.setVisibility(View.VISIBLE);
        final int widthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY);
        final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        expandableView.measure(widthSpec, heightSpec);
        animate(0, expandableView.getMeasuredHeight());
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Hook that sets the content's starting state on attach; subclasses override this because
     * onAttachedToWindow is final. Hiding the content makes isExpanded false at start.
     */
    protected void initialContentVisibility(View contentView) {
        contentView.setVisibility(View.GONE);
    }

    public boolean isExpanded() {
        return expandableView.getVisibility() != View.GONE;
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // This runs again on every re-attach, which hides the content again. Child 0 is passed as
        // the header and child 1 as the content in every listener call.
        if (getChildCount() != 2) {
            throw new RuntimeException(
                    "ExpandableLayout must contain 2 child elements. "
                            + "Current count is " + getChildCount());
        }
        expandableView = getChildAt(1);
        initialContentVisibility(expandableView);
        // Only a listener set before attachment receives onInit.
        listener.onInit(getChildAt(0), getChildAt(1));
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * Set listener for animation end and init events
     * @param listener set for null for reset listener with empty implementation
     */
    public void setListener(ExpandableListener listener) {
        this.listener = listener == null? EMPTY_LISTENER : listener;
    }

    public void toggleSize() {
        if (isExpanded()) {
            collapse();
        } else {
            expand();
        }
    }
}
