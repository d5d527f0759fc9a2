package com.jeremyfeinstein.slidingmenu.lib.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

/**
 * Stand-in for the SlidingMenu library's activity helper (not served): the activity registers its
 * content ("above") and menu ("behind") views here, and after onCreate the content is moved into a
 * SlidingMenu that takes its place in the window. Back closes a showing menu. Only the members the
 * app calls.
 */
public class SlidingActivityHelper {

    private static final String MENU_SHOWING = "SlidingActivityHelper.open";

    private final Activity activity;
    private SlidingMenu slidingMenu;
    private View viewAbove;
    private View viewBehind;

    public SlidingActivityHelper(Activity activity) {
        this.activity = activity;
    }

    public View findViewById(int id) {
        return slidingMenu == null ? null : slidingMenu.findViewById(id);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public void onCreate(Bundle savedInstanceState) {
        slidingMenu = new SlidingMenu(activity);
    }

    /**
     * Both views must have been registered by now: the content leaves the activity's content frame
     * for the sliding menu, which takes its place.
     */
    public void onPostCreate(Bundle savedInstanceState) {
        if (viewAbove == null || viewBehind == null) {
            throw new IllegalStateException("setContentView and setBehindContentView must both run in onCreate");
        }
        ViewGroup contentFrame = (ViewGroup) activity.findViewById(android.R.id.content);
        ViewGroup parent = (ViewGroup) viewAbove.getParent();
        if (parent != null) {
            parent.removeView(viewAbove);
        }
        slidingMenu.setContent(viewAbove);
        contentFrame.addView(slidingMenu, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (savedInstanceState != null && savedInstanceState.getBoolean(MENU_SHOWING)) {
            slidingMenu.showMenu(false);
        }
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && slidingMenu.isMenuShowing()) {
            showContent();
            return true;
        }
        return false;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(MENU_SHOWING, slidingMenu.isMenuShowing());
    }

    public void registerAboveContentView(View view, ViewGroup.LayoutParams layoutParams) {
        viewAbove = view;
    }

    public void setBehindContentView(View view, ViewGroup.LayoutParams layoutParams) {
        viewBehind = view;
        slidingMenu.setMenu(view);
    }

    public void showContent() {
        slidingMenu.showContent();
    }

    public void showMenu() {
        slidingMenu.showMenu();
    }

    /**
     * This app has no secondary (right) menu, so this shows the one menu.
     */
    public void showSecondaryMenu() {
        slidingMenu.showMenu();
    }

    public void toggle() {
        slidingMenu.toggle();
    }
}
