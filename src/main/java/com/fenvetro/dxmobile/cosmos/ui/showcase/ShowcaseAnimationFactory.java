/*
 * Fades a view in or out by animating its alpha property with an ObjectAnimator. The caller is
 * notified through one of two single-method callback interfaces: a fade-in reports its start, and
 * a fade-out reports its end. Each call creates and starts a new animator, so nothing is shared
 * between calls.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ShowcaseAnimationFactory {

    private static final float VISIBLE = 1.0f;
    private static final float INVISIBLE = 0.0f;
    private static final String ALPHA = "alpha";

    private final AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    public void fadeInView(View view, long duration, final AnimationStartListener listener) {
        // The start value is given explicitly as 0, so a view that is already partly visible first
        // jumps to transparent and then fades up to 1.
        ObjectAnimator fadeInAnimator = ObjectAnimator.ofFloat(view, ALPHA, INVISIBLE, VISIBLE);
        fadeInAnimator.setDuration(duration).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Runs when the animator actually begins, not when it is set up. A null listener
                // would throw at this point.
                listener.onAnimationStart();
            }
        });

        fadeInAnimator.start();
    }

    public void fadeOutView(View view, long duration, final AnimationEndListener listener) {
        // Only the end value is given, so ObjectAnimator reads the view's current alpha as the
        // start. A view at 0.5 fades from 0.5 to 0.
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, ALPHA, INVISIBLE);
        fadeOutAnimator.setDuration(duration).addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after a cancel, so the listener runs whether
                // the fade completes or is cancelled.
                listener.onAnimationEnd();
            }
        });

        fadeOutAnimator.start();
    }


    public interface AnimationEndListener {

        public void onAnimationEnd();
    }

    public interface AnimationStartListener {

        public void onAnimationStart();
    }
}
