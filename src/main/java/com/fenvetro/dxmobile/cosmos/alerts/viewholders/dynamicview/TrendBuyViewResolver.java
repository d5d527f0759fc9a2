/*
 * Trend-buy variant of the value editor. It keeps the base layout and behaviour and supplies the
 * default value and step from integer resources, plus its own description and help text ids.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;

import app.resources.ResourceIntegers;
import app.resources.StringResourceIds;

public class TrendBuyViewResolver extends ValueViewResolver {

    public TrendBuyViewResolver(LinearLayout container, AlertDataHolder alertDataHolder,
                                UIEventListener eventListener) {
        super(container, alertDataHolder, eventListener);
    }

    @Override
    protected void applyDefaults() {
        // Uses the same default-value resource as the sell variant; only the text ids differ
        // between the two.
        valueView.setText(formatValue(context.getResources().getInteger(ResourceIntegers.alert_trend_reach_default_value)));
    }

    @Override
    public int getQuestionMarkDescription() {
        return StringResourceIds.trend_buy_qm_description;
    }

    @Override
    public int getValueDescription() {
        return StringResourceIds.trend_buy_reach_alert_description;
    }

    @Override
    protected void initDefaultStep() {
        // The step is an integer resource widened to double, so a whole number is added per button
        // press. A value of 0 would keep the buttons disabled.
        step = context.getResources().getInteger(ResourceIntegers.alert_trend_reach_default_step);
    }
}
