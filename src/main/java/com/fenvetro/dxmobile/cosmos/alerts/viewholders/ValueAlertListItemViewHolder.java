/*
 * Builds the description line for value-based alerts by choosing a string resource by alert type
 * and filling in the alert's value. Price-reach alerts show the value as a plain decimal.
 * Daily-change and the two sentiment types show it followed by a percent sign.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders;

import android.view.View;
import android.widget.TextView;

import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.api.pricealerts.AlertTypeEnum;
import com.fenvetro.mobtr.api.LongDecimal;

import app.resources.StringResourceIds;
import app.resources.ViewIds;

class ValueAlertListItemViewHolder extends AlertListItemViewHolder {
    private final TextView descriptionView;

    public ValueAlertListItemViewHolder(View itemView) {
        super(itemView);
        descriptionView = (TextView) itemView.findViewById(ViewIds.alert_item_description_view);
    }

    /**
     * The value is a packed decimal, so it is formatted through LongDecimal before the % is
     * appended.
     */
    private String preparePercentValue(AlertTO alert) {
        return LongDecimal.toString(alert.getValue()) + '%';
    }

    private String preparePriceValue(AlertTO alert) {
        return LongDecimal.toString(alert.getValue());
    }

    @Override
    public void updateView(AlertTO alert) {
        // Only the four types checked below set the text, each through a format string that takes
        // the prepared value as its single argument.
        AlertTypeEnum type = alert.getType();
        if (AlertTypeEnum.PRICE_REACH.equals(type)) {
            descriptionView.setText(context.getString(
                    StringResourceIds.price_reach_description, preparePriceValue(alert)));
        } else if (AlertTypeEnum.DAILY_CHANGE.equals(type)) {
            descriptionView.setText(context.getString(
                    StringResourceIds.daily_change_reach_description, preparePercentValue(alert)));
        } else if (AlertTypeEnum.HIGH_SENTIMENT_LONG.equals(type)) {
            descriptionView.setText(context.getString(
                    StringResourceIds.trend_buy_reach_description, preparePercentValue(alert)));
        } else if (AlertTypeEnum.HIGH_SENTIMENT_SHORT.equals(type)) {
            descriptionView.setText(context.getString(
                    StringResourceIds.trend_sell_reach_description, preparePercentValue(alert)));
        }
    }
}
