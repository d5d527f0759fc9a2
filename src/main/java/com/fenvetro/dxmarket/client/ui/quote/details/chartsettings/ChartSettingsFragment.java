/*
 * Hosts ChartSettingViewController as a fragment with the chart settings title and the app-wide
 * button hidden. It tags indicator clicks with itself before normal event handling.
 */
package com.fenvetro.dxmarket.client.ui.quote.details.chartsettings;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.quote.indicator.IndicatorsListView;
import com.fenvetro.dxmarket.library.R;

public class ChartSettingsFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return R.string.chart_settings;
    }

    @Override
    protected boolean hideAppWideButton() {
        return true;
    }

    @Override
    protected IndicationViewController newViewController() {
        return new ChartSettingViewController(getActivity());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The fragment is set as the data holders owner on the click event before the event goes
        // on to normal handling.
        if (event instanceof IndicatorsListView.IndicatorListItemClickedEvent) {
            ((IndicatorsListView.IndicatorListItemClickedEvent) event).setDataHoldersOwner(this);
        }
        return super.onEvent(event);
    }

}
