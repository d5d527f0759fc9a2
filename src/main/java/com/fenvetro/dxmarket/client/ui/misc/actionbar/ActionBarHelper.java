package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvetro.dxmarket.client.DXMarketApplication;

import java.util.List;

/**
 * An action bar helper provides an abstraction over the Android platform's {@link Activity} and optional library
 * action bar features.
 */
public abstract class ActionBarHelper {
    /**
     * The activity whose support action bar and application every helper call goes through.
     */
    protected AppCompatActivity mActivity;

    protected ActionBarHelper(AppCompatActivity activity) {
        mActivity = activity;
    }

    /***
     * Factory method for creating {@link ActionBarHelper} objects for a given activity. Always returns an
     * {@link ActionBarHelperHoneycomb}.
     */
    public static ActionBarHelper createInstance(AppCompatActivity activity) {
        // Every activity gets the support-library implementation, with no platform version check.
        return new ActionBarHelperHoneycomb(activity);
    }

    protected DXMarketApplication getApp() {
        // The activity's application must be a DXMarketApplication; any other type throws
        // ClassCastException here.
        return (DXMarketApplication) mActivity.getApplication();
    }

    protected BaseAdapter newActionbarAdapter(List<String> objects) {
        // Adapter for the list navigation entries, built by the application's vendor factory.
        return getApp().getVendorFactory().newActionbarAdapter(mActivity, objects);
    }

    /**
     * Works through reflection. If no known member is found, the animation setting is left
     * unchanged.
     */
    public abstract void disableActionBarShowHideAnimation();

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void show();

    /**
     * Action bar navigation callbacks for list navigation mode.
     */
    public interface OnNavigationListener {
        /**
         * Takes the same arguments as the support action bar's listener, and the return value is
         * handed back to it unchanged.
         */
        boolean onNavigationItemSelected(int itemPosition, long itemId);
    }

    /**
     * Defines the available visibility configurations for
     * {@link MenuItem#setShowAsAction(int)}.
     */
    public enum ShowAsAction {
        /**
         * Never show this item as a button in an Action Bar.
         */
        NEVER,
        /**
         * Always show this item as a button in an Action Bar.
         */
        ALWAYS,
        /**
         * Show this item as a button in an Action Bar if the system decides
         * there is room for it.
         */
        IF_ROOM,
        /**
         * When this item is in the action bar, always show it with a text
         * label even if it also has an icon specified.
         */
        WITH_TEXT
    }

    /**
     * Returns a {@link MenuInflater} for use when inflating menus. By default
     * the given inflater is returned unchanged.
     */
    public MenuInflater getMenuInflater(MenuInflater superMenuInflater) {
        return superMenuInflater;
    }

    /**
     * Returns the menu item's show as action setting.
     */
    public abstract ShowAsAction getShowAsAction(MenuItem item);

    /**
     * Base action bar-aware implementation for
     * {@link Activity#invalidateOptionsMenu()}.
     * <p/>
     * Note: If you override this method, you must call
     * {@link Activity#invalidateOptionsMenu()} or
     * {@link Activity#supportInvalidateOptionsMenu()} or your activity's
     * options menu will not refresh.
     */
    public abstract void invalidateOptionsMenu();

    /**
     * Base action bar-aware implementation for
     * {@link Activity#onCreate(Bundle)}.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Base action bar-aware implementation for
     * {@link Activity#onCreateOptionsMenu(Menu)}.
     * <p/>
     * Note: If you override this method in a subclass, be sure to call
     * {@code super.onCreateOptionsMenu(menu);}.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets ActionBarActivity show the menu whatever the activity's own result
        // is.
        return true;
    }

    /**
     * Base action bar-aware implementation for
     * {@link Activity#onPostCreate(Bundle)}.
     */
    public void onPostCreate(Bundle savedInstanceState) {
    }

    /**
     * Base action bar-aware implementation for
     * {@link Activity#onPrepareOptionsMenu(Menu)}.
     */
    public void onPrepareOptionsMenu(Menu menu) {
    }

    /**
     * Base action bar-aware implementation for
     * {@link Activity#onTitleChanged(CharSequence, int)}.
     */
    protected void onTitleChanged(CharSequence title, int color) {
    }

    /**
     * Applies the specified action view to the specified menu item.
     */
    public abstract void setActionView(MenuItem item, View view, int menuId);

    /**
     * Set the action bar's background.
     */
    public abstract void setBackgroundDrawable(Drawable drawable);

    /**
     * Set the action bar into custom navigation mode, supplying a view for
     * custom navigation.
     */
    public abstract void setCustomView(int resId);

    public abstract void setCustomView(View view);

    public abstract void setCustomView(View view, int width);

    /**
     * Set whether the custom view is displayed.
     */
    public abstract void setCustomViewEnabled(boolean enabled);

    /**
     * Set whether home should be displayed as an "up" affordance.
     */
    public abstract void setDisplayHomeAsUpEnabled(boolean enabled);

    public abstract void setDisplayShowHomeEnabled(boolean enabled);

    public abstract void setDisplayUseLogoEnabled(boolean enabled);

    /**
     * Switches the bar into list navigation mode. Selections are reported to the listener by
     * position.
     */
    public abstract void setListNavigationCallbacks(OnNavigationListener onNavigationListener,
            List<String> objects);

    public abstract void setSelectedNavigationItem(int position);

    /**
     * The implementation also records the choice so that getShowAsAction can report it, because
     * MenuItem has no getter for these flags.
     */
    public abstract void setShowAsAction(MenuItem item, ShowAsAction showAsAction);

    /**
     * resId becomes the leading compound drawable of the view with id av_custom_text_view inside
     * the custom view. If that view is not a TextView, resId becomes its background.
     */
    public abstract void updateTitleDrawable(int resId);

    /**
     * These set the text of the av_custom_text_view TextView in the custom view. They do nothing
     * before a custom view is set.
     */
    public abstract void updateTitleText(int titleId);

    public abstract void updateTitleText(String aValue);
}
