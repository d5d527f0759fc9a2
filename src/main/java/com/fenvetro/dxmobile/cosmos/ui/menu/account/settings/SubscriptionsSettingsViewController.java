/*
 * Drives the subscriptions settings screen. On start it raises a request event with empty
 * subscriptions and consent, and its own event processor turns that into a service action that it
 * executes with this controller as the live-object listener. Live-object callbacks show the
 * default indication only while the data holder marks a first launch, and hide it when the object
 * becomes inactive. Stopping clears the listener and re-arms that flag, so the next start shows
 * the indication again.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SubscriptionSettingsServiceAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionsSettingsRequestEvent;
import com.fenvetro.dxmobile.markets.api.wrap.BooleanTO;
import com.fenvetro.mobtr.api.struct.MapTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class SubscriptionsSettingsViewController extends DetailsViewController {

    private final IndicationManager mIndicationManager;

    private LiveObjectListener liveObjectListener;

    /**
     * Returning true marks a request event as handled, so onEvent does not also pass it to the
     * superclass.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(SubscriptionsSettingsRequestEvent event) {
            new SubscriptionSettingsServiceAction(getContext(), getPerformer(),
                    liveObjectListener,
                    event.getSubscriptionsMap(),
                    event.getMarketingConsent())
                    .execute();
            return true;
        }
    };


    public SubscriptionsSettingsViewController(Context context) {
        super(context);

        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject object) {
        // Clearing the first-launch flag before hiding means later not-up-to-date callbacks do not
        // bring the indication back until onStop resets it.
        if (mIndicationManager.isIndicationShown()) {
            getDataHolder().setFirstLaunch(false);
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject object) {
        if (!mIndicationManager.isIndicationShown() && getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    public NotificationSettingsDataHolder getDataHolder() {
        return getDataHolder(NotificationSettingsDataHolder.class);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.notification_settings_fragment_v2;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{
                new SubscriptionsSettingsViewHolder(getContext(), view, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the request is sent so the action it starts receives this controller rather
        // than null.
        liveObjectListener = this;
        onEvent(new SubscriptionsSettingsRequestEvent(this, MapTO.EMPTY,
                BooleanTO.EMPTY));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Reset to true so a later onStart shows the loading indication again.
        liveObjectListener = null;
        getDataHolder().setFirstLaunch(true);
    }
}
