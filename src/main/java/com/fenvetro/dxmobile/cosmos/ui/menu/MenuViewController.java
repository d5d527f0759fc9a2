/*
 * Controller behind the menu screen. It uses the right-side menu layout, gives the base three live
 * objects (the account, the favorites trading object and user info), and builds two view holders.
 * The menu list holder comes from the brand resource provider. It is kept in a field so that
 * onStart and onStop can add it to and remove it from the navigation, commentary and news data
 * holders as a listener.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.model.lo.AbstractAutostartLO;
import com.fenvetro.dxmarket.client.model.lo.AccountLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingAccountViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import app.resources.LayoutIds;

import java.util.Arrays;
import java.util.List;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class MenuViewController extends DetailsViewController {

    /**
     * Assigned in newViewHolders; onStart and onStop use this same instance to register and
     * unregister it.
     */
    private GenericViewHolder menuListViewHolder;

    public MenuViewController(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.right_side_menu;
    }

    @Override
    protected List<? extends LiveObject> getLiveObjects() {
        LiveObjectRegistry registry = getApp().getRegistry();
        // The array is typed as AbstractAutostartLO, so Arrays.asList returns a list of that type,
        // which fits List<? extends LiveObject>.
        return Arrays.asList(new AbstractAutostartLO[] {
            AccountLO.getInstance(registry),
            MyTradingUtils.getTradingLO(registry, TradingInstrumentsTypeEnum.FAVORITES),
            UserInfoLO.getInstance(registry)
        });
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        menuListViewHolder = getApp().getBrandResourceProvider().getMenuListViewHolder(getContext(), view, this);
        // The menu list comes first, followed by the trading account holder; both share the same
        // root view and this controller.
        return new GenericViewHolder[] {
            menuListViewHolder,
            new MyTradingAccountViewHolder(getContext(), view, this)
        };
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so navigation item and feed updates reach the menu only between
        // start and stop.
        DataHolderProvider.factory.getNavigationItemsDataHolder(getApp()).addListener(menuListViewHolder);
        DataHolderProvider.factory.getCommentaryFeedDataHolder(getApp()).addListener(menuListViewHolder);
        DataHolderProvider.factory.getNewsFeedDataHolder(getApp()).addListener(menuListViewHolder);
    }

    @Override
    protected void onStop() {
        // super.onStop runs before the listeners are removed, so removal mirrors onStart, which
        // registers them after super.onStart.
        super.onStop();
        DataHolderProvider.factory.getNavigationItemsDataHolder(getApp()).removeListener(menuListViewHolder);
        DataHolderProvider.factory.getCommentaryFeedDataHolder(getApp()).removeListener(menuListViewHolder);
        DataHolderProvider.factory.getNewsFeedDataHolder(getApp()).removeListener(menuListViewHolder);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
