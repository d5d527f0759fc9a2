/*
 * Fragment for the categories screen. It supplies the action bar title resource and creates a
 * CategoriesViewController bound to the hosting activity.
 */
package com.fenvetro.dxmobile.cosmos.ui.categories;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;

import app.resources.StringResourceIds;

public class CategoriesFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.ab_categories_title;
    }

    @Override
    protected IndicationViewController newViewController() {
        return new CategoriesViewController(getActivity());
    }
}
