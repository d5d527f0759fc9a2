/*
 * Draws one row of the tablet positions list, with the instrument symbol as title and an empty
 * subtitle. A row counts as selected when PositionUtils.equals matches it to the account id,
 * position code and symbol in PositionDetailsDataHolder. As a result, the highlighted row follows
 * the position shown in the details view.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListItemViewHolder;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.dxmarket.client.util.PositionUtils;

public class PositionTabletListItemViewHolder extends GenericTabletListItemViewHolder<PositionTO> {

    public PositionTabletListItemViewHolder(Context ctx, View view, UIEventListener eventTracker) {
        super(ctx, view, eventTracker);
    }

    @Override protected PositionDataHolder getHolder() {
        return getDataHolder(PositionDataHolder.class);
    }

    @Override protected CharSequence getValueForMainTitle(PositionTO item) {
        return item.getInstrument().getSymbol();
    }

    @Override protected CharSequence getValueForSubTitle(PositionTO item) {
        // Returns an empty string rather than null, so the subtitle is blank.
        return "";
    }

    @Override protected boolean isSelected(PositionTO item) {
        PositionDetailsDataHolder positionDetailsDataHolder = getDataHolder(PositionDetailsDataHolder.class);
        // Selection is worked out again from the details holder each time it is asked, not stored
        // in the row.
        return PositionUtils.equals(item,
                positionDetailsDataHolder.getAccountId(),
                positionDetailsDataHolder.getPositionCode(),
                positionDetailsDataHolder.getSymbol()
        );
    }
}
