/*
 * UI event that carries the position the user asked to close. processBy calls the processor
 * overload for this type and returns its result.
 */
package com.fenvetro.dxmarket.client.ui.position.details.event;

import com.fenvetro.dxmarket.api.position.PositionTO;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class PositionCloseRequestedEvent extends AbstractUIEvent {
	private final PositionTO position;

	public PositionCloseRequestedEvent(Object source, PositionTO position) {
		super(source);
		this.position = position;
	}

	public PositionTO getPosition() {
		return position;
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor.process(this);
	}
}
