/*
 * Wraps an EditModeListener in a UI event. processBy passes this event to the processor's process
 * method, so the processor handles it by its concrete class.
 */
package com.fenvetro.dxmarket.client.uitablet.layout.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmarket.client.uitablet.layout.EditModeListener;

public class TabletEditModeListenEvent extends AbstractUIEvent {

	private EditModeListener listener;

	public TabletEditModeListenEvent(Object source, EditModeListener listener) {
		super(source);
		this.listener = listener;
	}

	public EditModeListener getListener() {
		return listener;
	}

	@Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }
}
