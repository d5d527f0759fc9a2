/*
 * Processor that handles nothing itself and passes every event on to a parent processor set later,
 * reporting false while none is set.
 */
package com.fenvetro.dxmarket.client.ui.generic.event;

public class SiblingUIEventProcessor extends DefaultUIEventProcessor {

    private UIEventProcessor mParentProcessor;

    @Override
    protected boolean processDefault(UIEvent event) {
        return mParentProcessor != null && event.processBy(mParentProcessor);
    }

    public void setParentProcessor(UIEventProcessor parentProcessor) {
        mParentProcessor = parentProcessor;
    }
}
