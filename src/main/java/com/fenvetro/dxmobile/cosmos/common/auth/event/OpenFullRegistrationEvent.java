/*
 * Asks a MarketsUIEventProcessor to open full registration, with two boolean options exposed
 * through isAutoCreate() and isIntermediate().
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class OpenFullRegistrationEvent extends AbstractUIEvent {

    /**
     * Both flags default to false, which the one-argument constructor keeps; the restore password
     * screen fires it that way.
     */
    private boolean isAutoCreate = false;
    private boolean isIntermediate = false;

    public OpenFullRegistrationEvent(Object source) {
        super(source);
    }

    public OpenFullRegistrationEvent(Object source, boolean isAutoCreate, boolean isIntermediate) {
        super(source);
        this.isAutoCreate = isAutoCreate;
        this.isIntermediate = isIntermediate;
    }

    public boolean isAutoCreate() {
        return isAutoCreate;
    }

    public boolean isIntermediate() {
        return isIntermediate;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // Returns false for processors that are not MarketsUIEventProcessor; otherwise returns
        // what the matching process overload returns.
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
