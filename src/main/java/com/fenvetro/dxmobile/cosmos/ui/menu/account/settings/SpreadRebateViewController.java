/*
 * Shows the spread rebate screen and requests its data through SpreadRebateAction each time the
 * screen starts. While the screen is started, the controller itself is the listener given to the
 * action. The data holder's first-launch flag decides whether the default loading indication
 * appears while data is not up to date, and onStop resets that flag so the indication appears
 * again on the next start.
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
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.SpreadRebateAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.SpreadRebateRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class SpreadRebateViewController extends DetailsViewController {

    /**
     * Handles only SpreadRebateRequestEvent here; liveObjectListener is read when the event is
     * processed, so a request made after onStop passes null.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(SpreadRebateRequestEvent event) {
            new SpreadRebateAction(getContext(), getPerformer(), liveObjectListener).execute();
            return true;
        }
    };

    private LiveObjectListener liveObjectListener;

    private final IndicationManager mIndicationManager;

    public SpreadRebateViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, SpreadRebateViewController.this);
    }

    @Override
    public void becomeInactive(LiveObject object) {
        if (mIndicationManager.isIndicationShown())
            hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // The indication appears only for the first load after a start, not for later refreshes,
        // and is never shown twice.
        if (!mIndicationManager.isIndicationShown() && getDataHolder().isFirstLaunch()) {
            showDefaultIndication();
        }
    }

    public SpreadRebateDataHolder getDataHolder() {
        return getDataHolder(SpreadRebateDataHolder.class);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.spread_rebate_fragment;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View rootView) {
        return new GenericViewHolder[]{
                new SpreadRebateViewHolder(getContext(), rootView, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // The local processor gets the event first; anything it does not consume goes to the
        // superclass.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set before the request event is fired, so the action started by the processor receives
        // this controller rather than null.
        liveObjectListener = this;
        onEvent(new SpreadRebateRequestEvent(SpreadRebateViewController.this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
        getDataHolder().setFirstLaunch(true);
    }
}
