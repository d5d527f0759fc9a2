package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;

/**
 * Item Model for Cosmos Categories in Navigation
 */

public class CategoryNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    private final String categoryPath;
    private final String categoryId;

    /**
     * @param textId stringId for text to show in item
     * @param text plain text to show in item
     * @param categoryPath path in categories config structure, also used as the item id
     * @param categoryId id of the category
     */
    public CategoryNavigationItem(int textId, String text, String categoryPath, String contentDescription
            , String categoryId) {
        // The category path doubles as the item id, so two items with the same path also share an
        // id.
        super(categoryPath, textId, text, -1, contentDescription, null);
        this.categoryPath = categoryPath;
        this.categoryId = categoryId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryPath() {
        return categoryPath;
    }

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }
}
