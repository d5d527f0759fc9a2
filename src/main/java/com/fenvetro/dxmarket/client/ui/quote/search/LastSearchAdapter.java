/*
 * Shows the recently used search strings as a popup list. Each row is titled by the string itself
 * and carries the stock search icon. The adapter registers itself with the recent-searches holder
 * when it is built, and reloads its items from that holder whenever the holder reports a change.
 */
package com.fenvetro.dxmarket.client.ui.quote.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.client.ui.misc.PopupListAdapter;
import com.fenvetro.dxmarket.client.util.RecentSearchesDataHolder;
import com.fenvetro.dxmarket.library.R;

public class LastSearchAdapter extends PopupListAdapter<String> implements RecentSearchesDataHolder.LastSearchListener {

    private final RecentSearchesDataHolder holder;
    private final Drawable menuSearchDrawable;

    public LastSearchAdapter(Context context, RecentSearchesDataHolder holder) {
        super(context, holder.getRecentlyUsed());
        // Loaded once and reused for every row, since getItemDrawable returns this icon whatever
        // the item is.
        menuSearchDrawable = context.getResources().getDrawable(android.R.drawable.ic_menu_search);
        this.holder = holder;
        holder.addLastSearchListener(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        view.setBackgroundResource(R.drawable.list_item_selectable_background);
        return view;
    }

    @Override
    protected Drawable getItemDrawable(String item) {
        return menuSearchDrawable;
    }

    @Override
    protected String getItemTitle(String item) {
        return item;
    }

    @Override
    public void onLastSearchChanged() {
        // Re-reads the whole recent list from the holder rather than applying only the change.
        updateData(holder.getRecentlyUsed());
    }

}
