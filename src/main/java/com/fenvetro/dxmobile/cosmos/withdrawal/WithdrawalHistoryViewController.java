/*
 * Drives the withdrawal history screen: it supplies the layout, a WithdrawalHistoryViewHolder and
 * a loading indicator, and turns UI events into backend actions. onEvent first offers each event
 * to an inner processor that handles history and cancellation requests, and falls back to the base
 * controller for anything else. Both actions report back through the listener field, which holds
 * this controller only between onStart and onStop. Loading state arrives through becomeNotUpToDate
 * and becomeInactive, which show and hide the indicator. On start, a history query is replayed
 * from the data holder when it has a stored end date.
 */
package com.fenvetro.dxmobile.cosmos.withdrawal;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmarket.client.util.MultiLiveObjectListener;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.events.UpdateUserInfoRequestEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.withdrawal.dataholders.WithdrawalHistoryDataHolder;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.CancelWithdrawalRequestEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.events.GetWithdrawalHistoryEvent;
import com.fenvetro.dxmobile.cosmos.withdrawal.viewholders.WithdrawalHistoryViewHolder;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.CancelWithdrawalRequestAction;
import com.fenvetro.dxmobile.markets.model.actions.withdrawal.GetWithdrawalHistoryAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

class WithdrawalHistoryViewController extends DetailsViewController {

    /**
     * Builds and runs the history query with the event's time range and status filter; returning
     * true tells onEvent the event is consumed.
     */
    private final MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
        @Override
        public boolean process(GetWithdrawalHistoryEvent event) {
            new GetWithdrawalHistoryAction(new AndroidActionData(WithdrawalHistoryViewController.this.getContext(),
                    WithdrawalHistoryViewController.this.getPerformer()), WithdrawalHistoryViewController.this.listener)
                    .setTimeTo(event.getTimeTo())
                    .setTimeFrom(event.getTimeFrom())
                    .setFilter(event.getFilterStatus())
                    .execute();
            return true;
        }

        @Override
        public boolean process(CancelWithdrawalRequestEvent event) {
            // Cancellation results go to a combined listener: its dataChangedImpl fires an
            // UpdateUserInfoRequestEvent on each data change, and listener is added to it so the
            // controller is notified as well.
            new CancelWithdrawalRequestAction(new AndroidActionData(WithdrawalHistoryViewController.this.getContext(),
                    WithdrawalHistoryViewController.this.getPerformer()), new MultiLiveObjectListener() {
                @Override
                protected void dataChangedImpl(LiveObject item) {
                    WithdrawalHistoryViewController.this.getPerformer().fireEvent(new UpdateUserInfoRequestEvent(this));
                }
            }.addListener(WithdrawalHistoryViewController.this.listener), event.getId()).execute();
            return true;
        }
    };
    /**
     * Set to this controller in onStart and cleared in onStop; each action takes the value held
     * when it is built, so one built after onStop receives null.
     */
    private LiveObjectListener listener;
    private DefaultIndicationManagerImpl indicationManager;

    public WithdrawalHistoryViewController(Context context) {
        super(context);
        indicationManager = new DefaultIndicationManagerImpl(getContext(), this);
    }

    private WithdrawalHistoryDataHolder getDataHolder() {
        return getDataHolder(WithdrawalHistoryDataHolder.class);
    }

    @Override
    public void becomeInactive(LiveObject operation) {
        // The shown checks keep the indicator from being hidden or shown again when a callback
        // repeats.
        if (indicationManager.isIndicationShown()) {
            hideDefaultIndication();
        }
    }

    @Override
    public void becomeNotUpToDate(LiveObject operation) {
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
        return LayoutIds.withdrawal_history_layout;
    }

    @Override
    protected GenericViewHolder[] newViewHolders(View contentView) {
        return new GenericViewHolder[]{
                new WithdrawalHistoryViewHolder(getContext(), contentView, this)
        };
    }

    @Override
    public boolean onEvent(UIEvent event) {
        // Short-circuit evaluation means super.onEvent only sees events the processor did not
        // consume.
        return event.processBy(processor) || super.onEvent(event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // listener must be set before the replay below so that the replayed query reports to this
        // controller.
        listener = this;
        WithdrawalHistoryDataHolder dataHolder = getDataHolder();
        // A zero end date means no range is stored, so no query is made.
        if (dataHolder.getDateTo() != 0) {
            onEvent(new GetWithdrawalHistoryEvent(this, dataHolder.getDateFrom(), dataHolder.getDateTo(), dataHolder.getFilterStatus()));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        listener = null;
    }
}
