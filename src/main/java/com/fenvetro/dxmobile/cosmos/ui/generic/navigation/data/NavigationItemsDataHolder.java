package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;

import java.util.HashSet;
import java.util.Set;

/**
 * Which menu groups are expanded, by item id, and the one group whose expand or collapse is still
 * to be animated. Also keeps a menu item that was asked to be clicked once the menu is built.
 */
public class NavigationItemsDataHolder extends DataHolder {

    public static final String ITEM_EXPANSION_CHANGED = "item_expansion_changed";

    private final Set<String> expandedItems = new HashSet<String>();
    private String expandItem = "";
    private String collapsedItem = "";
    private String requestedItemId;

    public NavigationItemsDataHolder(DXMarketApplication app) {
        super(app);
    }

    public boolean isExpandItem(String itemId) {
        return expandedItems.contains(itemId);
    }

    /**
     * Expands a collapsed group or collapses an expanded one, and keeps it as the group to
     * animate.
     */
    public void switchExpandItem(String itemId) {
        if (expandedItems.remove(itemId)) {
            collapsedItem = itemId;
            expandItem = "";
        } else {
            expandedItems.add(itemId);
            expandItem = itemId;
            collapsedItem = "";
        }
        dataChanged(ITEM_EXPANSION_CHANGED);
    }

    /**
     * The group that was just expanded, or an empty string.
     */
    public String getExpandItem() {
        return expandItem;
    }

    /**
     * The group that was just collapsed, or an empty string.
     */
    public String getCollapsedItem() {
        return collapsedItem;
    }

    public void clearAnimationItems() {
        expandItem = "";
        collapsedItem = "";
    }

    public void setRequestedItemId(String itemId) {
        requestedItemId = itemId;
    }

    /**
     * Returns the item asked to be clicked, once: the request is cleared by this call.
     */
    public String getRequestedItemId() {
        String itemId = requestedItemId;
        requestedItemId = null;
        return itemId;
    }

    @Override
    public void clear() {
        expandedItems.clear();
        clearAnimationItems();
        requestedItemId = null;
    }
}
