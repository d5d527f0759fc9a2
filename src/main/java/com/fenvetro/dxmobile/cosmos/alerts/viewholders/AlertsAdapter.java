/*
 * RecyclerView adapter for the alerts of a single instrument. It picks a price or reminder row per
 * alert and wires each row's edit and delete buttons to events on the shared listener, each tagged
 * with the instrument's symbol. applyInstrumentAlert must supply the symbol and list before the
 * RecyclerView queries the adapter, because getItemCount reads the list directly.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsTO;
import com.fenvetro.dxmarket.api.pricealerts.ReminderDataTO;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.mobtr.api.ListTO;

import app.resources.LayoutIds;

public class AlertsAdapter extends RecyclerView.Adapter<AlertListItemViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    public static final int PRICE_ALERT_TYPE = 0;
    public static final int REMINDER_ALERT_TYPE = 1;

    private final UIEventListener uiEventListener;
    private ListTO alertsList;
    private String symbol;

    public AlertsAdapter(UIEventListener uiEventListener) {
        this.uiEventListener = uiEventListener;
    }

    public void applyInstrumentAlert(InstrumentAlertsTO instrument) {
        symbol = instrument.getInstrumentSymbol();
        alertsList = instrument.getAlertsList();
    }

    @Override
    public int getItemCount() {
        return alertsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        AlertTO alert = (AlertTO) alertsList.get(position);
        // An alert whose reminder data equals ReminderDataTO.EMPTY is treated as a price alert;
        // any other reminder data makes it a reminder row.
        if (alert.getReminderData().equals(ReminderDataTO.EMPTY)) {
            return PRICE_ALERT_TYPE;
        } else {
            return REMINDER_ALERT_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(AlertListItemViewHolder holder, int position) {
        // Final so that both click listeners capture the alert bound at this position.
        final AlertTO alert = (AlertTO) alertsList.get(position);
        holder.updateView(alert);

        holder.editButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the editor for this existing alert, so isNew is false.
                uiEventListener.onEvent(new OpenAlertEditorEvent(this).addSymbol(symbol).addAlert(alert).addIsNew(false));
            }
        });

        holder.deleteButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete is sent straight to the listener as a DELETE submit for this alert; this
                // adapter asks for no confirmation.
                uiEventListener.onEvent(new SubmitAlertEvent(AlertsAdapter.this).addSymbol(symbol)
                        .addAlertTO(alert).addActionType(ActionTypeEnum.DELETE));
            }
        });
    }

    @Override
    public AlertListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both row kinds inflate the same layout and differ only in the holder subclass that fills
        // it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.alert_list_item_layout, parent, false);
        switch (viewType) {
            case PRICE_ALERT_TYPE:
                return new ValueAlertListItemViewHolder(itemView);
            case REMINDER_ALERT_TYPE:
                return new ReminderAlertListItemViewHolder(itemView);
            default:
                // Reached only for view types other than the two constants that getItemViewType
                // returns.
                throw new UnsupportedOperationException("Unsupported alert type " + viewType);
        }
    }
}
