/*
 * Shows open positions in a tablet list, grouped into sections by account. The view builds an
 * AdapterImpl and turns a row tap into a PositionListClickedEvent. The adapter reads the positions
 * live object and hands it to a sectioned helper, which splits it into account sections and rows.
 * On its first data request the adapter subscribes to the position details holder and the position
 * list holder. After that, both the adapter and the helper rebuild the rows from the live object
 * when a matching holder value changes.
 */
package com.fenvetro.dxmarket.client.uitablet.positions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.fenvetro.dxmarket.api.account.AccountTO;
import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.conf.data.DataHolder;
import com.fenvetro.dxmarket.client.model.lo.PositionsLO;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.GenericListView;
import com.fenvetro.dxmarket.client.ui.generic.list.data.EmptyListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.position.PositionListAdapter;
import com.fenvetro.dxmarket.client.uitablet.generic.data.SectionedListDataHolder;
import com.fenvetro.dxmarket.client.uitablet.generic.table.GenericTabletListView;
import com.fenvetro.dxmarket.client.uitablet.generic.table.SectionedListAdapterHelper;
import com.fenvetro.dxmarket.client.util.PositionDetailsDataHolder;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import java.util.ArrayList;
import java.util.List;

public class PositionTabletListView extends GenericTabletListView<PositionTO> {
    public PositionTabletListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public GenericListAdapter<PositionTO> newAdapter(int layoutId) {
        // This view is passed as the event handler, so events from the adapter's item view holders
        // come back to this list view.
        return new AdapterImpl(getContext(), layoutId, this);
    }

    @Override
    public GenericListView.UIListClickedEvent<PositionTO> newUIListClickedEvent(PositionTO item, int position) {
        // Wraps the tapped position in its own event type so a processor can match it with a
        // dedicated overload; the event keeps only the source and the item.
        return new PositionListClickedEvent(this, item);
    }


    /**
     * Event for a tapped position row. processBy calls processor.process(this) with the concrete
     * type, so the PositionListClickedEvent overload is chosen.
     */
    public static class PositionListClickedEvent extends GenericListView.UIListClickedEvent<PositionTO> {
        public PositionListClickedEvent(Object source, PositionTO item) {
            super(source, item);
        }

        @Override
        public boolean processBy(UIEventProcessor processor) {
            return processor.process(this);
        }
    }

    class AdapterImpl extends PositionListAdapter implements UIEventListener {
        /**
         * Set once in getNewData. A non-null value also shows that the adapter has already
         * registered as a listener, so registration is not repeated.
         */
        private PositionDetailsDataHolder holder;
        /**
         * Builds account-sectioned rows from a PositionsLO; its callbacks tie it to this adapter's
         * data holders and refresh method.
         */
        private SectionedListAdapterHelper<AccountTO, PositionTO, PositionsLO> helper = new SectionedListAdapterHelper<AccountTO, PositionTO, PositionsLO>() {
            @Override
            protected void dataChanged() {
                AdapterImpl.this.notifyDataSetChangedInternal(AdapterImpl.this.getLiveObject());
            }

            @Override
            protected DataHolder getDetailsDataHolder() {
                return AdapterImpl.this.getDataHolder(PositionDetailsDataHolder.class);
            }

            @Override
            protected SectionedListDataHolder<AccountTO> getListDataHolder() {
                return AdapterImpl.this.getDataHolder(PositionDataHolder.class);
            }

            @Override
            public boolean onEvent(UIEvent event) {
                super.onEvent(event);
                if (event instanceof DataHolderChangedEvent) {
                    String name = ((DataHolderChangedEvent) event).getDataName();
                    // Only a section selection or a details change forces a rebuild; any other
                    // name gets just the base helper's handling from super.onEvent.
                    if (name.equals("selected_section") || "position_details".equals(name)) {
                        AdapterImpl.this.notifyDataSetChangedInternal(AdapterImpl.this.getLiveObject());
                    }
                }
                // Returning false leaves the event unconsumed.
                return false;
            }

            @Override
            protected ListTO getListOfObjectList(PositionsLO object) {
                return object.getPositions().getPositions();
            }

            @Override
            protected List<AccountTO> getSections(PositionsLO object) {
                // Copies the accounts into a new ArrayList, so the helper gets a list separate
                // from the response's own collection.
                return new ArrayList<>(object.getPositions().getAccounts());
            }
        };

        AdapterImpl(Context context, int layoutId, UIEventListener handler) {
            super(context, layoutId, handler);
        }

        @Override
        protected LiveObject getLiveObject() {
            return PositionsLO.getInstance(getApp().getRegistry());
        }

        @Override
        protected ListDataContainer<PositionTO> getNewData(LiveObject liveObject) {
            // While the details holder cannot be found, an empty container is returned and holder
            // stays null, so the next call tries again.
            if (holder == null) {
                holder = getDataHolder(PositionDetailsDataHolder.class);
                if (holder == null) {
                    return new EmptyListDataContainer<>();
                }
                holder.addListener(this);
                // Also listens to the list holder, so its change events reach onEvent below.
                getDataHolder(PositionDataHolder.class).addListener(this);
            }
            // Sectioning is delegated to the helper, which works from the PositionsLO.
            return helper.getNewData((PositionsLO) liveObject);
        }

        @Override
        protected GenericViewHolder<? extends PositionTO> newViewHolder(Context context, View convertView, UIEventListener handler) {
            return new PositionTabletListItemViewHolder(context, convertView, handler);
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // All three holder names cause the same full rebuild from the live object; other
            // events are ignored, and false is returned either way.
            if (event instanceof DataHolderChangedEvent) {
                String name = ((DataHolderChangedEvent) event).getDataName();
                if (name.equals("position_details")) {
                    notifyDataSetChangedInternal(getLiveObject());
                } else if (name.equals("list_detials_screen_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                } else if (name.equals("columns_property")) {
                    notifyDataSetChangedInternal(getLiveObject());
                }

            }
            return false;
        }
    }
}
