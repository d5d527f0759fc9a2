/*
 * Holds the label and switch of one notification row, looked up once per inflated view. The fields
 * are package-visible so NotificationAdapter can set the text, listener and checked state directly
 * on each bind.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.resources.ViewIds;

public class NotificationItemViewHolder extends RecyclerView.ViewHolder {
    final TextView descriptionView;
    final SwitchCompat checkbox;

    public NotificationItemViewHolder(View itemView) {
        super(itemView);
        descriptionView = (TextView) itemView.findViewById(ViewIds.notification_description_view);
        checkbox = (SwitchCompat) itemView.findViewById(ViewIds.notification_checkbox);
    }
}
