/*
 * Drives the account classification screen. On network connection it raises an
 * AccountClassificationRequestEvent, which its own event processor turns into a fresh
 * AccountClassificationAction that gets this controller as LiveObjectListener. Live-object
 * callbacks then toggle the default loading indication, gated by the first-launch flag in
 * AccountClassificationDataHolder, while the single AccountClassificationViewHolder renders the
 * response.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.elective.professional;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.AccountClassificationAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.AccountClassificationRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class AccountClassificationViewController extends DetailsViewController {
    private final IndicationManager mIndicationManager;

    private LiveObjectListener liveObjectListener;

    public AccountClassificationViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    /**
     * Handles only the classification request here: each event builds and executes a new action
     * and returns true, so super.onEvent never sees it; the listener passed is whatever onStart or
     * onStop last set, null after stop.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(AccountClassificationRequestEvent event) {
            AccountClassificationAction action = new AccountClassificationAction(
                    getContext(), getPerformer(), liveObjectListener);
            action.execute();
            return true;
        }
    };

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[]{ new AccountClassificationViewHolder(getContext(), view, this) };
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.account_classification_fragment;
    }

    @Override
    protected void onNetworkConnected() {
        // Routed through onEvent rather than creating the action directly, so the request follows
        // the same processor path as any other event.
        onEvent(new AccountClassificationRequestEvent(this));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        // Assigned before super.onStart so a request fired during start already carries a non-null
        // listener.
        liveObjectListener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;

        // Reset so the next start again shows the loading indication on the first not-up-to-date
        // callback.
        getDataHolder().setFirstLaunch(true);
    }

    @Override
    public void becomeNotUpToDate(LiveObject gls) {
        // Shows the indication only once at a time and only while the first-launch flag is set;
        // later not-up-to-date callbacks with the flag cleared stay silent.
        if (!mIndicationManager.isIndicationShown() && getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    @Override
    public void becomeInactive(LiveObject gls) {
        if (mIndicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    public AccountClassificationDataHolder getDataHolder() {
        return getDataHolder(AccountClassificationDataHolder.class);
    }
}
