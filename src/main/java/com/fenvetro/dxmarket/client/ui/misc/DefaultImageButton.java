package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * ImageButton with a transparent background instead of the device's default ImageButton background.
 */
public class DefaultImageButton extends ImageButton {

    public DefaultImageButton(Context context) {
        // Delegates so the transparent background is applied on one path only.
        this(context, null);
    }

    public DefaultImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replaces whatever background the theme or XML supplied.
        setBackgroundColor(Color.TRANSPARENT);
    }
}
