package com.fenvetro.dxmobile.cosmos.ui.generic.navigation.data;

import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.ui.generic.navigation.NavigationItem;

/**
 * State of the categories navigation: the expanded category group, a group whose collapse is still
 * to be animated, and a category asked to be opened (for example by a deep link).
 */
public class CategoriesNavigationStateDataHolder extends DataHolder {

    public static final String CATEGORIES_ITEM_CLICKED = ".categories_item_clicked";

    private NavigationItem<?> categoriesExpandItem;
    private NavigationItem<?> categoriesCollapseItem;
    private String categoryName;

    public CategoriesNavigationStateDataHolder(DXMarketApplication app) {
        super(app);
    }

    public NavigationItem<?> getCategoriesExpandItem() {
        return categoriesExpandItem;
    }

    public NavigationItem<?> getCategoriesCollapseItem() {
        return categoriesCollapseItem;
    }

    /**
     * Expands the group while the list is being built, so no change is reported.
     */
    public void setCategoriesExpandByDefault(NavigationItem<?> item) {
        categoriesExpandItem = item;
    }

    public void clearCollapseItem() {
        categoriesCollapseItem = null;
    }

    public String getCategoryName() {
        return categoryName;
    }

    /**
     * Keeps the category to open and tells the categories list, which opens it once it is listed.
     */
    public void requestOpenCategoryScreen(String categoryName) {
        this.categoryName = categoryName;
        dataChanged(CATEGORIES_ITEM_CLICKED);
    }

    @Override
    public void clear() {
        categoriesExpandItem = null;
        categoriesCollapseItem = null;
        categoryName = null;
    }
}
