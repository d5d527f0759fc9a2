/*
 * Checkbox that uses a fixed selector drawable as its button and widens its left compound padding
 * by that drawable's width in left-to-right layouts, so the label starts after the button. It also
 * keeps its current label when view state is restored.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.fenvetro.dxmarket.library.R;

public class ProperCheckBox extends CheckBox {
    private final Drawable buttonDrawable;

    public ProperCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);

        buttonDrawable = context.getResources().getDrawable(R.drawable.checkbox_selector);
        setButtonDrawable(buttonDrawable);
    }

    @Override
    public int getCompoundPaddingLeft() {
        final int compoundPadding;
        final Drawable buttonDrawable;
        final int padding = getCompoundDrawablePadding();
        final Drawable[] drawables = getCompoundDrawables();
        buttonDrawable = drawables != null ? drawables[0] : null;
        // E.g. left padding 8, drawable padding 4, no left drawable and a 32 px button give 12
        // here and 44 in a left-to-right layout. In a right-to-left layout on API 17 and above, 12
        // is returned.
        compoundPadding = getPaddingLeft() + padding
                + (buttonDrawable != null ? buttonDrawable.getIntrinsicWidth() : 0);

        // fix for rtl
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {

        } else {
            if (this.buttonDrawable != null) {
                return compoundPadding + this.buttonDrawable.getIntrinsicWidth();
            }
        }

        return compoundPadding;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        CharSequence charSequence = getText();
        super.onRestoreInstanceState(state);
        setText(charSequence);
    }
}
