/*
 * Frame layout that passes each event reaching onInterceptTouchEvent to an optional listener
 * before the default decision. The listener only observes touches and cannot claim them.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * Layout that shows a listener every touch event passing through it to its children.
 */
public class InterceptTouchListenerLayout extends FrameLayout {

    public interface InterceptTouchListener {
        void onInterceptTouchEvent(MotionEvent ev);
    }

    private InterceptTouchListener interceptTouchListener;

    public InterceptTouchListenerLayout(Context context) {
        super(context);
    }

    public InterceptTouchListenerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptTouchListenerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null) {
            // The listener returns nothing, so whether to intercept is left to FrameLayout.
            interceptTouchListener.onInterceptTouchEvent(ev);
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Null is accepted and stops the events being passed on.
     */
    public void setInterceptTouchListener(InterceptTouchListener interceptTouchListener) {
        this.interceptTouchListener = interceptTouchListener;
    }
}
