package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;

/**
 * Category with subcategories in the categories navigation. The category name doubles as the item
 * id; the expanded group is kept in the categories navigation state data holder.
 */
public class CategoryExpandableNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    public CategoryExpandableNavigationItem(int iconId, String categoryName) {
        super(categoryName, iconId, categoryName, -1, null);
    }

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }
}
