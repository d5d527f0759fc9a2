package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * A logical container for consistent swipe gestures in cosmos application.
 * <p>
 * Usage: use this listener when detect gestures (swipes) in the cosmos application. Override the fling callbacks you need.
 * On a single tap up, the artificial onClick is executed.
 */
public class CosmosGestureListener extends GestureDetector.SimpleOnGestureListener implements CosmosGestureCallbacks {

    /**
     * Flings slower than this are ignored. GestureDetector reports velocity in pixels per second.
     */
    private static final float MIN_VELOCITY = 500;

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning true here is required for GestureDetector to deliver later flings and taps for
        // this gesture.
        return true;
    }

    @Override
    public void onClick() {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        float absVeloX = Math.abs(velocityX);
        float absVeloY = Math.abs(velocityY);

        // The faster axis decides the direction. Equal speeds match neither branch, so the fling
        // is not consumed.
        if (absVeloX > absVeloY && absVeloX > MIN_VELOCITY) {
            // The direction comes from the start and end positions, not from the sign of the
            // velocity.
            if (e1.getX() < e2.getX()) {
                onFlingRight();
                return true;
            } else {
                onFlingLeft();
                return true;
            }
        } else if (absVeloX < absVeloY && absVeloY > MIN_VELOCITY) {
            if (e1.getY() < e2.getY()) {
                onFlingDown();
                return true;
            } else {
                onFlingUp();
                return true;
            }
        }

        return false;
    }

    @Override
    public void onFlingLeft() {
    }

    @Override
    public void onFlingRight() {
    }

    @Override
    public void onFlingUp() {
    }

    @Override
    public void onFlingDown() {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // onClick fires on every single tap up, without waiting to rule out a double tap.
        // Returning false leaves the event unconsumed.
        onClick();

        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // Final, so subclasses react to taps through onClick. Confirmed taps are consumed with no
        // further action.
        return true;
    }
}
