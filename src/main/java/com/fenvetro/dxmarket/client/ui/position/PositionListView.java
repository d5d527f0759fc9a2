/*
 * Shows positions grouped by account and lets the user close a position from a context menu. The
 * adapter is a PositionListAdapter. The menu header shows the symbol, direction and size of the
 * position under the menu. On click, the view finds that position again in the adapter's current
 * data before firing a PositionCloseRequestedEvent through the performer. List clicks become
 * PositionListViewClickedEvent instances carrying the account section and the position.
 */
package com.fenvetro.dxmarket.client.ui.position;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.widget.AdapterView;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.SectionedListView;
import com.fenvetro.dxmarket.client.ui.position.details.event.PositionCloseRequestedEvent;
import com.fenvetro.dxmarket.client.util.PositionUtils;
import com.fenvetro.dxmarket.library.R;
import com.fenvetro.mobtr.api.LongDecimal;

public class PositionListView extends GenericListView<PositionTO> implements SectionedListView<AccountTO, PositionTO>{

    public PositionListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // register the context menu for the list items
        requestContextMenuRegistration();
    }

    @Override
    public GenericListAdapter<PositionTO> newAdapter(int itemLayout) {
        // The view passes itself as the adapter's event target, so item events come back through
        // this view.
        return new PositionListAdapter(getContext(), itemLayout, this);
    }

    @Override
    protected String getDefaultListItemLayoutName() {
        return "position_list_item";
    }

    @Override
    protected String getDefaultSectionHeaderLayoutName() {
        return "account_header";
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        PositionListAdapter adapter = (PositionListAdapter) getAdapter();
        // The menu info's position is an adapter index. The PositionTO found there is captured for
        // the header and for the click listener below.
        PositionTO position = adapter.getItem(((AdapterView.AdapterContextMenuInfo) getContextMenuInfo()).position);

        // Only a positive quantity counts as long. A zero or negative quantity gets the short
        // label.
        int positionTitleId = position.getQuantity() > 0 ? R.string.long_capital : R.string.short_capital;

        // Set the context menu header title to the position's instrument symbol,
        // direction and absolute quantity.
        String headerTitle = position.getInstrument().getSymbol() + " "
                + getResources().getString(positionTitleId)
                + " " + position.formatQuantity(LongDecimal.abs(position.getQuantity()));
        menu.setHeaderTitle(headerTitle);

        MenuItem closePositionMenuItem = menu.add(0, 276, 0, R.string.position_close_menu_item);
        closePositionMenuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // The data may refresh between opening the menu and clicking. The captured
                // position is looked up again, and the adapter's current item is used. For
                // example, if it has moved from index 3 to 1, index 1 is used.
                int indexById = findPositionIndexById(adapter, position);
                if (indexById >= 0) {
                    PositionTO positionById = adapter.getItem(indexById);
                    getPerformer().fireEvent(new PositionCloseRequestedEvent(PositionListView.this, positionById));
                } else {
                    getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                            .showMessage(R.string.cant_close_position_menu_item);
                }
                // Returns true in both branches, so the click counts as consumed.
                return true;
            }
        });
    }

    private int findPositionIndexById(PositionListAdapter adapter, PositionTO positionFromContextMenu) {
        // A linear scan over every adapter item, compared with PositionUtils.equals. It returns
        // the first match, or -1 when nothing matches.
        for (int i = 0; i < adapter.getCount(); i++) {
            PositionTO positionFromAdapter = adapter.getItem(i);
            if (PositionUtils.equals(positionFromAdapter, positionFromContextMenu)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public SectionedUIListClickedEvent<AccountTO, PositionTO> newSectionedUIListClickedEvent(
            AccountTO section, PositionTO item, int position) {

        // The index argument is not used. The event carries only the account section and the
        // position.
        return new PositionListViewClickedEvent(this, section, item);
    }

    /**
     * A concrete event type for clicks on position rows. Its own processBy gives processors an
     * overload to target.
     */
    public static class PositionListViewClickedEvent extends SectionedUIListClickedEvent<AccountTO, PositionTO> {

        public PositionListViewClickedEvent(Object source, AccountTO section, PositionTO item) {
            super(source, section, item);
        }

        @Override
        public boolean processBy(UIEventProcessor processor) {
            // Dispatches to the processor's overload for this event type and returns its handled
            // flag.
            return processor.process(this);
        }
    }
}
