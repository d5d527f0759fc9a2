/*
 * Tablet list controller for quotes rows (MiniChartTO): it names the tablet quotes holder class
 * and builds the quotes table view.
 */
package com.fenvetro.dxmarket.client.uitablet.quotes;

import android.content.Context;

import com.fenvetro.dxmarket.api.quote.MiniChartTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;

public class QuotesListController extends GenericTabletListController<MiniChartTO> {
    public QuotesListController(Context context) {
        super(context);
    }

    @Override
    protected Class<? extends GenericListDataHolder> getListHolderClass() {
        return TabletQuotesDataHolder.class;
    }

    @Override
    protected GenericListView<MiniChartTO> newTabletListView(Context context) {
        // The view is built in code, so it receives null attributes instead of ones inflated from
        // XML.
        return  new QuotesTableListView(context, null);
    }
}
