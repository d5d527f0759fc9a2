/*
 * Counterpart to the registration event; it carries the OnBackPressedListener to remove. processBy
 * selects the processor overload for this type, so handlers can tell the two requests apart.
 */
package com.fenvetro.dxmarket.client.ui.generic.activity.event;

import com.fenvetro.dxmarket.client.ui.generic.activity.OnBackPressedListener;
import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

public class UnregisterBackPressListenerEvent extends AbstractUIEvent {

    public UnregisterBackPressListenerEvent(OnBackPressedListener source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

    /**
     * Returns the source as an OnBackPressedListener, the only type the constructor takes.
     */
    @Override
    public OnBackPressedListener getSource() {
        return (OnBackPressedListener) super.getSource();
    }
}
