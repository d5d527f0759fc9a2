/*
 * Feeds a tabbed pager from a list of tab view holders, one page per holder, in list order. Titles
 * come from each holder's string resource id, and the start page is the first holder marked
 * default. Each page is inflated from a shared container layout, which the holder fills and then
 * wires to the event listener.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.astuetz.viewpagertabs.TabbedPagerAdapter;
import com.fenvetro.dxmarket.client.DXMarketApplication;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.withdrawal.tabs.CosmosTabViewHolder;

import app.resources.LayoutIds;

import java.util.List;

public class ManageWithdrawalPagerAdapter extends TabbedPagerAdapter {
    private final List<CosmosTabViewHolder> tabsList;
    private final UIEventListener eventListener;

    public ManageWithdrawalPagerAdapter(UIEventListener eventListener, Context context, List<CosmosTabViewHolder> tabsList) {
        super(context);
        this.tabsList = tabsList;
        this.eventListener = eventListener;
    }

    @Override
    public int getCount() {
        return tabsList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return getContext().getString(tabsList.get(position).getTitle());
    }

    @Override
    public int getStartPosition() {
        // Falls back to 0 when no tab is default; with several defaults the first wins, e.g.
        // defaults at 1 and 2 give 1.
        int result = 0;
        for (int i = 0; i < tabsList.size(); i++) {
            if (tabsList.get(i).isDefault()) {
                result = i;
                break;
            }
        }
        return result;
    }

    @Override
    public String getTitle(int i) {
        return getContext().getString(tabsList.get(i).getTitle());
    }

    @Override
    protected View instantiateItemImpl(View container, int position) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ViewGroup view = (ViewGroup)inflater.inflate(LayoutIds.tab_container, null);
        tabsList.get(position).fillContainer(view);
        tabsList.get(position).initClickableView(eventListener,
                (DXMarketApplication)getContext().getApplicationContext());
        return view;
    }

}
