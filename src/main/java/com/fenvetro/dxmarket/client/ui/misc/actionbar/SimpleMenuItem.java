/*
 * Holds a menu item's id, order, title, condensed title, icon, enabled flag, action view and
 * show-as-action choice in plain fields. The parent SimpleMenu supplies the resources and context
 * used when an icon or title is given by resource id. The setters that store something return
 * this, so calls can be chained. Many other MenuItem features answer with fixed values (group 0,
 * no shortcuts, never checkable or checked, always visible, no submenu), and their setters store
 * nothing. The show-as-action choice is kept as the helper's enum through
 * setShowAsAction(ShowAsAction); the int overload records nothing.
 */
package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

/**
 * A really basic implementation of a menu item. This implementation is not fully
 * featured, but it is useful in situations where MenuItems or Menus need to be
 * created programatically.
 */
public class SimpleMenuItem implements MenuItem {

    /**
     * Id and order are fixed when the item is created.
     */
    private final int mId;

    private final int mOrder;

    /**
     * Used only for resource lookups, in getIcon and in setTitle(int).
     */
    private SimpleMenu mMenu;

    private CharSequence mTitle;

    private CharSequence mTitleCondensed;

    private Drawable mIconDrawable;

    /**
     * A value of 0 means no resource icon is set.
     */
    private int mIconResId = 0;

    private boolean mEnabled = true;

    /**
     * Defaults to NEVER, which matches what the helper reports for items it has not recorded.
     */
    private ActionBarHelper.ShowAsAction showAsAction = ActionBarHelper.ShowAsAction.NEVER;
    private View mActionView = null;

    /**
     * Instantiates a new menu item.
     */
    public SimpleMenuItem(SimpleMenu menu, int id, int order, CharSequence title) {
        this.mMenu = menu;
        this.mId = id;
        this.mOrder = order;
        this.mTitle = title;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public View getActionView() {
        return mActionView;
    }

    @Override
    public ActionProvider getActionProvider() {
        return null;
    }

    @Override
    public char getAlphabeticShortcut() {
        return 0;
    }

    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public Drawable getIcon() {
        // A drawable set with setIcon(Drawable) takes priority. Each icon setter clears the other,
        // so at most one source is ever set. A resource id is looked up again on every call.
        if (mIconDrawable != null) {
            return mIconDrawable;
        } else if (mIconResId != 0) {
            return mMenu.getResources().getDrawable(mIconResId);
        } else {
            return null;
        }
    }

    @Override
    public Intent getIntent() {
        return null;
    }

    @Override
    public int getItemId() {
        return mId;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public char getNumericShortcut() {
        return 0;
    }

    @Override
    public int getOrder() {
        return mOrder;
    }

    @Override
    public SubMenu getSubMenu() {
        return null;
    }

    public ActionBarHelper.ShowAsAction getShowAsAction() {
        return showAsAction;
    }

    @Override
    public CharSequence getTitle() {
        return mTitle;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title while no condensed title is set. Setting it back to null
        // restores that fallback.
        return mTitleCondensed == null ? mTitle : mTitleCondensed;
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public boolean isCheckable() {
        return false;
    }

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        return null;
    }

    @Override
    public MenuItem setActionView(View view) {
        mActionView = view;
        return this;
    }

    @Override
    public MenuItem setActionView(int resId) {
        // The resource overload ignores resId and leaves mActionView as it was, so getActionView
        // still returns the last view passed in, or null.
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        return this;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        return this;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        mEnabled = enabled;
        return this;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        mIconResId = 0;
        mIconDrawable = icon;
        return this;
    }

    @Override
    public MenuItem setIcon(int iconResId) {
        mIconDrawable = null;
        mIconResId = iconResId;
        return this;
    }

    @Override
    public MenuItem setIntent(Intent intent) {
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        return this;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        return this;
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener onActionExpandListener) {
        return null;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        return this;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
    }

    /**
     * This is the overload that stores the choice returned by getShowAsAction. The int overload
     * above leaves it unchanged.
     */
    public void setShowAsAction(ActionBarHelper.ShowAsAction showAsAction) {
        this.showAsAction = showAsAction;
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        return null;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        mTitle = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int title) {
        // Resolves the string through the parent menu's context, then stores it the same way as
        // the CharSequence setter.
        return setTitle(mMenu.getContext().getString(title));
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence title) {
        mTitleCondensed = title;
        return this;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        return this;
    }
}
