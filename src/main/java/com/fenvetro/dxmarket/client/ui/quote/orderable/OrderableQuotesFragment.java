/*
 * Fragment hosting the instrument ordering screen through an OrderableListViewController, with its
 * own action bar title and no app-wide button. On start it fires a subscription change on the
 * current FavoritesManager before the superclass start runs. On destroy it asks the manager to
 * apply the subscription changes with the fragment's context, so edits made on the screen are
 * applied when the fragment goes away.
 */
package com.fenvetro.dxmarket.client.ui.quote.orderable;

import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.util.BaseDataHolderHelper;
import com.fenvetro.dxmarket.client.util.FavoritesManager;
import com.fenvetro.dxmarket.client.util.QuotesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class OrderableQuotesFragment extends ViewControllerFragment {

    @Override
    protected DetailsViewController newViewController() {
        return new OrderableListViewController(getActivity());
    }

    @Override
    protected int getActionBarTitleId() {
        return R.string.orderable_instruments_fragment_title;
    }

    @Override
    protected boolean hideAppWideButton() {
        return true;
    }

    @Override
    public void onDestroy() {
        // apply the subscription changes when the fragment is destroyed
        QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        FavoritesManager favoritesManager = dataHolder.getCurrentFavoritesManager();
        // Called before super.onDestroy, so the superclass teardown runs only after the changes
        // are applied.
        favoritesManager.applySubscriptionChange(getContext());
        super.onDestroy();
    }

    @Override
    public void onStart() {
        QuotesDataHolder dataHolder = BaseDataHolderHelper.getQuotesDataHolder(getApp());
        FavoritesManager favoritesManager = dataHolder.getCurrentFavoritesManager();
        // Fired before super.onStart, so registered listeners see the manager's current state
        // before the superclass start runs.
        favoritesManager.fireSubscriptionChanged();
        super.onStart();
    }

}
