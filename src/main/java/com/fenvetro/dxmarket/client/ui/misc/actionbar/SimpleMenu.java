/*
 * Menu backed by one list of items kept sorted by their order value. Every add overload goes
 * through addInternal, which drops the group id and turns resource titles into strings at once.
 * Lookups scan the list. Group operations, shortcuts, qwerty mode and close do nothing, while
 * intent options and sub-menus throw UnsupportedOperationException.
 */
package com.fenvetro.dxmarket.client.ui.misc.actionbar;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;

import java.util.ArrayList;

/**
 * A really basic implementation of a menu: a list of {@link SimpleMenuItem}s kept in their order,
 * for menus built in code and read back. Groups, sub-menus, shortcuts and intents are not
 * supported.
 */
public class SimpleMenu implements Menu {

    private final Context mContext;
    private final Resources mResources;
    /**
     * The list order is the display order, so getItem(index) and size() describe the menu exactly
     * as it is sorted.
     */
    private final ArrayList<SimpleMenuItem> mItems = new ArrayList<SimpleMenuItem>();

    public SimpleMenu(Context context) {
        mContext = context;
        mResources = context.getResources();
    }

    public Context getContext() {
        return mContext;
    }

    public Resources getResources() {
        return mResources;
    }

    @Override
    public MenuItem add(CharSequence title) {
        // Title-only adds use item id 0 and order 0, so several such items share id 0 and
        // findItem(0) returns the first of them.
        return addInternal(0, 0, title);
    }

    @Override
    public MenuItem add(int titleRes) {
        // The title is read from resources here; an unknown resource id makes getString throw.
        return addInternal(0, 0, mResources.getString(titleRes));
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return addInternal(itemId, order, title);
    }

    @Override
    public MenuItem add(int groupId, int itemId, int order, int titleRes) {
        return addInternal(itemId, order, mResources.getString(titleRes));
    }

    /**
     * Items are kept sorted by order; an item goes after those with the same order.
     */
    private MenuItem addInternal(int itemId, int order, CharSequence title) {
        final SimpleMenuItem item = new SimpleMenuItem(this, itemId, order, title);
        int index = mItems.size();
        // Steps back over items with a greater order: with orders [0, 2, 5], adding order 2 stops
        // at index 2 and gives [0, 2, new 2, 5].
        while (index > 0 && mItems.get(index - 1).getOrder() > order) {
            index--;
        }
        mItems.add(index, item);
        return item;
    }

    @Override
    public int addIntentOptions(int groupId, int itemId, int order, ComponentName caller, Intent[] specifics,
                                Intent intent, int flags, MenuItem[] outSpecificItems) {
        throw new UnsupportedOperationException("This operation is not supported for SimpleMenu");
    }

    @Override
    public SubMenu addSubMenu(CharSequence title) {
        throw new UnsupportedOperationException("This operation is not supported for SimpleMenu");
    }

    @Override
    public SubMenu addSubMenu(int titleRes) {
        throw new UnsupportedOperationException("This operation is not supported for SimpleMenu");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, CharSequence title) {
        throw new UnsupportedOperationException("This operation is not supported for SimpleMenu");
    }

    @Override
    public SubMenu addSubMenu(int groupId, int itemId, int order, int titleRes) {
        throw new UnsupportedOperationException("This operation is not supported for SimpleMenu");
    }

    @Override
    public void clear() {
        mItems.clear();
    }

    @Override
    public void close() {
    }

    @Override
    public MenuItem findItem(int id) {
        for (SimpleMenuItem item : mItems) {
            // When ids repeat, the earliest item in the list is returned.
            if (item.getItemId() == id) {
                return item;
            }
        }
        return null;
    }

    @Override
    public MenuItem getItem(int index) {
        // The index refers to the sorted list; an index out of range throws
        // IndexOutOfBoundsException.
        return mItems.get(index);
    }

    @Override
    public boolean hasVisibleItems() {
        for (SimpleMenuItem item : mItems) {
            if (item.isVisible()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isShortcutKey(int keyCode, KeyEvent event) {
        // No shortcuts or actions are stored, so none is ever handled.
        return false;
    }

    @Override
    public boolean performIdentifierAction(int id, int flags) {
        return false;
    }

    @Override
    public boolean performShortcut(int keyCode, KeyEvent event, int flags) {
        return false;
    }

    /**
     * Group ids are not stored, so there is nothing to remove.
     */
    @Override
    public void removeGroup(int groupId) {
    }

    @Override
    public void removeItem(int id) {
        // If no item has the id, findItem returns null and removing null leaves the list
        // unchanged; if ids repeat, only the first match is removed.
        mItems.remove(findItem(id));
    }

    @Override
    public void setGroupCheckable(int group, boolean checkable, boolean exclusive) {
    }

    @Override
    public void setGroupEnabled(int group, boolean enabled) {
    }

    @Override
    public void setGroupVisible(int group, boolean visible) {
    }

    @Override
    public void setQwertyMode(boolean isQwerty) {
    }

    @Override
    public int size() {
        return mItems.size();
    }
}
