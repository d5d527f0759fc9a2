/*
 * Makes the scroll view itself focusable, ahead of its children. On every touch it pulls focus to
 * itself and closes the soft keyboard, which takes focus away from any field being edited.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ScrollView;

/**
 * ScrollView that takes focus on touch and hides the soft keyboard.
 */
public class FocusableScrollView extends ScrollView {

    public FocusableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setFocusableInTouchMode(true);
        setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.requestFocusFromTouch();

                InputMethodManager lManager = (InputMethodManager) getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                lManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the event unconsumed, so normal scrolling and touches on
                // children still work.
                return false;
            }
        });

    }
}
