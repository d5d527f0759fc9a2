package com.fenvetro.dxmarket.client.ui.generic.navigation;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.library.R;

/**
 * Adapter of the side navigation list: items come from the vendor factory's item view holder,
 * sections get a header with their name.
 */
public class NavigationAdapter extends GenericListAdapter<NavigationItem> {

    public NavigationAdapter(Context context, int listItemLayoutId, UIEventListener listener) {
        super(context, listItemLayoutId, listener);
    }

    @Override
    protected int getHeaderViewId() {
        return R.id.navigation_header_container;
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View view, UIEventListener uiEventListener) {
        PinnedHeaderViewHolder holder = new NavigationHeaderViewHolder();
        holder.init(context, view);
        return holder;
    }

    @Override
    protected GenericViewHolder<? extends NavigationItem> newViewHolder(Context context, View view, UIEventListener uiEventListener) {
        return getApp().getVendorFactory().newNavigationItemViewHolder(context, view, uiEventListener);
    }

    /**
     * The activity which hosts the navigation list decides whether section headers show.
     */
    @Override
    public void setShowHeaders(boolean showHeaders) {
        super.setShowHeaders(showHeaders);
    }
}
