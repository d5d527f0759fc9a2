package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.PopupWindow;

/**
 * ImageButton that a popup is shown from: it looks selected while its popup is open, and closes the popup
 * when it leaves the window.
 */
public class PopupImageButton extends ImageButton {

    private PopupWindow popupWindow;

    public PopupImageButton(Context context) {
        super(context);
    }

    public PopupImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDetachedFromWindow();
    }

    /**
     * @param popupWindow the popup shown from this view, null when it is closed
     */
    public void setPopupWindow(PopupWindow popupWindow) {
        this.popupWindow = popupWindow;
        setSelected(popupWindow != null);
    }
}
