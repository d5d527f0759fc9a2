/*
 * UI event that asks for the sign-up showcase. processBy passes it only to a
 * CosmosUIEventProcessor and returns that processor's result; for any other processor it returns
 * false.
 */
package com.fenvetro.dxmobile.cosmos.ui.showcase.signup.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.ui.generic.event.CosmosUIEventProcessor;

public class OpenSignUpShowcaseEvent extends AbstractUIEvent {

	public OpenSignUpShowcaseEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor eventProcessor) {
		return eventProcessor instanceof CosmosUIEventProcessor && ((CosmosUIEventProcessor) eventProcessor).process(this);
	}
}
