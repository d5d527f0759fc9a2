package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayout;
import com.fenvetro.dxmarket.client.ui.generic.details.keyvalue.KeyValueLayoutAdapter;

/**
 * More flexible {@link KeyValueLayout} that forwards children touches to a gesture detector.
 */
public class MyTradingAccountKeyValueLayout extends KeyValueLayout {
    private GestureDetector gestureDetector;

    public MyTradingAccountKeyValueLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Calculates the summed height of the visible items after the given item, including their vertical margins.
     * @param itemName item name from which real height is being calculated
     * @return height to the last child
     */
    public int getRealHeight(String itemName) {
        int result = 0;
        // Walks from the last child back to the named item, excluding it. getIndexById is
        // evaluated again on every pass.
        for (int i = getChildCount() - 1; i > getAdapter().getIndexById(itemName); i--) {
            View childView = getChildAt(i);
            if (childView.getVisibility() == VISIBLE) {
                // measure(0, 0) is an UNSPECIFIED spec, giving the child's natural height
                // regardless of the parent's size.
                childView.measure(0, 0);
                // Children must use LinearLayout params; any other type throws ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) childView.getLayoutParams();
                result += childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            }
        }
        return result;
    }

    /**
     * {@inheritDoc}
     * Sets a touch listener on each child that passes its touches to the gesture detector.
     *
     * @param adapter list data adapter
     */
    @Override
    public void setAdapter(KeyValueLayoutAdapter adapter) {
        super.setAdapter(adapter);
        // Only children that exist after super.setAdapter get the touch listener.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (gestureDetector != null) {
                        gestureDetector.onTouchEvent(event);
                    }

                    // Always consumes the touch, even with no detector set, so children get no
                    // click handling of their own.
                    return true;
                }
            });
        }
    }

    /**
     * Can be set before or after setAdapter, because the listeners read this field on each touch.
     */
    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }
}
