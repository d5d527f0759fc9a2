package com.fenvetro.dxmarket.client.ui.generic;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonWhichChangesItsBackgroundPaddingsEveryTimeDrawableStateChanges extends Button {

    public ButtonWhichChangesItsBackgroundPaddingsEveryTimeDrawableStateChanges(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*
     *  Re-sets the background drawable after every drawable state change so that the paddings
     *  of the background are applied again.
     */
    @Override
    protected void drawableStateChanged() {
        super .drawableStateChanged();
        // Clearing to null first is required: passing the same drawable instance again returns
        // early, and its paddings would not be applied again.
        Drawable background = getBackground();
        setBackgroundDrawable(null);
        setBackgroundDrawable(background);
    }

}
