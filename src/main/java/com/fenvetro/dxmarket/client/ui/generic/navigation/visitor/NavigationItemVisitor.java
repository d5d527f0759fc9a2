package com.fenvetro.dxmarket.client.ui.generic.navigation.visitor;

import com.fenvetro.dxmarket.client.ui.generic.navigation.FragmentedNavigationItem;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;

/**
 * Visitor of the navigation items: items that open a fragment, and every other item.
 */
public interface NavigationItemVisitor {

    void visit(FragmentedNavigationItem item);

    void visitDefault(NavigationItem item);
}
