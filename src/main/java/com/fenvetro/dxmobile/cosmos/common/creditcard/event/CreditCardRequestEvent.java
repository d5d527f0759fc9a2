/*
 * UI event asking for a credit card by id, optionally with a listener for the result. It is
 * handled only by a MarketsUIEventProcessor; any other processor declines it.
 */
package com.fenvetro.dxmobile.cosmos.common.creditcard.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

public class CreditCardRequestEvent extends AbstractUIEvent {

	private long creditCardId;
	/**
	 * Stays null when the two-argument constructor is used, so handlers reading getObjectListener
	 * must allow for a missing listener.
	 */
	private LiveObjectListener objectListener;

	public CreditCardRequestEvent(Object source, long creditCardId) {
		super(source);
		this.creditCardId = creditCardId;
	}

	public long getCreditCardId() {
		return creditCardId;
	}

	public LiveObjectListener getObjectListener() {
		return objectListener;
	}
	
	public CreditCardRequestEvent(Object source,long creditCardId, LiveObjectListener objectListener) {
		super(source);
		this.creditCardId = creditCardId;
		this.objectListener = objectListener;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		// Returns false at once for a processor that is not a MarketsUIEventProcessor, letting
		// dispatch try elsewhere; otherwise the markets processor's own result is returned.
		return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
	}

}
