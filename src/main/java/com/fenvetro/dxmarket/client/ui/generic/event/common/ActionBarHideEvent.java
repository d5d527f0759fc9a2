package com.fenvetro.dxmarket.client.ui.generic.event.common;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;

/**This event should be processed by the UI component that has the action bar: it hides the bar.
 *
 */
public class ActionBarHideEvent extends AbstractUIEvent {

    public ActionBarHideEvent(Object source) {
        super(source);
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor.process(this);
    }

}
