/*
 * Shows a placeholder when the instrument-alerts response has no entries; non-empty responses
 * leave this view unchanged. The placeholder's button fires OpenHomeScreenEvent through the
 * performer.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvetro.dxmarket.api.pricealerts.InstrumentAlertsResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.events.OpenHomeScreenEvent;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public class EmptyAlertsListViewHolder extends GenericViewHolder
        <InstrumentAlertsResponse> {

    private final ViewGroup container;
    private View actionButton;

    public EmptyAlertsListViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        // The holder's whole view is the container, so its existing children are replaced by the
        // placeholder.
        container = (ViewGroup) view;
    }

    private void initLayout() {
        container.removeAllViews();

        // With a root and no attach flag, inflate attaches to the container and returns it, so the
        // button lookup searches the container.
        View view = LayoutInflater.from(getContext()).inflate(LayoutIds.empty_alerts_list_layout, container);

        actionButton = view.findViewById(ViewIds.empty_alerts_list_button);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPerformer().fireEvent(new OpenHomeScreenEvent(this));
            }
        });
    }

    @Override
    protected InstrumentAlertsResponse getObjectFromUpdate(Object data) {
        if (data instanceof InstrumentAlertsResponse) {
            return (InstrumentAlertsResponse)data;
        }
        return null;
    }

    @Override
    public void setDataFromObject(final InstrumentAlertsResponse context) {
        // Only an empty list builds the placeholder.
        if (context.getInstrumentAlertsList().isEmpty()) {
            initLayout();
        }
    }
}
