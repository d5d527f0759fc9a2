/*
 * Turns raw touch events into a delayed long press, a two-finger horizontal scale and a fingers-up
 * signal, and hands everything it does not consume to a wrapped GestureDetector. ACTION_DOWN keeps
 * a copy of the down event and schedules a long-press message. Moving past the touch slop cancels
 * that message. A second finger placed far enough away starts scaling, and the scale flags then
 * decide whether later events are consumed. The down copy, the long-press flag and the scale flags
 * persist across calls, so one gesture's events must arrive in order on the handler's thread.
 */
package com.fenvetro.dxmarket.client.ui.misc.gesture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class ExtendedGestureDetector implements View.OnTouchListener {

    /**
     * Interface to be implemented to support extended gestures.
     */
    public static interface ExtendedGestureListener {
        void onFingersUp();
        void onBeginLongPress(MotionEvent event);
        /**
         * Returning true accepts the factor, and the current finger spacing becomes the base for
         * the next factor.
         */
        boolean onScale(float scaleFactor, float focusX);
        /**
         * When true, onTouch skips every extended gesture and passes the event straight to the
         * wrapped detector.
         */
        boolean isTouchesForbidden();
    }

    private static final int LONG_PRESS = 1;

    /**
     * Minimum spacing in pixels between the first two fingers for a scale to start or step, which
     * keeps the divisor of the factor above 5.
     */
    private static final float DISTANCE_THRESHOLD = 5f;

    private static final int LONGPRESS_TIMEOUT = ViewConfiguration.getLongPressTimeout();

    private static final int TAP_TIMEOUT = ViewConfiguration.getTapTimeout();

    private boolean scaleGestureInProgress = false;
    /**
     * Set when a scale ends on pointer-up and cleared on ACTION_UP, so the rest of that gesture is
     * consumed here instead of reaching the wrapped detector.
     */
    private boolean scaleGestureFinished   = false;

    /**
     * Finger spacing at the last accepted scale step, used as the divisor for the next factor.
     */
    private float oldDist = 0;

    /**
     * Copy made with obtain on ACTION_DOWN and recycled on ACTION_UP. It is the origin for the
     * slop check and the event given to onBeginLongPress.
     */
    private MotionEvent mCurrentDownEvent;
    private boolean mInLongPress;
    private final int mTouchSlop;

    private final GestureDetector gestureDetector;
    private final ExtendedGestureListener listener;

    public ExtendedGestureDetector(Context context,
                                   ExtendedGestureListener listener,
                                   GestureDetector gestureDetector) {
        this.listener = listener;
        this.gestureDetector = gestureDetector;
        // The wrapped detector's own long press is turned off because this class schedules long
        // presses itself.
        gestureDetector.setIsLongpressEnabled(false);

        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Midpoint of the first two fingers' x, e.g. fingers at 100 and 300 give 200; with one finger
     * it is that finger's x.
     */
    private float focusX(MotionEvent event) {
        if (event.getPointerCount() < 2)
            return event.getX();

        final float x0 = event.getX(0);
        final float x1 = event.getX(1);
        return (x0 + x1) / 2;
    }

    /** Determine the space between the first two fingers */
    private float spacing(MotionEvent event) {
        if (event.getPointerCount() < 2)
            return 0f;
        final float x = event.getX(0) - event.getX(1);
        final float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (listener.isTouchesForbidden())
            return gestureDetector.onTouchEvent(event);

        boolean retVal = false;

        final int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            mInLongPress = false;
            mCurrentDownEvent = MotionEvent.obtain(event);
            mHandler.removeMessages(LONG_PRESS);
            // With a 500 ms long-press timeout and a 100 ms tap timeout, the message fires 600 ms
            // after the down time unless a move or up removes it first.
            mHandler.sendEmptyMessageAtTime(LONG_PRESS, event.getDownTime() + LONGPRESS_TIMEOUT + TAP_TIMEOUT);
            if (v.getParent() != null) {
                // Keeps ancestors from stealing the gesture, so long-press and scale tracking
                // receive the whole event stream.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            break;
        case MotionEvent.ACTION_POINTER_DOWN: {
            if (mInLongPress) {
                break;
            }
            oldDist = spacing(event);
            if (oldDist > DISTANCE_THRESHOLD) {
                scaleGestureInProgress = true;
                scaleGestureFinished   = false;
                retVal = true;
                break;
            }
            // fingers too close to start scaling: handled like a move
        }
        case MotionEvent.ACTION_MOVE: {
            final float dx = mCurrentDownEvent.getX() - event.getX();
            final float dy = mCurrentDownEvent.getY() - event.getY();
            // Distance of the current primary pointer from where the gesture went down; past the
            // touch slop this counts as a drag and the pending long press is dropped.
            final float focusDist = (float) Math.sqrt(dx * dx + dy * dy);
            if (focusDist > mTouchSlop) {
                mHandler.removeMessages(LONG_PRESS);
            }
            // Once a long press has begun, neither scaling nor consuming happens here, so events
            // go to the wrapped detector.
            if (mInLongPress) {
                break;
            }
            if (scaleGestureInProgress) {
                final float dist = spacing(event);
                if (dist > DISTANCE_THRESHOLD) {
                    // Spacing going from 100 to 120 gives 1.2. If the listener rejects it, oldDist
                    // stays 100, so the next factor is measured from the last accepted spacing.
                    final float factor = dist / oldDist;
                    if (listener.onScale(factor, focusX(event))) {
                        oldDist = dist;
                    }
                }
                retVal = true;
            } else if (scaleGestureFinished) {
                retVal = true;
            }
            break;
        }
        case MotionEvent.ACTION_POINTER_UP: {
            if (scaleGestureInProgress) {
                scaleGestureInProgress = false;
                scaleGestureFinished   = true;
                retVal = true;
            }
            break;
        }
        case MotionEvent.ACTION_UP: {
            if (mCurrentDownEvent != null) {
                mCurrentDownEvent.recycle();
            }
            mInLongPress = false;
            mCurrentDownEvent = null;
            // Removes any pending long press so a later gesture cannot fire one with a stale down
            // event.
            mHandler.removeMessages(LONG_PRESS);
            if (scaleGestureFinished) {
                scaleGestureFinished = false;
                retVal = true;
            }
            // Called on each ACTION_UP that is not forbidden, whether or not a scale or long press
            // happened.
            listener.onFingersUp();
            break;
        }
        default:
            if ((action & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_CANCEL) {
                mHandler.removeMessages(LONG_PRESS);
            }
            // Cancel and other actions are consumed only while a finished scale is still being
            // drained.
            retVal = scaleGestureFinished;
            break;
        }
        // The wrapped detector sees the event only when nothing above consumed it; the or
        // short-circuits.
        return retVal || gestureDetector.onTouchEvent(event);
    }

    /**
     * Bound to the looper of the thread that constructs the detector, so onBeginLongPress runs on
     * that thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case LONG_PRESS:
                mInLongPress = true;
                listener.onBeginLongPress(mCurrentDownEvent);
                break;
            }
        }
    };

}
