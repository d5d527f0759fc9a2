/*
 * Lets the framework update the state first, then detaches and reattaches the current Drawable.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * {@link android.widget.ImageView} that resets its image drawable each time its drawable state changes.
 */
public class ImageViewWhichChangesItsImageDrawableEveryTimeDrawableStateChanges extends ImageView {

    public ImageViewWhichChangesItsImageDrawableEveryTimeDrawableStateChanges(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        Drawable image = getDrawable();
        // Clearing first matters because setImageDrawable does nothing when given the drawable it
        // already holds.
        setImageDrawable(null);
        setImageDrawable(image);
    }
}
