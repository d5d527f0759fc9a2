/*
 * Carries a request to close the current screen to a MarketsUIEventProcessor, optionally with a
 * Bundle of extra data.
 */
package com.fenvetro.dxmobile.cosmos.common.auth.event;

import android.os.Bundle;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;

public class MarketsCloseScreenEvent extends AbstractUIEvent {

    /**
     * Null when the single-argument constructor is used.
     */
    private Bundle extra;

    public MarketsCloseScreenEvent(Object source) {
        this(source, null);
    }

    public MarketsCloseScreenEvent(Object source, Bundle extra) {
        super(source);
        this.extra = extra;
    }

    public Bundle getExtra() {
        return extra;
    }

    /**
     * Returns false for any other processor type; otherwise the process overload for this class
     * runs and its result is returned.
     */
    @Override
    public boolean processBy(UIEventProcessor processor) {
        return processor instanceof MarketsUIEventProcessor && ((MarketsUIEventProcessor) processor).process(this);
    }
}
