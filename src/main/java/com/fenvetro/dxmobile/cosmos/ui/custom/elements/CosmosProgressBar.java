/*
 * Provides a progress bar view configured from styled attributes: a stop-showing range in percent,
 * slow and fast animation durations, and a stroke width for a CosmosProgressDrawable. Construction
 * reads these values, or constants inside the layout editor, checks the range, and leaves the bar
 * indeterminate. Each setProgress call updates the base bar, passes the fraction of max to the
 * custom drawable and invalidates. createAnimation drives setProgress frame by frame, and complete
 * hands control straight to a caller's end-of-animation listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.custom.elements;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

import app.resources.StyleableIds;

public class CosmosProgressBar extends ProgressBar {

    /**
     * Range defaults in percent; validateParameters requires 0 ≤ from ≤ to ≤ 100.
     */
    public static final int DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE = 90;
    private static final int DEFAULT_STOP_SHOWING_PROGRESS_TO_PERCENTAGE = 100;

    private static final int DEFAULT_FAST_ANIMATION_DURATION = 100;
    private static final int DEFAULT_SLOW_ANIMATION_DURATION = 1000;

    public static final int FINISH_PROGRESS = 100;

    /**
     * Used in the layout editor and when the attribute is absent; from XML the width comes back
     * from getDimension in pixels.
     */
    public static final float DEFAULT_STROKE_WIDTH = 8;

    private final CosmosProgressDrawable drawable;

    private final int stopShowingProgressFrom;
    private final int stopShowingProgressTo;

    private final int slowAnimationDuration;
    private final int fastAnimationDuration;

    private ValueAnimator currentAnimation;

    public CosmosProgressBar(Context context) {
        this(context, null);
    }

    public CosmosProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        float strokeWidth = DEFAULT_STROKE_WIDTH;

        // The layout editor skips the styled-attribute lookup and takes the constants instead,
        // leaving strokeWidth at its default.
        if(!isInEditMode()) {
            TypedArray a = context.obtainStyledAttributes(attrs, StyleableIds.CosmosProgressBar);
            stopShowingProgressFrom = a.getInt(StyleableIds.CosmosProgressBar_stop_showing_progress_from_percentage, DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE);
            stopShowingProgressTo = a.getInt(StyleableIds.CosmosProgressBar_stop_showing_progress_to_percentage, DEFAULT_STOP_SHOWING_PROGRESS_TO_PERCENTAGE);

            slowAnimationDuration = a.getInt(StyleableIds.CosmosProgressBar_slow_animation_duration, DEFAULT_SLOW_ANIMATION_DURATION);
            fastAnimationDuration = a.getInt(StyleableIds.CosmosProgressBar_fast_animation_duration, DEFAULT_FAST_ANIMATION_DURATION);

            strokeWidth = a.getDimension(StyleableIds.CosmosProgressBar_stroke_width, DEFAULT_STROKE_WIDTH);

            // The TypedArray must be recycled once all values are read.
            a.recycle();
        } else {
            stopShowingProgressFrom = DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE;
            stopShowingProgressTo = DEFAULT_STOP_SHOWING_PROGRESS_FROM_PERCENTAGE;

            slowAnimationDuration = DEFAULT_SLOW_ANIMATION_DURATION;
            fastAnimationDuration = DEFAULT_FAST_ANIMATION_DURATION;
        }

        // Needs strokeWidth settled first, since the drawable keeps it for its paint and its
        // insets.
        drawable = new CosmosProgressDrawable(strokeWidth);

        // Runs after both branches, so XML values outside the range fail here; for example, from
        // 95 with to 90 throws a RuntimeException.
        validateParameters();

        // The progress drawable is the indeterminate drawable of a second ProgressBar built from
        // the same context and attributes, and the bar is then switched to indeterminate mode.
        setProgressDrawable(new ProgressBar(context, attrs).getIndeterminateDrawable());
        setIndeterminate(true);
    }

    private void setProgressToDrawable(float progress) {
        // Guards against calls that arrive before the constructor assigns drawable, such as from
        // the superclass constructor.
        if (drawable != null) {
            // Divides in float because progress is a float: 45 with a max of 100 gives 0.45, the
            // fraction of a full circle the drawable sweeps.
            drawable.setProgressValue((progress / getMax()));
        }
    }

    /**
     * Calls the listener's onAnimationEnd at once on the caller's thread, passing currentAnimation
     * as it stands, which may be null.
     */
    public void complete(AnimationCompleteListener listener) {
        listener.onAnimationEnd(currentAnimation);
    }

    private void updateAnimation(int progressValue) {

        //Ensure that at the initial state the animation is running,otherwise if the animation is
        //complete or canceled earlier it might not start again.
        if (progressValue == 0 &&
                (currentAnimation == null || !currentAnimation.isStarted())) {
            //Now is the time to start the animation
            startAnimation();
        } else if (progressValue != 0 && currentAnimation != null && currentAnimation.isStarted()){
            //Progress bar should immediately jump to the current value,cancel the animation
            currentAnimation.cancel();
        }

    }

    @Override
    protected void onAttachedToWindow() {
        // Starts an animation on attach only when the view is visible and no animation is already
        // running.
        if (getVisibility() == VISIBLE && (currentAnimation == null || !currentAnimation.isStarted())) {
            startAnimation();
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
    }

    private void startAnimation() {
    }

    ValueAnimator createAnimation(int from, int to, int duration) {
        // Builds but does not start an int animator from 'from' to 'to'; each frame pushes the
        // animated value through setProgress, so the drawable follows it.
        ValueAnimator animation = ValueAnimator.ofInt(from, to).setDuration(
                duration);
        animation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((int) animation.getAnimatedValue());
            }
        });
        return animation;
    }


    @Override
    public synchronized void setProgress(int progress) {
        // The base class stores the value first, the drawable then gets the matching fraction, and
        // invalidate requests a redraw.
        super.setProgress(progress);
        setProgressToDrawable(progress);
        invalidate();

    }

    /**
     * Makes the start, cancel and repeat callbacks final no-ops, so subclasses supply only
     * onAnimationEnd, the one callback that complete uses.
     */
    public abstract static class AnimationCompleteListener implements Animator.AnimatorListener{
        @Override
        public final void onAnimationStart(Animator animation) {
            // do nothing
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            // do nothing
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
            // do nothing
        }


    }

    private void validateParameters() {
        // Rejects a range that is reversed, ends above 100 percent or starts below zero; the
        // message reports both bounds.
        if (stopShowingProgressFrom > stopShowingProgressTo ||
                stopShowingProgressTo > DEFAULT_STOP_SHOWING_PROGRESS_TO_PERCENTAGE ||
                stopShowingProgressFrom < 0) {
            throw new RuntimeException(
                    "Invalid Cosmos Progress bar initialization: FROM % "+ stopShowingProgressFrom + "TO % "+stopShowingProgressTo);
        }

    }
}
