/*
 * Drives the withdrawal screen, which is made of an available and an unavailable view holder. On
 * start it listens for the next user-info change and asks that live object to update. The first
 * change detaches that one-shot listener and fires a request event, which the private processor
 * turns into a fetch of withdrawal info. Submitting a withdrawal runs an action whose listener
 * fires an info refresh when the response carries an empty error. A progress indication is shown
 * when data is not up to date and hidden when it becomes inactive.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.ErrorTO;
import com.fenvetro.dxmarket.api.withdrawal.SubmitWithdrawalResponse;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalInfoEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.SubmitWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.WithdrawalInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalAvailableViewHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalUnavailableViewHolder;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalInfoAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.SubmitWithdrawalAction;
import com.fenvetro.dxmobile.markets.model.lo.UserInfoLO;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class MakeWithdrawalViewController extends DetailsViewController {
    private DefaultIndicationManagerImpl indicationManager;
    /**
     * Set to this controller in onStart and cleared in onStop, so actions the processor creates
     * receive the controller as their listener only while it is started.
     */
    private LiveObjectListener liveObjectListener;
    /**
     * The one-shot user-info listener, kept so that onStop can unregister it if no change arrived
     * while the controller was started.
     */
    private LiveObjectListener userInfoListener;
    /**
     * Handles the two withdrawal request events itself; onEvent offers every event here before the
     * base controller.
     */
    private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(WithdrawalInfoRequestEvent evt) {
            GetWithdrawalInfoAction action = new GetWithdrawalInfoAction(new AndroidActionData(getContext(), getPerformer()), liveObjectListener);
            action.execute();
            return true;
        }

        @Override
        public boolean process(SubmitWithdrawalRequestEvent evt) {
            LiveObjectListener updateWithdrawalInfoListener = new MultiLiveObjectListener() {
                @Override
                protected void dataChangedImpl(LiveObject lo) {
                    SubmitWithdrawalResponse obj = (SubmitWithdrawalResponse)lo.getCurrent();
                    // Only a response whose error equals ErrorTO.EMPTY counts as success and
                    // triggers a refresh of withdrawal info. Any other error leaves the shown info
                    // unchanged.
                    if (obj.getError().equals(ErrorTO.EMPTY)) {
                        MakeWithdrawalViewController.this.onEvent(new GetWithdrawalInfoEvent(this));
                    }
                }
            }.addListener(liveObjectListener).addListener(evt.getLoListener());
            SubmitWithdrawalAction action = new SubmitWithdrawalAction(
                    new AndroidActionData(getContext(), getPerformer()), updateWithdrawalInfoListener);
            action.setAccountId(evt.getAccount().getAccountId());
            // A payment method is optional; without one, no method id is set on the action.
            if (evt.getMethod() != null) {
                action.setMethodId(evt.getMethod().getPaymentMethodId());
            }
            action.setAmount(evt.getAmount());
            action.setCurrencyCode(evt.getTargetCurrencyCode());
            action.execute();
            return true;
        }
    };

    public MakeWithdrawalViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
    }

    @Override
    public void becomeInactive(LiveObject lo) {
        // The check on the manager's state keeps a repeated callback from hiding an indication
        // that is already hidden, and the next method likewise avoids showing it twice.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject lo) {
        if (!indicationManager.isIndicationShown()) {
            showDefaultIndication();
        }
    }

    @Override
    protected IndicationManager getIndicationManager() {
        return indicationManager;
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.withdrawal_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View view) {
        return new GenericViewHolder[] {
                new WithdrawalAvailableViewHolder(getContext(), view, this),
                new WithdrawalUnavailableViewHolder(getContext(), view, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent evt) {
        // Short-circuits: if the processor handles the event, the base controller never sees it.
        return evt.processBy(processor) || super.onEvent(evt);
    }

    @Override
    protected void onStart() {
        super.onStart();
        liveObjectListener = this;
        LiveObjectListener listener = new MultiLiveObjectListener() {
            @Override
            protected void dataChangedImpl(LiveObject lo) {
                // Unregisters itself on the first data change, so the info request fires once per
                // start.
                UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(this);
                MakeWithdrawalViewController.this.onEvent(new WithdrawalInfoRequestEvent(this));
            }
        }.addListener(this);
        userInfoListener = listener;
        UserInfoLO.getInstance(getApp().getRegistry()).addLiveObjectListener(listener);
        // The listener is registered before the update is requested, so the resulting change can
        // reach it.
        UserInfoLO.getInstance(getApp().getRegistry()).requestStateMachineUpdate();
    }

    @Override
    protected void onStop() {
        super.onStop();
        liveObjectListener = null;
        if (userInfoListener != null) {
            UserInfoLO.getInstance(getApp().getRegistry()).removeLiveObjectListener(userInfoListener);
            userInfoListener = null;
        }
    }
}
