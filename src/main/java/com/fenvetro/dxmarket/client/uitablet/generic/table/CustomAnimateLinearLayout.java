/*
 * Linear layout that installs a LayoutTransition once it first has a positive measured height.
 * Appearing views slide down from above and disappearing views slide up. The slide distance is the
 * first child's weight times the height measured at that moment. While an appear animation runs,
 * the second child slides down with it. Each appear or disappear animation is wrapped in the
 * application's heavy-UI start and stop calls.
 */
package com.fenvetro.dxmarket.client.uitablet.generic.table;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class CustomAnimateLinearLayout extends LinearLayout {

    public CustomAnimateLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Requires at least two children, since it reads the first child's weight and animates the
     * second child.
     */
    private void initAnimations() {
        // the layout transition is created only once
        if (getLayoutTransition() == null) {
            float topLayoutWeight = ((LayoutParams) getChildAt(0).getLayoutParams()).weight;

            final AnimatorListenerAdapter listener = new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    DXMarketApplication.startHeavyUI(DXMarketApplication.DETAILS_ANIMATION);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    DXMarketApplication.stopHeavyUI(DXMarketApplication.DETAILS_ANIMATION);
                }
            };

            // Example: a height of 800 and a top weight of 0.5 start an appearing view 400 pixels
            // above its final place. The target is null because LayoutTransition sets the target
            // for each animated view.
            ObjectAnimator appearAnimator = ObjectAnimator.ofFloat(null, "translationY",
                new float[]{-getMeasuredHeight() * topLayoutWeight, 0});
            ObjectAnimator disAppearAnimator = ObjectAnimator.ofFloat(null, "translationY",
                new float[]{0, -getMeasuredHeight() * topLayoutWeight});
            appearAnimator.addListener(listener);
            disAppearAnimator.addListener(listener);

            final ObjectAnimator bottomSlideDown = ObjectAnimator.ofFloat(getChildAt(1), "translationY",
                new float[]{-getMeasuredHeight() * topLayoutWeight, 0});

            // Ties the second child's slide to the appear animation, so it starts, ends and is
            // cancelled along with it.
            appearAnimator.addListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                    bottomSlideDown.start();
                }

                public void onAnimationRepeat(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    bottomSlideDown.end();
                }

                public void onAnimationCancel(Animator animation) {
                    bottomSlideDown.cancel();
                }
            });

            LayoutTransition layoutTransition = new LayoutTransition();

            layoutTransition.setAnimator(LayoutTransition.APPEARING, appearAnimator);
            layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, disAppearAnimator);
            // Siblings get no animation when a view appears, and all start delays are zero so the
            // slides begin at once.
            layoutTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
            layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0);
            layoutTransition.setStartDelay(LayoutTransition.DISAPPEARING, 0);
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
            layoutTransition.setStartDelay(LayoutTransition.CHANGE_APPEARING, 0);
            setLayoutTransition(layoutTransition);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Before the first real measure the height is zero, which would give slide distances of
        // zero, so setup waits for a positive height.
        if (getMeasuredHeight() > 0) {
            initAnimations();
        }
    }
}
