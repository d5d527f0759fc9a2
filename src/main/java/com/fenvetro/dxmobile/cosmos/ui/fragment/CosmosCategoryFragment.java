/*
 * Opens a trading screen for one category and reports the category name to analytics once the
 * activity is created.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;

public class CosmosCategoryFragment extends MyTradingFragment {

    private String categoryName = null;

    /**
     * The name goes into a field and into the arguments bundle. The field is lost when Android
     * recreates the fragment, and onActivityCreated then restores it from the bundle. A null
     * categoryName throws here.
     */
    public static CosmosCategoryFragment newInstance(CharSequence categoryName) {
        CosmosCategoryFragment fragment = new CosmosCategoryFragment();
        fragment.categoryName = categoryName.toString();
        Bundle args = new Bundle();
        args.putString("categoryName", fragment.categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (categoryName == null && getArguments() != null) {
            categoryName = getArguments().getString("categoryName");
        }
        getApp().getVendorFactory().getAnalyticsManager().trackCategory(categoryName);
    }
}
