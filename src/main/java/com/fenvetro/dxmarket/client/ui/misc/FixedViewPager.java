package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that does not intercept touch events while a fake drag is in progress.
 */
public class FixedViewPager extends ViewPager {
    public FixedViewPager(Context context) {
        super(context);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // During a fake drag the pager is moved programmatically, so touches stay with the
        // children instead of starting a real drag.
        if(isFakeDragging()) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
