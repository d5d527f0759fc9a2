/*
 * Declares one visit overload for each Cosmos-specific navigation item type, added to the generic
 * visitor it extends. An item's visitBy calls visit(this), and Java picks the overload from the
 * item's static type.
 */
package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.visitor;

import com.fenvetro.dxmarket.client.ui.generic.navigation.visitor.NavigationItemVisitor;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.CategoryNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.ExpandableNavigationItem;
import com.fenvetro.dxmobile.cosmos.ui.generic.navigation.StateMachineNavigationItem;

/**
 * Visitor of the Cosmos navigation items besides the generic ones.
 */
public interface CosmosNavigationItemVisitor extends NavigationItemVisitor {

    /**
     * Every implementer must provide all four overloads here as well as the inherited ones, so
     * adding an item type here touches each visitor.
     */
    void visit(CategoryNavigationItem item);

    void visit(CategoryExpandableNavigationItem item);

    void visit(ExpandableNavigationItem item);

    void visit(StateMachineNavigationItem item);
}
