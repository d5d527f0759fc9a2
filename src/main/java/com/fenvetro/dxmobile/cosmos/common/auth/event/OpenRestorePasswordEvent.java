/*
 * Stateless event, carrying only its source, that a MarketsUIEventProcessor handles through its
 * process overload; other processors return false.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenRestorePasswordEvent extends AbstractUIEvent {

	public OpenRestorePasswordEvent(Object source) {
		super(source);
	}

	@Override
	public boolean processBy(UIEventProcessor processor) {
		return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
	}
}
