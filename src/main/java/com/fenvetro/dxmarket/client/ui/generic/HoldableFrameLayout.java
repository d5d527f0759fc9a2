/*
 * Frame layout that tells a listener a hold has ended when a touch is released or cancelled, then
 * dispatches the touch as usual.
 */
package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that can be held pressed (a step button repeating while held): it tells a listener when
 * the hold ends, on release or cancel.
 */
public class HoldableFrameLayout extends FrameLayout {

    public interface HoldCanceledListener {
        void onHoldCanceled(View view);
    }

    private HoldCanceledListener holdCanceledListener;

    public HoldableFrameLayout(Context context) {
        super(context);
    }

    public HoldableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HoldableFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The masked action is compared, so only the final up or a cancel ends the hold; a second
        // finger lifting does not. Without a listener nothing is reported.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && holdCanceledListener != null) {
            holdCanceledListener.onHoldCanceled(this);
        }
        // The event still goes to the children, so the held view gets its own up or cancel.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Null removes the listener.
     */
    public void setHoldCanceledListener(HoldCanceledListener holdCanceledListener) {
        this.holdCanceledListener = holdCanceledListener;
    }
}
