/*
 * The fragment supplies the title and a SpecialOffersViewController. That controller inflates
 * special_offers_layout with one SpecialOffersViewHolder and passes events to its own processor
 * before its superclass. A DepositUrlRequestEvent starts CosmosDepositUrlAction with the event's
 * open amount and bonus approval flag. When the action's live object changes, the controller
 * closes this fragment and sends a DepositRequestedEvent with the received URL and the same
 * amount.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.SpecialOffersViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

/**
 * The first deposit bonus offers. A chosen offer asks for the deposit url, and the deposit page
 * then replaces this screen.
 */
public class CosmosSpecialOffersFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        return StringResourceIds.welcome_bonus_title;
    }

    @Override
    protected ViewController newViewController() {
        return new SpecialOffersViewController(getActivity());
    }

    private class SpecialOffersViewController extends DetailsViewController {

        /**
         * Overrides only DepositUrlRequestEvent; every other event type goes to the inherited
         * methods, which call processDefault.
         */
        private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
            @Override
            public boolean process(DepositUrlRequestEvent event) {
                new CosmosDepositUrlAction(getContext(), getPerformer(), event.getOpenAmount(), event.isBonusApproval(),
                        new IndicationViewController.SimpleIndicationActionListener() {
                            @Override
                            public void dataChanged(LiveObject source) {
                                DepositUrlResponseTO response = (DepositUrlResponseTO) source.getCurrent();

                                // The close is sent before the deposit request, and both go
                                // through this controller's onEvent, so they meet the same
                                // processor first.
                                onEvent(new CloseFragmentEvent(CosmosSpecialOffersFragment.this, true));
                                // The source of this event is the anonymous listener, not the
                                // controller or the fragment.
                                onEvent(new DepositRequestedEvent(this, response.getDepositUrl(), event.getOpenAmount()));
                            }
                        }).execute();
                // Returns true at once, before the URL arrives, so the event counts as consumed
                // and super.onEvent never sees it.
                return true;
            }
        };

        SpecialOffersViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.special_offers_layout;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View rootView) {
            return new GenericViewHolder[]{
                    new SpecialOffersViewHolder(getContext(), rootView, this)
            };
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // The processor gets the first chance; super.onEvent runs only when processBy returns
            // false.
            return event.processBy(processor) || super.onEvent(event);
        }
    }
}
