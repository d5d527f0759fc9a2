/*
 * The clear button is the right compound drawable: a text watcher adds it when the text is
 * non-empty and removes it when it is empty. A touch released over its area empties the text, and
 * the watcher then removes the button.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit text with a button at its end that clears the text; the button is shown while there is
 * text.
 */
public class ButtonEditText extends AppCompatEditText {

    private Drawable button;

    public ButtonEditText(Context context) {
        super(context);
        init();
    }

    public ButtonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ButtonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Bounds must be set because setCompoundDrawables draws the drawable with its current
        // bounds, which start empty.
        button = getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        button.setBounds(0, 0, button.getIntrinsicWidth(), button.getIntrinsicHeight());
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                updateButton();
            }
        });
        // Matches the button to any text the superclass constructor has already set, since the
        // watcher was added only after that.
        updateButton();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is measured from the right edge: with width 400, right padding 16 and a
        // 48-wide icon, a release at x >= 336 clears the text. Only ACTION_UP is caught, so down
        // and move events still reach the superclass.
        if (event.getAction() == MotionEvent.ACTION_UP && isButtonShown()
                && event.getX() >= getWidth() - getPaddingRight() - button.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isButtonShown() {
        // Index 2 of getCompoundDrawables is the right drawable, the slot that updateButton fills
        // or empties.
        return getCompoundDrawables()[2] != null;
    }

    private void updateButton() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = getText() != null && getText().length() > 0;
        // The left, top and bottom drawables are passed back unchanged; only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], show ? button : null, drawables[3]);
    }
}
