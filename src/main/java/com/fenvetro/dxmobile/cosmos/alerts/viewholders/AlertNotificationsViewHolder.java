/*
 * Drives the notification-method section of the alert editor. At construction it registers itself
 * as a listener on AlertDataHolder and wires the help icon to a dialog. An AlertTypesResponse
 * installs a vertical NotificationAdapter bound to the holder and hides the section. After that,
 * ALERT_DATA changes show the section only while the local alert has a defined type, and
 * ALERT_TYPE changes tell the adapter to reset its notification state.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypesResponse;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.mobtr.api.UpdateResponse;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

public class AlertNotificationsViewHolder extends GenericViewHolder<UpdateResponse> {

    private final View container;
    private final RecyclerView notificationsView;
    private final View notificationTypeQM;

    public AlertNotificationsViewHolder(Context context, View view, UIEventListener uiEventListener) {
        super(context, view, uiEventListener);
        container = view.findViewById(ViewIds.notification_selector_container);
        notificationsView = (RecyclerView) view.findViewById(ViewIds.notifications_recycler_view);
        getDataHolder().addListener(this);

        notificationTypeQM = view.findViewById(ViewIds.notification_type_question_mark);
        // Opens a message dialog with the notification-type description and a default positive
        // button.
        notificationTypeQM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getApp().getVendorFactory().newDefaultMessageDisplayer(getContext())
                        .getDialogBuilder()
                        .setMessage(StringResourceIds.notification_type_dialog_description)
                        .setDefaultPositiveButton()
                        .build()
                        .show();
            }
        });
    }

    private void handleAlertTypesResponse(AlertTypesResponse response) {
        // Stays hidden until updateContainer sees a defined alert type. Each response builds a new
        // adapter, replacing any earlier one.
        container.setVisibility(View.GONE);
        notificationsView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        notificationsView.setAdapter(new NotificationAdapter(getDataHolder(AlertDataHolder.class)));
    }

    private void updateContainer() {
        // Hidden for an UNDEFINED or null type. The null test can follow the equals call because
        // UNDEFINED.equals(null) returns false rather than throwing.
        if (AlertTypeEnum.UNDEFINED.equals(getDataHolder().getLocal().getType()) || getDataHolder().getLocal().getType() == null) {
            container.setVisibility(View.GONE);
        } else {
            container.setVisibility(getDataHolder().getLocal().getType().equals(AlertTypeEnum.UNDEFINED) ? View.GONE : View.VISIBLE);
        }
    }

    private void updateNotificationState() {
        // There is no adapter before the first AlertTypesResponse, so ALERT_TYPE changes that
        // arrive earlier do nothing.
        if (notificationsView.getAdapter() != null) {
            ((NotificationAdapter) notificationsView.getAdapter()).resetNotificationState();
        }
    }

    protected AlertDataHolder getDataHolder() {
        return getDataHolder(AlertDataHolder.class);
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        if (uiEvent instanceof DataHolderChangedEvent) {
            // Change names are matched ignoring case. The event is passed on to super whatever its
            // kind.
            if (((DataHolderChangedEvent) uiEvent).getDataName().equalsIgnoreCase(AlertDataHolder.ALERT_DATA)) {
                updateContainer();
            } else if (((DataHolderChangedEvent) uiEvent).getDataName().equalsIgnoreCase(AlertDataHolder.ALERT_TYPE)) {
                updateNotificationState();
            }
        }
        return super.onEvent(uiEvent);
    }

    @Override
    protected UpdateResponse getObjectFromUpdate(Object update) {
        return (UpdateResponse) update;
    }

    @Override
    public void setDataFromObject(UpdateResponse object) {
        if (object instanceof AlertTypesResponse) {
            handleAlertTypesResponse((AlertTypesResponse) object);
        }
    }
}
