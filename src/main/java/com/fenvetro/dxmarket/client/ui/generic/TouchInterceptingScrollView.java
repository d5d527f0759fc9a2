/*
 * Extends ScrollView to follow the vertical movement of the active pointer. Once that pointer has
 * moved farther than the system touch slop, the view asks its parent not to intercept the rest of
 * the gesture. The tracking runs for both intercepted and delivered events, so it works whether or
 * not a child handles the touch; scrolling itself is left to ScrollView.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.ScrollView;

/*
 * ScrollView which asks its parent not to intercept touch events
 * once a vertical drag exceeds the touch slop.
 */

public class TouchInterceptingScrollView extends ScrollView {

    private final int mTouchSlop;
    private static final int INVALID_POINTER = -1;
    private int mActivePointerId;
    private int mLastMotionY;

    public TouchInterceptingScrollView(Context context, AttributeSet attr) {
        super(context, attr);
        final ViewConfiguration configuration =
                ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();

    }

    protected void checkNeedDisallowInterceptTouchEvent(MotionEvent me){
        final int action = me.getAction();
        switch (action & MotionEvent.ACTION_MASK) {

            case MotionEvent.ACTION_DOWN:
                // Remembers where the gesture started and which pointer to follow.
                mLastMotionY = (int) me.getY();
                mActivePointerId = me.getPointerId(0);

                break;

            case MotionEvent.ACTION_MOVE:

                // After UP or CANCEL, the id is INVALID_POINTER, so moves before the next DOWN are
                // ignored.
                if (mActivePointerId == INVALID_POINTER) {
                    break;
                }

                final int pointerIndex =
                        me.findPointerIndex(mActivePointerId);

                // The tracked pointer may be absent from this event, in which case the move is
                // skipped.
                if (pointerIndex == -1) {
                    break;
                }

                final int y = (int) me.getY(pointerIndex);
                final int yDiff = Math.abs(y - mLastMotionY);
                // Example with a slop of 8: after a down at y 100, a move to 105 gives a diff of 5
                // and does nothing. A move to 110 gives 10, so the parent is told and 110 becomes
                // the new reference.
                if (yDiff > mTouchSlop) {

                    mLastMotionY = y;

                    final ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                mActivePointerId = INVALID_POINTER;
                mLastMotionY = -1;
                break;

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        checkNeedDisallowInterceptTouchEvent(ev);
        return super.onInterceptTouchEvent(ev);
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        checkNeedDisallowInterceptTouchEvent(ev);
        return super.onTouchEvent(ev);
    }
}
