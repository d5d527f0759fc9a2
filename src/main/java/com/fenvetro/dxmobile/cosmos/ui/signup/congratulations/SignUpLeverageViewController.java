/*
 * Drives the sign-up leverage page. It creates the selection and done view holders over one
 * layout, requests leverage on start, and passes each successful response, followed by the current
 * user info, to every holder. A LeverageRequestEvent runs LeverageAction with the given ratio. An
 * empty list, an error, or a leverage already applied on the server with no external listener
 * closes this page and opens the first-deposit screen. When the data holder reports
 * ApplyLeverageEvent, the chosen ratio is sent with a listener that records the active item's
 * value and hides the indicator.
 */
package com.fenvetro.dxmobile.cosmos.ui.signup.congratulations;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageItemTO;
import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.RegisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.activity.event.UnregisterBackPressListenerEvent;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.controller.IndicationViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.CloseFragmentEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.common.DataHolderChangedEvent;
import com.fenvetro.dxmarket.client.util.SimpleLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.deposit.DepositRequestedEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.api.ListTO;
import com.fenvetro.mobtr.model.LiveObject;

import app.resources.LayoutIds;

public class SignUpLeverageViewController extends DetailsViewController
        implements OnBackPressedListener {

    /**
     * Created in the constructor; it serves as this controller's indication manager and lets show
     * and hide skip calls that would repeat the current state.
     */
    private final IndicationManager mIndicationManager;

    public SignUpLeverageViewController(Context context) {
        super(context);
        mIndicationManager = new DefaultIndicationManagerImpl(context, this);
    }

    private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {

        @Override
        public boolean process(LeverageRequestEvent event) {
            new LeverageAction(getContext(), getPerformer(), new IndicationViewController.SimpleIndicationActionListener() {
                @Override
                public void dataChanged(LiveObject liveObject) {
                    // A response counts as successful only when its error is the ErrorTO.EMPTY
                    // instance.
                    final LeverageResponseTO response = (LeverageResponseTO) liveObject.getCurrent();
                    if (response.getError() == ErrorTO.EMPTY) {
                        // An empty leverage list leaves nothing to choose, so the flow goes
                        // straight to the deposit screen.
                        if (response.getLeverageList().isEmpty()) {
                            openFirstDepositScreen();
                        } else {
                            for (GenericViewHolder holder: getViewHolders()) {
                                holder.setDataFromObject(response);
                                holder.setDataFromObject(UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo());
                            }
                            // When an external listener is present, as in the ApplyLeverageEvent
                            // branch below, that listener handles the result and this callback
                            // does not navigate.
                            if (event.getListener() != null) { // External listener
                                event.getListener().dataChanged(liveObject);
                            } else if (getDataHolder().isLeverageUpdatedOnServer()){ // leverage is updated on server
                                openFirstDepositScreen();
                            }
                        }
                    } else {
                        // An error response also skips the leverage step and opens the deposit
                        // screen.
                        openFirstDepositScreen();
                    }
                }
            }, event.getLeverageRatio()).execute();
            return true;
        }

        @Override
        public boolean process(final DataHolderChangedEvent event) {
            // Reacts only to the data holder change named ApplyLeverageEvent, but returns true for
            // every DataHolderChangedEvent, so none of them reaches super.onEvent.
            if ("ApplyLeverageEvent".equals(event.getDataName())) {
                showDefaultIndication();
                onEvent(new LeverageRequestEvent(this, getDataHolder().getUserSelectedRatio(), new SimpleLiveObjectListener() {
                    @Override
                    public void dataChanged(LiveObject liveObject) {
                        LeverageResponseTO responseTO = (LeverageResponseTO) liveObject.getCurrent();
                        if (responseTO.getError() == ErrorTO.EMPTY) {
                            ListTO leverageItemTOList = responseTO.getLeverageList();
                            // Falls back to the first item when none is marked active. Example:
                            // items A, B (active) and C give index 1, so B's value is stored.
                            int index = 0;
                            for (int i = 0; i < leverageItemTOList.size(); i++) {
                                if(((LeverageItemTO) leverageItemTOList.get(i)).isActive()) {
                                    index = i;
                                    break;
                                }
                            }
                            String leverageResource = ((LeverageItemTO) leverageItemTOList.get(index)).getValue();
                            getDataHolder().setLeverageResponse(leverageResource);
                            for (int i = 0; i < getViewHolders().length; i++) {
                                getViewHolders()[i].setDataFromObject(responseTO);
                                getViewHolders()[i].setDataFromObject(UserInfoLO.getInstance(getApp().getRegistry()).getUserInfo());
                            }
                            // On an error response this listener leaves the indication shown.
                            hideDefaultIndication();
                        }
                    }
                }));
            }
            return true;
        }
    };

    @Override
    protected int getLayoutId() {
        return LayoutIds.sign_up_leverage_page_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View root) {
        // Both holders share the same root view and use this controller as their event listener.
        return new GenericViewHolder[]{
                new SignUpLeverageSelectionPageViewHolder(getContext(), root, this),
                new SignUpLeverageDonePageViewHolder(getContext(), root, this)
        };
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return mIndicationManager;
    }

    @Override
    public boolean onEvent(UIEvent event) {
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        getPerformer().fireEvent(new RegisterBackPressListenerEvent(this));
        // Requests leverage with ratio 0 and no external listener, so the response handling in
        // process(LeverageRequestEvent) decides whether to navigate.
        onEvent(new LeverageRequestEvent(this, 0L));
    }

    @Override
    protected void onStop() {
        super.onStop();
        getPerformer().fireEvent(new UnregisterBackPressListenerEvent(this));
        // Resets the first-launch flag, so becomeNotUpToDate shows the indication again after the
        // next start.
        getDataHolder().setFirstLaunch(true);
    }

    @Override
    public void becomeInactive(LiveObject live) {
        hideDefaultIndication();
    }

    @Override
    public void becomeNotUpToDate(LiveObject live) {
        if (getDataHolder().isFirstLaunch()) { // Show default indication only when DataHolder first launch
            showDefaultIndication();
        }
    }

    @Override
    protected void showDefaultIndication() {
        // Skips the call when the indication is already shown; hideDefaultIndication mirrors this
        // guard.
        if (!mIndicationManager.isIndicationShown()) {
            super.showDefaultIndication();
        }
    }

    @Override
    protected void hideDefaultIndication() {
        if (mIndicationManager.isIndicationShown()) {
            super.hideDefaultIndication();
        }
    }

    /**
     * The listener is registered in onStart and removed in onStop, so back cannot leave this step
     * while it is started.
     */
    @Override
    public boolean onBackPressed() {
        // consume Back press
        return true;
    }

    /**
     * Both events go through onEvent, so this controller's processor or super.onEvent handles
     * their delivery.
     */
    private void openFirstDepositScreen() {
        onEvent(new CloseFragmentEvent(this, true)); // Close Leverage
        onEvent(new DepositRequestedEvent(this));
    }

    public SignUpLeverageDataHolder getDataHolder() {
        return getDataHolder(SignUpLeverageDataHolder.class);
    }
}
