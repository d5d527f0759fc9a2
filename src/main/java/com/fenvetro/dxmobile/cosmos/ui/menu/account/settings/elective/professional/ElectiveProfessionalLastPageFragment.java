/*
 * Hosts the final page of the elective-professional flow. Its own processor intercepts
 * MarketsCloseScreenEvent and turns it into a CloseFragmentEvent for this fragment; events the
 * processor does not claim fall through to the inherited onEvent. The action-bar title reuses the
 * description page's string.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.auth.event.MarketsCloseScreenEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;

import app.resources.StringResourceIds;

public class ElectiveProfessionalLastPageFragment extends ViewControllerFragment {
    private DefaultCosmosEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(MarketsCloseScreenEvent event) {
            // Fired through the performer rather than handled locally, and returning true stops
            // the close-screen event from reaching super.onEvent.
            getPerformer().fireEvent(new CloseFragmentEvent(ElectiveProfessionalLastPageFragment.this, true));
            return true;
        }
    };

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.elective_professional_desc_title;
    }

    @Override
    protected ViewController newViewController() {
        return new ElectiveProfessionalLastPageViewController(getContext());
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }
}
