/*
 * Shows the restore-password screen with a logo and an empty title, drawn by
 * MarketsRestorePasswordViewController. It records analytics once the activity is created, and it
 * turns the controller's close-screen event into closing this fragment.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.DefaultUIEventProcessor;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.controller.MarketsRestorePasswordViewController;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.common.event.DefaultMarketsUIEventProcessor;

import app.resources.StringResourceIds;

public class MarketsRestorePasswordFragment extends ViewControllerFragment {

    /**
     * Catches MarketsCloseScreenEvent and fires a CloseFragmentEvent for this fragment through the
     * performer. Other events fall through to super.onEvent.
     */
    private DefaultUIEventProcessor processor =
            new DefaultMarketsUIEventProcessor() {
                @Override
                public boolean process(MarketsCloseScreenEvent event) {
                    getPerformer().fireEvent(new CloseFragmentEvent(MarketsRestorePasswordFragment.this, true));
                    return true;
                }
            };

    @Override
    protected boolean isUseLogo() {
        return true;
    }

    @Override
    protected int getActionBarTitleId() {
        // The title is left empty because isUseLogo returns true and the logo takes its place.
        return StringResourceIds.empty_string;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getApp().getVendorFactory().getAnalyticsManager().trackRestorePassword();
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The processor gets each event first, and only unhandled events reach the base fragment.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected IndicationViewController newViewController() {
        return new MarketsRestorePasswordViewController(getActivity());
    }
}
