/*
 * Builds the main trading screen from six view holders that share one root view and report to this
 * controller. It adds one action bar item, and choosing that item fires OpenAccountScreenEvent.
 * Other menu items go to the superclass.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarActivity;
import com.fenvetro.dxmarket.client.ui.misc.actionbar.ActionBarHelper;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusBannerViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.banner.CosmosBannerViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.event.OpenAccountScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.showcase.ShowcaseViewHolder;

import app.resources.DrawableIds;
import app.resources.StringResourceIds;

public class MyTradingMainViewController extends MyTradingViewController {
    /**
     * Passed as the menu item's order, so the item is placed after items that have lower order
     * values.
     */
    private static final int MAX_ORDER = 100500;

    public MyTradingMainViewController(Context context) {
        super(context);
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        // The list holder is also kept in the inherited field before the array is built, so the
        // controller can reach it directly.
        tradingInstrumentsListViewHolder = new TradingInstrumentsListViewHolder(getContext(), rootView, this);
        return new GenericViewHolder[]{
                tradingInstrumentsListViewHolder,
                new MyTradingTabsViewHolder(getContext(), rootView, this),
                new MyTradingChartViewHolder(getContext(), rootView, this),
                new CosmosBannerViewHolder(getContext(), rootView, this),
                new ShowcaseViewHolder(getContext(), rootView, this),
                new PendingBonusBannerViewHolder(getContext(), rootView, this)
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The id matches the one given to menu.add in onPrepareOptionsMenu; the two must stay in
        // step.
        if (item.getItemId() == 768) {
            getPerformer().fireEvent(new OpenAccountScreenEvent(this));
            return true;
        } else {return super.onOptionsItemSelected(item);}
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // The item is shown in the action bar when there is room and goes to overflow otherwise.
        final MenuItem menuItem = menu.add(0, 768, MAX_ORDER, StringResourceIds.app_name)
                .setIcon(DrawableIds.ic_menu_right);
        ((ActionBarActivity) getContext()).getActionBarHelper().setShowAsAction(menuItem, ActionBarHelper.ShowAsAction.IF_ROOM);
    }

    /**
     * Narrows the declared return type to CosmosApplication for this controller.
     */
    @Override protected CosmosApplication getApp() {
        return super.getApp();
    }
}
