/*
 * Daily-change variant of the value-editing alert view. The base class inflates and wires the
 * layout. This subclass supplies the starting value, the step used by the increment and decrement
 * buttons, and the ids of the description and help texts.
 */
package com.fenvetro.dxmobile.cosmos.alerts.viewholders.dynamicview;

import android.util.TypedValue;
import android.widget.LinearLayout;

import com.fenvetro.dxmarket.client.ui.generic.event.UIEventListener;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;

import app.resources.DimenRes;
import app.resources.ResourceIntegers;
import app.resources.StringResourceIds;

public class DailyChangeViewResolver extends ValueViewResolver {

    public DailyChangeViewResolver(LinearLayout container, AlertDataHolder alertDataHolder,
                                   UIEventListener eventListener) {
        super(container, alertDataHolder, eventListener);
    }

    @Override
    protected void applyDefaults() {
        // Runs only when initDefaultView finds the alert has no value. The integer resource goes
        // through formatValue, so it uses the base default pattern.
        valueView.setText(formatValue(context.getResources().getInteger(ResourceIntegers.alert_daily_change_default_value)));
    }

    @Override
    public int getQuestionMarkDescription() {
        return StringResourceIds.daily_change_qm_description;
    }

    @Override
    public int getValueDescription() {
        return StringResourceIds.daily_change_reach_alert_description;
    }

    @Override
    protected void initDefaultStep() {
        TypedValue value = new TypedValue();
        // The step is kept as a dimension-type resource so it can hold a fraction. getValue with
        // resolveRefs true follows references, and getFloat reads the raw float. This runs inside
        // the base constructor, before the buttons' enabled state is first set.
        context.getResources().getValue(DimenRes.alert_daily_change_default_step, value, true);
        step = value.getFloat();
    }
}
