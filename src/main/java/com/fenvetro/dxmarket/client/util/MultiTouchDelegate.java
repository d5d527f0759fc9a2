package com.fenvetro.dxmarket.client.util;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view holds one TouchDelegate only; this one passes each touch to several delegates in turn,
 * until one of them handles it, so several children can have expanded touch areas.
 */
public class MultiTouchDelegate extends TouchDelegate {
    private final List<TouchDelegate> delegates = new ArrayList<TouchDelegate>();

    public MultiTouchDelegate(View delegateView) {
        super(new Rect(), delegateView);
    }

    public void addDelegate(TouchDelegate delegate) {
        delegates.add(delegate);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        for (TouchDelegate delegate : delegates) {
            // Each delegate offsets the event into its own view's coordinates, so it gets a copy.
            MotionEvent copy = MotionEvent.obtain(event);
            boolean handled = delegate.onTouchEvent(copy);
            copy.recycle();
            if (handled) {
                return true;
            }
        }
        return false;
    }
}
