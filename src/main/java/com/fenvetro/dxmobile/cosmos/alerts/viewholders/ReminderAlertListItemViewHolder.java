/*
 * Binds a reminder alert row. Its description is always the fixed reminder string, read through
 * the context inherited from AlertListItemViewHolder.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

class ReminderAlertListItemViewHolder extends AlertListItemViewHolder {
    private final TextView descriptionView;

    public ReminderAlertListItemViewHolder(View itemView) {
        super(itemView);
        descriptionView = (TextView) itemView.findViewById(ViewIds.alert_item_description_view);
    }

    @Override
    public void updateView(AlertTO alert) {
        // The text does not depend on the alert passed in, so every reminder row reads the same.
        descriptionView.setText(context.getString(StringResourceIds.reminder_description));
    }
}
