/*
 * A list view of pending bonus rows that uses the pending_bonus_progress_item layout and a
 * PendingBonusesAdapter, and measures itself to the full height of its rows instead of scrolling.
 */
package com.fenvetro.dxmobile.cosmos.ui.bonus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmobile.markets.api.sm.PendingBonusTO;

/**
 * List view for pending bonus items
 */
public class PendingBonusesListView extends GenericListView<PendingBonusTO> {

    public PendingBonusesListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GenericListAdapter<PendingBonusTO> newAdapter(int listViewId) {
        return new PendingBonusesAdapter(getContext(), listViewId, this);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "pending_bonus_progress_item";
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // let the list take the full height of its items instead of scrolling
        int heightSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        // MeasureSpec keeps the mode in the top two bits, so Integer.MAX_VALUE >> 2 is the largest
        // size that fits. AT_MOST with it lets the list report the full height of its content.
        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
