/*
 * Drives the first-deposit page: on start it requests leverage data, and when a LeverageResponseTO
 * arrives it passes it to the page's single view holder. onStart sets the controller as the
 * live-object listener, then routes a LeverageRequestEvent through onEvent, where the anonymous
 * processor turns it into a LeverageAction carrying that listener. Results come back through
 * dataChanged, while the other live-object callbacks toggle the progress indication. onStop drops
 * the listener and clears the trading account id held by the deposit amounts data holder.
 */
package com.fenvetro.dxmobile.cosmos.ui.fragment.controller;

import android.content.Context;
import android.view.View;

import com.fenvetro.dxmarket.api.account.settings.LeverageResponseTO;
import com.fenvetro.dxmarket.client.ui.generic.DefaultIndicationManagerImpl;
import com.fenvetro.dxmarket.client.ui.generic.GenericViewHolder;
import com.fenvetro.dxmarket.client.ui.generic.IndicationManager;
import com.fenvetro.dxmarket.client.ui.generic.controller.DetailsViewController;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEvent;
import com.fenvetro.dxmobile.cosmos.CosmosApplication;
import com.fenvetro.dxmobile.cosmos.ui.deposit.FirstDepositCySecViewHolder;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.DefaultCosmosEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.actions.LeverageAction;
import com.fenvetro.dxmobile.cosmos.ui.menu.account.settings.events.LeverageRequestEvent;
import com.fenvetro.mobtr.model.LiveObject;
import com.fenvetro.mobtr.model.LiveObjectListener;

import app.resources.LayoutIds;

import ua.gartevan.cosmos.utils.DataHolderProvider;

public class FirstDepositCySecViewController extends DetailsViewController{

	private final IndicationManager mIndicationManager;

	public FirstDepositCySecViewController(Context context) {
		super(context);
		// Built here because it needs this controller; getIndicationManager hands this same
		// instance to the base class.
		mIndicationManager = new DefaultIndicationManagerImpl(context, this);
	}

	/**
	 * Set only between onStart and onStop and read each time a LeverageRequestEvent is processed,
	 * so an action created after onStop receives null.
	 */
	private LiveObjectListener liveObjectListener;
	private final CosmosUIEventProcessor processor = new DefaultCosmosEventProcessor() {
		@Override
		public boolean process(LeverageRequestEvent event) {
			// Returning true marks the request as consumed, so onEvent does not pass it on to the
			// base class.
			new LeverageAction(FirstDepositCySecViewController.this.getContext(), FirstDepositCySecViewController.this.getPerformer(), FirstDepositCySecViewController.this.liveObjectListener, event.getLeverageRatio()).execute();
			return true;
		}
	};

	@Override
	public void becomeInactive(LiveObject liveObject) {
		if (mIndicationManager.isIndicationShown()) {
			hideDefaultIndication();
		}
	}

	@Override
	public void becomeNotUpToDate(LiveObject liveObject) {
		// The isIndicationShown checks in both callbacks keep a second show or hide from being
		// issued for the same state.
		if (!mIndicationManager.isIndicationShown()) {
			showDefaultIndication();
		}
	}

	@Override
	public void dataChanged(LiveObject liveObject) {
		Object object = liveObject.getCurrent();
		if (object instanceof LeverageResponseTO){
			LeverageResponseTO leverageResponseTO = (LeverageResponseTO)liveObject.getCurrent();
			// Every view holder gets the same response object before the base class handles the
			// change.
			for (GenericViewHolder vh : getViewHolders()){
				vh.setDataFromObject(leverageResponseTO);
			}
		}
		super.dataChanged(liveObject);
	}

	@Override
	protected IndicationManager getIndicationManager() {
		return mIndicationManager;
	}

	@Override
	protected int getLayoutId() {
		return LayoutIds.sign_up_deposit_page_layout;
	}

	@Override
	protected GenericViewHolder[] newViewHolders(View view) {
		return new GenericViewHolder[]{
				new FirstDepositCySecViewHolder(getContext(), view, this)
		};
	}

	@Override
	public boolean onEvent(UIEvent event) {
		// The base class sees only events the Cosmos processor leaves unhandled.
		return event.processBy(processor) || super.onEvent(event);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Must come before the request event, because the processor reads this field when it
		// builds the LeverageAction.
		liveObjectListener = this;
		onEvent(new LeverageRequestEvent(this));
	}

	@Override
	protected void onStop() {
		super.onStop();
		liveObjectListener = null;
		DataHolderProvider.Factory.getDepositAmountsDataHolder(getApp()).clearTradingAccountId();
	}

	@Override
	protected CosmosApplication getApp(){
		return (CosmosApplication)super.getApp();
	}

}
