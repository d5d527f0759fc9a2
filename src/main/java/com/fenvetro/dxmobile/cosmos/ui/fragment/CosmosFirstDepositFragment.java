/*
 * Runs the first-deposit bonus screen and turns a deposit request from its view holder into a
 * deposit event. The inner controller sends each UI event first to its own processor, which logs
 * an add-funds analytics event. If the amount-dialog feature is on and no amount was picked, it
 * closes the screen and fires DepositRequestedEvent at once. Otherwise it runs
 * CosmosDepositUrlAction and fires the event with the returned URL when the result arrives. The
 * fragment also reports display and back-click analytics.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.ViewController;
import com.fenvetro.dxmarket.client.ui.generic.details.ViewControllerFragment;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.deposit.CosmosDepositUrlAction;
import com.fenvetro.dxmobile.cosmos.ui.deposit.FirstDepositViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.deposit.events.DepositUrlRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.markets.api.deposit.DepositUrlResponseTO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;
import app.resources.StringResourceIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class CosmosFirstDepositFragment extends ViewControllerFragment {

    @Override
    protected int getActionBarTitleId() {
        // The title follows the bonus count: two bonuses give deposit_bonus, an empty list gives
        // welcome_bonus_title.
        int bonusNumber = DataHolderProvider.factory.getDepositBonusDataHolder(getApp()).getDepositBonusesList().size();
        return (bonusNumber > 0) ? StringResourceIds.deposit_bonus : StringResourceIds.welcome_bonus_title;
    }

    @Override
    protected ViewController newViewController() {
        return new FirstDepositViewController(getActivity());
    }

    private class FirstDepositViewController extends DetailsViewController {

        public FirstDepositViewController(Context context) {
            super(context);
        }

        @Override
        protected int getLayoutId() {
            return LayoutIds.first_bonus_map;
        }

        @Override
        protected GenericViewHolder[] newViewHolders(View rootView) {
            return new GenericViewHolder[]{
                    new FirstDepositViewHolder(getContext(), rootView, this)
            };
        }

        @Override
        public boolean onEvent(UIEvent event) {
            // The processor sees each event first; only events it declines reach the base
            // controller.
            return event.processBy(processor) || super.onEvent(event);
        }

        private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
            @Override
            public boolean process(DepositUrlRequestEvent event) {
                logFirebaseAddFundsEvent(event.getOpenAmount());

                // The feature flag is read on every request, so a change to it applies to the next
                // tap.
                if (getApp().getProperties().isFeatureEnabled("deposit.other.specify.amount.dialog.enabled") &&
                        TextUtils.isEmpty(event.getOpenAmount())) {
                    // Without an amount, no URL is fetched, and the request event carries no URL
                    // or amount.
                    onEvent(new CloseFragmentEvent(getFragment(), true));
                    onEvent(new DepositRequestedEvent(this));
                } else {
                    // The action carries the amount, the bonus approval flag and the trading
                    // account id; its result arrives later in dataChanged.
                    new CosmosDepositUrlAction(getContext(), getPerformer(), event.getOpenAmount(), event.isBonusApproval(), event.getTradingAccountId(),
                            new IndicationViewController.SimpleIndicationActionListener() {
                                @Override
                                public void dataChanged(LiveObject source) {
                                    // The live object's current value is cast to
                                    // DepositUrlResponseTO, so the action must publish that type.
                                    DepositUrlResponseTO response = (DepositUrlResponseTO) source.getCurrent();

                                    onEvent(new CloseFragmentEvent(getFragment(), true));
                                    // The requested amount travels with the URL, and it may be
                                    // empty here when the dialog feature is off.
                                    onEvent(new DepositRequestedEvent(this, response.getDepositUrl(), event.getOpenAmount()));
                                }
                            }).execute();
                }
                // Both branches return true, so a DepositUrlRequestEvent never falls through to
                // super.onEvent.
                return true;
            }
        };

        @Override
        protected void onStop() {
            super.onStop();
            // Clears the trading account id in the deposit-amounts data holder whenever this
            // controller stops, so a later deposit does not pick it up.
            DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).clearTradingAccountId();
        }

        @Override
        protected CosmosApplication getApp() {
            return (CosmosApplication) super.getApp();
        }

        /**
         * Gives the anonymous processor and listener access to the outer fragment, since this
         * inside them refers to themselves.
         */
        final CosmosFirstDepositFragment getFragment() {
            return CosmosFirstDepositFragment.this;
        }
    }

    private void logFirebaseAddFundsEvent(String openAmount) {
        // A null or empty amount is logged as the localized other-amount label.
        if (TextUtils.isEmpty(openAmount)) {
            openAmount = getContext().getString(StringResourceIds.event_params_other_amount);
        }

        // A NullPointerException anywhere while building or sending the analytics event is logged
        // and swallowed, so the deposit request still proceeds.
        try {
            getApp().getVendorFactory().getAnalyticsManager().getFirebaseAnalyticsBuilder()
                    .withName(StringResourceIds.event_add_funds)
                    .withParam("value", openAmount)
                    .withParam("currency", getApp().getAccount().getCurrencyCode())
                    .logEvent();
        } catch (NullPointerException e) {
            Log.e(CosmosFirstDepositFragment.class.getName(), "Firebase deposit Event send Error", e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports the display action on every start, including when the screen returns to the
        // foreground.
        getApp().getVendorFactory().getAnalyticsManager()
                .trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.depositBonusOld_subCategory,
                        StringResourceIds.action_display
                );
    }

    @Override
    public void onBeforeFragmentClose() {
        getApp().getVendorFactory().getAnalyticsManager()
                .trackEventsHubEvent(
                        StringResourceIds.onBoardFlow_category,
                        StringResourceIds.depositBonusOld_subCategory,
                        StringResourceIds.action_clk_back
                );
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button reports the back-click event before the default handling, whose
        // result is returned unchanged.
        if (item.getItemId() == android.R.id.home)
            onBeforeFragmentClose();
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }
}
