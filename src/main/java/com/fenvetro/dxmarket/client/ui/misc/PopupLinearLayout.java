package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

/**
 * LinearLayout that a popup is shown from: it looks selected while its popup is open, and closes the popup
 * when it leaves the window.
 */
public class PopupLinearLayout extends LinearLayout {

    private PopupWindow popupWindow;

    public PopupLinearLayout(Context context) {
        super(context);
    }

    public PopupLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PopupLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
