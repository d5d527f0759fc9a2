package com.fenvetro.dxmobile.cosmos.ui.generic.navigation;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor.CosmosNavigationItemVisitor;

/**
 * Menu group whose sub-items are listed under it while it is expanded. The expanded state is kept
 * by id in the navigation items data holder.
 */
public class ExpandableNavigationItem extends NavigationItem<CosmosNavigationItemVisitor> {

    public ExpandableNavigationItem(String id, int iconId, String text) {
        super(id, iconId, text, -1, null);
    }

    @Override
    public void visitBy(CosmosNavigationItemVisitor visitor) {
        visitor.visit(this);
    }
}
