/*
 * A UI event asking for an account switch, optionally forcing the real or demo target and a
 * reconnect. Only CosmosUIEventProcessor instances can handle it, through processBy. Without
 * arguments it carries NONE and no forced reconnect.
 */
package com.fenvetro.dxmobile.cosmos.ui.mytrading.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class SwitchAccountRequestedEvent extends AbstractUIEvent {

	/**
	 * NONE is the default and leaves the target open; REAL and DEMO name a forced target.
	 */
	public static enum ForceSwitchAction {
		NONE,
		REAL,
		DEMO
	}

	private ForceSwitchAction forceSwitchAction = ForceSwitchAction.NONE;
	private boolean forceConnectRequired = false;

	public SwitchAccountRequestedEvent(Object source) {
		super(source);
	}

	public SwitchAccountRequestedEvent(Object source, ForceSwitchAction forceSwitchAction) {
		super(source);
		this.forceSwitchAction = forceSwitchAction;
	}

	public SwitchAccountRequestedEvent(Object source, ForceSwitchAction forceSwitchAction, boolean forceConnectRequired) {
		super(source);
		this.forceSwitchAction = forceSwitchAction;
		this.forceConnectRequired = forceConnectRequired;
	}

	public ForceSwitchAction getForceSwitchAction() {
		return forceSwitchAction;
	}
	
	public boolean isForceConnectRequired() {
		return forceConnectRequired;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Any other processor type gets false without being called; otherwise the Cosmos
		// processor's own result is returned.
		return (processor instanceof CosmosUIEventProcessor) && ((CosmosUIEventProcessor) processor).process(this);
	}
}
