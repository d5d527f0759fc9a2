package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;

public class CosmosCategoryFragment extends MyTradingFragment {

    private String categoryName = null;

    public static CosmosCategoryFragment newInstance(CharSequence categoryName) {
        CosmosCategoryFragment fragment = new CosmosCategoryFragment();
        fragment.categoryName = categoryName.toString();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackCategory(categoryName);
    }
}
