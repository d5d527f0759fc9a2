/*
 * Built by chaining withGroupId and withListener after the constructor. A MarketsUIEventProcessor
 * then reads both values back through the getters.
 */
package com.fenvetro.dxmobile.cosmos.events;

import com.fenvetro.dxmarket.client.ui.generic.event.AbstractUIEvent;
import com.fenvetro.dxmarket.client.ui.generic.event.UIEventProcessor;
import com.fenvetro.dxmobile.cosmos.common.event.MarketsUIEventProcessor;
import com.fenvetro.mobtr.model.LiveObjectListener;

/**
 * Asks whether the live chat group with the given id is active; the answer goes to the listener.
 */
public class CheckLiveChatGroupEvent extends AbstractUIEvent {

    /**
     * Both fields keep their defaults when their with-call is skipped: 0 for the id and null for
     * the listener.
     */
    private int groupId;
    private LiveObjectListener listener;

    public CheckLiveChatGroupEvent(Object source) {
        super(source);
    }

    public int getGroupId() {
        return groupId;
    }

    public LiveObjectListener getListener() {
        return listener;
    }

    /**
     * Returns this so calls chain, as in new
     * CheckLiveChatGroupEvent(src).withGroupId(5).withListener(l).
     */
    public CheckLiveChatGroupEvent withGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    public CheckLiveChatGroupEvent withListener(LiveObjectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public boolean processBy(UIEventProcessor processor) {
        // The cast happens only after instanceof succeeds; any other processor gets false.
        return (processor instanceof MarketsUIEventProcessor) && ((MarketsUIEventProcessor) processor).process(this);
    }
}
