/*
 * A blank view whose only behaviour is a detach callback: callers register one OnDetachListener
 * through the setter, and onDetachedFromWindow forwards to it after the base class has run.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Notifies a listener when the view is detached from its window.
 */
public class AnchorView extends View {

    private OnDetachListener onDetachListener;

    public AnchorView(Context context) {
        super(context);
    }

    public AnchorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnchorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (onDetachListener != null) {
            onDetachListener.onDetach();
        }
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off, because
     * onDetachedFromWindow checks for null.
     */
    public void setOnDetachListener(OnDetachListener onDetachListener) {
        this.onDetachListener = onDetachListener;
    }

    public interface OnDetachListener {
        void onDetach();
    }
}
