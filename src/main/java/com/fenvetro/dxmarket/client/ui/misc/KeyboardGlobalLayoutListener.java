/*
 * Watches layout passes to detect the soft keyboard. The gap between the root view's height and
 * the window's visible frame is taken as the keyboard height, and the application is notified only
 * when that gap crosses a density-scaled threshold in either direction.
 */
package com.fenvetro.dxmarket.client.ui.misc;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.fenvetro.dxmarket.client.DXMarketApplication;

public class KeyboardGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final Context context;
    private final View parentView;
    private final Rect visibleFrame = new Rect();
    private final int diff;

    private boolean keyboardShown = false;

    public KeyboardGlobalLayoutListener(Context context, View parentView) {

        this.context = context;
        this.parentView = parentView;
        float density = context.getResources().getDisplayMetrics().density;
        // The threshold is 100 dp in pixels, which is 300 px at density 3.0, so smaller gaps such
        // as a status bar inset are not taken for a keyboard.
        this.diff = (int)(100f * density);
    }

    private DXMarketApplication getApp() {
        return (DXMarketApplication) context.getApplicationContext();
    }

    @Override
    public void onGlobalLayout() {

        parentView.getWindowVisibleDisplayFrame(visibleFrame);

        int rootHeight = parentView.getRootView().getHeight();

        // E.g. a root height of 1920 with frame top 72 and bottom 1100 gives 1920 - 1028 = 892.
        int keyboardHeight = rootHeight - (visibleFrame.bottom - visibleFrame.top);

        if (keyboardHeight > this.diff) {

            // Only state changes are reported, so repeated layouts with the keyboard still up send
            // nothing.
            if(!keyboardShown) {

                keyboardShown = true;

                getApp().notifyKeyboardStateChanged(keyboardShown, keyboardHeight);
            }


        } else {

            if (keyboardShown) {

                keyboardShown = false;

                getApp().notifyKeyboardStateChanged(keyboardShown, keyboardHeight);
            }
        }
    }
}
