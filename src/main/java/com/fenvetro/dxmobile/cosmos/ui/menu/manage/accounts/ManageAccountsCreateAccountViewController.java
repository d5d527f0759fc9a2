/*
 * Controller for the create-account screen: it inflates the ma_create_new_account layout with one
 * view holder and turns that holder's ManageAccountsCreateAccountEvent into a
 * ManageAccountsCreateAccountAction. The controller is itself the LiveObjectListener handed to the
 * action, but only between onStart and onStop. Outside that window the action receives null. It
 * also shows the default loading indication when its live object is not up to date and hides it
 * when the object becomes inactive.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.ManageAccountsCreateAccountAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.ManageAccountsCreateAccountEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class ManageAccountsCreateAccountViewController extends DetailsViewController {
    private final IndicationManager indicationManager;
    /**
     * Set to this controller in onStart and cleared in onStop, so actions started while stopped
     * get no listener.
     */
    private LiveObjectListener liveObjectListener;

    /**
     * Handles only the create-account event; returning true marks it consumed so super.onEvent is
     * not reached for it.
     */
    private final UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(ManageAccountsCreateAccountEvent event) {
            // Builds the action from the current context and performer, attaches the request
            // carried by the event, and runs it at once.
            new ManageAccountsCreateAccountAction(
                    new AndroidActionData(getContext(), getPerformer()), liveObjectListener)
                    .setCreateTradingAccountRequestTO(event.getCreateTradingAccountRequestTO())
                    .execute();
            return true;
        }
    };

    public ManageAccountsCreateAccountViewController(Context context) {
        super(context);

        indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.ma_create_new_account;
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // The check keeps hide from being called when nothing is shown.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // The check keeps a second indication from being shown on repeated not-up-to-date notices.
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[]{new ManageAccountsCreateAccountViewHolder(getContext(), rootView, this)};
    }

    @Override
    public boolean onEvent(UIEvent evt) {
        // The local processor gets the first chance, and the base controller's handling runs only
        // when it declines the event.
        return evt.processBy(processor) || super.onEvent(evt);
    }

    @Override
    protected void onStart() {
        // Assigned before super.onStart so any action triggered during start-up already has the
        // listener.
        liveObjectListener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared after super.onStop completes, so the base class stops with the listener still in
        // place.
        liveObjectListener = null;
    }
}
