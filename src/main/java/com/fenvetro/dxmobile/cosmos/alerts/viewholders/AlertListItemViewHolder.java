/*
 * Base RecyclerView row for the alert list. The constructor takes the context and finds the edit
 * and delete buttons once, and each subclass binds one AlertTO in updateView.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;

import app.resources.ViewIds;

abstract class AlertListItemViewHolder extends RecyclerView.ViewHolder {

    protected final Context context;

    protected final View deleteButtonView;

    protected final View editButtonView;

    public AlertListItemViewHolder(View view) {
        super(view);
        this.context = view.getContext();
        editButtonView = view.findViewById(ViewIds.edit_alert_button);
        deleteButtonView = view.findViewById(ViewIds.delete_alert_button);
    }

    /**
     * Called to fill the row with one alert's data.
     */
    protected abstract void updateView(AlertTO alertTO);
}
