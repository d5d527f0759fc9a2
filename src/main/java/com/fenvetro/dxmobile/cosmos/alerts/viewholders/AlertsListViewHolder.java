/*
 * Shows the user's alerts grouped by instrument and keeps them in step with the server. A
 * non-empty instrument-alerts response rebuilds the list area, installs a new
 * InstrumentAlertsAdapter with those alerts as static data, then requests quotes for the same
 * symbols. A quotes response is pushed into that adapter as dynamic data. An alert-change response
 * re-requests all instrument alerts, which restarts the cycle and rebuilds the list.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.InstrumentTO;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.api.pricealerts.SetAlertResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.api.response.TradingInstrumentsResponse;
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.api.UpdateResponse;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class AlertsListViewHolder extends GenericViewHolder
        <UpdateResponse> {

    private final UIEventListener uiEventListener;

    private ViewGroup container;

    private final Handler uiHandler;

    private RecyclerView recyclerView;
    /**
     * Null until the first non-empty alerts response, so quotes arriving earlier are dropped.
     */
    private InstrumentAlertsAdapter adapter;

    public AlertsListViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        this.uiEventListener = uiEventListener;
        container = view.findViewById(ViewIds.instrument_alerts_container);
        uiHandler = new Handler();
    }

    private ListTO collectInstruments(ListTO instrumentAlerts) {
        // Builds one InstrumentTO per instrument entry, in the same order, with only the symbol
        // set, as the request payload for quotes.
        ListTO instruments = new ListTO();
        for (Object instrumentAlertsTO : instrumentAlerts) {
            InstrumentTO instrument = new InstrumentTO();
            instrument.setSymbol(((InstrumentAlertsTO)instrumentAlertsTO).getInstrumentSymbol());
            instruments.add(instrument);
        }
        return instruments;
    }

    private void fillInstrumentAlerts(ListTO instruments) {
        // A new layout manager and adapter are created on every refresh, so the previous adapter's
        // data is replaced, not merged.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new InstrumentAlertsAdapter(getApp(), uiEventListener);
        recyclerView.setAdapter(adapter);

        adapter.updateStaticData(instruments);
    }

    private void handleAlertChangeResponse(SetAlertResponse response) {
        // Any create, update or delete result is answered by reloading the whole list instead of
        // editing the adapter in place.
        onEvent(new RequestInstrumentAlertsEvent(this));
    }

    private void handleInstrumentAlertsResponse(InstrumentAlertsResponse response) {
        if (!response.getInstrumentAlertsList().isEmpty()) {
            // Order matters: initContainer sets recyclerView, which fillInstrumentAlerts uses, and
            // quotes are requested only after the adapter exists to receive them.
            initContainer();
            fillInstrumentAlerts(response.getInstrumentAlertsList());
            onEvent(new RequestQuotesEvent(this)
                    .addInstrumentList(collectInstruments(response.getInstrumentAlertsList())));
        }
    }

    private void handleQuotesResponse(TradingInstrumentsResponse response) {
        if (adapter != null) {
            adapter.updateDynamicData(response.getInstruments());
        }
    }

    private void initContainer() {
        // Clearing first stops repeated alerts responses from stacking several list layouts in the
        // container.
        container.removeAllViews();
        LayoutInflater.from(getContext()).inflate(LayoutIds.alerts_list_layout, container, true);
        recyclerView = container.findViewById(ViewIds.alerts_recycler_view);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication)super.getApp();
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object data) {
        // Only the three handled response types pass; any other update maps to null.
        if (data instanceof SetAlertResponse || data instanceof InstrumentAlertsResponse
                || data instanceof TradingInstrumentsResponse) {
            return (UpdateResponse)data;
        }
        return null;
    }

    @Override
    public void setDataFromObject(final UpdateResponse context) {
        if (context instanceof InstrumentAlertsResponse) {
            handleInstrumentAlertsResponse((InstrumentAlertsResponse) context);
        } else if (context instanceof SetAlertResponse) {
            handleAlertChangeResponse((SetAlertResponse) context);
        } else if (context instanceof TradingInstrumentsResponse) {
            handleQuotesResponse((TradingInstrumentsResponse) context);
        }
    }
}
