/*
 * TextView that reads the left and right arguments of setCompoundDrawables as start and end, and
 * places them by API level so they mirror under an RTL layout.
 */
package com.fenvetro.dxmobile.cosmos.common.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

/**
 *  TextView, which supports RTL layout direction
 */
public class TextViewRtlSupported extends TextView  {

    public TextViewRtlSupported(Context context) {
        super(context);
    }

    public TextViewRtlSupported(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewRtlSupported(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs API 17 or later and an RTL layout direction in the context's resource configuration;
     * the SDK check is evaluated first, so the configuration is not read on older versions.
     */
    private boolean isRtl() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1
                && this.getContext().getResources().getConfiguration().
                getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    @Override
    public void setCompoundDrawables(Drawable start, Drawable top, Drawable end, Drawable bottom) {

        // Above API 17 the relative setter resolves start and end. At API 17 the swap is manual:
        // in RTL, end goes to the left and start to the right. Older versions receive the
        // arguments as left and right.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR1) {
            super.setCompoundDrawablesRelative(start, top, end, bottom);
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isRtl()) {
                super.setCompoundDrawables(end, top, start, bottom);
            } else {
                super.setCompoundDrawables(start, top, end, bottom);
            }

        } else {
            super.setCompoundDrawables(start, top, end, bottom);
        }
    }
}
