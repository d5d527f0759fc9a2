/*
 * List view for closed positions that uses the `position_history_list_item` row layout and a
 * `PositionHistoryAdapter`.
 */
package com.fenvetro.dxmobile.cosmos.position.history;

import android.content.Context;
import android.util.AttributeSet;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;

public class PositionHistoryListView extends GenericListView<PositionTO> {

    public PositionHistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "position_history_list_item";
    }

    @Override
    public GenericListAdapter<PositionTO> newAdapter(int list_item_layout_id) {
        // Passes itself to the adapter, which this screen later casts back to set the server
        // total.
        return new PositionHistoryAdapter(getContext(), list_item_layout_id, this);
    }
}
