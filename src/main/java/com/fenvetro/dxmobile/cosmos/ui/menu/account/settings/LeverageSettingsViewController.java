/*
 * Drives the leverage settings screen by building a LeverageSettingsViewHolder, sending a leverage
 * request on start and passing each live response into the shared LeverageDataHolder. Requests
 * reach LeverageAction through the processor, which hands it the current listener. onStart sets
 * that listener before the initial request, and onStop clears it and resets the first-launch flag.
 * The loading indication appears only while that flag is set.
 */
package com.fenvetro.dxmobile.cosmos.ui.menu.account.settings;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class LeverageSettingsViewController extends DetailsViewController {
    /**
     * Runs a LeverageAction with the event's ratio and this controller's listener. Returning true
     * keeps onEvent from passing the event on to the superclass.
     */
    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(LeverageRequestEvent event) {
            new LeverageAction(getContext(), getPerformer(), liveObjectListener, event.getLeverageRatio()).execute();
            return true;
        }
    };

    private LiveObjectListener liveObjectListener;
    private final IndicationManager mIndicationManager;

    public LeverageSettingsViewController(Context context) {
        super(context);

        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    @Override
    public void becomeInactive(LiveObject liveObject) {
        if (mIndicationManager.isIndicationShown())
            hideDefaultIndication();

    }

    @Override
    public void becomeNotUpToDate(LiveObject liveObject) {
        // Because of the first-launch check, the indication is limited to the initial load. Once
        // the view holder clears the flag on an item click, later requests never show it.
        if (!mIndicationManager.isIndicationShown() && getDataHolder().isFirstLaunch())
            showDefaultIndication();
    }

    @Override
    public void dataChanged(LiveObject liveObject) {
        super.dataChanged(liveObject);

        // The cast requires the live object to hold a LeverageResponseTO. Only a non-empty error
        // is stored, so an empty one leaves the stored error unchanged; the view holder resets it
        // to EMPTY before each request.
        LeverageResponseTO leverageResponseTO = (LeverageResponseTO) liveObject.getCurrent();
        if (!leverageResponseTO.getError().isEmpty())
            getDataHolder().setErrorTO(leverageResponseTO.getError());

        // On the first response after start this only clears the flag. Later responses fire the
        // completion event, which the view holder turns into the saved or failed view.
        getDataHolder().completeUpdateLeverageEvent();
    }

    public LeverageDataHolder getDataHolder() {
        return getDataHolder(LeverageDataHolder.class);
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.leverage_settings_fragment;
    }

    @Override
    protected GenericViewHolder<?>[] newViewHolders(View rootView) {
        return new GenericViewHolder<?>[] {
                new LeverageSettingsViewHolder(getContext(), rootView, this)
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
        // The initial request carries ratio 0L. It is sent after the listener is set so that the
        // action receives this controller.
        onEvent(new LeverageRequestEvent(this, 0L));
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Actions started after stop receive a null listener.
        liveObjectListener = null;
        // After a restart, the indication shows again and the first response fires no completion
        // event.
        getDataHolder().setFirstLaunch(true);
    }


}
