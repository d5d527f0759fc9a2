/*
 * Feeds the shared positions live object into a sectioned list. Each refresh turns the positions
 * response into a map from account to that account's positions. The map is then wrapped in a
 * container that sorts accounts by id and positions by change time. Headers and items are built by
 * view holders from the application's vendor factory.
 */
package com.fenvetro.dxmarket.client.ui.position;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.api.position.PositionsResponseTO;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.PinnedHeaderViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.MappedListDataContainer;
import com.fenvetro.dxmarket.client.util.AccountByIdComparator;
import com.fenvetro.dxmarket.client.util.PositionByChangeTimeComparator;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import java.util.HashMap;
import java.util.Map;

public class PositionListAdapter extends LiveGenericListAdapter<PositionTO> {

    public PositionListAdapter(Context context, int layoutResource, UIEventListener eventTarget) {
        super(context, layoutResource, eventTarget);
    }

    @Override
    protected ListDataContainer<PositionTO> getNewData(LiveObject lo) {
        // The live object must be a PositionsLO; other types fail the cast.
        PositionsResponseTO positionsResponse = ((PositionsLO) lo).getPositions();
        ListTO accounts = positionsResponse.getAccounts();
        ListTO list = positionsResponse.getPositions();
        // The map is raw, since the response lists are untyped ListTO values.
        Map map = new HashMap<>();
        // Accounts and position lists are paired by index: account i gets the positions at list
        // entry i. This requires the positions list to have at least as many entries as accounts,
        // or list.get fails. Example: accounts [A, B] with lists [[p1], [p2, p3]] give A→[p1] and
        // B→[p2, p3].
        for (int i = 0; i < accounts.size(); i++) {
            // Each account's sublist is passed into a new ListTO before it goes into the map.
            map.put((AccountTO) accounts.get(i), new ListTO((ListTO) list.get(i)));
        }

        // Sections are ordered by account id and items within a section by change time.
        return MappedListDataContainer.newContainerForTO(map, new AccountByIdComparator(),
                new PositionByChangeTimeComparator(), PositionTO.class);
    }

    @Override
    protected PinnedHeaderViewHolder newHeaderViewHolder(Context context, View view, UIEventListener eventListener) {
        return getApp().getVendorFactory().newAccountHeaderViewHolder(context, view, eventListener);
    }

    @Override
    protected GenericViewHolder<? extends PositionTO> newViewHolder(Context context, View view, UIEventListener eventListener) {
        return getApp().getVendorFactory().newPositionListItemViewHolder(context, view, eventListener);
    }

    @Override
    protected int getHeaderViewId() {
        return R.id.account_header;
    }

    @Override
    protected LiveObject getLiveObject() {
        // The positions live object is looked up from the application registry. Its updates drive
        // getNewData.
        return PositionsLO.getInstance(getApp().getRegistry());
    }
}
