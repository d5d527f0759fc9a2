/*
 * Shows the filtered instrument list for the trading screen as list data, taking its settings from
 * the shared trading data holder. On the first data request the adapter looks up the holder and
 * registers itself as the holder's listener. Every rebuild reads the holder's type to choose the
 * trading live object and the holder's filter to select instruments from it. When the holder
 * reports a change, the event reaches onEvent, passes through the inner processor and triggers a
 * rebuild against the live object that is current at that moment.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.ui.generic.list.LiveGenericListAdapter;
import com.fenvetro.dxmarket.client.ui.generic.list.data.ListDataContainer;
import com.fenvetro.dxmarket.client.ui.generic.list.data.SimpleListDataContainer;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentItemTO;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.model.lo.TradingLO;
import com.fenvetro.dxmobile.cosmos.model.util.TradingFilter;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectRegistry;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class TradingInstrumentsListAdapter extends LiveGenericListAdapter<TradingInstrumentItemTO> implements
        UIEventListener {

    /**
     * Static, so one filter instance is shared by every adapter of this class.
     */
    private static final TradingFilter FILTER = new TradingFilter();
    /**
     * Any DataHolderChangedEvent triggers a rebuild, whatever its data name; returning true
     * reports the event as handled.
     */
    private final UIEventProcessor processor = new DefaultUIEventProcessor() {
        @Override
        public boolean process(DataHolderChangedEvent event) {
            notifyDataSetChangedInternal(getLiveObject());
            return true;
        }
    };
    /**
     * Stays null until getNewData first finds a holder. While it is null, the POPULAR type and
     * filter 0 are used.
     */
    private MyTradingDataHolder holder;

    public TradingInstrumentsListAdapter(Context context, int listItemLayout, UIEventListener uiEventListener) {
        super(context, listItemLayout, uiEventListener);
    }

    @Override
    protected ListDataContainer<TradingInstrumentItemTO> getNewData(LiveObject activeLO) {
        // The lookup is repeated on each rebuild until the provider returns a holder. Registration
        // happens only on that first success, so the adapter is added as a listener once.
        if (holder == null) {
            holder = DataHolderProvider.factory.getMyTradingDataHolder(getApp());
            if (holder != null) {
                holder.addListener(this);
            }
        }
        return SimpleListDataContainer.newContainerForTO(FILTER.getFilteredInstruments(getLiveObject(), holder == null
                ? 0 : holder.getFilter()),
                TradingInstrumentItemTO.class);
    }

    @Override
    protected GenericViewHolder<? extends TradingInstrumentItemTO> newViewHolder(Context context, View view,
            UIEventListener uiEventListener) {
        return new TradingInstrumentViewHolder(context, view, uiEventListener);
    }

    /**
     * Lets callers outside the adapter force a rebuild. The live object is resolved again, so a
     * changed holder type takes effect.
     */
    protected void notifyDataSetChangedInternal() {
        super.notifyDataSetChangedInternal(getLiveObject());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The event itself picks which process overload of the processor runs.
        return event.processBy(processor);
    }

    @Override
    protected TradingLO getLiveObject() {
        LiveObjectRegistry registry = getApp().getRegistry();
        return MyTradingUtils.getTradingLO(registry, holder != null
                ? holder.getType()
                : TradingInstrumentsTypeEnum.POPULAR);
    }
}
