/*
 * Controls the list of price alerts. When the network connects, it listens to the CUSTOM trading
 * live object and fires RequestInstrumentAlertsEvent, which runs InstrumentAlertsAction. Quote
 * requests set that object's instruments, submit events act only on deletes, and
 * OpenAlertEditorEvent fills AlertDataHolder before opening AlertEditorFragment. The listener
 * field holds this controller from onStart to onStop and is null otherwise, and the actions
 * started here report their results to it.
 */
package com.fenvetro.dxmobile.cosmos.alerts;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.pricealerts.ActionTypeEnum;
import com.fenvetro.dxmarket.api.pricealerts.AlertTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.action.AndroidActionData;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.alerts.dataholders.AlertDataHolder;
import com.fenvetro.dxmobile.cosmos.alerts.events.OpenAlertEditorEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.RequestQuotesEvent;
import com.fenvetro.dxmobile.cosmos.alerts.events.SubmitAlertEvent;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.AlertsListViewHolder;
import com.fenvetro.dxmobile.cosmos.alerts.viewholders.EmptyAlertsListViewHolder;
import com.fenvetro.dxmobile.cosmos.api.TradingInstrumentsTypeEnum;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.events.OpenFragmentEvent;
import com.fenvetro.dxmobile.cosmos.events.RequestInstrumentAlertsEvent;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.mytrading.MyTradingUtils;
import com.fenvetro.dxmobile.markets.model.actions.alerts.AlertChangeAction;
import com.fenvetro.dxmobile.markets.model.actions.alerts.InstrumentAlertsAction;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

public class AlertsListViewController extends DetailsViewController {
	/**
	 * Passed to every action started by the processor. After onStop it is null, so actions started
	 * then receive null as their listener.
	 */
	private LiveObjectListener listener;
	private MarketsUIEventProcessor processor = new DefaultCosmosEventProcessor() {
		@Override
		public boolean process(RequestInstrumentAlertsEvent event) {
			// The alert list result is delivered to listener, which is this controller while it is
			// started.
			new InstrumentAlertsAction(new AndroidActionData(getContext(), getPerformer()), listener).execute();
			return true;
		}

		@Override
		public boolean process(RequestQuotesEvent event) {
			// Replaces the CUSTOM trading object's instruments with the event's list. This
			// controller hears the resulting updates through the registration made in
			// onNetworkConnected.
			MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM)
			              .setInstruments(event.getInstrumentList());
			return true;
		}

		@Override
		public boolean process(SubmitAlertEvent event) {
			// Only DELETE is sent from the list. Any other action type is still reported as
			// handled but sends nothing.
			if (ActionTypeEnum.DELETE.equals(event.getActionType())) {
				new AlertChangeAction(new AndroidActionData(getContext(), getPerformer()), listener)
				.addAction(event.getActionType())
				.addSymbol(event.getSymbol())
				.addAlert(event.getAlertTO())
				.execute();
			}
			return true;
		}

		@Override
		public boolean process(OpenAlertEditorEvent event) {
			// The holder is cleared first, so values from an earlier edit do not carry over. An
			// alert equal to AlertTO.EMPTY marks a new alert and passes true to updateFloating,
			// while an existing alert passes false.
			getDataHolder(AlertDataHolder.class).clear();
			getDataHolder(AlertDataHolder.class).setSymbol(event.getSymbol());
			getDataHolder(AlertDataHolder.class).setRemote(event.getAlert());
			getDataHolder(AlertDataHolder.class).updateFloating(event.getAlert().equals(AlertTO.EMPTY));
			// The editor is opened by routing an OpenFragmentEvent through onEvent, the same path
			// as any other event.
			onEvent(new OpenFragmentEvent(this).setFragment(new AlertEditorFragment()));
			return true;
		}
	};
	private DefaultIndicationManagerImpl indicationManager = new DefaultIndicationManagerImpl(getContext(), this);

	public AlertsListViewController(Context context) {
		super(context);
	}

	@Override
	public void becomeInactive(LiveObject liveObject) {
		// When the live object goes inactive, the indication is hidden, but only if one is
		// showing.
		if (indicationManager.isIndicationShown()) {
			hideDefaultIndication();
		}
	}

	@Override
	public void becomeNotUpToDate(LiveObject liveObject) {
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
		return LayoutIds.alerts_fragment_layout;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View view) {
		return new GenericViewHolder[]{
		new AlertsListViewHolder(getContext(), view, this),
		new EmptyAlertsListViewHolder(getContext(), view, this)};
	}

	@Override
	public boolean onEvent(UIEvent event) {
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	protected void onNetworkConnected() {
		// Registers on the CUSTOM trading object before requesting alerts. The registration stays
		// until onStop removes it.
		MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM).addLiveObjectListener(this);
		onEvent(new RequestInstrumentAlertsEvent(this));
	}

	@Override
	protected void onStart() {
		listener = this;
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Undoes the registration made in onNetworkConnected and clears listener, so actions
		// started afterwards do not report to a stopped controller.
		MyTradingUtils.getTradingLO(getApp().getRegistry(), TradingInstrumentsTypeEnum.CUSTOM).removeLiveObjectListener(this);
		listener = null;
	}
}
