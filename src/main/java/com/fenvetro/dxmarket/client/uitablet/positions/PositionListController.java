/*
 * Tablet list of positions, which uses PositionDataHolder for its rows and PositionTabletListView
 * to draw them. Building one also sends a fresh change request to the shared quotes cache live
 * object taken from the app registry.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.model.lo.QuotesCacheLO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.uitablet.generic.data.GenericListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListController;

public class PositionListController extends GenericTabletListController<PositionTO> {

    public PositionListController(Context context) {
        super(context);

        QuotesCacheLO lo = QuotesCacheLO.getInstance(getApp().getRegistry());
        // The request is sent from the constructor, so every new controller sends its own request.
        lo.requestChange(lo.newChangeRequest());
    }

    @Override protected Class<? extends GenericListDataHolder> getListHolderClass() {
        return PositionDataHolder.class;
    }

    @Override protected GenericListView<PositionTO> newTabletListView(Context context) {
        return new PositionTabletListView(context, null);
    }
}
