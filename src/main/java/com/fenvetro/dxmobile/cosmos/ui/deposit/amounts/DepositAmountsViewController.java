/*
 * Controls the deposit amounts page. On start it fires a leverage request, which the inner
 * processor handles by running a LeverageAction that reports back to this controller as its
 * live-object listener, and the single view holder renders the result. The loading indication is
 * shown when the data goes stale and hidden when it becomes inactive. On stop the listener
 * reference is dropped and the data holder's trading account id is cleared, so later lookups fall
 * back to the application account.
 */
package com.fenvetro.dxmobile.cosmos.ui.deposit.amounts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class DepositAmountsViewController extends DetailsViewController {
    private final IndicationManager mIndicationManager;
    private LiveObjectListener liveObjectListener;

    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(LeverageRequestEvent event) {
            new LeverageAction(
                    getContext(),
                    getPerformer(),
                    liveObjectListener,
                    event.getLeverageRatio()).execute();
            return true;
        }
    };

    public DepositAmountsViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.deposit_amounts_page_layout;
    }

    @Override
    protected CosmosApplication getApp() {
        return (CosmosApplication) super.getApp();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This must be assigned before the event below, because processing that event reads this
        // field when it builds the action.
        liveObjectListener = this;
        // The ratio of 0 in the request event is passed through unchanged to the LeverageAction.
        onEvent(new LeverageRequestEvent(this, 0L));
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The custom processor gets the event first, and only when its processing returns false
        // does the event go to the superclass.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
        DataHolderProvider.factory.getDepositAmountsDataHolder(getApp()).clearTradingAccountId();
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        // The controller passes itself both as the event listener and as the indication data
        // provider for the holder.
        return new GenericViewHolder[]{
                new DepositAmountsViewHolder(getContext(), root, this, this)
        };
    }


    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // The indication is shown only if it is not already on screen, so repeated stale
        // notifications don't show it again.
        if(!mIndicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        // Hiding only happens when the indication is showing, which mirrors the guard in
        // becomeNotUpToDate.
        if(mIndicationManager.isIndicationShown()){
            hideDefaultIndication();
        }
    }

}
