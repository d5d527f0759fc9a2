/*
 * Navigation list that differs from its base only in naming its default item layout, which it
 * returns as the string menu_navigation_item_layout rather than as a resource id.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationListView;

public class MenuNavigationListView extends NavigationListView {

    public MenuNavigationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "menu_navigation_item_layout";
    }
}
