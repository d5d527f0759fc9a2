/*
 * Drives the notification settings screen in the same pattern as the leverage controller. It
 * builds a NotificationSettingsViewHolder, sends a subscription request on start and keeps
 * first-launch state in NotificationSettingsDataHolder. Requests reach SubscriptionServiceAction
 * through the processor along with the current listener, which onStart sets before the initial
 * request and onStop clears. The loading indication appears only while the first-launch flag is
 * set.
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
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SubscriptionServiceAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SubscriptionServiceRequestEvent;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class NotificationSettingsViewController extends DetailsViewController {
    /**
     * Runs a SubscriptionServiceAction with the event's subscribe and unsubscribe lists. Returning
     * true keeps onEvent from passing the event to the superclass.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(SubscriptionServiceRequestEvent event) {
            new SubscriptionServiceAction(getContext(), getPerformer(), liveObjectListener, event.getSubscribeList(), event.getUnSubscribeList()).execute();
            return true;
        }
    };

    private LiveObjectListener liveObjectListener;
    private final IndicationManager mIndicationManager;

    public NotificationSettingsViewController(Context context) {
        super(context);

        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        if (mIndicationManager.isIndicationShown()) {
            // Here the flag is cleared when a shown indication is hidden, so later loads do not
            // show it again; the leverage controller clears its flag elsewhere.
            getDataHolder().setFirstLaunch(false);
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // Shows the indication only when none is shown yet and this is still the first launch.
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
        return LayoutIds.notification_settings_fragment;
    }

    @Override
    protected GenericViewHolder<?>[] newViewHolders(View rootView) {
        return new GenericViewHolder<?>[] {
                new NotificationSettingsViewHolder(getContext(), rootView, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent uiEvent) {
        return uiEvent.processBy(processor) || super.onEvent(uiEvent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        liveObjectListener = this;
        // The initial request carries two empty lists. It is sent after the listener is set so
        // that the action receives this controller.
        onEvent(new SubscriptionServiceRequestEvent(this, ListTO.EMPTY, ListTO.EMPTY));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Actions started after stop receive a null listener.
        liveObjectListener = null;
        // Resetting the flag lets the indication show again on the next start.
        getDataHolder().setFirstLaunch(true);
    }

}
