package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library (com.jeremyfeinstein slidingmenu, not served): a frame that
 * holds the screen content and, over its left edge, the menu ("behind" view) of the given width.
 * Showing the menu makes it visible, showing the content hides it; the listeners are told as the
 * real menu tells them. Only the members the app calls.
 */
public class SlidingMenu extends FrameLayout {

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    public interface OnCloseListener {
        void onClose();
    }

    private View menu;
    private View content;
    private int behindWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean slidingEnabled = true;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;
    private OnCloseListener onCloseListener;

    public SlidingMenu(Context context) {
        super(context);
    }

    public View getContent() {
        return content;
    }

    public View getMenu() {
        return menu;
    }

    public boolean isMenuShowing() {
        return menu != null && menu.getVisibility() == VISIBLE;
    }

    public boolean isSlidingEnabled() {
        return slidingEnabled;
    }

    public void setBehindWidth(int width) {
        behindWidth = width;
        if (menu != null) {
            menu.setLayoutParams(new LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setBehindWidthRes(int resId) {
        setBehindWidth(getResources().getDimensionPixelSize(resId));
    }

    /**
     * The content goes under the menu, so the menu covers it while it is showing.
     */
    public void setContent(View view) {
        if (content != null) {
            removeView(content);
        }
        content = view;
        addView(content, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        if (menu != null) {
            removeView(menu);
        }
        menu = view;
        menu.setVisibility(GONE);
        menu.setClickable(true);
        addView(menu, new LayoutParams(behindWidth, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnCloseListener(OnCloseListener listener) {
        onCloseListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    /**
     * While sliding is off the menu can still be shown by the app, only not by the user.
     */
    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    public void showContent() {
        showContent(true);
    }

    public void showContent(boolean animate) {
        if (!isMenuShowing()) {
            return;
        }
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
        menu.setVisibility(GONE);
        if (onClosedListener != null) {
            onClosedListener.onClosed();
        }
    }

    public void showMenu() {
        showMenu(true);
    }

    public void showMenu(boolean animate) {
        if (menu == null || isMenuShowing()) {
            return;
        }
        menu.setVisibility(VISIBLE);
        menu.bringToFront();
        if (onOpenedListener != null) {
            onOpenedListener.onOpened();
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
