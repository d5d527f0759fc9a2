/*
 * Gives every visit overload a no-op body by routing it to visitDefault. A visitor built on this
 * reacts only to the item types it overrides, and silently ignores any other type.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor;

import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem;

/**
 * Sends every item to visitDefault, which does nothing, so subclasses override only the item
 * types they handle.
 */
public class DefaultCosmosNavVisitor implements CosmosNavigationItemVisitor {

    /**
     * This overload comes from the generic visitor interface, not from the Cosmos one, so generic
     * items land in visitDefault too.
     */
    @Override
    public void visit(FragmentedNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(CategoryNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(CategoryExpandableNavigationItem item) {
        // Expandable groups are ignored unless a subclass overrides this overload.
        visitDefault(item);
    }

    @Override
    public void visit(ExpandableNavigationItem item) {
        visitDefault(item);
    }

    @Override
    public void visit(StateMachineNavigationItem item) {
        visitDefault(item);
    }

    /**
     * Each visit above ends here. A subclass can override this one method to handle every item
     * type it leaves unmatched.
     */
    @Override
    public void visitDefault(NavigationItem item) {
    }
}
