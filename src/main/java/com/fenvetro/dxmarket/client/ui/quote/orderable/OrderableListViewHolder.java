/*
 * Page-level view holder that finds the OrderableQuotesPage in the root and registers itself on
 * that page's performer; the first such registration is what binds the page's adapter to the
 * favorites list.
 */
package com.fenvetro.dxmarket.client.ui.quote.orderable;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.SimpleViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.library.R;

public class OrderableListViewHolder extends SimpleViewHolder {
    public OrderableListViewHolder(Context context, View itemsPageRoot, UIEventListener uiEventListener) {
        super(context, itemsPageRoot, uiEventListener);

        OrderableQuotesPage instrumentsOrderablePage = (OrderableQuotesPage) itemsPageRoot.findViewById(R.id.instrumentsOrderablePage);
        instrumentsOrderablePage.getPerformer().addListener(this);
    }
}
