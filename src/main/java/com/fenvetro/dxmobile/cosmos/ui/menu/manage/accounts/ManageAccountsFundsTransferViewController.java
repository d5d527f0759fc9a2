/*
 * Drives the funds-transfer screen. It inflates ma_funds_transfer with a single
 * ManageAccountsFundsTransferViewHolder and turns each AccountsFundsTransferEvent into an
 * AccountsFundsTransferAction. Events go to the controller's own processor first and reach the
 * superclass only if the processor does not handle them. The controller acts as the action's
 * live-object listener only between onStart and onStop, and is kept in the listener field during
 * that window. The default loading indication is shown when an object becomes not up to date and
 * hidden when it becomes inactive. Each switch happens only if the indication is not already in
 * that state.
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
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.ui.bonus.PendingBonusRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.action.AccountsFundsTransferAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.manage.accounts.event.AccountsFundsTransferEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class ManageAccountsFundsTransferViewController extends DetailsViewController {

    private final IndicationManager indicationManager;
    /**
     * Holds this controller only while started, and is null before onStart and after onStop. Its
     * value is read when a transfer event is processed and handed to the action's listener chain.
     */
    private LiveObjectListener listener;

    public ManageAccountsFundsTransferViewController(Context context) {
        super(context);
        this.indicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject object) {
        if (indicationManager.isIndicationShown())
            hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject source) {
        if (!indicationManager.isIndicationShown())
            showDefaultIndication();
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() { return LayoutIds.ma_funds_transfer; }

    @Override
    protected GenericViewHolder[] newViewHolders(View layout) {
        return new GenericViewHolder[] {
                new ManageAccountsFundsTransferViewHolder(getContext(), layout, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // processBy returns true only when the processor handles this event type. Other events
        // fall through to the superclass.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        // Set before super.onStart, so any event processed during start-up already registers the
        // controller.
        listener = this;
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cleared after super.onStop, so actions started afterwards do not add the stopped
        // controller as a listener.
        listener = null;
    }

    /**
     * For a transfer event, builds action data from this controller's context and performer. It
     * chains a MultiLiveObjectListener that also has the current listener added and raises a
     * PendingBonusRequestEvent through this controller on dataChangedImpl. It then sets the
     * request from the event and executes the action.
     */
    private UIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(AccountsFundsTransferEvent event) {
            new AccountsFundsTransferAction(new AndroidActionData(ManageAccountsFundsTransferViewController.this.getContext(),
                    ManageAccountsFundsTransferViewController.this.getPerformer()), new MultiLiveObjectListener() {
                @Override
                protected void dataChangedImpl(LiveObject source) {
                    ManageAccountsFundsTransferViewController.this.onEvent(new PendingBonusRequestEvent(ManageAccountsFundsTransferViewController.this));
                }
            }.addListener(ManageAccountsFundsTransferViewController.this.listener)).setAccountFundsTransferRequestTO(event.getAccountFundsTransferRequestTO()).execute();
            // Returning true keeps the transfer event from also reaching super.onEvent.
            return true;
        }
    };

}
